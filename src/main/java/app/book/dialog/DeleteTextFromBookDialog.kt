/*
 * Asks the user to confirm removing a list of texts from a book. The caller sets bookId and
 * textIds, and loadData only checks them, dismissing the dialog if either is null without fetching
 * anything. The confirm button and the network retry action both go through confirmDelete, which
 * calls CollectionViewModel.updateItems with the book id and text ids. The dialog follows the view
 * model's history through a ViewStateObserver.
 */
package app.book.dialog

import androidx.lifecycle.ViewModelProvider
import app.base2.BaseActivity
import app.core3.debounceClicks
import app.ui.callbacks.ViewStateObserver
import org.garratra.dict.databinding.DialogDeleteTextFromBookBinding
import viewmodel2.CollectionViewModel

class DeleteTextFromBookDialog : BaseActivity<DialogDeleteTextFromBookBinding>() {
    override fun getWidthMode(): Int = 2

    override fun isFullScreen(): Boolean = false

    lateinit var viewModel: CollectionViewModel

    @JvmField
    var onDismissRequest: (() -> Unit)? = null

    /** Turns the confirm and cancel actions on or off while the delete request runs. */
    fun setActionsEnabled(enabled: Boolean) {
        viewBinding.tvActionPositive.isEnabled = enabled
        viewBinding.tvActionNegative.isEnabled = enabled
    }

    var bookId: Int? = null
    var textIds: List<Int>? = null

    override fun initDependencies() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(CollectionViewModel::class.java)
    }

    override fun setListeners() {
        viewBinding.networkContentView.addRetryListener {
            // Retrying repeats the same update request rather than a reload, since this dialog
            // loads no data.
            confirmDelete(this)
        }

        viewBinding.tvActionPositive.debounceClicks(
            action = {
                analytics.logEvent(tag, screenName, "click_confirm")

                confirmDelete(this)
            }
        )

        viewBinding.tvActionNegative.debounceClicks(
            action = {
                analytics.logEvent(tag, screenName, "click_cancel")

                dismissIfShowing()
            }
        )
    }

    override fun observeViewModel() {
        viewModel.apply {
            history.observe(baseActivity!!, ViewStateObserver(this@DeleteTextFromBookDialog, 2))
        }
    }

    override fun setupRecyclerView() {
        viewBinding.apply {
            networkContentView.addContentView(llContent)

            networkContentView.showContent()
        }
    }

    /**
     * Nothing is fetched here; the content is already shown by setupRecyclerView, so this only
     * logs the event and rejects missing ids.
     */
    override fun loadData() {
        analytics.logEvent(tag, screenName, "show")

        val textIds = textIds

        when {
            textIds == null -> {
                dismissIfShowing()
            }

            bookId == null -> {
                dismissIfShowing()
            }
        }
    }

    override fun onDismiss() {}

    override fun setScreenName() {
        screenName = "dialog_delete_text_from_book"
    }

    companion object {
        const val UNSET_ID = 0

        /**
         * Reads all its state from the dialog passed in, so the retry and confirm listeners share
         * one path for the request.
         */
        fun confirmDelete(dialog: DeleteTextFromBookDialog) {
            val bookId = dialog.bookId

            when {
                bookId == null -> {
                    dialog.dismissIfShowing()
                }

                dialog.textIds == null -> {
                    dialog.dismissIfShowing()
                }

                else -> {
                    // textIds!! is needed because dialog.textIds is a mutable property of another
                    // object, so the null check above does not smart-cast it.
                    dialog.viewModel.updateItems(bookId, dialog.textIds!!)
                }
            }
        }
    }
}
