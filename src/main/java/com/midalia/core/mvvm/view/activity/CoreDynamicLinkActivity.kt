/*
 * Entry screen that routes an incoming link. When the intent carries a non-empty "intent_uri_data"
 * extra, the parsed Uri goes to the view model's uriHandler; otherwise the intent is resolved
 * through AppRegistry and its result and error are observed. initData creates the view model,
 * which onCreate then uses. inflateBinding paints the system bars black using the window API each
 * Android level supports.
 */
package com.midalia.core.mvvm.view.activity

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.announcement.ui.MoveTextObserver
import app.base.CoreActivity
import app.bus.MultiCallback
import com.midalia.core.databinding.CoreActivityEmptyBinding
import com.midalia.core.mvvm.model.data.link.DeepLinkData
import app.core3.AppInfo
import java.util.HashMap
import app.notify.CoreKit
import profile.ProfileController
import registry.AppRegistry
import app.report.CommonUtils
import statusbar.StatusBarHelper
import viewmodel.DynamicLinkViewModel

open class CoreDynamicLinkActivity : CoreActivity<CoreActivityEmptyBinding>() {

    lateinit var viewModel: DynamicLinkViewModel

    /**
     * Static hooks shared by every instance, settable from Java as plain fields; both start as
     * null.
     */
    companion object {
        @JvmField
        var onDeepLinkCallback: ((DeepLinkData) -> Unit)? = null
        @JvmField
        var onUrlParamsCallback: ((key: String, params: HashMap<String, String>) -> Unit)? = null
    }

    /**
     * Logs the back press, then closes the screen.
     */
    final override fun onBackPressed() {
        eventTracker.sendEvent(
            screenName,
            "click_back",
            "back_press"
        )

        // When this activity is the only one left in its task, it closes with an animation;
        // otherwise it closes without one.
        if (isTaskRoot) {
            CommonUtils.finishWithAnimation(this)
        } else {
            CommonUtils.finishWithoutAnimation(this)
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // viewModel is read below, so the base class must already have run initData during
        // super.onCreate, or the lateinit access throws.
        super.onCreate(savedInstanceState)
        val intentUri = intent.getStringExtra("intent_uri_data")
        AppInfo.getClassName(this)

        // Both null and an empty extra fall through to resolving the full intent.
        if (!intentUri.isNullOrEmpty()) {
            viewModel.uriHandler.handle(Uri.parse(intentUri))
        } else {
            AppRegistry.getInstance()
                .resolveIntent(intent)
                .observe(this, ProfileController(this, 4))
                .observeError(this, MultiCallback(this, 6))
        }
    }

    final override fun inflateBinding() {
        super.inflateBinding()
        mActivityWithFinish = false
        screenName = "page_dynamic_link"

        // Setting systemUiVisibility to 0 clears any earlier UI flags, such as light status bar
        // icons, so the icons suit the black bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.window.decorView.systemUiVisibility = 0
            this.window.statusBarColor = Color.BLACK
            this.window.navigationBarColor = Color.BLACK
        }
        // Android M Or Plus
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.window.decorView.systemUiVisibility = 0
            this.window.attributes.flags = this.window.attributes.flags.or(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
            this.window.statusBarColor = Color.BLACK
            val statusBarHelper = StatusBarHelper(this)
            statusBarHelper.setup()
            statusBarHelper.setColor(Color.BLACK)
        }
        // Below Android M
        else {
            this.window.attributes.flags = this.window.attributes.flags.or(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            this.window.attributes.flags = this.window.attributes.flags.or(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

            val statusBarHelper = StatusBarHelper(this)
            if (statusBarHelper.hasStatusBar) {
                statusBarHelper.statusBarView.visibility = View.VISIBLE
            }
            if (statusBarHelper.hasStatusBar) {
                statusBarHelper.statusBarView.setBackgroundColor(Color.BLACK)
            }
            statusBarHelper.setup()
            statusBarHelper.setColor(Color.BLACK)
        }
    }

    final override fun initViews() {

    }

    final override fun initViewModel() {

    }

    final override fun initData() {
        // Fails at once with a RuntimeException if CoreKit or its factory is missing, not later
        // with a null view model.
        val factory = CoreKit.instance?.coreViewModelFactory
            ?: throw RuntimeException("initialize Acme Toolkit before use it.")

        viewModel = ViewModelProvider(this, factory).get(DynamicLinkViewModel::class.java)
    }

    final override fun initListeners() {

    }

    final override fun onPostCreate() {
        // Observation is tied to this activity, so updates stop when it is destroyed.
        viewModel.moveTextLiveData.observe(this, MoveTextObserver(this, 0))
    }
}
