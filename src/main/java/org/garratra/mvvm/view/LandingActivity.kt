/*
 * Shows a splash screen with a locale-chosen logo and a flag, and waits until the local database
 * is ready. It then fades both out and moves on to the main screen, adding the guide if its
 * watched flag is unset. onCreate starts delayedNavigate at once when the database is already
 * ready. Otherwise it shows a progress bar, and onDatabaseReady starts delayedNavigate later.
 * delayedNavigate ends in checkAndNavigate, which finishes this screen.
 */
package org.garratra.mvvm.view

import android.os.Bundle
import app.base.BaseActivity
import app.base.viewModel
import app.core3.setVisible
import app.notify.CoreKit
import app.promotion.PromotionPreferences
import app.report.CommonUtils
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindToLifecycle as bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import org.garratra.dict.R
import org.garratra.dict.databinding.ActivityLandingBinding
import org.garratra.module.database.Database

class LandingActivity : BaseActivity<ActivityLandingBinding>() {
    override fun setPageName() {
        screenName = "page_landing"
    }

    override fun onBackPressed() {
        analyticsSink.sendEvent(screenName, "click_back", "back_press")
        CommonUtils.finishWithRightClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val coreKit = CoreKit.instance ?: throw RuntimeException("initialize Sample Core Kit before use it.")
        // otherwise wait with a progress bar until onDatabaseReady
        if ((coreKit.coreDatabase as Database).localDatabase.isReady) {
            delayedNavigate()
        } else {
            binding.progressBar.setVisible(true)
        }
    }

    override fun setSystemBars() {
        super.setSystemBars()
        CommonUtils.setSystemBars(this, -15062452, false, -15393749, false)
    }

    override fun initViews() {
        // Traditional Chinese is tested before Japanese, and any other locale gets the English
        // logo. The flag image is the same for all.
        if (viewModel.isTraditionalChinese()) {
            imageLoader.loadResId(R.mipmap.image_landing_zhtw, binding.ivLogo)
        } else if (viewModel.isJapanese()) {
            imageLoader.loadResId(R.mipmap.image_landing_jp, binding.ivLogo)
        } else {
            imageLoader.loadResId(R.mipmap.image_landing_en, binding.ivLogo)
        }
        imageLoader.loadResId(R.mipmap.image_landing_flag, binding.ivFlag)
    }

    private fun checkAndNavigate() {
        // Main is started before the guide, so the guide is launched last. The flag read below is
        // written by GuideActivity when it opens.
        appNavigator.openMain(this)

        val coreKit = CoreKit.instance ?: throw RuntimeException("initialize Sample Core Kit before use it.")
        val introAlreadyWatched = (coreKit.coreSetting as PromotionPreferences).prefs.getBoolean(PromotionPreferences.ACTIVITY_INTRO_HAS_ALREADY_WATCHED, false)
        if (!introAlreadyWatched) {
            appNavigator.openGuide(this)
        }
        CommonUtils.finishWithoutAnimation(this)
    }

    private fun delayedNavigate() {
        binding.progressBar.setVisible(false)
        // Both fades start after 700 ms and last 500 ms, so they end at 1200 ms, when the timer
        // below fires.
        binding.ivLogo.animate().setStartDelay(700).setDuration(500).alpha(0f).start()
        binding.ivFlag.animate().setStartDelay(700).setDuration(500).alpha(0f).start()

        // bindLifecycle ties the timer to this activity's lifecycle, so checkAndNavigate does not
        // run after the screen has been torn down.
        Observable.timer(1200, TimeUnit.MILLISECONDS)
                .bindLifecycle(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { checkAndNavigate() }
                .also { disposables.add(it) }
    }

    override fun onDatabaseReady() {
        // A database signal that arrives while the screen is closing starts no navigation.
        if (!isFinishing) {
            delayedNavigate()
        }
    }

    companion object {
        private const val DEFAULT_INT = 0
    }
}
