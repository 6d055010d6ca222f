/*
 * Shows a grid of books fetched through a CollectionViewModel, filtered by a page size, category,
 * auto-load switch and optional flag read from layout attributes. readAttributes parses those
 * attributes and wires the recycler into the section view. Creation, retry, open, refresh and
 * re-enabling all call loadBooks, which passes the stored filters to the view model. Results
 * arrive on the folders LiveData: their state drives the section view, and a success replaces the
 * adapter's list. Row clicks, long presses and star taps in BookAdapter come back through
 * login-gated callbacks set in bindListeners.
 */
package org.garratra.mvvm.view.block.book

import dictionary.adapters.BaseRecyclerAdapter
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.report.CommonUtils
import view.BaseView
import viewmodel2.CollectionViewModel
import app.core3.LocaleUtils
import app.core3.findHostActivity
import content.ContentType
import app.observers.ExtraInfoHolder
import app.ui.holder.BookHolder
import app.util.shrunk.findHost
import login.LoginDialog
import books.Book
import state.ViewState
import org.garratra.dict.R
import org.garratra.dict.databinding.ViewBlockBookFilteredBooksBinding
import recycler.RecyclerViewUtils
import org.garratra.dict.R.styleable as StyleableAttrs

class FilteredBooksBlockView(context: Context, attrs: AttributeSet) : BaseView<ViewBlockBookFilteredBooksBinding>(context, attrs) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val layoutWidth: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT
    override val layoutHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    override val lifeCycleObserver: LifecycleObserver?
        get() = null

    /**
     * Both are assigned only in initViewModel, so loadBooks, bindListeners or readAttributes
     * running earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: CollectionViewModel
    private lateinit var bookAdapter: BookAdapter
    /**
     * Null means the attribute was missing or unreadable, and it is passed to the view model as
     * null.
     */
    private var optionalFlag: Boolean? = null
    private var category: ContentType? = null
    private var spanCount: Int = 1
    /**
     * These defaults hold only when obtainAttributes returns null; with an array, an absent
     * attribute yields spanCount 1, pageSize 1 and autoLoad false.
     */
    private var pageSize = 50
    private var autoLoad: Boolean = true

    private val childViews: ArrayList<View> = arrayListOf()

    /** For the Java state observer, which reads it directly. */
    fun getChildViews(): ArrayList<View> = childViews
    fun getBookAdapter(): BookAdapter = bookAdapter


    /**
     * A request goes out as soon as the base views exist, whatever autoLoad holds.
     */
    override fun initViews(view: View) {
        super.initViews(view)
        loadBooks()
    }

    override fun onRetry() {
        loadBooks()
    }

    override fun onOpen() {
        loadBooks()
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(CollectionViewModel::class.java)
        bookAdapter = BookAdapter()
    }

    override fun bindListeners() {
        viewBinding.sectionNetworkContentView.addRetryListener {
            analyticsCenter.sendEvent(screenName, viewName, "click_retry")
            loadBooks()
        }

        // findHost()!! throws when no host is found; when checkLogin returns false the tap does
        // nothing.
        bookAdapter.onBookClick = {
            if (findHost()!!.checkLogin(LoginDialog.LoginSource.MyCollectedBook, LoginDialog.LoginFeature.Book)) {
                val activity = findHostActivity()!!
                activityCenter.openBook(activity, it)
            }
        }

        // Long press and star tap both land here and remove the book by its id.
        bookAdapter.onBookAction = {
            if (findHost()!!.checkLogin(LoginDialog.LoginSource.MyCollectedBook, LoginDialog.LoginFeature.Book)) {
                viewModel.removeBook(bookId = it.bookId)
            }
        }
    }

    override fun observeViewModel() {
        viewModel.actionLd.observe(findHost()!!) {
            Log.i("test", "$it")
        }
        // The books the category request answers fill the list; its other states show in the section.
        viewModel.folders.observe(findHost()!!) { state ->
            viewBinding.sectionNetworkContentView.setViewState(state)
            // Other states leave the adapter's previous list in place, while the section view
            // shows the state.
            if (state is ViewState.Success) {
                @Suppress("UNCHECKED_CAST")
                bookAdapter.books = state.data as List<Book>?
                bookAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun setNames() {
        screenName = "page_book_overview"
        viewName = "my_book"
    }

    override fun readAttributes() {
        // A null array skips parsing, but the section and recycler setup below still runs.
        val array = obtainAttributes(StyleableAttrs.FilteredBooksBlockView)
        if (array != null) {
            try {
                // The numbers are positions in the styleable array, each read with its own
                // fallback.
                spanCount = array.getInteger(4, 1)
                pageSize = array.getInteger(3, 1)
                autoLoad = array.getBoolean(1, false)
                // Missing or malformed attributes leave the value unset
                optionalFlag = try {
                    CommonUtils.getBooleanAttribute(array)
                } catch (e: Exception) {
                    null
                }

                category = try {
                    // Values 0 to 6 map to a content type; anything else throws and is caught, so
                    // 3 gives Scenario while 9 leaves category null.
                    when (CommonUtils.getIntAttribute(array)) {
                        0 -> ContentType.Movie
                        1 -> ContentType.Exam
                        2 -> ContentType.Video
                        3 -> ContentType.Scenario
                        4 -> ContentType.UserImported
                        5 -> ContentType.UserDefault
                        6 -> ContentType.UserCustomized
                        else -> throw RuntimeException("unsupported category")
                    }
                } catch (e: Exception) {
                    null
                }
            } finally {
                // Recycling in finally releases the array even when a getter throws.
                array.recycle()
            }
        }


        viewBinding.sectionNetworkContentView.apply {
            // The recycler becomes the section's content, so the section decides when the list is
            // shown for each state.
            addContentView(this@FilteredBooksBlockView.viewBinding.recyclerView)
            setNoResultHint(LocaleUtils.getLanguageResources().getString(R.string.common_network_error_no_result))
            setLoadListener(null)
        }

        viewBinding.recyclerView.apply {
            RecyclerViewUtils.applySpacing(this, 4, 4, 0, 16, 244)

            // spanCount was read just above, so the grid uses the attribute value or its fallback.
            RecyclerViewUtils.setGridLayout(this@apply, spanCount, 2)
            adapter = bookAdapter
            setHasFixedSize(true)
        }
    }

    override fun onRefresh2() {
        loadBooks()
    }

    override fun onEnabledChanged(enabled: Boolean) {
        if (!enabled) {
            return
        }

        viewBinding.sectionNetworkContentView.let { sectionView ->
            when {
                // Only a section left in the retry state reloads on re-enable; any other state is
                // left as is.
                sectionView.isRetryState() -> {
                    loadBooks()
                }
            }
        }
    }


    private fun loadBooks() {
        viewModel.saveWithOptions(pageSize, category, autoLoad, optionalFlag)
    }

    class BookAdapter : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {
        /**
         * Each adapter creates its own ExtraInfoHolder, and every holder it builds shares it.
         */
        val viewModel = ViewModelProvider.NewInstanceFactory().create(ExtraInfoHolder::class.java)

        var onBookAction: ((Book) -> Unit)? = null
        var onBookClick: ((Book) -> Unit)? = null

        @JvmField
        var books: List<Book>? = null

        /** The state observer's names for the row-range notifications around a list swap. */
        fun notifyRangeRemoved(start: Int, count: Int) = notifyItemRangeRemoved(start, count)
        /**
         * Inserts always start at row 0, so notifyRangeInserted(5) marks rows 0 to 4 as new.
         */
        fun notifyRangeInserted(count: Int) = notifyItemRangeInserted(0, count)

        override fun getItemCount(): Int {
            // A null list counts as zero rows, so onBindViewHolder is never reached with null
            // books.
            return books?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val bookHolder = BookHolder(parent, viewModel)
            bookHolder.onItemClick = {
                onBookClick?.invoke(it)
            }
            bookHolder.onItemLongClick = {
                onBookAction?.invoke(it)
            }
            bookHolder.onStarClick = {
                onBookAction?.invoke(it)
            }
            return bookHolder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as BookHolder).bind(books!![position])
        }
    }
}
