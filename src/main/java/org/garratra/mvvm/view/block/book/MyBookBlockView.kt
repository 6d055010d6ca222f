/*
 * Shows the user's books as a grid with a trailing add-book cell, and wires taps on them to
 * login-gated actions and dialogs. initialize fetches the PlayerHolder view model and builds the
 * adapter and four dialogs. setupRecyclerView and setupListeners then attach these lateinit
 * fields, so initialize must run before either. Each refresh trigger calls refreshBooks, and
 * observeData receives book lists through results(), which passes on only successful states. Each
 * list is swapped into the adapter between a full range removal and a full insertion, with
 * progress shown and the extra views hidden while it happens.
 */
package org.garratra.mvvm.view.block.book

import dictionary.adapters.BaseRecyclerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import view.BaseView
import app.injection.PlayerHolder
import books.Book
import content.ContentType
import app.book.dialog.AddBookDialog
import app.book.dialog.BookOptionDialog
import app.book.dialog.DeleteBookDialog
import app.book.dialog.RenameBookDialog
import app.bus.ModeEvent
import app.ui.holder.AddBookHorizontalHolder
import app.ui.holder.BookHolder
import app.util.shrunk.findHost
import app.observers.ExtraInfoHolder
import login.LoginDialog
import org.garratra.dict.R
import org.garratra.dict.databinding.ViewBlockBookMyBookBinding
import recyclerext.applyGrid
import recyclerext.applySpacing
import viewext.coreActivity
import app.core3.setVisible
import state.ViewState

/** The view models' lazies, read with get(). */
private fun <T> Lazy<T>.get() = value

class MyBookBlockView(
    context: Context,
    attrs: AttributeSet
) : BaseView<ViewBlockBookMyBookBinding>(context, attrs) {
    /**
     * Assigned in initialize, and refreshBooks (called from initViews) reads it, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PlayerHolder
    private lateinit var bookAdapter: BookAdapter
    private lateinit var addBookDialog: AddBookDialog
    private lateinit var bookOptionDialog: BookOptionDialog
    private lateinit var renameBookDialog: RenameBookDialog
    private lateinit var deleteBookDialog: DeleteBookDialog

    /**
     * Views hidden during each list swap and shown again after it; getViews hands out this same
     * list, so views added through it are toggled too.
     */
    private val views = arrayListOf<View>()

    /** For the Java state observer, which reads it directly. */
    fun getViews(): ArrayList<View> = views
    fun getBookAdapter(): BookAdapter = bookAdapter

    companion object {
        /**
         * Start position of both range notifications in observeData.
         */
        const val defaultIndex = 0
    }

    override fun shouldObserveLifecycle(): Boolean {
        return true
    }

    override fun initViews(view: View) {
        super.initViews(view)
        refreshBooks()
    }

    override val lifeCycleObserver: LifecycleObserver? get() {
        return null
    }


    override val layoutWidth: Int get() {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override val layoutHeight: Int get() {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }


    override fun setScreenNames() {
        screenName = "page_book_overview"
        viewName = "my_book"
    }

    override fun observeData() {

        // Observed with the host as lifecycle owner, so lists arrive only while the host is
        // active; a null host throws here.
        viewModel.playerFactory.get().results().observe(findHost(this)!!, Observer<List<Book>> {
            setLoading()
            views.forEach {
                it.setVisible(false)
            }
            // Every row goes, the add-book cell with them (3 books give 4), then the new rows come.
            val lastIndex = bookAdapter.itemCount
            // itemCount must be read before books is replaced, since afterwards it counts the new
            // list; the insertion below counts the new books plus the add cell, so 5 new books
            // insert 6 rows.
            bookAdapter.notifyItemRangeRemoved(defaultIndex, lastIndex)

            bookAdapter.books = it
            bookAdapter.notifyItemRangeInserted(defaultIndex, bookAdapter.itemCount)


            views.forEach {
                it.setVisible(true)
            }
            showContent()
        })
    }

    override fun setupRecyclerView() {
        // The recycler sits inside the section's content view, which switches between it and the
        // progress and retry states; no onRetry is set, so retries come through the listener in
        // setupListeners.
        viewBinding.sectionNetworkContentView.addContentView(viewBinding.recyclerView)
        viewBinding.sectionNetworkContentView.onRetry = null
        viewBinding.sectionNetworkContentView.showContent()
        viewBinding.recyclerView.applySpacing(right = 4, left = 4, topGap = 16)
        viewBinding.recyclerView.applyGrid()
        viewBinding.recyclerView.adapter = bookAdapter
        viewBinding.recyclerView.setHasFixedSize(true)
    }

    override fun setupListeners() {
        viewBinding.sectionNetworkContentView.addRetryListener {
            analyticsCenter.sendEvent(screenName, viewName, "click_retry")
            refreshBooks()
        }

        // Delete and rename both start from the option dialog, which hands its book to the second
        // dialog before that dialog is shown.
        bookOptionDialog.onDeleteClick = { book ->
            deleteBookDialog.book = book
            deleteBookDialog.showDialog()
        }

        bookOptionDialog.onRenameClick = { book ->
            renameBookDialog.book = book
            renameBookDialog.showDialog()
        }

        bookAdapter.run {
            // Every adapter action is gated on the host's login check for collected books; when
            // the check fails, nothing else happens here.
            onBookClick = { book ->
                if(findHost(this@MyBookBlockView)!!.isLoginFeatureAllowed(LoginDialog.LoginSource.MyCollectedBook, LoginDialog.LoginFeature.Book)) {
                    analyticsCenter.sendEvent(screenName, "click_book")
                    activityCenter.openBook(this@MyBookBlockView.coreActivity!!, book)
                }
            }

            onStarClick = { book ->
                if(findHost(this@MyBookBlockView)!!.isLoginFeatureAllowed(LoginDialog.LoginSource.MyCollectedBook, LoginDialog.LoginFeature.Book)) {
                    analyticsCenter.sendEvent(screenName, "click_book_star")
                    // Qualified so it names the view's PlayerHolder rather than the adapter's own
                    // viewModel field, which run brings into scope.
                    this@MyBookBlockView.viewModel.toggleStar(book.bookId)
                }
            }

            onBookLongClick = { book ->
                if(findHost(this@MyBookBlockView)!!.isLoginFeatureAllowed(LoginDialog.LoginSource.MyCollectedBook, LoginDialog.LoginFeature.Book)) {
                    // Books in the UserDefault category get no option dialog, so they cannot be
                    // renamed or deleted from here.
                    if (book.category != ContentType.UserDefault) {
                        analyticsCenter.sendEvent(screenName, "click_long_book")
                        bookOptionDialog.book = book

                        bookOptionDialog.showDialog()
                    }
                }
            }

            onAddBookClick = {
                if(findHost(this@MyBookBlockView)!!.isLoginFeatureAllowed(LoginDialog.LoginSource.MyCollectedBook, LoginDialog.LoginFeature.Book)) {
                    analyticsCenter.sendEvent(screenName, "click_add_book")
                    addBookDialog.showDialog()
                }
            }
        }

        // Dismissing the add dialog triggers no refresh from this view.
        addBookDialog.dismissAction = {}
    }

    override fun initialize() {
        // The view model comes from the host's store, so views sharing that host get the same
        // PlayerHolder instance.
        viewModel = findHost(this)!!.run {
            ViewModelProvider(viewModelStore, this@MyBookBlockView.viewModelFactory)[PlayerHolder::class.java]
        }

        bookAdapter = BookAdapter()
        // Each dialog is set up with the activity's fragment manager and with screenName as it
        // stands at this point.
        addBookDialog = AddBookDialog().also { addBookDialog ->
            addBookDialog.setup(this@MyBookBlockView.coreActivity!!.supportFragmentManager, screenName)
        }
        bookOptionDialog = BookOptionDialog().also {
            it.setup(this@MyBookBlockView.coreActivity!!.supportFragmentManager, screenName)
        }
        renameBookDialog = RenameBookDialog().also {
            it.setup(this@MyBookBlockView.coreActivity!!.supportFragmentManager, screenName)
        }

        deleteBookDialog = DeleteBookDialog().also {
            it.setup(this@MyBookBlockView.coreActivity!!.supportFragmentManager, screenName)
        }
    }

    override fun onEnabledChanged(enabled: Boolean) {
        // Only an enable that finds the section in its retry state refreshes; a disable, or an
        // enable over shown content, does nothing.
        if (!enabled)
            return

        if (viewBinding.sectionNetworkContentView.isRetryState())
            refreshBooks()
    }

    override fun onRefresh2() {
        refreshBooks()
    }

    override fun onOpen() {
        refreshBooks()
    }

    override fun onModeChanged(coreUserLoginEvent: ModeEvent) {
        // Only events with enabled set reload the books; other events leave the list as it is.
        if (coreUserLoginEvent.enabled)
            refreshBooks()
    }

    override fun onRetry() {
        refreshBooks()
    }

    /** The data of each successful state, which the book list shows; a failed refresh keeps the list (and its add-book cell). */
    private fun <T> LiveData<ViewState<T>>.results(): LiveData<T> = MediatorLiveData<T>().also { result ->
        result.addSource(this) { if (it is ViewState.Success) result.value = it.data }
    }

    /** The list's progress, then its content, in the section's content view. */
    private fun setLoading() = viewBinding.sectionNetworkContentView.showProgress(null)

    private fun showContent() = viewBinding.sectionNetworkContentView.showContent()

    /**
     * Every refresh path (initViews, retry, onRefresh2, onOpen, mode change, re-enable) goes
     * through this one call on the lazily read player.
     */
    private fun refreshBooks() {
        viewModel.player.get().confirmClearSavedBooks()
    }

    class BookAdapter : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {
        /**
         * NewInstanceFactory builds a fresh ExtraInfoHolder outside any store, so each adapter has
         * its own, shared by all the BookHolders it creates.
         */
        private val viewModel = ViewModelProvider.NewInstanceFactory().create(ExtraInfoHolder::class.java)
        /**
         * Null until the first successful list; until then getItemCount counts only the add cell.
         */
        @JvmField
        var books: List<Book>? = null

        /** The state observer's names for the row-range notifications around a list swap. */
        fun notifyRangeRemoved(start: Int, count: Int) = notifyItemRangeRemoved(start, count)
        /**
         * Insertions always begin at position 0, while removals take an explicit start.
         */
        fun notifyRangeInserted(count: Int) = notifyItemRangeInserted(0, count)
        /**
         * Callbacks are read at click time, so assigning them after holders exist still takes
         * effect; a null callback ignores the click.
         */
        var onBookClick: ((Book) -> Unit)? = null
        var onStarClick: ((Book) -> Unit)? = null
        var onBookLongClick: ((Book) -> Unit)? = null
        var onAddBookClick: (() -> Unit)? = null
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // getItemViewType gives BookHolders only positions below books.size, so books!! is
            // non-null whenever one binds.
            when (holder) {
                is BookHolder -> holder.bind(books!![position])
                is AddBookHorizontalHolder -> {
                    // The add cell stays visible only up to 4 books: 4 books give itemCount 5 and
                    // show it, while 5 books give 6 and hide it.
                    holder.itemView.setVisible(itemCount <= 5)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                // View types are layout resource ids, matched against getItemViewType.
                R.layout.holder_item_book -> {
                    BookHolder(parent, viewModel).apply {
                        onItemClick = {
                            onBookClick?.invoke(it)
                        }
                        onItemLongClick = {
                            onBookLongClick?.invoke(it)
                        }
                        // Inside apply, onStarClick names the holder's own callback, so the
                        // adapter's callback is reached through this@BookAdapter.
                        onStarClick = {
                            this@BookAdapter.onStarClick?.invoke(it)
                        }
                    }
                }
                R.layout.holder_item_add_book_horizontal -> {
                    AddBookHorizontalHolder(parent).apply {
                        onAddClick = {
                            onAddBookClick?.invoke()
                        }
                    }
                }
                else -> throw IllegalArgumentException("unknown view type $viewType")
            }
        }

        // One extra cell for the add-book button.
        override fun getItemCount(): Int {
            // With null books this gives 1, the add cell alone.
            return (books?.size ?: 0) + 1
        }

        override fun getItemViewType(position: Int): Int {
            // The last position is the add cell: with 3 books, position 3 is the add cell and
            // positions 0 to 2 are books.
            return if (position == itemCount - 1)
                R.layout.holder_item_add_book_horizontal
            else {
                R.layout.holder_item_book
            }
        }
    }

}
