/*
 * Shows a dialog that looks up one review text and offers share, copy, save and next-question
 * actions on the result. The caller sets reviewText, and optionally onNextQuestion, before showing
 * the dialog. onShown then starts the lookup in the view model, whose LiveData feeds the observers
 * registered in observeData. The click handlers read the looked-up word and core text id back from
 * that same view model.
 */
package app.dialog2

import androidx.lifecycle.ViewModelProvider
import app.base2.BaseActivity
import app.book.ui.ObserverDispatcher
import app.core3.ClipboardUtils
import app.core3.LocaleUtils
import app.core3.debounceClicks
import app.ui.callbacks.MultiStateObserver
import app.ui.callbacks.StateObserver
import app.viewmodel4.VocabularyLookupViewModel as TextDetailViewModel
import login.LoginDialog
import org.garratra.base.activity.BaseActivityComponent
import org.garratra.dict.R
import org.garratra.dict.databinding.DialogReviewTextBinding

class ReviewTextDialog : BaseActivity<DialogReviewTextBinding>() {

    /**
     * Runs when the next-question button is tapped, before the dialog cancels itself; when it is
     * null, the tap only closes the dialog.
     */
    var onNextQuestion: (() -> Unit)? = null

    lateinit var viewModel: TextDetailViewModel

    /**
     * The text to look up when the dialog is shown; a null or empty value makes onShown dismiss
     * the dialog at once.
     */
    var reviewText: String? = null

    companion object {
        const val defaultIndex = 0
        /** The name the Java observers read [defaultIndex] by. */
        const val DEFAULT_STATE = defaultIndex
    }

    override fun initViewModel() {
        // Every other method reads viewModel, which is lateinit, so this must have run before them
        // or they throw.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(TextDetailViewModel::class.java)
    }

    override fun isFullScreen(): Boolean =
        false

    override fun setupButtons() {
        viewBinding.tvIconShare.debounceClicks {
            // The event is sent even when getWord() is null; in that case the share itself is
            // skipped.
            analyticsSink.sendEvent(
                tag,
                "click_share",
                viewModel.getWord()
            )
            viewModel.getWord()?.let {
                // hostActivity is force-unwrapped, so a tap while there is no host activity
                // throws.
                navigator.shareLink(hostActivity!!, it)
            }
        }
        viewBinding.tvIconCopy.debounceClicks {
            analyticsSink.sendEvent(
                tag,
                "click_copy",
                viewModel.getWord()
            )
            viewModel.getWord()?.let {
                ClipboardUtils.copyText(it)
                showToast(
                    LocaleUtils.getLanguageResources().getString(
                        R.string.fragment_text_detail_text_copied,
                        it
                    )
                )
            }
        }

        viewBinding.tvIconSave.debounceClicks {
            // Only the two listed tags give a login source; for any other tag the save tap does
            // nothing at all.
            val loginSource = when (tag) {
                "page_search_result " -> LoginDialog.LoginSource.SearchResult
                "page_search_result_popup" -> LoginDialog.LoginSource.SearchResultPopup
                else -> null
            }

            loginSource?.let {
                // The save goes ahead only when checkLoginRequired returns true; hostActivity must
                // be a BaseActivityComponent or the cast throws.
                if ((hostActivity as BaseActivityComponent).checkLoginRequired(
                        it,
                        LoginDialog.LoginFeature.Save
                    )
                ) {
                    // Without a core text id, the handler returns before logging or loading
                    // anything.
                    val coreTextId = viewModel.getCoreTextId() ?: return@debounceClicks
                    // Holds the opposite of the current selection and is logged as lowercase text;
                    // for example, a text that is currently selected is logged as "false".
                    val isSelected = viewModel.isSelected(coreTextId).not()
                    analyticsSink.sendEvent(
                        tag,
                        "click_save",
                        viewModel.getWord(),
                        isSelected.toString().toLowerCase()
                    )
                    viewModel.loadBooks(coreTextId)
                }
            }


        }

        viewBinding.tvBtnNextQuestion.debounceClicks {
            // The callback runs before cancel(), so it is invoked while the dialog is still open.
            onNextQuestion?.invoke()
            cancel()
        }
    }

    override fun observeData() {

        // All three observers are tied to the host activity's lifecycle rather than the dialog's,
        // and hostActivity must be non-null here.
        viewModel.word.observe(hostActivity!!, MultiStateObserver(this, 3))

        viewModel.coreTextExtraInfo.observe(hostActivity!!, ObserverDispatcher(this, 2))

        viewModel.resultsLive.observe(hostActivity!!, StateObserver(this, 2))
    }

    override fun onShown() {
        if (reviewText.isNullOrEmpty()) {
            dismissIfShowing()
            return
        }
        // Resets the scroll to the top so the new lookup result is not shown at the previous
        // scroll position.
        viewBinding.scrollView.scrollTo(0, 0)
        // The !! holds because the empty check above has already returned.
        viewModel.lookupWord(reviewText!!)
    }

    override fun onDismiss() {

    }

    override fun getWidthMode(): Int =
        2

    override fun setScreenName() {
        label = "dialog_review_text"
    }

    override fun bindContent() {

    }

    override fun getFixedHeight(): Int? {
        // Takes 80% of the longer screen side, truncated toward zero; for example, 2400 gives
        // 1920.
        return (LocaleUtils.getLongerSide(coreConfig) * 0.8f).toInt()
    }
}
