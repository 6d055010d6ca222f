package base

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import app.handler.CoreYoutubeActivity
import app.youtube.PlayerController

/**
 * Base of the screens that play video clips through the iFrame player. The player is set before
 * [CoreYoutubeActivity] builds its view; the hooks run from onCreate as dialogs and data, listeners,
 * indicator and views, observers, then [preparePlayer] once the player view is in place.
 * [restorePlayback] runs on every resume, and when the player's page reports ready: a clip asked
 * for before then (the iFrame controller ignores it) is asked for again.
 */
abstract class CoreBindingActivity<T : ViewBinding> : CoreYoutubeActivity<T>() {

    open fun initDialogs() {}
    open fun loadData() {}
    open fun setupIndicator() {}
    open fun onAttachViews() {}
    open fun initObservers() {}
    open fun onDataReady() {}
    open fun onDetachViews() {}
    open fun preparePlayer() {}
    open fun restorePlayback() {}

    override fun onPreCreate() {
        player = PlayerController(this)
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) onDetachViews()
        })
    }

    override fun initData() {
        initDialogs()
        loadData()
    }

    override fun initListeners() = bindListeners()

    override fun initViews() {
        setupIndicator()
        onAttachViews()
    }

    override fun onPostCreate() {
        initObservers()
        onDataReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preparePlayer()
    }

    override fun onResume() {
        super.onResume()
        restorePlayback()
    }

    override fun attachPlayerFragment() {
        super.attachPlayerFragment()
        restorePlayback()
    }
}
