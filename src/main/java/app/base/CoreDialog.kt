/*
 * Shows a dialog fragment whose ViewBinding content is wrapped in a rounded CardView inside an
 * AlertDialog, sized from screen metrics and subclass settings. onCreateDialog inflates the
 * binding by reflection and sets the card's radius, the root's height and the card's minimum size.
 * It also picks a theme and dim amount and runs setupViews once; later calls reuse the kept
 * dialog. Showing takes two steps: show called from outside only records the manager and tag, and
 * showDialog then removes any earlier instance and shows for real while the displaying flag is
 * set.
 */
package app.base

import app.core3.LocaleUtils.dpToPx
import app.core3.LocaleUtils.dpToPxF
import app.core3.LocaleUtils.getLongerSide
import app.core3.LocaleUtils.getShorterSide
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.book.dialog.AddTextToBookDialog
import app.bus.BusRegistrar
import app.bus.RalreViaListener
import app.bus.ModeEvent
import viewmodel.ViewModelFactory as CoreRepository
import app.image2.ImageLoader
import app.notify.CoreKit
import app.report.CommonUtils
import java.lang.reflect.ParameterizedType
import org.garratra.dict.R

/**
 * 對話框基礎類別：以 ViewBinding 建立內容，並包在 CardView 中顯示於 AlertDialog。
 */
abstract class CoreDialog<T : ViewBinding> : app.dialog.BaseDialog(), ProfileController, RalreViaListener {

    // ========== 基礎設施依賴 ==========

    protected val coreConfig: CoreApplication
        get() = CoreKit.getInstance().appContext

    protected val coreRepository: CoreRepository
        get() = CoreKit.getInstance().coreViewModelFactory

    protected val lazyViewModel = lazy {
        (activity as? CoreActivity<*>)?.getPresenter() ?: ImageLoader(this)
    }
    /**
     * Resolved on first read: the host CoreActivity's presenter, or a new ImageLoader when there
     * is no such host, including before attachment.
     */
    protected val presenter by lazyViewModel

    // ========== 狀態管理 ==========

    private var alertDialog: AlertDialog? = null
    private var cardView: CardView? = null
    private lateinit var supportFragmentManager: FragmentManager
    var viewInitialized = false
        private set
    var label: String? = null
    /**
     * The screen the dialog is shown from, as given to storeShowArgs.
     */
    @get:JvmName("getDialogTag")
    @set:JvmName("setDialogTag")
    var tag: String? = null

    /**
     * 自訂主題資源 ID；為 null 時依是否全螢幕選擇預設主題
     */
    var themeResId: Int? = null

    override fun onDismiss(dialog: DialogInterface) {
        logClassName()
        super<app.dialog.BaseDialog>.onDismiss(dialog)
        // After the base class handles the dismissal, the no-arg hook runs, then onDismissCallback
        // if one is set.
        onDismiss()
        onDismissCallback?.invoke()
    }

    override fun onResume() {
        super.onResume()
        logClassName()
        // Only subscribers register with the bus, by default AddTextToBookDialog, and they do so
        // on each resume.
        if (isEventSubscriber()) BusRegistrar.register(this, this)
    }

    // ========== 生命週期 ==========

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Everything is built only when either kept piece is missing; otherwise the same
        // AlertDialog is returned and setupViews does not run again.
        if (alertDialog == null || cardView == null) {
            // 從封裝的 ViewBinding 取得根 View
            @Suppress("UNCHECKED_CAST")
            val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>
            // The binding class is the first type argument of the direct superclass, so a subclass
            // must name a concrete binding type; its static inflate(LayoutInflater) is called with
            // a null receiver.
            val method = type.getMethod("inflate", LayoutInflater::class.java)
            @Suppress("UNCHECKED_CAST")
            viewBinding = method.invoke(null, LayoutInflater.from(context)) as T
            val rootView = viewBinding.root

            // 以 CardView 包裝根 View（圓角）
            cardView = CardView(requireActivity(), null).apply {
                addView(
                    rootView,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
                setCardBackgroundColor(Color.TRANSPARENT)
                // The root is first added as MATCH_PARENT, then its height is replaced:
                // full-screen mode uses getFullScreenHeight, otherwise getFixedHeight or
                // WRAP_CONTENT.
                rootView.layoutParams = rootView.layoutParams.apply {
                    height = if (isFullScreen()) getFullScreenHeight() else getDialogHeight()
                }
                // Full-screen cards get square corners. A negative getCornerRadius selects the 6
                // dp default, so -1 gives 6, while 0 keeps the corners square; the value goes
                // through dpToPxF.
                radius = if (isFullScreen()) 0f else requireActivity().dpToPxF(
                    if (getCornerRadius() < 0) defaultRadius else getCornerRadius()
                )
            }

            // 建立 AlertDialog
            val style = themeResId ?: if (isFullScreen()) R.style.core_dialog_full_screen else R.style.core_dialog_default
            alertDialog = AlertDialog.Builder(requireContext(), style).create().also { dlg ->
                // 將自訂 View 掛載至 AlertDialog
                dlg.setView(cardView)

                // Dim 背景（超出 0..1 時使用預設值）
                val customDimAmount = getDimAmount()
                // An override outside 0 to 1 falls back to 0.7, so 1.5 becomes 0.7 while 0.3 stays
                // 0.3.
                dlg.window?.setDimAmount(if (customDimAmount in 0f..1f) customDimAmount else dimAmount)

                // 寬度處理
                if (isFullScreen()) {
                    cardView?.minimumWidth = requireActivity().getShorterSide()
                    cardView?.minimumHeight = getFullScreenHeight()
                } else {
                    // Width mode 1 sets no minimum width, so the card follows its content; any
                    // other value uses getDialogWidth. When getDialogHeight gives WRAP_CONTENT,
                    // the minimum height is -2 and has no effect.
                    cardView?.minimumWidth = if (getWidthMode() == 1) 0 else getDialogWidth()
                    cardView?.minimumHeight = getDialogHeight()
                }

                dlg.setOnShowListener(ShowWindowListener(this@CoreDialog, dlg))
            }

            setupViews(cardView!!, alertDialog!!)
            viewInitialized = true
        }

        return alertDialog!!
    }

    // ========== View 設定 ==========

    open fun setupViews(view: View, dialog: AlertDialog) {
        // Subclass hooks run once per built dialog, in this order: screen name, dependencies,
        // list, listeners, then data observers.
        logClassName()
        setScreenName()
        initDependencies()
        setupRecyclerView()
        setListeners()
        observeData()
    }

    // ========== 顯示控制 ==========

    /**
     * 儲存顯示參數
     *
     * @param fragmentManager FragmentManager 實例
     * @param tag Fragment 標籤（可選）
     */
    fun storeShowArgs(
        fragmentManager: FragmentManager,
        tag: String? = null,
        label: String? = null
    ) {
        // Required before showDialog, which reads this lateinit manager; a null tag or label
        // leaves the earlier value.
        this.supportFragmentManager = fragmentManager
        tag?.let { this.tag = it }
        label?.let { this.label = it }
    }

    /**
     * 顯示對話框（自動檢查重複顯示）
     */
    fun showDialog() {
        if (isDialogShowing()) return

        logClassName()
        try {
            // 先移除既有的實例再重新顯示
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // Drops the fragment if it is already added, so show can add it again under the hash
            // code tag.
            fragmentTransaction.remove(this)
            fragmentTransaction.commit()

            // Lets the overridden show pass through to the framework. finally clears the flag
            // whether or not show succeeds, and an exception, such as from an unset manager,
            // leaves nothing shown.
            displaying = true
            show(supportFragmentManager, hashCode().toString())
        } catch (e: Exception) {
        } finally {
            displaying = false
        }
    }

    private var displaying = false

    /**
     * Called by the screens, show only stores where the dialog goes, like storeShowArgs; the dialog
     * appears on showDialog.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Example: a screen calling show(fm, "Home") only sets supportFragmentManager and tag to
        // "Home"; nothing appears until showDialog calls back in with displaying true.
        if (displaying) super.show(manager, tag) else storeShowArgs(manager, tag)
    }

    fun isDialogShowing(): Boolean {
        return dialog?.isShowing == true && !isRemoving
    }

    fun dismissIfShowing() {
        if (isDialogShowing()) dismiss()
    }

    // ========== 其他 UI 更新 ==========

    /**
     * 更新多個文字元件
     *
     * @param textIds 文字 ID 列表
     */
    override fun onTextsUpdated(textIds: List<Int>, force: Boolean) {
    }

    override fun onEnabledChanged(enabled: Boolean) {
    }

    /**
     * 關閉對話框並觸發確認回呼
     */
    fun confirm() {
        // Both confirm and cancel dismiss before running their own callback; the dismissal path
        // fires onDismissCallback separately.
        logClassName()
        dismiss()
        onConfirmCallback?.invoke()
    }

    /**
     * 關閉對話框並觸發取消回呼
     */
    fun cancel() {
        logClassName()
        dismiss()
        onCancelCallback?.invoke()
    }

    // ========== 生命週期鉤子 ==========

    override fun onStart2() {}

    override fun onStop3() {}

    override fun onResume3() {}

    override fun onPause3() {}

    // ========== EventBus 處理器（可選） ==========

    override fun onModeChanged(coreUserLoginEvent: ModeEvent) {
    }


    // ========== Callbacks ==========

    var onConfirmCallback: (() -> Unit)? = null
    var onCancelCallback: (() -> Unit)? = null
    var onShowCallback: (() -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null

    /**
     * Subclasses may override this; by default only AddTextToBookDialog and its subclasses
     * subscribe.
     */
    open fun isEventSubscriber() = this is AddTextToBookDialog

    fun getHostActivity() = activity as? CoreActivity<*>

    /** The show hook (ProfileController.onShow) under the name the show listener calls. */
    fun onShowDialog() = onShow()

    // ========== 設定常數 ==========

    /**
     * 取得螢幕寬度調整模式
     *
     * @return 1 表示不設定最小寬度（根據內容寬度自適應），
     *         其他值表示使用預設最大寬度（由 getDialogWidth() 計算）
     */
    abstract fun getWidthMode(): Int

    /**
     * 是否為全螢幕模式
     */
    abstract fun isFullScreen(): Boolean

    /**
     * 取得圓角半徑
     */
    open fun getCornerRadius(): Float {
        // An override that returns a negative value also selects this default.
        return defaultRadius
    }

    /**
     * 取得對話框寬度（像素）
     */
    fun getDialogWidth(): Int {
        // Phones use 90% of the shorter screen side, and large size classes cap that at 320 dp.
        // Example: a 1600 px shorter side gives 1440; if 320 dp converts to 640 px, a tablet gets
        // 640 while a phone keeps 1440.
        val defaultMaxWidth = coreConfig.dpToPx(maxWidthDp)
        val screenBasedWidth = (coreConfig.getShorterSide() * widthRatio).toInt()
        val isTablet = try {
            val screenLayout = coreConfig.resources.configuration.screenLayout
            val sizeMask = screenLayout and android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK
            val sizeLarge = android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE
            // LARGE and XLARGE both pass, while undefined, small and normal do not; any exception
            // reading the configuration counts as not large.
            sizeMask >= sizeLarge
        } catch (e: Exception) {
            false
        }
        return if (isTablet) {
            minOf(defaultMaxWidth, screenBasedWidth)
        } else {
            screenBasedWidth
        }
    }

    /**
     * 取得對話框高度（像素）
     */
    fun getDialogHeight() = getFixedHeight() ?: ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * 取得全螢幕高度（像素）
     */
    fun getFullScreenHeight(): Int {
        // With neither a permanent menu key nor a hardware back key, the full longer side is used;
        // otherwise the status bar height is subtracted, so 2400 minus 72 gives 2328.
        val shouldRun = !ViewConfiguration.get(requireActivity()).hasPermanentMenuKey() &&
                        !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
        return if (shouldRun) {
            requireActivity().getLongerSide()
        } else {
            requireActivity().getLongerSide() - CommonUtils.getStatusBarHeight(requireActivity())
        }
    }

    /**
     * 取得固定高度
     */
    open fun getFixedHeight(): Int? = null

    /**
     * 取得背景遮罩透明度
     */
    open fun getDimAmount(): Float {
        return dimAmount
    }

    // ========== 常數 ==========

    private val widthRatio = 0.9f
    private val maxWidthDp = 320
    /**
     * Measured in dp; it is the default for getCornerRadius and the fallback when that value is
     * negative.
     */
    private val defaultRadius = 6f
    private val dimAmount = 0.7f

    // ========== ViewBinding ==========

    /** [viewBinding] under the name the Java state observers read. */
    val dialogBinding: T
        get() = viewBinding

    /**
     * Assigned in onCreateDialog; reading it or dialogBinding earlier throws, because it is
     * lateinit.
     */
    lateinit var viewBinding: T
        private set

    companion object {
        /** A leftover constant the show listener reads and never uses. */
        const val DEFAULT_FLAG = 0
    }
}
