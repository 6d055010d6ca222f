/*
 * Shows one book's texts in a tabbed pager, with an arc and tab counts for its review progress, an
 * edit mode for acting on selected texts, a blind mode and a text filter. The Book arrives as JSON
 * in the launching intent and is parsed before the dialogs, views and listeners are built from it.
 * Toolbar and edit-bar clicks hand work to the view model or to the dialogs, and dialog callbacks
 * reload the pages or finish the activity. The book's progress figures reach the screen through
 * view-model observers and, after a stay in the background, through onResume. isEditMode,
 * isBlindMode and shouldRefreshOnResume hold the screen state that these paths read and change.
 */
package org.garratra.mvvm.view.book

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.book.ui.BookTextListFragment
import com.google.android.material.appbar.AppBarLayout
import app.report.CommonUtils
import app.report.CommonUtils.Companion.finishWithoutAnimation
import app.book.dialog.BookOptionDialog
import app.book.dialog.CopyTextToBookDialog
import app.book.dialog.DeleteBookDialog
import app.book.dialog.DeleteTextFromBookDialog
import app.book.dialog.MoveTextToBookDialog
import app.book.dialog.RenameBookDialog
import app.filter.TextFilterRequestData
import app.dialog2.TextFilterDialog
import books.Book
import keyboard.KeyboardUtils
import org.garratra.dict.R
import org.garratra.dict.databinding.ActivityBookBinding
import org.garratra.dict.databinding.ViewBookCategoryTabBinding
import org.garratra.mvvm.model.data.database.user.BookExtraInfo
import org.garratra.mvvm.view.review.ReviewActivity
import ui.tabs.TabsController
import theme.getAccentColor
import content.ContentType
import state.ViewState
import app.core3.LocaleUtils.dpToPxF
import app.core3.AppInfo.getClassName
import app.core3.getResourceByLanguage
import app.core3.AppInfo.gson
import app.core3.debounceClicks as setOnClickThrottleFirstListener
import app.core3.setVisible
import app.viewmodel2.BookExtraInfoViewModel as BookViewModel

/**
 * The screen's modes live in its own fields and are pushed into every BookTextListFragment the
 * TabsController holds. Any method that walks fragmentList therefore needs setupViews to have run
 * first.
 */
class BookActivity : BaseActivity<ActivityBookBinding>() {
    /**
     * Saving texts from the user's default book ends edit mode with the animated transition. Saves
     * in every other category leave the current mode as it is.
     */
    override fun onTextsSaved(textIds: List<Int>, isUserAddToBook: Boolean) {
        if (book.category == ContentType.UserDefault) {
            setEditMode(false, true)
        }
    }
    lateinit var viewModel: BookViewModel
    lateinit var viewPagerFragmentManager: TabsController
    lateinit var allFragment: BookTextListFragment
    lateinit var bookOptionDialog: BookOptionDialog
    lateinit var renameBookDialog: RenameBookDialog
    lateinit var deleteBookDialog: DeleteBookDialog
    lateinit var copyTextToBookDialog: CopyTextToBookDialog
    lateinit var moveTextToBookDialog: MoveTextToBookDialog
    lateinit var deleteTextFromBookDialog: DeleteTextFromBookDialog
    lateinit var textFilterDialog: TextFilterDialog
    lateinit var book: Book
    lateinit var allTabViewBinding: ViewBookCategoryTabBinding
    lateinit var toBeReviewedTabViewBinding: ViewBookCategoryTabBinding
    lateinit var inProgressTabViewBinding: ViewBookCategoryTabBinding
    lateinit var acquiredTabViewBinding: ViewBookCategoryTabBinding
    /**
     * Holds the running progress animation so that the next call can cancel it before a new one
     * starts writing to the same views.
     */
    var bookAnimator: ValueAnimator? = null
    /**
     * Read by handleBackPress and by the page-change callback. It is written only through
     * setEditMode, which also updates the views to match.
     */
    var isEditMode = false
    var isBlindMode = false
    /**
     * Set when this book's extra info changes while the activity is not resumed. onResume clears
     * it after it replays the progress animation once.
     */
    var shouldRefreshOnResume = false

    override fun parseBookFromIntent() {
        // The extra is the JSON string under INTENT_BOOK, turned into a Book by the shared Gson
        // instance. Later setup reads book, which is lateinit, so this parse must come before it.
        book = gson.fromJson(intent.getStringExtra(INTENT_BOOK), Book::class.java)
    }
    override fun setPageName() {
        pageName = "page_book"
    }
    override fun setupDialogsAndViewModel() {
        val factory = viewModelFactory()
        // The factory comes from viewModelFactory(), and ViewModelProvider returns the same
        // BookViewModel instance for this activity on later requests.
        viewModel = ViewModelProvider(this, factory)[BookViewModel::class.java]

        bookOptionDialog = BookOptionDialog().also {
            it.show(this@BookActivity.supportFragmentManager, pageName)
        }
        renameBookDialog = RenameBookDialog().also {
            it.show(this@BookActivity.supportFragmentManager, pageName)
        }
        deleteBookDialog = DeleteBookDialog().also {
            it.show(this@BookActivity.supportFragmentManager, pageName)
        }
        copyTextToBookDialog = CopyTextToBookDialog().also {
            it.show(this@BookActivity.supportFragmentManager, pageName)
        }
        moveTextToBookDialog = MoveTextToBookDialog().also {
            it.show(this@BookActivity.supportFragmentManager, pageName)
        }
        deleteTextFromBookDialog = DeleteTextFromBookDialog().also {
            it.show(this@BookActivity.supportFragmentManager, pageName)
        }
        textFilterDialog = TextFilterDialog().also {
            it.show(this@BookActivity.supportFragmentManager, pageName)
            // This reads the lateinit book, so the intent must be parsed first. A book with no
            // category gives the filter ContentType.Unknown.
            it.category = book.category ?: ContentType.Unknown
        }
    }

    override fun setupListeners() {
        viewBinding.tvIconBack.setOnClickThrottleFirstListener {
            // The activity closes only when handleBackPress reports that nothing else was left to
            // undo.
            if (handleBackPress()) {
                finishWithoutAnimation(this)
            }
        }
        viewBinding.tvIconMore.setOnClickThrottleFirstListener {
            analytics.trackEvent(pageName, "click_more")
            // The dialog gets the current book on each open, so a rename done in the meantime is
            // still offered on the same Book object.
            bookOptionDialog.book = book
            bookOptionDialog.showDialog()
        }
        viewBinding.tvIconEdit.setOnClickThrottleFirstListener {
            analytics.trackEvent(pageName, "click_edit_mode")
            setEditMode(true, true)
        }
        viewBinding.tvIconFilter.setOnClickThrottleFirstListener {
            analytics.trackEvent(pageName, "click_filter")
            textFilterDialog.showDialog()
        }
        viewBinding.tvIconCloseEditMode.setOnClickThrottleFirstListener {
            analytics.trackEvent(pageName, "click_close_edit_mode")
            setEditMode(false, true)
        }
        viewBinding.tvIconBlindMode.setOnClickThrottleFirstListener {
            analytics.trackEvent(pageName, "click_blind_mode", isBlindMode.toString())
            // The analytics value is the state before the toggle. Logging "false" means blind mode
            // is being switched on.
            setBlindMode(!isBlindMode)
        }
        viewBinding.llTitle.setOnClickThrottleFirstListener {
            // Only the click is logged here. The clickable look set in setupViews is purely
            // visual.
            analytics.trackEvent(pageName, "click_title")
        }
        viewBinding.llBtnGoReview.setOnClickThrottleFirstListener {
            analytics.trackEvent(pageName, "click_go_review")
            // The result comes back through the reviewQuestions observer in observeViewModel,
            // which opens the review screen.
            viewModel.requestReviewQuestions(book.bookId)
        }
        // This works like the save button below but passes false as the second saveTexts argument.
        // Nothing happens if the current page is not a BookTextListFragment, and an empty
        // selection only shows a toast.
        viewBinding.llBtnEditBarCancelSave.setOnClickThrottleFirstListener {
            analytics.trackEvent(pageName, "click_bar_cancel_save")
            val currentFragment = viewPagerFragmentManager.getCurrentFragment() as? BookTextListFragment
            if (currentFragment != null) {
                val textIds = currentFragment.getSelectedTextIds()
                if (textIds.isNotEmpty()) {
                    viewModel.saveTexts(textIds, false)
                } else {
                    showToast(getResourceByLanguage().getString(R.string.activity_book_no_selected_items))
                }
            }
        }
        viewBinding.llBtnEditBarSave.setOnClickThrottleFirstListener {
            analytics.trackEvent(pageName, "click_bar_save")
            val currentFragment = viewPagerFragmentManager.getCurrentFragment() as? BookTextListFragment
            if (currentFragment != null) {
                val textIds = currentFragment.getSelectedTextIds()
                if (textIds.isNotEmpty()) {
                    viewModel.saveTexts(textIds, true)
                } else {
                    showToast(getResourceByLanguage().getString(R.string.activity_book_no_selected_items))
                }
            }
        }
        viewBinding.llBtnEditBarCopyTo.setOnClickThrottleFirstListener {
            analytics.trackEvent(pageName, "click_bar_copy_to")
            val currentFragment = viewPagerFragmentManager.getCurrentFragment() as? BookTextListFragment
            if (currentFragment != null) {
                val textIds = currentFragment.getSelectedTextIds()
                if (textIds.isNotEmpty()) {
                    // The dialog gets the source book and the selected ids before it is shown, so
                    // each open acts on the current selection.
                    copyTextToBookDialog.fromBookId = book.bookId
                    copyTextToBookDialog.textIds = textIds
                    copyTextToBookDialog.showDialog()
                } else {
                    showToast(getResourceByLanguage().getString(R.string.activity_book_no_selected_items))
                }
            }
        }
        viewBinding.llBtnEditBarMoveTo.setOnClickThrottleFirstListener {
            analytics.trackEvent(pageName, "click_bar_move_to")
            val currentFragment = viewPagerFragmentManager.getCurrentFragment() as? BookTextListFragment
            if (currentFragment != null) {
                val textIds = currentFragment.getSelectedTextIds()
                if (textIds.isNotEmpty()) {
                    // This follows the same order as copy: the source book and ids are set before
                    // showDialog.
                    moveTextToBookDialog.fromBookId = book.bookId
                    moveTextToBookDialog.textIds = textIds
                    moveTextToBookDialog.showDialog()
                } else {
                    showToast(getResourceByLanguage().getString(R.string.activity_book_no_selected_items))
                }
            }
        }
        viewBinding.llBtnEditBarDelete.setOnClickThrottleFirstListener {
            analytics.trackEvent(pageName, "click_bar_delete")
            val currentFragment = viewPagerFragmentManager.getCurrentFragment() as? BookTextListFragment
            if (currentFragment != null) {
                val textIds = currentFragment.getSelectedTextIds()
                if (textIds.isNotEmpty()) {
                    // The delete dialog gets this book's id and the selected ids before it is
                    // shown. Its onDismissRequest below reloads the pages.
                    deleteTextFromBookDialog.bookId = book.bookId
                    deleteTextFromBookDialog.textIds = textIds
                    deleteTextFromBookDialog.showDialog()
                } else {
                    showToast(getResourceByLanguage().getString(R.string.activity_book_no_selected_items))
                }
            }
        }

        // Deleting and renaming use a second dialog each. The Book that the options dialog passes
        // back becomes that dialog's target.
        bookOptionDialog.onDeleteClick = {
            deleteBookDialog.book = it
            deleteBookDialog.showDialog()
        }
        bookOptionDialog.onRenameClick = {
            renameBookDialog.book = it
            renameBookDialog.showDialog()
        }
        // Once the book is deleted, the activity finishes without an animation and does not reload
        // itself.
        deleteBookDialog.onDeleted = {
            refreshActivity()
        }
        // A move takes texts out of this book, so refreshTextFragments leaves edit mode and
        // reloads each page.
        moveTextToBookDialog.onCompleted = {
            refreshTextFragments()
        }
        deleteTextFromBookDialog.onDismissRequest = {
            refreshTextFragments()
        }
        // Both titles are changed so that the expanded header and the collapsed action bar agree
        // without a reload.
        renameBookDialog.onRenamed = { _, title ->
            viewBinding.tvBookTitle.text = title
            viewBinding.tvActionBarTitle.text = title
        }
        textFilterDialog.onFilterApplied = {
                textFilterDialogData, isOnResetClick ->
            getClassName()
            val colorOnFilter = getAccentColor(activity)
            viewBinding.tvIconFilter.text = getResourceByLanguage().getString(if (isOnResetClick) R.string.icon_filter else R.string.icon_filter_check)
            viewBinding.tvIconFilter.setTextColor(if (isOnResetClick) -1644826 else colorOnFilter)
            viewPagerFragmentManager.fragmentList.forEach { fragment ->
                if (fragment is BookTextListFragment) {
                    // The filter is rebuilt for each page, keeping that page's fixed progress
                    // status, then the list reloads.
                    fragment.textFilterRequestData = TextFilterRequestData.createRequest(textFilterDialogData, fragment.textFilterRequestData.progressStatuses?.firstOrNull())
                    // Each fragment reloads right after its request is swapped, so every page uses
                    // the new filter.
                    fragment.reloadTextList()
                }
            }
        }
        // Fade the action bar title in as the header scrolls away
        viewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollRange = appBarLayout.totalScrollRange
            // AppBarLayout reports offsets from 0 when fully expanded down to -totalScrollRange
            // when collapsed. With a range of 300 and an offset of -150, the alpha is 0.5. A range
            // of 0 keeps the title hidden and avoids dividing by zero.
            viewBinding.tvActionBarTitle.alpha = if (scrollRange == 0) 0f else -verticalOffset.toFloat() / scrollRange
        })
        viewPagerFragmentManager.apply {
            // Changing pages leaves edit mode, because the selection callback and checkboxes are
            // only bound to the page that was current when edit mode began.
            pageListener.pageSelectedCallback = {
                if (isEditMode) {
                    setEditMode(false, true)
                }
            }
            viewPager.registerOnPageChangeCallback(pageListener)
        }
    }

    override fun setupStatusBar() {
        super.setupStatusBar()
        // The status bar and the navigation bar both take the background color. setEditMode later
        // swaps the navigation bar to black while editing and back again.
        CommonUtils.setSystemBars(this, ContextCompat.getColor(activity, R.color.background),
            false,
            ContextCompat.getColor(activity, R.color.background),
            false)
    }
    override fun setupViews() {
        imageLoader.loadResId(R.mipmap.image_review_result_background, viewBinding.ivBackground)
        // ViewPager2 does not save or restore its own state here. The pages come only from the
        // fragments this method adds.
        viewBinding.viewPager2.isSaveEnabled = false

        allTabViewBinding = ViewBookCategoryTabBinding.inflate(layoutInflater).also {
            it.tvTitle.text = getResourceByLanguage().getString(R.string.activity_book_tab_all)
        }
        toBeReviewedTabViewBinding = ViewBookCategoryTabBinding.inflate(layoutInflater).also {
            it.tvTitle.text = getResourceByLanguage().getString(R.string.activity_book_tab_to_be_reviewed)
        }
        inProgressTabViewBinding = ViewBookCategoryTabBinding.inflate(layoutInflater).also {
            it.tvTitle.text = getResourceByLanguage().getString(R.string.activity_book_tab_in_progress)
        }
        acquiredTabViewBinding = ViewBookCategoryTabBinding.inflate(layoutInflater).also {
            it.tvTitle.text = getResourceByLanguage().getString(R.string.activity_book_tab_acquired)
        }

        // The TabsController links the pager and the tab layout. It must exist before any fragment
        // is added, and before setEditMode or setBlindMode walk fragmentList.
        viewPagerFragmentManager = TabsController(this, viewBinding.viewPager2, viewBinding.tabLayout)

        val allFragment = BookTextListFragment.newInstance(
            pageName,
            book,
            null,
            getResourceByLanguage().getString(R.string.activity_book_tab_all_empty_hint)
        )
        this.allFragment = allFragment
        // Only the all-texts page is added, with its own tab view. The other three tab bindings
        // are updated with counts but are not added as tabs here.
        viewPagerFragmentManager.addFragmentWithTabView(allFragment, allTabViewBinding.root)

        // The tab layout is attached after the fragments are added, so every page added above gets
        // its tab.
        viewPagerFragmentManager.attachTabLayout()

        // A change to the list asks the view model to update this book's ids. Any later change to
        // bookExtraInfoList is redrawn by the observer in observeViewModel.
        this.allFragment.onTextListChanged = {
            viewModel.updateBookIds(listOf(book.bookId))
        }
        viewBinding.tvActionBarTitle.text = getBookTitle(book)
        viewBinding.tvBookTitle.text = getBookTitle(book)

        viewBinding.apply {
            // Movie, UserImported and Video titles get the clickable background and the arrow.
            // Every other category, including a missing one, gets the flat look.
            when(book.category) {
                ContentType.Exam,
                ContentType.Scenario,
                ContentType.UserDefault,
                ContentType.UserCustomized,
                ContentType.Unknown,
                null -> {
                    llTitle.background = ContextCompat.getDrawable(activity, R.drawable.button_book_title_clickable_off)
                    tvIconTitleArrow.setVisible(false)
                }
                ContentType.Movie,
                ContentType.UserImported,
                ContentType.Video -> {
                    llTitle.background = ContextCompat.getDrawable(activity, R.drawable.button_book_title_clickable_on)
                    tvIconTitleArrow.setVisible(true)
                }
            }
        }

        viewBinding.apply {
            // Save, cancel-save and copy are shown for every category. Delete and move are shown
            // only for UserCustomized books.
            when(book.category) {
                ContentType.UserImported -> {
                    llBtnEditBarSave.setVisible(true)
                    llBtnEditBarCancelSave.setVisible(true)
                    llBtnEditBarDelete.setVisible(false)
                    llBtnEditBarMoveTo.setVisible(false)
                    llBtnEditBarCopyTo.setVisible(true)
                }
                ContentType.UserCustomized -> {
                    llBtnEditBarSave.setVisible(true)
                    llBtnEditBarCancelSave.setVisible(true)
                    llBtnEditBarDelete.setVisible(true)
                    llBtnEditBarMoveTo.setVisible(true)
                    llBtnEditBarCopyTo.setVisible(true)
                }
                ContentType.UserDefault -> {
                    llBtnEditBarSave.setVisible(true)
                    llBtnEditBarCancelSave.setVisible(true)
                    llBtnEditBarDelete.setVisible(false)
                    llBtnEditBarMoveTo.setVisible(false)
                    llBtnEditBarCopyTo.setVisible(true)
                }
                ContentType.Movie,
                ContentType.Video,
                ContentType.Exam,
                ContentType.Scenario,
                ContentType.Unknown ,
                null -> {
                    llBtnEditBarSave.setVisible(true)
                    llBtnEditBarCancelSave.setVisible(true)
                    llBtnEditBarDelete.setVisible(false)
                    llBtnEditBarMoveTo.setVisible(false)
                    llBtnEditBarCopyTo.setVisible(true)
                }
            }
        }
        // The screen starts out of edit mode and out of blind mode with no animation, so the first
        // frame already has its final layout.
        setEditMode(false, false)
        setBlindMode(false)
    }
    override fun observeViewModel() {
        viewModel.bookExtraInfoList.observe(this) {
            // The figures come from the book's extra info when the view model has it, and
            // otherwise from the Book parsed from the intent.
            animateProgressAndCounts(viewModel.getManagerOf(book.bookId), book)
        }
        // The quiz takes the book's review questions as JSON; a failed request keeps the book open.
        viewModel.reviewQuestions.observe(this) {
            // A Success carries the question JSON, which is passed to ReviewActivity under
            // INTENT_JSON_DATA. Loading does nothing.
            when (it) {
                is ViewState.Success -> appNavigator.startActivity(
                    this, Intent(this, ReviewActivity::class.java).putExtra(KeyboardUtils.INTENT_JSON_DATA, it.data),
                    R.anim.anim_window_right_open_in,
                    R.anim.anim_window_right_open_out
                )
                is ViewState.Failure -> showToast(it.message)
                is ViewState.Loading -> {}
            }
        }

        // When BookExtraInfo of this book updates while the activity is not resumed,
        // animate on the next resume
        viewModel.observeBookExtraInfo(this, book.bookId) { _ ->
            if (!isResumed) {
                // Updates that arrive while the screen is resumed set no flag. Those are handled
                // by the bookExtraInfoList observer.
                shouldRefreshOnResume = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel is lateinit, so it must already be assigned by setupDialogsAndViewModel when
        // super.onCreate returns. Otherwise reading it here throws.
        viewModel.updateBookIds(listOf(book.bookId))
    }

    override fun onResume() {
        super.onResume()
        // If BookExtraInfo changed while activity was in background, animate on resume
        if (shouldRefreshOnResume) {
            // The flag is cleared before animating, so a single background change replays the
            // animation once.
            shouldRefreshOnResume = false
            val manager = viewModel.getManagerOf(book.bookId)
            // No Book fallback is given, so if the view model has no extra info for this book,
            // animateProgressAndCounts returns without changing the views.
            animateProgressAndCounts(manager, null)
        }
    }
    override fun onBackPressed() {
        // The system back action follows the same steps as the toolbar back icon.
        if (handleBackPress()) { super.onBackPressed() }
    }

    fun refreshActivity() {
        // The activity finishes without an animation rather than rebuilding its views.
        finishWithoutAnimation(this)
    }
    fun handleBackPress() : Boolean {
        // Back undoes one layer at a time. In edit mode on page 2, the first press leaves edit
        // mode, the second returns to page 0, and only the third returns true so the caller can
        // close the screen.
        return when {
            isEditMode -> {
                setEditMode(false, true)
                false
            }
            // Page 0 is the all-texts tab added first in setupViews.
            viewBinding.viewPager2.currentItem != 0-> {
                viewBinding.viewPager2.setCurrentItem(0)
                false
            }
            else -> {
                true
            }
        }
    }
    /**
     * The default book always shows the localized block name. Other books show their stored title,
     * or an empty string when the title is null.
     */
    fun getBookTitle(book: Book): String {
        return if (book.category == ContentType.UserDefault) {
            getResourceByLanguage().getString(R.string.view_my_book_block)
        } else {
            book.title ?: ""
        }
    }
    @JvmName("applyBlindMode")
    fun setBlindMode(isBlindMode: Boolean) {
        // Fragments whose adapter does not yet exist keep the value in showBlindMode. Fragments
        // with an adapter are updated at once below.
        this.isBlindMode = isBlindMode
        viewPagerFragmentManager.fragmentList
            .filterIsInstance<BookTextListFragment>()
            .forEach {
                it.showBlindMode = isBlindMode
                //* adapter 初始化後, 再設定 member變數 isBlind, 並刷新畫面
                if (it.isAdapterInitialized) {
                    it.adapter.isBlind = isBlindMode
                    // The payload 0 marks the change as partial, so the adapter can rebind rows
                    // without a full rebuild.
                    it.adapter.notifyItemRangeChanged(0, it.adapter.itemCount, 0)
                }
            }
        // The icon shows the current mode: the eye glyph while blind mode is on, the slashed eye
        // while it is off.
        viewBinding.tvIconBlindMode.text = getResourceByLanguage().getString(
            if (isBlindMode) {
                R.string.icon_eye
            } else {
                R.string.icon_eye_slash
            }
        )
    }
    fun setEditMode(isEditMode: Boolean, isAnimate: Boolean = false) {
        this.isEditMode = isEditMode
        // Entering edit mode moves the edit bar to 0 dp and fades it to alpha 1. Leaving moves it
        // to 8 dp and fades it to 0. The review button does the reverse: -8 dp and alpha 0 while
        // editing, 0 dp and alpha 1 otherwise.
        val translationYYYFrom = activity.dpToPxF(if (isEditMode) 0f else 8f)
        val translationYYYTo = if (isEditMode) 1f else 0f
        val translationYYYGoReviewFrom = activity.dpToPxF(if (isEditMode) -8f else 0f)
        val translationYYYGoReviewTo = if (isEditMode) 0f else 1f

        if (isAnimate) {
            // Entering uses an accelerating curve and leaving uses a decelerating one, both with
            // factor 2.2.
            val interpolator = if (isEditMode) {
                AccelerateInterpolator(2.2f)
            } else {
                DecelerateInterpolator(2.2f)
            }
            with(viewBinding.llAreaEditorBar.animate()) {
                translationY(translationYYYFrom)
                setDuration(256L)
                alpha(translationYYYTo)
                setInterpolator(interpolator)
                withStartAction {
                    // The bar is made visible when the show animation starts and hidden only when
                    // the hide animation ends, so the fade can be seen both ways.
                    if (isEditMode) {
                        viewBinding.llAreaEditorBar.setVisible(true)
                    }
                }.withEndAction {
                    if (!isEditMode) {
                        viewBinding.llAreaEditorBar.setVisible(false)
                    }
                }.start()
            }
            with(viewBinding.llBtnGoReview.animate()) {
                translationY(translationYYYGoReviewFrom)
                setDuration(256L)
                alpha(translationYYYGoReviewTo)
                setInterpolator(interpolator)
                withStartAction {}.withEndAction {}.start()
            }
        } else {
            // Without animation, the same end values are set at once, so both paths end with the
            // same layout.
            if (isEditMode) {
                viewBinding.llAreaEditorBar.setVisible(true)
            } else {
                viewBinding.llAreaEditorBar.setVisible(false)
            }
            with (viewBinding.llAreaEditorBar){
                translationYYYFrom.also { translationY = it }
                translationYYYTo.also { alpha = it }
            }
            with(viewBinding.llBtnGoReview) {
                translationYYYGoReviewFrom.also { translationY = it }
                translationYYYGoReviewTo.also { alpha = it }
            }
        }
        viewBinding.tvIconEdit.setVisible(!isEditMode)
        viewBinding.tvIconFilter.setVisible(!isEditMode)
        viewBinding.tvIconBlindMode.setVisible(!isEditMode)
        viewBinding.tvIconCloseEditMode.setVisible(isEditMode) //編輯時才顯示

        val isUserBook = book.category == ContentType.UserCustomized || book.category == ContentType.UserImported
        // The more icon does not depend on edit mode. It appears only for UserCustomized and
        // UserImported books, the ones the options dialog is opened for.
        viewBinding.tvIconMore.setVisible(isUserBook)
        viewBinding.tvActionBarSelectItems.setVisible(isEditMode)
        viewBinding.tvActionBarTitle.setVisible(!isEditMode)
        // Each page's selection callback is cleared first, so that afterwards at most the current
        // page can update the selected-count label.
        viewPagerFragmentManager.fragmentList
            .filterIsInstance<BookTextListFragment>().forEach {
            it.onSelectedChanged = null
        }
        if (isEditMode) {
            val currentFragment = viewPagerFragmentManager.getCurrentFragment() as? BookTextListFragment
            // The label uses a plural string with the selection size, so one item and several
            // items get their own wording.
            currentFragment?.onSelectedChanged = {
                viewBinding.tvActionBarSelectItems.text =
                    getResourceByLanguage().getQuantityString(R.plurals.activity_book_selected_item, it.size, it.size)
            }
            // Only the current page gets checkboxes when editing starts. Leaving edit mode turns
            // them off on every page.
            currentFragment?.setCheckboxesEnabled(true)
            CommonUtils.setSystemBars(this, ContextCompat.getColor(activity, R.color.background), false,  Color.BLACK, false)
        } else {
            viewPagerFragmentManager.fragmentList
                .filterIsInstance<BookTextListFragment>()
                .forEach {
                    it.setCheckboxesEnabled(false)
                }
            CommonUtils.setSystemBars(this, ContextCompat.getColor(activity, R.color.background), false,  ContextCompat.getColor(activity, R.color.background), false)
        }
    }
    fun refreshTextFragments() {
        // Edit mode is left before the reload, so selections on the old list are not kept over the
        // new one.
        setEditMode(false, true)
        viewPagerFragmentManager.fragmentList
            .filterIsInstance<BookTextListFragment>().forEach {
                it.reloadTextList()
            }
    }
    fun animateProgressAndCounts(
        bookExtraInfo: BookExtraInfo? = null,
        bookFallback: Book? = null
    ) {
        // Each figure is taken from bookExtraInfo, then from bookFallback. If any figure is
        // missing from both, the method returns before changing any view, so counts and arc are
        // never half-updated.
        val completeRate: Float = bookExtraInfo?.completeRate ?: bookFallback?.completeRate ?: return
        val totalCount = bookExtraInfo?.totalCount ?: bookFallback?.totalCount ?: return
        val toBeReviewedCount = bookExtraInfo?.toBeReviewedCount ?: bookFallback?.toBeReviewedCount ?: return
        val inProgressCount = bookExtraInfo?.inProgressCount ?: bookFallback?.inProgressCount ?: return
        val acquiredCount = bookExtraInfo?.acquiredCount ?: bookFallback?.acquiredCount ?: return

        allTabViewBinding.tvCount.text = "$totalCount"
        toBeReviewedTabViewBinding.tvCount.text = "$toBeReviewedCount"
        inProgressTabViewBinding.tvCount.text = "$inProgressCount"
        acquiredTabViewBinding.tvCount.text = "$acquiredCount"

        // The arc works on a 0 to 1000 scale, and completeRate is treated as a fraction. An arc at
        // 450 starts from 0.45 and shows "45". A rate of 0.8 ends at 800 and shows "80".
        val from = (viewBinding.arcProgress.progress / 1000f)
        viewBinding.tvCompletePercentage.text = (from * 100).toInt().toString()
        // Any animation still running is stopped, so two animators never write to the arc at once.
        // The new one starts from wherever the arc stopped.
        if (bookAnimator != null) { bookAnimator?.pause(); bookAnimator?.cancel() }

        bookAnimator = ValueAnimator.ofFloat(from, completeRate).apply {
            // The animation lasts 2 seconds after a 100 ms delay and accelerates toward the end.
            // Each frame writes the arc and the percentage text from the same value.
            duration = 2000L; interpolator = AccelerateInterpolator(2.2f); startDelay = 100
            addUpdateListener { animation ->
                val progress = animation.animatedValue as Float
                viewBinding.arcProgress.progress = (progress * 1000).toInt()
                viewBinding.tvCompletePercentage.text = (progress * 100).toInt().toString()
            }
        }
        bookAnimator?.start()
    }

    companion object {
        /**
         * This key holds the Book as a JSON string, which parseBookFromIntent reads with Gson.
         */
        const val INTENT_BOOK = "intent_book"
    }
}
