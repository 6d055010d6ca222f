/*
 * Lets the user edit a book's title and saves it through CollectionViewModel. The caller sets book
 * before opening, and loadData fills the text field from it or closes the dialog when it is null.
 * Confirm trims the input, ignores an empty title, writes the new title onto the same Book object
 * and calls saveBook. The dialog observes the view model's notes on the host activity's lifecycle.
 */
package app.book.dialog

import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsSink
import app.base2.BaseActivity
import books.Book
import app.ui.callbacks.MultiStateObserver
import app.core3.ViewUtils
import keyboard.KeyboardUtils
import org.garratra.dict.databinding.DialogRenameBookBinding
import viewmodel2.CollectionViewModel

class RenameBookDialog : BaseActivity<DialogRenameBookBinding>() {

    lateinit var viewModel: CollectionViewModel

    @JvmField
    var book: Book? = null
    @JvmField
    var onRenamed: ((bookId: Int, title: String) -> Unit)? = null

    override fun initDependencies() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(CollectionViewModel::class.java)
    }

    override fun getViewWidthMode(): Int = 2

    override fun isBottomSheet(): Boolean {
        return false
    }

    override fun setScreenName() {
        label = "dialog_rename_book"
    }

    override fun onDismiss() {

    }

    override fun observeData() {
        viewModel.notes.observe(
                hostActivity!!,
                MultiStateObserver(this, 2)
        )
    }

    override fun setListeners() {
        // The keyboard is hidden before the title is checked, so it closes even when an empty
        // title makes confirm do nothing.
        ViewUtils.setOnClick(
                viewBinding.tvActionPositive,
                onClick = {
                    AnalyticsSink.sendEvent(coreSettings, tag, label, "click_confirm")
                    KeyboardUtils.setKeyboardShown(viewBinding.etBookTitle, false)

                    val title = viewBinding.etBookTitle.text.toString().trim()
                    if (title.isNullOrEmpty()) return@setOnClick

                    book
                            ?.let {
                                // The new title is written onto the caller's Book before saveBook
                                // is called, so it stays set even if the save does not complete.
                                it.title = title.toString()
                                viewModel.saveBook(it)
                            }
                            ?: dismissIfShowing()
                }
        )

        ViewUtils.setOnClick(
                viewBinding.tvActionNegative,
                onClick = {
                    AnalyticsSink.sendEvent(coreSettings, tag, label, "click_cancel")
                    cancel()
                }
        )
    }

    override fun setupViews() {
        viewBinding.networkContentView.addContentView(viewBinding.llContent)
        // The content is shown at once because nothing is loaded here; only the text field gets
        // filled from book.
        viewBinding.networkContentView.showContent()
    }

    override fun loadData() {
        AnalyticsSink.sendEvent(coreSettings, tag, label, "show")

        book
                ?.let {
                    // The field is prefilled with the current title, which the user edits and
                    // confirm then trims.
                    viewBinding.etBookTitle.setText(it.title)
                }
                ?: dismissIfShowing()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
