package app.base

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.actions.PromoteCenter
import app.analytics2.InstallAnalytics
import app.dialog2.TelescopeDialog
import app.dialog2.TextSearchDialog
import app.promo.PromoteCompanionAppDialog
import app.image2.ImageLoader
import app.link.AppNavigator
import app.notify.CoreKit
import app.prefs.UserSessionStore
import com.midalia.core.module.constants.CoreConstant
import com.midalia.core.mvvm.view.activity.CoreTransferMediatorActivity
import login.LoginDialog
import app.book.dialog.AddTextToBookDialog
import org.garratra.base.activity.BaseActivityComponent
import org.garratra.module.database.Database

/**
 * Base of the app's screens. The binding is inflated by [CoreActivity]; the hooks below run from
 * its onCreate in this order: page name, intent, view model (before the binding), then status bar,
 * views and fragments, listeners, and observers last. While the screen is in the foreground it
 * polls the database and calls [onDatabaseReady] once it becomes ready.
 */
abstract class BaseActivity<T : ViewBinding> : CoreActivity<T>(), BaseActivityComponent {

    val binding: T
        get() = getViewBinding()

    val viewBinding: T
        @JvmName("getBindingOfView") get() = getViewBinding()

    /** The binding under the name the Java state observers read. */
    val activityBinding: T
        get() = getViewBinding()

    val imageLoader: ImageLoader
        get() = getPresenter()

    internal val analyticsSink: InstallAnalytics
        get() = getTracker()

    internal val analytics: InstallAnalytics
        get() = getTracker()

    internal fun analyticsScreen(): InstallAnalytics = getTracker()

    val installAnalytics: InstallAnalytics
        get() = getTracker()

    val coreAccount: UserSessionStore
        get() = getNavigator()

    val hostContext: Context
        get() = this

    val appNavigator: AppNavigator
        get() = CoreKit.getInstance().coreActivityCenter as AppNavigator

    val router: AppNavigator
        get() = appNavigator

    val coreKit: AppNavigator
        get() = appNavigator

    val appState: CoreApplication
        get() = getCoreApp()

    val userSession: UserSessionStore
        get() = getNavigator()

    val userInfo: UserSessionStore
        get() = getNavigator()

    val promoteCenter: PromoteCenter by lazy { PromoteCenter(this) }

    val viewModelFactory: ViewModelProvider.Factory
        get() = CoreKit.getInstance().coreViewModelFactory

    fun viewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    val context: Context
        get() = this

    val activity: BaseActivity<T>
        get() = this

    /**
     * Other names of [screenName] that some screens set.
     */
    var pageName: String?
        get() = screenName
        set(value) {
            screenName = value
        }

    var pageTag: String?
        get() = screenName
        set(value) {
            screenName = value
        }

    var hasScreenName = false
    var isDialogShowing = false
    var searchListener: ((String) -> Unit)? = null
    private var databaseReady = false

    fun setOnSearchListener(listener: (String) -> Unit) {
        searchListener = listener
    }

    fun setSearchCallback(listener: (String) -> Unit) = setOnSearchListener(listener)

    @JvmName("setSearchListenerTo")
    fun setSearchListener(listener: (String) -> Unit) = setOnSearchListener(listener)

    fun showToast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(this, message, duration).show()
    }

    /**
     * Duration 0 is short and 1 long, as [Toast] takes them.
     */
    fun showMessage(message: String?, duration: Int) {
        Toast.makeText(this, message, duration).show()
    }

    /**
     * Opens an app link, such as one copied to the clipboard, through the transfer mediator.
     */
    fun openPage(screenName: String, url: String) =
        CoreTransferMediatorActivity.startLink(this, screenName, null, url, true)

    /**
     * True when the user is logged in; otherwise the login dialog opens for [source] and
     * [feature].
     */
    fun checkLogin(source: LoginDialog.LoginSource, feature: LoginDialog.LoginFeature): Boolean {
        if (getNavigator().isLoggedIn()) return true
        showLogin(source, feature)
        return false
    }

    override fun checkLoginRequired(source: LoginDialog.LoginSource, feature: LoginDialog.LoginFeature) =
        checkLogin(source, feature)


    fun isLoginFeatureAllowed(source: LoginDialog.LoginSource, feature: LoginDialog.LoginFeature) =
        checkLogin(source, feature)

    /** A new add-to-book dialog for this screen; [AddTextToBookDialog.configure] fills and shows it. */
    fun getAddTextToBookDialog() = AddTextToBookDialog().also { it.show(supportFragmentManager, screenName) }

    fun showLogin(source: LoginDialog.LoginSource, feature: LoginDialog.LoginFeature) {
        LoginDialog().also {
            it.source = source
            it.feature = feature
            it.storeShowArgs(supportFragmentManager, screenName)
            it.showFragment()
        }
    }

    /**
     * Opens the quick lookup dialog on [text], a word picked in [source]; its search action hands
     * the word to [searchListener].
     */
    override fun sendEvent(source: String, text: String?) {
        TextSearchDialog().also {
            it.word = text
            it.source = source
            it.onWordSelected = searchListener
            it.show(supportFragmentManager, screenName)
            it.showDialog()
        }
    }

    /**
     * The dialogs a screen keeps for the words it shows, each stored for this screen's fragment
     * manager when first used: the related-word explorer and the companion app prompt.
     */
    val telescopeDialog: TelescopeDialog by lazy {
        TelescopeDialog().also { it.storeShowArgs(supportFragmentManager, screenName) }
    }

    val promoteDialog: PromoteCompanionAppDialog by lazy {
        PromoteCompanionAppDialog().also { it.storeShowArgs(supportFragmentManager, screenName) }
    }

    fun getAddBookDialog() = getAddTextToBookDialog()

    /** The screen that holds the explorer, this one. */
    val telescopeHost: BaseActivity<T>
        get() = this

    companion object {
        /**
         * The static forms of [sendEvent] that the word lists call.
         */
        @JvmStatic
        fun sendEvent(activity: BaseActivity<*>, source: String, text: String) = activity.sendEvent(source, text)

        @JvmStatic
        fun trackEvent(activity: BaseActivity<*>, source: String, text: String) = activity.sendEvent(source, text)
    }

    // ========== hooks ==========

    open fun setPageName() {}
    open fun initPageName() {}
    open fun setScreenName() {}
    open fun readIntentExtras() {}
    open fun parseIntent() {}
    open fun parseBookFromIntent() {}
    open fun setupViewModel() {}
    open fun setupDialogsAndViewModel() {}
    open fun setSystemBars() {}
    open fun setupStatusBar() {}
    open fun setStatusBarColor() {}
    open fun initViewPager() {}
    open fun initView() {}
    open fun setupViews() {}
    open fun addFragments() {}
    open fun bindListeners() {}
    open fun setupListeners() {}
    open fun bindClickListeners() {}
    open fun observeViewModel() {}
    open fun setupObservers() {}
    open fun resetState() {}
    open fun onTextsSaved(textIds: List<Int>, isUserAddToBook: Boolean) {}
    open fun onDatabaseReady() {}

    override fun onPreCreate() {
        setPageName()
        initPageName()
        setScreenName()
        readIntentExtras()
        parseIntent()
        parseBookFromIntent()
        setupViewModel()
        setupDialogsAndViewModel()
        // onDatabaseReady is for a database that becomes ready while the screen shows.
        databaseReady = (CoreKit.getInstance().coreDatabase as? Database)?.localDatabase?.isReady == true
        pollingEnabled = true
    }

    override fun initData() {
        setSystemBars()
        setupStatusBar()
        setStatusBarColor()
        initViewPager()
        initView()
        setupViews()
        addFragments()
    }

    override fun initListeners() {
        bindListeners()
        setupListeners()
        bindClickListeners()
    }

    override fun onPostCreate() {
        observeViewModel()
        setupObservers()
        resetState()
    }

    override fun onTextsUpdated(textIds: List<Int>, default: Boolean) = onTextsSaved(textIds, default)

    final override fun onPolling() {
        if (databaseReady) return
        val database = CoreKit.getInstance().coreDatabase as? Database ?: return
        if (database.localDatabase.isReady) {
            databaseReady = true
            onDatabaseReady()
        }
    }
}

/**
 * The user's settings, for screens that keep no view model of their own.
 */
val BaseActivity<*>.viewModel: UserSessionStore
    get() = getNavigator()
