/*
 * Shows one book's texts as a paged list of cards, optionally pinned to one review status, and
 * passes clicks, saves and selection changes to the callback fields its owner sets. newInstance
 * packs the book as JSON into the arguments, and parseArguments unpacks it and builds the filter
 * request. initViewModel hands that request to the view model and creates the adapter. setupViews
 * and initListeners read the lateinit adapter, so reading it before initViewModel runs throws.
 * Checkbox flags set before the adapter exists are stored and applied when it is made, and a data
 * observer shows the empty message only while the list has no items.
 */
package app.book.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsSink
import app.announcement.ui.MoveTextObserver
import app.book.viewmodel.TextListViewModel
import app.core3.AppInfo
import app.core3.CacheKeys
import app.core3.ViewUtils
import app.filter.FilterMapper
import app.filter.TextFilterRequestData as TextFilterRequest
import recycler.RecyclerViewUtils
import app.ui.callbacks.ViewStateObserver
import app.base.BaseFragment
import books.Book
import content.ContentType
import content.ReviewStatus
import org.garratra.dict.databinding.FragmentBookTextListBinding
import textcard2.TextCardAdapter

/** The host activity, which makes the add-text dialog. */
private val BookTextListFragment.dialogHost get() = activity as? app.base.BaseActivity<*>

/**
 * Reached only through dialogHost, which is null when the host activity is not a BaseActivity.
 */
private val app.base.BaseActivity<*>.addTextDialog get() = getAddTextToBookDialog()

class BookTextListFragment : BaseFragment<FragmentBookTextListBinding>() {
  private lateinit var viewModel: TextListViewModel
  internal lateinit var adapter: TextCardAdapter
  lateinit var book: Book
  lateinit var textFilterRequestData: TextFilterRequest
  private lateinit var emptyMessage: String

  // Taken from the arguments and built into the filter request; null when the creator passed none.
  private var fixedProgressStatus: ReviewStatus? = null

  // Receives the clicked text's id and text; while null, clicks go nowhere.
  var onTextClickListener: ((Int, String) -> Unit)? = null
  var onSelectedChanged: ((List<Int>) -> Unit)? = null
  /** Runs after the list reloads, as its book's counts may have changed. */
  var onTextListChanged: (() -> Unit)? = null
  /** Blind mode (definitions hidden) is the checkbox flag the adapter gets when it is made. */
  var showBlindMode: Boolean
    get() = showCheckboxes
    set(value) {
      showCheckboxes = value
    }
  val isAdapterInitialized: Boolean
    get() = ::adapter.isInitialized
  // Copied to the adapter only in initViewModel, so setting showBlindMode later does not change an
  // adapter that already exists.
  private var showCheckboxes = false
  // Kept so a selection mode chosen before the view exists is applied when the adapter is made.
  private var checkboxesEnabled = false

  companion object {
    val INTENT_SCREEN_NAME = CacheKeys.key("intent_screen_name")
    val INTENT_BOOK = CacheKeys.key("intent_book")
    val INTENT_FIX_FILTER_PROGRESS_STATUS = CacheKeys.key("intent_fix_filter_progress_status")
    val INTENT_EMPTY_MESSAGE = CacheKeys.key("intent_empty_message")

    /** A page of [book]'s texts, fixed to [fixedProgressStatus] when it is given. */
    fun newInstance(screenName: String?, book: Book, fixedProgressStatus: ReviewStatus?, emptyMessage: String) =
      BookTextListFragment().apply {
        arguments = Bundle().apply {
          putString(INTENT_SCREEN_NAME, screenName)
          // The book travels as a Gson JSON string and is parsed back into a Book in
          // parseArguments.
          putString(INTENT_BOOK, AppInfo.gson.toJson(book))
          putSerializable(INTENT_FIX_FILTER_PROGRESS_STATUS, fixedProgressStatus)
          putString(INTENT_EMPTY_MESSAGE, emptyMessage)
        }
      }

    /**
     * Shows the message exactly when the adapter holds zero items; it reads viewBinding, so it
     * needs a live view.
     */
    fun updateEmptyMessage(fragment: BookTextListFragment) {
      val shouldEmpty = 0 == fragment.adapter.itemCount
      ViewUtils.setVisible(fragment.viewBinding.tvEmptyMessage, shouldEmpty)
    }
  }

  override fun parseArguments() {
    // With no arguments nothing is set; book and textFilterRequestData are lateinit, so later
    // reads of them throw.
    val bundle = arguments ?: return
    pageUrl = bundle.getString(INTENT_SCREEN_NAME)
    book = AppInfo.gson.fromJson(bundle.getString(INTENT_BOOK), Book::class.java)
    // as? gives null when the entry is absent or is not a ReviewStatus.
    fixedProgressStatus = bundle.getSerializable(INTENT_FIX_FILTER_PROGRESS_STATUS) as? ReviewStatus
    // A book without a category is mapped as ContentType.Unknown.
    textFilterRequestData = TextFilterRequest.createRequest(
        FilterMapper.map(book.category ?: ContentType.Unknown),
        fixedProgressStatus
    )
    // Falls back to an empty message when the key is absent.
    emptyMessage = bundle.getString(INTENT_EMPTY_MESSAGE, "")
  }

  override fun setupViews() {
    viewBinding.tvEmptyMessage.text = emptyMessage

    viewBinding.recyclerView.apply {
      RecyclerViewUtils.applyPaddingAndMargins(this, 16, 104, 16, 0, 16, 0, 16, 0)
      RecyclerViewUtils.setupItemDecoration(this)
      // Needs the adapter that initViewModel creates.
      adapter = this@BookTextListFragment.adapter
      setHasFixedSize(true)
    }
    viewBinding.tvEmptyMessage.text = emptyMessage
  }

  override fun initViewModel() {
    viewModel = ViewModelProvider(this)
      .get(TextListViewModel::class.java)

    viewModel.intialize(book.bookId, textFilterRequestData)

    // Needs parentListener and pageUrl to be non-null. The lambda handles retry: it logs
    // click_retry, then retries the current paged list if one exists.
    adapter = TextCardAdapter(parentListener!!, pageUrl!!) {
      AnalyticsSink.sendEvent(analyticsTracker, pageUrl, "click_retry")
      viewModel.pagedList.value?.retry?.invoke()
    }
    adapter.showCheckbox = showCheckboxes
    // Rebinds every current row with payload 0 so the checkbox flag set just above takes effect.
    adapter.notifyItemRangeChanged(0, adapter.itemCount, 0)
    adapter.setSelectionMode(checkboxesEnabled)
  }

  override fun initListeners() {
    adapter.onTextChange = { _: Int, text: String ->
      appNavigator.openTextDetailPopup(parentListener!!, pageUrl!!, text)
    }
    adapter.onItemClick = { textId: Int, text: String ->
      onTextClickListener?.invoke(textId, text)
    }
    adapter.onTextSave = { textId: Int, _ ->
      dialogHost?.addTextDialog?.showDialog(pageUrl, listOf(textId), book.bookId)
    }

    // Submitted texts need no handling in this list.
    adapter.onTextSubmit = { _: String -> }

    adapter.onSelectionChanged = {
      onSelectedChanged?.invoke(it)
    }

    // Inserts, removals and full changes all recheck the empty message; item-range changes do not.
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
      override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        updateEmptyMessage(this@BookTextListFragment)
      }

      override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        updateEmptyMessage(this@BookTextListFragment)
      }

      override fun onChanged() {
        updateEmptyMessage(this@BookTextListFragment)
      }
    })
  }

  override fun observeViewModel() {
    viewModel.textPagedListLiveData.observe(viewLifecycleOwner, ViewStateObserver(this, 1))
    viewModel.networkStateLiveData.observe(viewLifecycleOwner, MoveTextObserver(this, 2))
  }

  override fun disableAutoLoad() {
    autoLoad = false
  }

  override fun onViewStateRestored(bundle: Bundle?) {
    super.onViewStateRestored(bundle)
  }

  override fun onTextsUpdated(textIds: List<Int>, forcedUpdate: Boolean) {
    if (!viewCreated) return

    // Only user-default books reload; the ids and forcedUpdate are not consulted.
    if (book.category == ContentType.UserDefault) {
      reloadTextList()
    }
  }

  fun reloadTextList() {
    // Without a view, nothing reloads and onTextListChanged is not called.
    if (!viewCreated) return

    viewModel.reload(textFilterRequestData)
    onTextListChanged?.invoke()
    System.gc()
  }

  fun getSelectedTextIds(): List<Int> = adapter.getSelectedIds()

  // The flag is always stored, but reaches the adapter only once the view exists.
  fun setCheckboxesEnabled(enabled: Boolean) {
    checkboxesEnabled = enabled
    if (viewCreated) {
      adapter.setSelectionMode(enabled)
    }
  }
}
