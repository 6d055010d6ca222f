/*
 * Shows a list of books so the user can pick the destination for moving a set of texts out of a
 * source book. The list ends with one entry that opens the add-book dialog. Callers set fromBookId
 * and textIds before the dialog opens, and both loadData and the book-click handler close the
 * dialog when either is missing. Picking a book checks the combined entry count against a cap of
 * 200. It then either shows the failure dialog or asks CollectionViewModel to move the items. Book
 * and saved-word updates arrive through observers that observeData registers on the host activity.
 */
package app.book.dialog

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import dictionary.adapters.BaseRecyclerAdapter
import app.analytics2.AnalyticsSink
import app.base2.BaseActivity
import books.Book
import cefr.dialog.SimpleTextDialog
import app.dispatch2.ObserverDispatcher
import app.ui.holder.AddBookVerticalHolder
import app.ui.holder.SelectBookViewHolder
import app.announcement.ui.MoveTextObserver
import org.garratra.dict.R
import org.garratra.dict.databinding.DialogMoveTextToBookBinding
import recycler.RecyclerViewUtils
import viewmodel2.CollectionViewModel

class MoveTextToBookDialog: BaseActivity<DialogMoveTextToBookBinding>() {

    lateinit var addBookDialog: AddBookDialog
    lateinit var failedDialog: SimpleTextDialog

    /**
     * The adapter is created along with the dialog, so setListeners attaches its callbacks and
     * setupViews attaches it to the RecyclerView on the same instance.
     */
    val bookAdapter = BookListAdapter()

    /**
     * This is the source book id. It must be set together with textIds before the dialog is shown,
     * otherwise loadData dismisses it.
     */
    var fromBookId: Int? = null
    /**
     * These are the ids of the texts to move. Their count is added to the target book's totalCount
     * when checking the cap.
     */
    var textIds: List<Int>? = null
    @JvmField
    var onCompleted: (() -> Unit)? = null

    lateinit var viewModel: CollectionViewModel

    override fun initDependencies() {
        // NewInstanceFactory builds a fresh CollectionViewModel on each call rather than taking
        // one from a ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(CollectionViewModel::class.java)

        addBookDialog = AddBookDialog()
                .also { it.showDialog(hostActivity!!.supportFragmentManager, tag) }

        failedDialog = SimpleTextDialog()
                .also { it.showDialog(hostActivity!!.supportFragmentManager, tag!!) }
                .also {
                    // The arguments are the title, the failure message, the platform OK text for
                    // the confirm button, and null for the last slot.
                    it.setTextResources(
                            R.string.dialog_move_text_to_book_title,
                            R.string.dialog_move_text_to_book_failed_content,
                            android.R.string.ok,
                            null
                    )
                }
    }

    override fun getViewWidthMode(): Int = 2

    override fun isBottomSheet(): Boolean {
        return false
    }

    override fun setScreenName() {
        label = "dialog_move_text_to_book"
    }

    override fun isEventSubscriber(): Boolean {
        return true
    }

    override fun onOpen() {
        // The refresh is skipped until the views exist, because the observers it triggers write
        // into them.
        if (!viewInitialized) return

        viewModel.refresh()
    }

    override fun onDismiss() {

    }

    override fun observeData() {
        // The observers are bound to the host activity's lifecycle, not the dialog's own.
        viewModel.books.observe(hostActivity!!, MoveTextObserver(this, 3))

        viewModel.savedWords.observe(hostActivity!!, ObserverDispatcher(this, 1))
    }

    override fun setListeners() {
        viewBinding.networkContentView.addRetryListener {
            // Retry reloads through the same refresh that onOpen and loadData use.
            viewModel.refresh()
        }

        // A book click only acts when both fromBookId and textIds are set. If either is missing,
        // the dialog just closes.
        bookAdapter.onItemClick = { book ->
            fromBookId
                    ?.let { bookId ->
                        if (textIds == null) {
                            dismissIfShowing()
                        } else {
                            textIds?.let { selectedIds ->
                                val targetBookId = book.bookId
                                // Example: 5 selected texts into a book with totalCount 196 gives
                                // 201 and shows the failure dialog, while 4 gives exactly 200 and
                                // goes ahead with the move.
                                val bookSize = book.totalCount

                                // the target book would hold more than 200 entries
                                if (selectedIds.size + bookSize > 200) {
                                    failedDialog.showDialog()
                                } else{

                                    // The click event is logged only for moves that pass the cap.
                                    AnalyticsSink.sendEvent(coreSettings, tag, label, "click_book")
                                    // The move runs from the source book to the picked one. The
                                    // dialog is not dismissed here.
                                    viewModel.moveItems(bookId, targetBookId, selectedIds)
                                }

                            }

                        }
                    }
                    ?: dismissIfShowing()
        }


        // This fires from the trailing add-book row rather than from a book row.
        bookAdapter.onAddClick = {
            AnalyticsSink.sendEvent(coreSettings, tag, label, "click_add_book")
            addBookDialog.showDialog()
        }

        // These callbacks only log analytics events under the failure dialog's own label. They do
        // not change fromBookId, textIds or the move.
        failedDialog
                .apply {
                    onShowCallback = {
                        AnalyticsSink.sendEvent(this@MoveTextToBookDialog.coreSettings, this@MoveTextToBookDialog.tag, "dialog_move_text_to_book_failed", "show")
                    }
                    onConfirmCallback = {
                        AnalyticsSink.sendEvent(this@MoveTextToBookDialog.coreSettings, this@MoveTextToBookDialog.tag, "dialog_move_text_to_book_failed", "click_confirm")
                    }
                    onCancelCallback = {
                        AnalyticsSink.sendEvent(this@MoveTextToBookDialog.coreSettings, this@MoveTextToBookDialog.tag, "dialog_move_text_to_book_failed", "click_cancel")
                    }
                }

    }

    override fun setupViews() {
        viewBinding.networkContentView.addContentView(viewBinding.recyclerView)
        viewBinding.networkContentView.setRetryListener(null)
        RecyclerViewUtils.applyDecoration(
                viewBinding.recyclerView,
                4, 32, 4, 0, 0xf8
        )
        RecyclerViewUtils.configure(viewBinding.recyclerView)
        viewBinding.recyclerView.adapter = bookAdapter
        // This is valid because the RecyclerView's size does not depend on the adapter's contents.
        viewBinding.recyclerView.setHasFixedSize(true)
    }

    override fun loadData() {
        AnalyticsSink.sendEvent(coreSettings, tag, label, "show")

        // Both textIds and fromBookId must be set before the dialog opens. If either is null, it
        // closes instead of loading books.
        textIds
                ?.let {
                    fromBookId?.let { viewModel.refresh() } ?: dismissIfShowing()
                }
                ?: dismissIfShowing()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Lists every book in order and then one add-book row, so the item count is always one more
     * than the number of books.
     */
    class BookListAdapter : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {


        var books: List<Book>? = null
        var onItemClick: ((book: Book) -> Unit)? = null
        var onAddClick: (() -> Unit)? = null

        override fun getItemCount(): Int {
            // A null list gives 1 item, just the add row. Three books give 4 items: positions 0 to
            // 2 are books and position 3 is the add row.
            return (books?.size ?: 0) + 1
        }

        override fun getItemViewType(position: Int): Int {
            return when (position) {
                // The layout id doubles as the view type, and onCreateViewHolder switches on it.
                itemCount - 1 -> R.layout.holder_item_add_book_vertical
                else -> R.layout.holder_item_select_book
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, layoutResId: Int): RecyclerView.ViewHolder {
            return when (layoutResId) {
                R.layout.holder_item_select_book -> SelectBookViewHolder.create(parent)
                        .also { it.onItemClick = { onItemClick?.invoke(it) } }
                R.layout.holder_item_add_book_vertical -> AddBookVerticalHolder.create(parent)
                        .also { it.onAddClick = { onAddClick?.invoke() } }
                else -> throw IllegalArgumentException("unknown view type $layoutResId")
            }
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            when (viewHolder) {
                is SelectBookViewHolder -> viewHolder.onBindViewHolder(books!![position])
                is AddBookVerticalHolder -> viewHolder.updateAddButton(itemCount)
            }
        }
    }
}
