/*
 * Base activity that builds each screen in a fixed order, inflates its view binding by reflection
 * from the class's type argument, and ties Rx work to the lifecycle. onCreate runs the overridable
 * hooks onPreCreate, initViewModel, inflateBinding, initData, initListeners, initViews and
 * onPostCreate in that order, then listens to EventBus until ON_DESTROY. Between onResume and
 * onPause the screen is marked foreground, its screenName is reported to the analytics center, and
 * an optional one-second polling stream calls onPolling. attachBaseContext applies the app locale
 * before any resources load.
 */
package app.base

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.analytics2.InstallAnalytics
import app.bus.BusMessage
import app.bus.BusRegistrar
import app.bus.Callback
import app.bus.RalreViaListener
import app.bus.ModeEvent
import app.bus.EventBus
import app.bus.MessageType
import app.bus.StatusCode
import app.core3.LocaleUtils
import app.handler.HandlerFragment
import app.image2.ImageLoader
import app.notify.CoreKit
import app.prefs.UserSessionStore
import app.report.CommonUtils
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import com.midalia.core.databinding.CoreDisableViewBinding
import com.midalia.core.module.constants.CoreConstant
import org.garratra.mvvm.view.LandingActivity
import java.lang.reflect.ParameterizedType
import java.util.concurrent.TimeUnit

open class CoreActivity<T : ViewBinding> : AppCompatActivity(), RalreViaListener,
    Callback {

    /**
     * Handle of the current polling stream; startPolling replaces it, and onPause disposes it when
     * polling is enabled.
     */
    private var pollingDisposable: LambdaObserver<*>? = null
    private val imageLoader: ImageLoader by lazy {
        ImageLoader(this)
    }

    /**
     * Set only by inflateBinding; reading it through getViewBinding before then, or when inflation
     * was skipped, throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: T

    /**
     * Counts onResume calls over this instance's life, so 1 means the first resume after creation.
     */
    var resumeCount: Int = 0

    companion object {
        const val DELAY = 1L
    }

    var screenName: String? = null
    /**
     * Must be true by the time onResume runs, for example set in an init hook, for startPolling to
     * start a stream.
     */
    var pollingEnabled: Boolean = false

    /**
     * True from onResume until onPause.
     */
    var isForeground: Boolean = false

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Subscriptions added here are disposed together in onDestroy; anything added after that is
     * disposed at once.
     */
    val disposables: CompositeDisposable get() = compositeDisposable

    /**
     * When false, onResume skips reporting screenName.
     */
    var trackScreen = true

    /** Cleared by the dynamic-link screen, which only passes a link on; nothing else reads it. */
    var mActivityWithFinish = true

    /** The analytics center the screens send their events to. */
    val eventTracker
        get() = app.notify.CoreKit.getInstance().coreAnalyticsCenter



    open fun onPreCreate() {

    }


    open fun onPostCreate() {

    }

    open fun initViewModel() {

    }


    // if view binding of this activity is CoreDisableViewBinding.
    // this function will be skipped.
    open fun inflateBinding() {
        // Requires the concrete subclass to extend CoreActivity directly with a concrete binding
        // class, such as CoreActivity<MainBinding>; otherwise the cast to ParameterizedType or
        // Class throws.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        // True when T is CoreDisableViewBinding or a supertype of it, in which case nothing is
        // inflated and no content view is set.
        if (!((type as Class<*>)
                .isAssignableFrom(CoreDisableViewBinding::class.java))
        ) {
            // Looks up the static inflate(LayoutInflater) of the binding class; invoke gets null
            // as receiver because that method is static.
            val method = (type as Class<*>).getMethod("inflate", LayoutInflater::class.java)
            val invoke = method.invoke(null, layoutInflater)
            this.viewBinding = invoke as T
            setContentView(getViewBinding().root)
        }
    }

    open fun initListeners() {

    }

    open fun initData() {

    }

    open fun initViews() {

    }

    fun getCoreApp(): CoreApplication {
        return CoreKit.getInstance().appContext
    }

    fun getTracker(): InstallAnalytics {
        return CoreKit.getInstance().coreAnalyticsCenter
    }

    fun getConstants(): CoreConstant {
        return CoreKit.getInstance().coreConstant
    }

    fun getNavigator(): UserSessionStore {
        return CoreKit.getInstance().coreUserInfo
    }

    val navigator: UserSessionStore
        @JvmName("getNavigatorValue") get() = getNavigator()

    val coreApp: CoreApplication
        @JvmName("getCoreAppValue") get() = getCoreApp()

    val constants: CoreConstant
        @JvmName("getConstantsValue") get() = getConstants()


    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreCreate()
        initViewModel()
        inflateBinding()

        // Removes every fragment restored into the manager except HandlerFragment instances,
        // before initData and the view hooks add new ones; the transaction is committed even when
        // nothing is removed.
        supportFragmentManager.fragments
            .filter { it !is HandlerFragment }
            .let {
                supportFragmentManager.beginTransaction().apply {
                    it.forEach {
                        remove(it)
                    }
                }.commit()
            }


        initData()
        initListeners()
        initViews()
        onPostCreate()
        // A BROADCAST message passes true to onEnabledChanged only when its httpCode equals
        // StatusCode.foreground; other message types are ignored.
        EventBus
                .getBus()
                .ofType(BusMessage::class.java).bindUntilEvent(this, Lifecycle.Event.ON_DESTROY).subscribe({ message: BusMessage ->
            if (message.type == MessageType.BROADCAST) {
                onEnabledChanged(message.httpCode == StatusCode.foreground)
            }
        }, Functions.ON_ERROR_MISSING)

        // Only LandingActivity instances register themselves with BusRegistrar for the listener
        // callbacks.
        if (this is LandingActivity) {
            BusRegistrar.register(this, this)
        }

    }

    final override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The stream is already bound to end at ON_PAUSE; this disposes it directly as well.
        if (this.pollingEnabled) {
            pollingDisposable?.let {
                if (!it.isDisposed) {
                    DisposableHelper.dispose(it)
                }
            }
        }
        isForeground = false
    }

    override fun onResume() {
        super.onResume()
        isForeground = true
        if (trackScreen) {
            // Null or empty names are not reported.
            screenName.takeIf { it.isNullOrEmpty().not() }?.let {
                getTracker().onDeepLink(this, it!!)
            }
        }
        resumeCount++
        startPolling()
    }

    /**
     * Does nothing unless pollingEnabled; otherwise ticks every DELAY seconds on the computation
     * scheduler, delivers on the main thread and calls onPolling after each tick until the next
     * ON_PAUSE, so each onResume starts a fresh stream.
     */
    fun startPolling() {
        if (!pollingEnabled) return
        val source = Observable
                .interval(DELAY, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).bindUntilEvent(this, Lifecycle.Event.ON_PAUSE)
        pollingDisposable = source.doAfterNext {
            onPolling()
        }.subscribe() as LambdaObserver<*>
    }

    open fun onPolling() {

    }

    final override fun onStart2() {

    }


    final override fun onStop3() {

    }

    final override fun onStop() {
        super.onStop()
    }

    /**
     * Bus callback that closes this screen without a transition unless it is already finishing.
     */
    final override fun onEvent() {
        if (!isFinishing) {
            CommonUtils.finishWithoutAnimation(this)
        }

    }

    final override fun onResume3() {

    }

    final override fun onPause3() {

    }

    final override fun onModeChanged(coreUserLoginEvent: ModeEvent) {

    }

    final override fun onEnabledChanged(initialized: Boolean) {

    }

    final override fun onRefresh() {

    }

    final override fun onClose() {

    }

    final override fun onError() {

    }

    override fun onTextsUpdated(textIds: List<Int>, default: Boolean) {}

    fun getPresenter(): ImageLoader {
        return imageLoader
    }

    /**
     * Zero sizes and radius and null placeholder or error values are handed to the lazily created
     * ImageLoader as given.
     */
    fun loadImage(
        imageView: ImageView,
        resId: Int,
        width: Int = 0,
        height: Int = 0,
        radius: Int = 0,
        centerCrop: Boolean = true,
        placeholderResId: Int? = null,
        placeholder: Drawable? = null,
        errorResId: Int? = null,
        error: Drawable? = null
    ) {
        getPresenter().load(
            resId,
            imageView,
            width,
            height,
            radius,
            centerCrop,
            placeholderResId,
            placeholder,
            errorResId,
            error
        )
    }

    fun getViewBinding(): T {
        return viewBinding
    }

    /**
     * Makes resources use LocaleUtils.getAppLocale(): from API 24 a new configuration context
     * carries the locale and layout direction, while older versions update the base resources in
     * place and keep the same context; a null base is passed through unchanged.
     */
    final override fun attachBaseContext(newBase: Context?) {
        if (newBase == null) {
            super.attachBaseContext(newBase); return
        }
        val targetLocale = LocaleUtils.getAppLocale()
        val configured: Context = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val config = newBase.resources.configuration
            config.setLocale(targetLocale)
            config.setLayoutDirection(targetLocale)
            newBase.createConfigurationContext(config)
        } else {
            val res = newBase.resources
            val config = res.configuration
            val displayMetrics = res.displayMetrics
            config.setLocale(targetLocale)
            res.updateConfiguration(config, displayMetrics)
            newBase
        }
        super.attachBaseContext(configured)
    }
}
