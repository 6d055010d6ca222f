/*
 * Runs the app's main screen as five tab fragments that share one container, switched by a bottom
 * navigation bar. The activity can be opened by intents that name a page or carry a search.
 * addFragments adds every tab, selectFragment shows one tab and hides the rest, and openPage
 * reports the newly shown tab to analytics. parseIntent reads page and searchText from the intent,
 * and onCreate and onNewIntent turn them into a selected tab; for a search they also push a query
 * into the search tab. setupListeners connects update prompts, tab selection and search to these
 * methods.
 */
package org.garratra.mvvm.view.main

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import viewmodel.CardViewModel
import app.tasks2.DialogActionRunnable as PostRunnable
import app.browser.WrappedCallback
import app.update.UpdateChecker
import app.report.CommonUtils
import app.analytics2.InstallAnalytics as AnalyticsScreen
import app.core3.AppInfo
import app.core3.CacheKeys
import app.core3.LocaleUtils
import org.garratra.dict.R
import org.garratra.dict.databinding.ActivityMainBinding
import org.garratra.mvvm.view.main.MainActivity.IntentFactory.PageType
import rl.MainViewModel
import app.base.BaseActivity
import viewmodel3.FetchBooks
import viewmodel3.SettingsViewModel
import app.update.UpdateDialog
import w5.ProfileController
import app.tabs2.HistoryTabFragment
import app.tabs2.HomeTabFragment
import app.tabs2.SearchTabFragment
import app.tabs2.SettingTabFragment
import app.tabs2.TabBookFragment
import app.ui.overview.BookOverviewFragment

class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object {
        /**
         * One shared factory for building launch intents for this activity.
         */
        val FACTORY: IntentFactory = IntentFactory()
        /**
         * The three extra keys come from CacheKeys.key, and both the senders and parseIntent must
         * use the same keys.
         */
        val EXTRA_SEARCH_SOURCE: String = CacheKeys.key("intent_search_source")
        val EXTRA_SEARCH_TEXT: String = CacheKeys.key("intent_search_text")
        val EXTRA_PAGE: String = CacheKeys.key("intent_page")
    }

    /**
     * Assigned in setupViewModel. Reading it earlier, as onCreate does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: MainViewModel
    private lateinit var updateDialog: UpdateDialog

    private var page: PageType? = null
    private var searchText: String? = null
    /**
     * Set to true each time a query is pushed into searchFragment. Nothing in this class sets it
     * back to false.
     */
    var searchRequested: Boolean = false

    /**
     * Each tab is created once, with an empty argument bundle, and lives as long as the activity.
     * addFragments adds these exact instances, and selectFragment and openPage compare against
     * them.
     */
    val homeFragment: HomeTabFragment = HomeTabFragment().also { it.arguments = Bundle() }
    val searchFragment: SearchTabFragment = SearchTabFragment().also { it.arguments = Bundle() }
    val bookFragment: TabBookFragment = TabBookFragment().also { it.arguments = Bundle() }
    val historyFragment: HistoryTabFragment = HistoryTabFragment().also { it.arguments = Bundle() }
    val settingFragment: SettingTabFragment = SettingTabFragment().also { it.arguments = Bundle() }

    private val updateChecker: UpdateChecker = UpdateChecker()
    private var firstLaunch = true

    override fun onBackPressed() {
        // Back first returns to Home when another tab is showing. Only when Home is already
        // visible does it leave the activity.
        if (homeFragment.isHidden) {
            viewBinding.bottomNavigationView.selectedItemId = R.id.homeTab
            selectFragment(homeFragment)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentSearchSource = intent.getStringExtra(EXTRA_SEARCH_SOURCE)
        AppInfo.getClassName(this)
        page.toString()
        // A search is only recognised when both the text and its source are non-empty. For
        // example, text "cat" with no source opens no query.
        val isSearchIntent = searchText.isNullOrEmpty().not() && intentSearchSource.isNullOrEmpty().not()
        // If page and searchText are still null, the else branch selects Home. Saved has no case
        // of its own there and also lands on Home.
        if (page == PageType.Home) {
            viewBinding.bottomNavigationView.selectedItemId = R.id.homeTab
        } else if (page == PageType.Search || isSearchIntent) {
            viewBinding.bottomNavigationView.selectedItemId = R.id.searchTab
            if (isSearchIntent) {
                searchRequested = true
                searchFragment.showQuery(searchText!!, intentSearchSource ?: "")
            }
        } else {
            when (page) {
                PageType.Book -> viewBinding.bottomNavigationView.selectedItemId = R.id.bookTab
                PageType.History -> viewBinding.bottomNavigationView.selectedItemId = R.id.historyTab
                PageType.Setting -> viewBinding.bottomNavigationView.selectedItemId = R.id.settingTab
                else -> viewBinding.bottomNavigationView.selectedItemId = R.id.homeTab
            }
        }
        // Both casts throw ClassCastException if the view model holds other types.
        val state = (viewModel.cardViewModel.value as CardViewModel).contentState.value as SettingsViewModel
        val userState = state.getCoreUserInfo()
        if (userState.isLoggedIn() && AppInfo.isNetworkAvailable()) {
            // Any pending request is cancelled before a fresh book fetch starts, and the fetch
            // only runs for a logged-in user with network.
            state.cancelRequest()
            state.request(true, FetchBooks(state))
        }
        // Calls LocaleUtils' isTabletDevice extension on the checker's context. Only when it
        // returns true is the update repository subscribed.
        if (with(LocaleUtils) { updateChecker.context.isTabletDevice() }) {
            val updateRepository = updateChecker.updateRepository
            updateRepository.value.subscribe(WrappedCallback(updateChecker, 4))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppInfo.getClassName(this)
        intent.toString()
        // setIntent must come before parseIntent, because parseIntent reads the activity's intent
        // property; without it the old extras would be parsed again.
        setIntent(intent)
        parseIntent()
        val intentSearchSource = intent.getStringExtra(EXTRA_SEARCH_SOURCE)
        val isSearchIntent = searchText.isNullOrEmpty().not() && intentSearchSource.isNullOrEmpty().not()
        val nav = viewBinding.bottomNavigationView
        // Unlike onCreate, this when has no else. A null page that is not a search therefore
        // leaves the current tab selected, while Saved goes to Home.
        when {
            page == PageType.Home || page == PageType.Saved -> nav.selectedItemId = R.id.homeTab
            page == PageType.Search || isSearchIntent -> {
                nav.selectedItemId = R.id.searchTab
                if (isSearchIntent) {
                    searchRequested = true
                    searchFragment.showQuery(searchText!!, intentSearchSource ?: "")
                }
            }
            page == PageType.Book -> nav.selectedItemId = R.id.bookTab
            page == PageType.History -> nav.selectedItemId = R.id.historyTab
            page == PageType.Setting -> nav.selectedItemId = R.id.settingTab
        }
    }

    override fun onResume() {
        super.onResume()
        // A resume that follows a search intent skips the report once and clears searchText. For
        // example, with searchText "cat", the first onResume only nulls it, and the next onResume
        // reports the checked tab.
        if (searchText == null) {
            val menu = viewBinding.bottomNavigationView.menu
            val size = menu.size()
            // Stays 0 when no menu item is checked, so no branch below matches and nothing is
            // reported.
            var itemCheckedId = 0
            var index = 0
            var item: MenuItem
            while (index < size) {
                item = menu.getItem(index)
                if (item.isChecked) {
                    itemCheckedId = item.itemId
                    break
                } else {
                    index++
                }
            }

            when (itemCheckedId) {
                R.id.bookTab -> openPage(bookFragment)
                R.id.historyTab -> openPage(historyFragment)
                R.id.homeTab -> openPage(homeFragment)
                R.id.searchTab -> openPage(searchFragment)
                R.id.settingTab -> openPage(settingFragment)
            }
        } else {
            searchText = null
        }
    }

    override fun setupObservers() {}

    override fun setupViewModel() {
        val vmp = ViewModelProvider(this, viewModelFactory())
        val vm = vmp.get(MainViewModel::class.java)
        viewModel = vm
        val updateDialog = UpdateDialog()
        // The dialog is shown at once under the tag "page_main", and setupListeners later changes
        // its label and mode.
        updateDialog.show(supportFragmentManager, "page_main")
        this.updateDialog = updateDialog
    }

    public override fun setupListeners() {
        // A force update and a recommended update set different labels and modes on the same
        // dialog before display. Every other status is ignored.
        updateChecker?.callback = { state ->
            when (state) {
                UpdateChecker.UpdateStatus.HasForceUpdate -> {
                    updateDialog.label = "dialog_force_update"
                    updateDialog.updateMode = 2
                    updateDialog.display()
                }
                UpdateChecker.UpdateStatus.HasRecommendUpdate -> {
                    updateDialog.label = "dialog_recommend_update"
                    updateDialog.updateMode = 3
                    updateDialog.display()
                }
                else -> {}
            }
        }
        viewBinding.bottomNavigationView.setOnNavigationItemSelectedListener(ProfileController(this, 5))
        // A search from the listener goes through search with "dialog_search_text" as its source.
        setOnSearchListener {
            search(it, "dialog_search_text")
        }
    }

    public override fun setupStatusBar() {
        super.setupStatusBar()
        // The window and navigation bar both use R.color.background.
        val windowBackgroundColor = ContextCompat.getColor(context, R.color.background)
        val navBarColor = ContextCompat.getColor(context, R.color.background)
        CommonUtils.setSystemBars(this, windowBackgroundColor, false, navBarColor, false)
        // Keeps the screen on while this activity's window is shown.
        window.addFlags(FLAG_KEEP_SCREEN_ON)
    }

    override fun parseIntent() {
        val serializable = intent.getSerializableExtra(EXTRA_PAGE)
        // A missing extra, or one that is not a PageType, gives null rather than throwing.
        page = serializable as? PageType
        searchText = intent.getStringExtra(EXTRA_SEARCH_TEXT)
    }

    /**
     * All five tabs go into the same container in one transaction that is not added to the back
     * stack. None is hidden here; hiding is left to selectFragment.
     */
    override fun addFragments() {
        val fm = supportFragmentManager
        val beginTransaction = fm.beginTransaction()
        val container = viewBinding.contentFrame.id

        // Each tag is the fragment's hashCode as a string.
        val homeTag = homeFragment.hashCode().toString()
        beginTransaction.add(container, homeFragment, homeTag)
        val searchTag = searchFragment.hashCode().toString()
        beginTransaction.add(container, searchFragment, searchTag)
        val bookTag = bookFragment.hashCode().toString()
        beginTransaction.add(container, bookFragment, bookTag)
        val historyTag = historyFragment.hashCode().toString()
        beginTransaction.add(container, historyFragment, historyTag)
        val settingTag = settingFragment.hashCode().toString()
        beginTransaction.add(container, settingFragment, settingTag)
        beginTransaction.disallowAddToBackStack()
        beginTransaction.commit()
    }

    override fun resetState() {
        isDialogShowing = false
        pageTag = "page_main"
    }

    fun search(text: String, resId: String?) {
        // Posting to the navigation view makes the runnable run later on the main thread, after
        // the current work.
        viewBinding.bottomNavigationView.post(PostRunnable(this, 6))
        searchRequested = true
        // A null source becomes an empty string.
        searchFragment.showQuery(text, resId ?: "")
    }

    /**
     * Only reports analytics for the tab. It never shows or hides fragments. A fragment of any
     * other type reports nothing.
     */
    fun openPage(fragment: Fragment) {
        if (fragment is HomeTabFragment) {
            analyticsScreen().onDeepLink(this, "page_home")
        } else if (fragment is SearchTabFragment) {
            searchFragment.trackCurrentPage()
        } else if (fragment is TabBookFragment) {
            val clsName = bookFragment
            AppInfo.getClassName(clsName)
            // The book overview is reported only once the tab's view exists and the overview is its current child
            // fragment.
            if (clsName.viewCreated) {
                val currentFragment = clsName.currentFragment
                if (currentFragment is BookOverviewFragment) {
                    (clsName.analyticsScreen as AnalyticsScreen).onDeepLink(clsName.requireActivity(), "page_book_overview")
                }
            }
        } else if (fragment is HistoryTabFragment) {
            historyFragment.trackCurrentPage()
        } else if (fragment is SettingTabFragment) {
            analyticsScreen().onDeepLink(this, "page_setting")
        }
    }

    fun selectFragment(fragment: Fragment) {
        AppInfo.getClassName(this)
        AppInfo.getClassName(fragment)
        // the first tab that is not hidden, or null when all are hidden
        var currentFragment: Fragment? = null
        if (!homeFragment.isHidden) {
            currentFragment = homeFragment
        } else if (!searchFragment.isHidden) {
            currentFragment = searchFragment
        } else if (!bookFragment.isHidden) {
            currentFragment = bookFragment
        } else if (!historyFragment.isHidden) {
            currentFragment = historyFragment
        } else if (!settingFragment.isHidden) {
            currentFragment = settingFragment
        }
        val fm = supportFragmentManager
        // Every tab is shown or hidden in a single transaction, so at most one stays visible.
        // Because commit is asynchronous, isHidden may not change until the transaction runs.
        val beginTransaction = fm.beginTransaction()
        val isHome = fragment is HomeTabFragment
        if (isHome) {
            beginTransaction.show(homeFragment)
        } else {
            beginTransaction.hide(homeFragment)
        }
        if (fragment is SearchTabFragment) {
            beginTransaction.show(searchFragment)
        } else {
            beginTransaction.hide(searchFragment)
        }
        val isBook = fragment is TabBookFragment
        if (isBook) {
            beginTransaction.show(bookFragment)
        } else {
            beginTransaction.hide(bookFragment)
        }
        if (fragment is HistoryTabFragment) {
            beginTransaction.show(historyFragment)
        } else {
            beginTransaction.hide(historyFragment)
        }
        if (fragment is SettingTabFragment) {
            beginTransaction.show(settingFragment)
        } else {
            beginTransaction.hide(settingFragment)
        }
        beginTransaction.disallowAddToBackStack()
        beginTransaction.commit()
        // Selecting the tab that is already visible skips reporting and refreshing. For example,
        // right after addFragments no tab is hidden, so currentFragment is Home and
        // selectFragment(homeFragment) reports nothing. Switching from Home to Search calls
        // openPage, which calls searchFragment.trackCurrentPage.
        if (fragment != currentFragment) {
            openPage(fragment)
            if (isHome) {
                val binding = homeFragment.binding
                val latestSavedTextsBlockView = binding.latestSavedTextsBlockView
                // The flag is cleared before refresh, so the saved-texts block refreshes once per
                // flag, on the first switch to Home.
                if (latestSavedTextsBlockView.needsRefresh) {
                    latestSavedTextsBlockView.needsRefresh = false
                    val viewModel2 = latestSavedTextsBlockView.viewModel
                    viewModel2.refresh()
                }
            } else if (isBook) {
                val fragment2 = bookFragment
            }
        }
    }

    class IntentFactory {
        /**
         * Serializable as an enum, so a caller can put a value under EXTRA_PAGE for parseIntent to
         * read back.
         */
        enum class PageType {
            Home,
            Search,
            Saved,
            Book,
            History,
            Setting
        }

        /**
         * Adds no extras, so callers must put EXTRA_PAGE or the search extras themselves.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            // setFlags replaces any flags before SINGLE_TOP is added. With both flags, an existing
            // instance of this activity on the task is brought to the front and receives
            // onNewIntent instead of being recreated.
            intent.setFlags(FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(FLAG_ACTIVITY_SINGLE_TOP)
            return intent
        }
    }
}
