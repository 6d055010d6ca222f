/*
 * Lets the user pick one of their books to receive a set of ids, or open a dialog to create a new
 * book. A caller fills `bookIds` and `pendingBookId` through `configure` or `showDialog` before
 * the base dialog's lifecycle hooks run. `loadData` then asks `CollectionViewModel` to refresh,
 * and the observers attached in `observeData` feed the book list into `BookAdapter`. Tapping a
 * book either adds the ids to it through the view model or, past the size limit, shows a failure
 * notice.
 */
package app.book.dialog

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsSink
import app.base2.BaseActivity as BaseDialog
import app.book.ui.ObserverDispatcher
import recycler.RecyclerViewUtils
import app.ui.callbacks.StateObserver
import app.ui.holder.AddBookVerticalHolder
import app.ui.holder.SelectBookViewHolder
import books.Book
import cefr.dialog.SimpleTextDialog
import dictionary.adapters.BaseRecyclerAdapter
import org.garratra.dict.R
import org.garratra.dict.databinding.DialogAddTextToBookBinding
import viewmodel2.CollectionViewModel

class AddTextToBookDialog : BaseDialog<DialogAddTextToBookBinding>() {

    private val adapter = BookAdapter()

    /** For the Java state observer, which reads it directly. */
    fun getAdapter(): BookAdapter = adapter
    /**
     * Read by the state observers, which take the adapter through `getAdapter`.
     */
    fun getPendingBookId(): Int? = pendingBookId

    private lateinit var viewModel: CollectionViewModel

    private lateinit var addBookDialog: AddBookDialog

    private lateinit var failedDialog: SimpleTextDialog

    /**
     * Cleared by `configure` and set to the excluded book by `showDialog`, so each opening
     * replaces the previous value.
     */
    private var pendingBookId: Int? = null

    /**
     * Ids added to the tapped book; when null, both `loadData` and a book tap close the dialog
     * instead.
     */
    private var bookIds: List<Int>? = null

    companion object {
        /** Read by the state observers as each state arrives; nothing depends on its value. */
        const val DEFAULT_VALUE = 0
        /** [DEFAULT_VALUE] under the name the Java state observer reads. */
        const val DEFAULT_STATE = DEFAULT_VALUE

        fun configure(dialog: AddTextToBookDialog, tag: String?, bookIds: List<Int>?) {
            // A null tag keeps the tag already on the dialog.
            if (tag != null) dialog.tag = tag
            dialog.pendingBookId = null
            dialog.bookIds = bookIds

            dialog.showDialog()
        }
    }

    /** Opens the dialog for [textIds], leaving out the book [excludedBookId] that holds them. */
    fun showDialog(tag: String?, textIds: List<Int>, excludedBookId: Int) {
        if (tag != null) this.tag = tag
        bookIds = textIds
        pendingBookId = excludedBookId
        showDialog()
    }

    override fun setScreenName() {
        label = "dialog_add_text_to_book"
    }

    override fun initDependencies() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(CollectionViewModel::class.java)

        addBookDialog = AddBookDialog().also {
            // Needs the host activity attached, since `hostActivity` is force-unwrapped.
            it.setup(hostActivity!!.supportFragmentManager, this.tag)
        }

        failedDialog = SimpleTextDialog().also {
            // Unlike the add-book dialog, this needs a non-null `tag` by the time dependencies are
            // initialised.
            it.setup(hostActivity!!.supportFragmentManager, this.tag!!)
            it.setTextResources(
                R.string.dialog_add_text_to_book_title, // 主標題
                R.string.dialog_add_text_to_book_failed_content,
                android.R.string.ok,
                null
            )
        }
    }

    override fun setListeners() {
        viewBinding.networkContentView.addRetryListener {
            viewModel.refresh()
        }

        adapter.onBookClick = onBookClick@{ book ->
            AnalyticsSink.sendEvent(coreSettings, tag, label, "click_book", book.title.toString())

            val bookIds = bookIds ?: run {
                dismissIfShowing()
                return@onBookClick
            }

            // Caps a book at 200 entries. A book holding 150 plus 60 selected gives 210 and shows
            // the failure dialog, while 140 plus 60 gives exactly 200 and is added.
            if (bookIds.size + book.totalCount > 200) {
                failedDialog.showDialog()
            } else {
                viewModel.addItems(book.bookId, bookIds)
            }
        }

        adapter.onAddBookClick = {
            AnalyticsSink.sendEvent(coreSettings, tag, label, "click_add_book")

            addBookDialog.showDialog()
        }

        failedDialog.also {
            it.onShowCallback = {
                AnalyticsSink.sendEvent(coreSettings, tag, "dialog_add_text_to_book_failed", "show")
            }

            it.onConfirmCallback = {
                AnalyticsSink.sendEvent(coreSettings, tag, "dialog_add_text_to_book_failed", "click_confirm")
            }

            it.onCancelCallback = {
                AnalyticsSink.sendEvent(coreSettings, tag, "dialog_add_text_to_book_failed", "click_cancel")
            }
        }
    }

    override fun observeData() {
        // Both observers are tied to the host activity's lifecycle rather than the dialog's, and
        // are built with this dialog so they can reach its adapter and pending id.
        viewModel.books.observe(
            hostActivity!!,
            ObserverDispatcher(this, 1)
        )

        viewModel.userBooks.observe(
            hostActivity!!,
            StateObserver(this, 1)
        )
    }

    override fun setupRecyclerView() {
        viewBinding.networkContentView.addContentView(viewBinding.recyclerView)
        viewBinding.networkContentView.setRetryListener(null)

        RecyclerViewUtils.setSpacing(
            recyclerView = viewBinding.recyclerView,
            left = 4,
            top = 32,
            right = 4
        )

        RecyclerViewUtils.applyDefaults(viewBinding.recyclerView)

        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.setHasFixedSize(true)
    }

    override fun loadData() {
        AnalyticsSink.sendEvent(coreSettings, tag, label, "show")

        // Without ids there is nothing to add, so the dialog closes before any network refresh.
        if (bookIds == null) {
            dismissIfShowing()
            return
        }

        viewModel.refresh()
    }

    override fun onOpen() {
        // Skips the refresh until the views exist.
        if (viewInitialized) viewModel.refresh()
    }

    override fun onDismiss() {
    }

    override fun getWidthMode() = 2

    override fun isFullScreen(): Boolean {
        return false
    }

    class BookAdapter : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {

        @JvmField
        var books: List<Book>? = null

        /**
         * Rebinds every row; it is needed after `books` is replaced, because assigning the field
         * does not notify the RecyclerView.
         */
        fun refresh() = notifyDataSetChanged()

        var onBookClick: ((Book) -> Unit)? = null

        var onAddBookClick: (() -> Unit)? = null

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is SelectBookViewHolder -> {
                    holder.bind(books!![position])
                }

                is AddBookVerticalHolder -> {
                    // Receives the full count, including this add row itself.
                    holder.updateAddButton(itemCount)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {

                // Layout ids double as view-type keys, matching what `getItemViewType` returns.
                R.layout.holder_item_add_book_vertical -> AddBookVerticalHolder.create(parent).apply {
                    onAddClick = { onAddBookClick?.invoke() }
                }

                R.layout.holder_item_select_book -> SelectBookViewHolder.create(parent).apply {
                    onClick = { book -> onBookClick?.invoke(book) }
                }

                else -> throw IllegalArgumentException("unknown view type $viewType")
            }
        }

        /**
         * One extra row for the add-book button. With 3 books the count is 4, and with `books`
         * null it is 1.
         */
        override fun getItemCount() = (books?.size ?: 0) + 1

        override fun getItemViewType(position: Int): Int {
            return when (position) {
                // The last position is always the add row, so with 3 books positions 0–2 bind
                // books and 3 binds the button. When `books` is null, position 0 is the add row,
                // so `books!!` is never reached.
                itemCount - 1 -> R.layout.holder_item_add_book_vertical
                else -> R.layout.holder_item_select_book
            }
        }
    }

}
