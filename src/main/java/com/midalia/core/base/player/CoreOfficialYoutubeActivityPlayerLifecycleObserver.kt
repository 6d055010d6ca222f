/*
 * Ties a YouTube player controller to its activity's lifecycle. On pause it runs a
 * ReattachPlayerViewTask through runLocked. On resume it initializes the player again, but only
 * once resumeCount is above 1. Each handler first calls AppInfo.getClassName on the player.
 */
package com.midalia.core.base.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.youtube.ReattachPlayerViewTask
import app.youtube.YouTubePlayerController
import app.core3.AppInfo

class CoreOfficialYoutubeActivityPlayerLifecycleObserver(
    @JvmField val player: YouTubePlayerController
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        AppInfo.getClassName(player)
        player.runLocked(true, ReattachPlayerViewTask(player))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        AppInfo.getClassName(player)

        player.coreYoutubeActivity.apply {
            // When resumeCount is 0 or 1, initPlayer is skipped.
            if (resumeCount > 1) {
                initPlayer()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        AppInfo.getClassName(player)
    }
}
