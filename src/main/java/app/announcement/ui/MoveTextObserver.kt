package app.announcement.ui

import androidx.lifecycle.Observer
import app.report.CommonUtils
import com.midalia.core.mvvm.model.data.link.DeepLinkData
import com.midalia.core.mvvm.view.activity.CoreDynamicLinkActivity
import app.book.dialog.MoveTextToBookDialog
import app.dialog.ContentLanguageDialog
import app.book.ui.BookTextListFragment
import app.network.ContentUpdate
import app.textdetail.TextDetailRootFragment
import books.Book
import content.ContentType
import state.ViewState

/**
 * Forwards a LiveData value to the screen that [kind] names: 0, a dynamic link's destination to
 * the app's link callback, closing the link screen; 2, a book page's list loading state
 * to its adapter; 3, the books the move dialog offers (not the user's own default book nor the book
 * the texts come from); 4, the word the detail screen looks up to its onTextSearched; 5, the
 * content-language save's states to its dialog, which closes and tells the app once it is saved.
 */
class MoveTextObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The dynamic-link screen hands the parsed link on and closes.
                CoreDynamicLinkActivity.onDeepLinkCallback?.invoke(value as DeepLinkData)
                CommonUtils.finishWithoutAnimation(target as CoreDynamicLinkActivity)
            }
            2 -> (target as BookTextListFragment).adapter.setNetworkState(value as ContentUpdate?)
            3 -> {
                val dialog = target as MoveTextToBookDialog
                val content = dialog.viewBinding.networkContentView
                when (val state = value as ViewState<*>?) {
                    is ViewState.Loading -> content.showProgress(null)
                    is ViewState.Failure -> {
                        content.showRetry(null)
                        dialog.showToast(state.message)
                    }
                    is ViewState.Success -> {
                        content.showContent()
                        @Suppress("UNCHECKED_CAST")
                        dialog.bookAdapter.books = (state.data as List<Book>)
                            .filter { it.category != ContentType.UserDefault && it.bookId != dialog.fromBookId }
                        dialog.bookAdapter.notifyDataSetChanged()
                    }
                    else -> {}
                }
            }
            4 -> (value as String?)?.let { (target as TextDetailRootFragment).onTextSearched?.invoke(it) }
            5 -> {
                val dialog = target as ContentLanguageDialog
                val content = dialog.viewBinding.networkContentView
                when (val state = value as ViewState<*>?) {
                    is ViewState.Loading -> content.showProgress(null)
                    is ViewState.Failure -> {
                        content.showContent()
                        dialog.showToast(state.message)
                    }
                    is ViewState.Success -> {
                        dialog.fragmentManager()
                        dialog.notifyLanguageChanged()
                    }
                    else -> {}
                }
            }
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
