/*
 * Shows a bottom-sheet dialog fragment whose content comes from the ViewBinding class named by the
 * subclass's type argument. It keeps the BottomSheetDialog and its root view, so a later
 * recreation reuses them instead of inflating again. onCreateDialog runs first: it inflates the
 * view, creates the dialog with show and dismiss listeners, and runs setupViews once. onCreateView
 * then hands back the kept root, detached from any old parent. Callers must call storeShowArgs
 * before showFragment, which removes any earlier instance and shows the sheet again.
 */
package app.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.bus.BusRegistrar
import app.bus.RalreViaListener
import app.bus.ModeEvent
import app.core3.AppInfo
import app.core3.LocaleUtils
import viewmodel.ViewModelFactory as CoreRepository
import app.dialog2.TelescopeDialog
import app.image2.ImageLoader
import app.notify.CoreKit
import app.prefs.UsageCounterStore
import app.prefs.UserSessionStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.reflect.ParameterizedType
import org.garratra.dict.R

abstract class CoreBottomSheetDialog<T : ViewBinding> : BottomSheetDialogFragment(),
    ProfileController, RalreViaListener {

    // ========== 基礎設施依賴 ==========

    private val appInfo: AppInfo = AppInfo
    private val localeUtils: LocaleUtils = LocaleUtils
    private val userSessionStore: UserSessionStore = CoreKit.getInstance().coreUserInfo
    private val coreSettings: UsageCounterStore = CoreKit.getInstance().coreSetting
    protected val coreRepository: CoreRepository = CoreKit.getInstance().coreViewModelFactory
    
    // 通用 Presenter
    protected val lazyViewModel = lazy {
        (activity as? CoreActivity<*>)?.getPresenter() ?: ImageLoader(this)
    }
    /**
     * Resolved on first read and then kept: the host CoreActivity's presenter if there is one,
     * otherwise a new ImageLoader for this fragment; before attachment activity is null, so the
     * ImageLoader branch is taken.
     */
    protected val presenter by lazyViewModel

    // ========== 狀態管理 ==========

    private var bottomSheetDialog: BottomSheetDialog? = null
    private var rootView: View? = null
    /**
     * Becomes true once setupViews has run, in whichever of onCreateDialog or onCreateView
     * inflated the view.
     */
    var viewInitialized = false
        private set

    // 儲存顯示參數
    private lateinit var supportFragmentManager: FragmentManager
    protected var captionText: String? = null
    lateinit var viewBinding: T
        private set
    private var tag: String? = null

    /**
     * The screen the sheet was shown from, as given to storeShowArgs.
     */
    var screenName: String?
        get() = tag
        set(value) {
            tag = value
        }

    // ========== 顯示參數儲存 ==========

    /**
     * 儲存顯示參數
     *
     * @param fragmentManager FragmentManager 實例
     * @param tag Fragment 標籤（可選）
     */
    fun storeShowArgs(
        fragmentManager: FragmentManager,
        tag: String? = null,
        captionText: String? = null
    ) {
        // Must run before showFragment, whose transaction reads this lateinit manager; a null tag
        // or caption below leaves the earlier value in place.
        this.supportFragmentManager = fragmentManager
        tag?.let { this.tag = it }
        captionText?.let { this.captionText = it }
    }

    // ========== 生命週期 ==========

    override fun onDismiss(dialog: DialogInterface) {
        logClassName()
        super<BottomSheetDialogFragment>.onDismiss(dialog)
        // The controller's no-arg dismiss hook runs after the fragment's own dismissal handling.
        onDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onCreateDialog has normally inflated rootView already; on a reshow the view may still
        // sit in the previous dialog's container, so it is detached first, because a view that has
        // a parent cannot be added again.
        return rootView?.also {
            (it.parent as? ViewGroup)?.removeViewInLayout(it)
        } ?: inflateView().also {
            rootView = it
            // This branch needs bottomSheetDialog to exist already, since setupViews receives it
            // as non-null.
            setupViews(rootView!!, bottomSheetDialog!!)
            viewInitialized = true
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built once per fragment instance; later calls return the kept one and do
        // not run setupViews again.
        val dialog = bottomSheetDialog ?: run {
            rootView = inflateView()
            BottomSheetDialog(
                requireContext(),
                R.style.core_bottom_sheet_dialog
            ).apply {
                setOnShowListener(ShowListener(this@CoreBottomSheetDialog))
                setOnDismissListener(DismissListener(this@CoreBottomSheetDialog))
            }.also {
                bottomSheetDialog = it
                setupViews(rootView!!, it)
                viewInitialized = true
            }
        }

        return dialog
    }

    /**
     * Takes the binding class from the first type argument of the direct superclass, so a subclass
     * must name a concrete binding type. Calls that class's static inflate(LayoutInflater) with a
     * null receiver, and replaces viewBinding as a side effect.
     */
    fun inflateView(): View {
        @Suppress("UNCHECKED_CAST")
        val type = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<T>
        val method = type.getMethod("inflate", LayoutInflater::class.java)
        @Suppress("UNCHECKED_CAST")
        viewBinding = method.invoke(null, LayoutInflater.from(context)) as T
        return viewBinding.root
    }

    private fun isDialogShowing(): Boolean {
        return dialog?.isShowing == true && !isRemoving
    }

    // ========== View 設定 ==========

    open fun setupViews(view: View, dialog: Dialog) {
        // Subclass hooks run in this fixed order: screen name, dependencies, list, listeners, then
        // data observers.
        logClassName()
        setScreenName()
        initDependencies()
        setupRecyclerView()
        setListeners()
        observeData()

        // Only TelescopeDialog subclasses are registered on the bus, once for each run of
        // setupViews.
        if (this is TelescopeDialog) {
            BusRegistrar.register(this, this)
        }
    }

    // ========== 顯示控制 ==========

    /**
     * 顯示 Dialog（對齊 CoreDialog 的 API）
     */
    fun showFragment() {
        if (isDialogShowing()) return

        logClassName()
        try {
            // 先移除既有的實例再重新顯示
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // Removes this fragment if it is already added, so show can add it afresh.
            fragmentTransaction.remove(this)
            fragmentTransaction.commit()

            // The fragment tag is this instance's hash code, not the tag stored by storeShowArgs;
            // any exception, including one from an unset supportFragmentManager, ends the call
            // with nothing shown.
            show(supportFragmentManager, hashCode().toString())
        } catch (e: Exception) {
        }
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

    // ========== 生命週期鉤子 ==========

    override fun onStart2() {}

    override fun onStop3() {}

    override fun onResume3() {}

    override fun onPause3() {}

    // ========== EventBus 處理器（可選） ==========

    override fun onModeChanged(coreUserLoginEvent: ModeEvent) {
    }

    // ========== 成員函式 ==========
    override fun onRefresh() {}
    override fun onClose() {}
    override fun onError() {}

    fun dismissIfShowing() {
        if (isDialogShowing()) dismiss()
    }

    class ShowListener(private val dialog: CoreBottomSheetDialog<*>) : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface) {
            // The parameter shadows the field here: dialog is the shown DialogInterface, whose
            // class name becomes the log tag, and this.dialog is the owning fragment, whose onShow
            // hook runs.
            android.util.Log.v(dialog.javaClass.simpleName, "ShowBottomSheetDialog")
            this.dialog.onShow()
        }

    }

    class DismissListener(private val dialog: CoreBottomSheetDialog<*>) : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface) {
            android.util.Log.v(dialog.javaClass.simpleName, "DismissBottomSheetDialog")
            this.dialog.onDismiss()
        }

    }

}
