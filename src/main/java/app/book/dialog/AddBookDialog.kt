/*
 * A dialog screen that takes a book title and passes the trimmed, non-empty title to the view
 * model's createBook, sending show, confirm and cancel events to AnalyticsSink under TAG and
 * LABEL. initDependencies creates the CollectionViewModel by reflection, and viewModel is
 * lateinit, so that call must come before setListeners or observeViewModel read it. The view
 * model's favorites stream is observed on the host activity through a MultiStateObserver tied to
 * this dialog. Each show empties the title field.
 */
package app.book.dialog

import app.analytics2.AnalyticsSink
import app.base2.BaseActivity
import app.core3.ViewUtils
import app.ui.callbacks.MultiStateObserver
import keyboard.KeyboardUtils
import org.garratra.dict.databinding.DialogAddBookBinding
import viewmodel2.CollectionViewModel

class AddBookDialog : BaseActivity<DialogAddBookBinding>() {

    lateinit var viewModel: CollectionViewModel
    lateinit var dismissAction: () -> Unit

    override fun initDependencies() {
        try {
            // Both reflective failures are rethrown as a RuntimeException naming the class, so a
            // missing or inaccessible no-arg constructor fails here and not later at a lateinit
            // access.
            viewModel = CollectionViewModel::class.java.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of " + CollectionViewModel::class.java, e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of " + CollectionViewModel::class.java, e)
        }
    }

    override fun setListeners() {
        ViewUtils.debounceClicks(viewBinding.tvActionPositive, defaultValue.toLong(), {
            AnalyticsSink.sendEvent(coreSettings, TAG, LABEL, "click_confirm");
            KeyboardUtils.setKeyboardVisible(viewBinding.etBookTitle, false)
            // The keyboard is hidden before this check, so even an all-blank title closes it. A
            // title of "   " trims to "" and returns without calling createBook, and this handler
            // does not dismiss the dialog.
            val name: String = viewBinding.etBookTitle.getText().toString().trim()
            if (name.isEmpty()) {
                return@debounceClicks
            }

            viewModel.createBook(name)
        }, 3)

        ViewUtils.debounceClicks(viewBinding.tvActionNegative, defaultValue.toLong(), {
            AnalyticsSink.sendEvent(coreSettings, TAG, LABEL, "click_cancel");
            // The cancel event is sent before dismiss runs.
            dismiss(); }, 3)
    }

    override fun observeViewModel() {
        viewModel.favorites
            .observe(hostActivity!!, MultiStateObserver(this, 1))
    }

    override fun setupContent() {
        viewBinding.networkContentView.addContentView(viewBinding.llContent)
        viewBinding.networkContentView.showContent()
    }

    public override fun isFullScreen(): Boolean {
        return false
    }

    override fun getWidthMode(): Int {
        return 2
    }

    public override fun onShow() {
        AnalyticsSink.sendEvent(coreSettings, TAG, LABEL, "show");
        // Clearing the field on each show keeps a title typed earlier from carrying over to the
        // next show.
        viewBinding.etBookTitle.setText(null)
    }

    override fun onDismiss() {}

    override fun setScreenName() {
        // The analytics calls read LABEL, so they carry this value only once setScreenName has
        // run.
        LABEL = "dialog_add_book"
    }

    companion object {
        const val defaultValue = 0
    }

}
