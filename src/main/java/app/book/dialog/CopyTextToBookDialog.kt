/*
 * Shows the user's books in a list so that a set of texts from the fromBookId book can be sent to
 * a book the user picks, with an extra last row that opens AddBookDialog. The caller sets
 * fromBookId and textIds before the dialog loads. loadData dismisses the dialog if either is null,
 * and otherwise asks CollectionViewModel to refresh, which feeds the observers registered in
 * observeViewModel. BookListAdapter turns a tap on a book into onBookClick, where the size limit
 * is checked before viewModel.reorderItems is called. AddBookDialog and failedDialog are built
 * once in initDependencies and reused for every tap.
 */
package app.book.dialog

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseActivity
import app.dispatch2.StateObserver
import app.ui.holder.AddBookVerticalHolder
import app.ui.holder.SelectBookViewHolder
import app.utils.applyDefaults
import app.utils.applyItemSpacing
import books.Book
import cefr.dialog.SimpleTextDialog
import dictionary.adapters.BaseRecyclerAdapter
import observers.DispatchObserver
import org.garratra.dict.R
import org.garratra.dict.databinding.DialogCopyTextToBookBinding
import viewmodel2.CollectionViewModel

class CopyTextToBookDialog : BaseActivity<DialogCopyTextToBookBinding>() {
    override fun getWidthMode(): Int = 2

    override fun isEventSubscriber(): Boolean = true

    override fun isFullScreen(): Boolean = false

    lateinit var viewModel: CollectionViewModel

    lateinit var addBookDialog: AddBookDialog
    lateinit var failedDialog: SimpleTextDialog

    /**
     * Source book id and the ids of the texts to send. Both must be set before loading, since
     * loadData and onBookClick dismiss the dialog when either is null.
     */
    var fromBookId: Int? = null
    var textIds: List<Int>? = null

    @JvmField
    val bookAdapter = BookListAdapter()

    override fun initDependencies() {
        // NewInstanceFactory gives this dialog its own CollectionViewModel instance rather than
        // one kept in a ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(CollectionViewModel::class.java)

        // Both child dialogs attach to the host activity's fragment manager, so baseActivity must
        // be non-null when initDependencies runs or the !! throws.
        addBookDialog = AddBookDialog().also { dialog ->
            dialog.attach(this@CopyTextToBookDialog.baseActivity!!.supportFragmentManager, tag)
        }

        failedDialog = SimpleTextDialog().also { dialog ->
            dialog.attach(this@CopyTextToBookDialog.baseActivity!!.supportFragmentManager, tag!!)
            dialog.setTextResources(
                R.string.dialog_copy_text_to_book_failed_title,
                R.string.dialog_copy_text_to_book_failed_content,
                android.R.string.ok,
                null
            )
        }
    }

    override fun setListeners() {
        // A retry from the network content view simply requests the book list again.
        viewBinding.networkContentView.addRetryListener {
            viewModel.refresh()
        }

        bookAdapter.apply {
            // The properties are copied into locals so Kotlin can smart-cast them to non-null
            // below; it cannot do that for mutable class properties, which could change between
            // the check and the use.
            onBookClick = { book ->
                val bookId = fromBookId
                val textIds = textIds

                when {
                    bookId == null -> {
                        dismissIfShowing()
                    }

                    textIds == null -> {
                        dismissIfShowing()
                    }

                    else -> {
                        val targetBookId = book.bookId
                        val textCount = book.totalCount

                        // Example: copying 5 texts into a book that already holds 196 gives 201, so
                        // the failure dialog is shown and nothing is copied. Exactly 200 is allowed.
                        val totalCount = textIds.size + textCount

                        when {
                            // A book cannot hold more than 200 texts
                            totalCount > 200 -> {
                                failedDialog.showDialog()
                            }

                            else -> {
                                // Analytics is logged only for taps that pass the limit.
                                // reorderItems receives the source book, the tapped book and the
                                // text ids.
                                analytics.logEvent(tag, screenName, "click_book")

                                viewModel.reorderItems(bookId, targetBookId, textIds)
                            }
                        }
                    }
                }
            }

            onAddBookClick = {
                analytics.logEvent(tag, screenName, "click_add_book")

                addBookDialog.showDialog()
            }
        }

        // These callbacks only log analytics events. The failure dialog itself is shown from
        // onBookClick when the limit is exceeded.
        failedDialog.apply {
            onShowCallback = {
                this@CopyTextToBookDialog.analytics.logEvent(
                    this@CopyTextToBookDialog.tag,
                    "dialog_copy_text_to_book_failed",
                    "show"
                )
            }

            onCancelCallback = {
                this@CopyTextToBookDialog.analytics.logEvent(
                    this@CopyTextToBookDialog.tag,
                    "dialog_copy_text_to_book_failed",
                    "click_confirm"
                )
            }

            onConfirmCallback = {
                this@CopyTextToBookDialog.analytics.logEvent(
                    this@CopyTextToBookDialog.tag,
                    "dialog_copy_text_to_book_failed",
                    "click_cancel"
                )
            }
        }
    }

    override fun observeViewModel() {
        viewModel.apply {
            // Both streams are observed against the host activity's lifecycle, so delivery is tied
            // to that activity rather than to this dialog.
            books.observe(baseActivity!!, StateObserver(this@CopyTextToBookDialog, 4))

            recentItems.observe(baseActivity!!, DispatchObserver(this@CopyTextToBookDialog, 2))
        }
    }

    override fun setupRecyclerView() {
        viewBinding.apply {
            // The recycler view is placed inside networkContentView, which switches between it and
            // its loading or error states. Setting noResultHint to null sets no empty-list hint.
            networkContentView.addContentView(recyclerView)

            networkContentView.noResultHint = null

            recyclerView.applyItemSpacing(4, 32, 4)
            recyclerView.applyDefaults()

            recyclerView.adapter = bookAdapter
            recyclerView.setHasFixedSize(true)
        }
    }

    /**
     * Logs the show event, then dismisses if textIds or fromBookId is missing. Only when both are
     * set does it refresh the book list.
     */
    override fun loadData() {
        analytics.logEvent(tag, screenName, "show")

        when {
            textIds == null -> {
                dismissIfShowing()
            }

            fromBookId == null -> {
                dismissIfShowing()
            }

            else -> {
                viewModel.refresh()
            }
        }
    }

    override fun onOpen() {
        // onOpen can run before the view is set up. In that case the check skips the refresh and
        // leaves the first load to loadData.
        if (!viewInitialized) return

        viewModel.refresh()
    }

    override fun onDismiss() = Unit

    override fun setScreenName() {
        screenName = "dialog_copy_text_to_book"
    }

    /**
     * Lists every book followed by one add-book row, so the adapter always has at least one item.
     */
    class BookListAdapter : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {
        var onBookClick: ((Book) -> Unit)? = null
        var onAddBookClick: (() -> Unit)? = null

        @JvmField
        var books: List<Book>? = null

        fun refresh() = notifyDataSetChanged()

        override fun getItemCount(): Int {
            // Example: three books give 4 items, with positions 0–2 for books and 3 for the add
            // row. A null list gives 1 item, which is just the add row.
            val existingBooks = books ?: return 1

            return existingBooks.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            return when {
                // The last position is always the add row. Layout resource ids serve as the view
                // type keys that onCreateViewHolder matches.
                position == itemCount - 1 -> {
                    R.layout.holder_item_add_book_vertical
                }

                else -> {
                    R.layout.holder_item_select_book
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is SelectBookViewHolder -> {
                    // books!! does not fail while itemCount reflects the current list, because a
                    // null list yields only the add row, which is bound as an
                    // AddBookVerticalHolder.
                    val book = books!![position]

                    holder.bind(book)
                }

                is AddBookVerticalHolder -> {
                    // The add row receives the total item count including itself, for example 4
                    // for three books.
                    holder.updateAddButton(itemCount)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                R.layout.holder_item_select_book -> {
                    SelectBookViewHolder.create(parent).apply {
                        onBookClick = { book ->
                            this@BookListAdapter.onBookClick?.invoke(book)
                        }
                    }
                }

                R.layout.holder_item_add_book_vertical -> {
                    AddBookVerticalHolder.create(parent).apply {
                        onAddClick = {
                            onAddBookClick?.invoke()
                        }
                    }
                }

                else -> {
                    // Only the two layouts returned by getItemViewType are expected here, and any
                    // other view type throws.
                    throw IllegalArgumentException("unknown view type ${viewType}")
                }
            }
        }
    }

    companion object {
        const val UNSET_ID = 0
    }
}
