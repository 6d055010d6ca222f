/*
 * Shows a small menu for one book, offering rename and delete. The caller sets `book` and the two
 * callbacks before showing it. Each option is debounced, logs an analytics event, hands the book
 * to its callback and then cancels the dialog. The title shows a localized label for the user's
 * default book and the book's own title otherwise.
 */
package app.book.dialog

import app.analytics2.AnalyticsSink
import app.base2.BaseActivity as BaseDialog
import app.core3.LocaleUtils
import app.core3.ViewUtils
import books.Book
import content.ContentType
import org.garratra.dict.R
import org.garratra.dict.databinding.DialogBookOptionBinding

/**
 * 文集的操作面板：
 *
 * - 重新命名
 * - 刪除
 */
class BookOptionDialog : BaseDialog<DialogBookOptionBinding>() {

    /**
     * Must be set before showing; if it is null, `loadData` closes the dialog and both options do
     * nothing.
     */
    var book: Book? = null

    var onRenameClick: ((Book) -> Unit)? = null

    var onDeleteClick: ((Book) -> Unit)? = null

    override fun setScreenName() {
        label = "dialog_book_option"
    }

    override fun initDependencies() {
        /* nothing to do */
    }

    override fun setListeners() {
        ViewUtils.debounceClicks(viewBinding.llRename) {
            book?.let {
                AnalyticsSink.sendEvent(coreSettings, tag, label, "click_rename")

                onRenameClick?.invoke(it)

                // Cancels after the callback has run, so the callback fires before the dialog
                // closes.
                cancel()
            }
        }

        ViewUtils.debounceClicks(viewBinding.llDelete) {
            book?.let {
                AnalyticsSink.sendEvent(coreSettings, tag, label, "click_delete")

                onDeleteClick?.invoke(it)

                cancel()
            }
        }
    }

    override fun observeData() {
    }

    override fun setupRecyclerView() {
    }

    override fun loadData() {
        AnalyticsSink.sendEvent(coreSettings, tag, label, "show")

        val book = book ?: run {
            dismissIfShowing()
            return
        }

        // The default book shows a localized name rather than its stored title.
        viewBinding.tvTitle.text = if (book.category == ContentType.UserDefault)
            LocaleUtils.getLanguageResources().getString(R.string.view_my_book_block) else book.title
    }

    override fun onDismiss() {
    }

    override fun getWidthMode() = 2

    override fun isFullScreen(): Boolean {
        return false
    }

}
