/*
 * Asks the user to confirm deleting one book, whose title is filled into the dialog text. The
 * caller must set book before loading, because loadData and the confirm button dismiss the dialog
 * when it is null. Confirming passes the book's id to CollectionViewModel.deleteItem, and the
 * dialog watches the view model's tags through a StateObserver. There is no list:
 * setupRecyclerView just places the fixed content layout in networkContentView and shows it at
 * once.
 */
package app.book.dialog

import androidx.lifecycle.ViewModelProvider
import app.base2.BaseActivity
import app.core3.LocaleUtils
import app.core3.debounceClicks
import books.Book
import observers.StateObserver
import org.garratra.dict.R
import org.garratra.dict.databinding.DialogDeleteBookBinding
import viewmodel2.CollectionViewModel

class DeleteBookDialog : BaseActivity<DialogDeleteBookBinding>() {
    override fun getWidthMode(): Int = 2

    override fun isFullScreen(): Boolean = false

    lateinit var viewModel: CollectionViewModel

    @JvmField
    var onDeleted: ((id: Int) -> Unit)? = null

    @JvmField
    var book: Book? = null

    override fun initDependencies() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(CollectionViewModel::class.java)
    }

    override fun setListeners() {
        viewBinding.tvActionPositive.debounceClicks(
                action = {
                    analytics.logEvent(tag, screenName, "click_confirm")

                    val book = book

                    if (book == null) {
                        // With no book set there is nothing to delete, so the dialog just closes.
                        dismissIfShowing()
                    } else {
                        viewModel.deleteItem(book.bookId)
                    }
                }
        )

        viewBinding.tvActionNegative.debounceClicks(
                action = {
                    analytics.logEvent(tag, screenName, "click_cancel")

                    confirm()
                }
        )
    }

    override fun observeViewModel() {
        viewModel.apply {
            tags.observe(baseActivity!!, StateObserver(this@DeleteBookDialog, 2))
        }
    }

    override fun setupRecyclerView() {
        viewBinding.apply {
            networkContentView.addContentView(llContent)

            networkContentView.showContent()
        }
    }

    override fun loadData() {
        analytics.logEvent(tag, screenName, "show")

        val book = book

        if (book == null) {
            dismissIfShowing()
        } else {
            // The title is taken from LocaleUtils' language resources and formatted with the
            // book's title.
            viewBinding.titleView.text = LocaleUtils.getLanguageResources().getString(
                    R.string.dialog_delete_book_title,
                    book.title
            )
        }
    }

    override fun onDismiss() {}

    override fun setScreenName() {
        screenName = "dialog_delete_book"
    }

    companion object {
        const val UNSET_ID = 0
    }
}
