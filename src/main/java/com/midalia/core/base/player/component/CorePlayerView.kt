/*
 * Player container built on the CoreViewPlayerBinding layout. The logout, register, profile-update
 * and token-refresh callbacks are empty too. Its only behavior of its own is painting its
 * background black when asked.
 */
package com.midalia.core.base.player.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import com.midalia.core.databinding.CoreViewPlayerBinding
import app.base.BaseView as CoreBaseView

/**
 * Full-size container with no lifecycle observer. Its resume, pause, start, stop and login hooks do
 * nothing.
 */
class CorePlayerView(
    context: Context,
    attributeSet: AttributeSet?
) : CoreBaseView<CoreViewPlayerBinding>(context, attributeSet) {
    override val layoutWidth: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT
    override val layoutHeight: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT
    /**
     * Null, so this view hands no observer of its own to lifecycle events.
     */
    override val lifeCycleObserver: LifecycleObserver? = null

    override fun onResume3() {}
    override fun onPause3() {}
    override fun onStart2() {}
    override fun onStop3() {}
    override fun onLogin() {}
    override fun onLogout() {}
    override fun onRegister() {}
    override fun onProfileUpdated() {}
    override fun onTokenRefreshed() {}
    /**
     * Paints the view opaque black through View.setBackgroundColor.
     */
    fun setBlackBackground() {
        setBackgroundColor(Color.BLACK)
    }
}
