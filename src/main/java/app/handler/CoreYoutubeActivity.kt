/*
 * Base activity that hosts one of two kinds of video player behind the shared player field and
 * drives it through CoreYoutubeActivityPlayer. onCreate puts a PlayerFragment (for a
 * YouTubePlayerController) or a YouTubePlayerView (for a PlayerController) into the
 * flPlayerContainer view. Every onStart then calls initPlayer, which finds that same fragment or
 * view and binds the player to it. player therefore has to be assigned before onStart, or
 * initPlayer throws. setRange turns second-based bounds into millisecond offsets on the player and
 * halts playback, and the window is kept awake while shown.
 */
package app.handler

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import app.base.BaseActivity
import app.core3.AppInfo
import app.core3.flattenViews
import app.youtube.InitPlayerTask
import app.youtube.PlayerController
import app.youtube.YouTubePlayerController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.midalia.core.base.player.component.CorePlayerView
import org.garratra.dict.R

abstract class CoreYoutubeActivity<T : ViewBinding> : BaseActivity<T>(),
    ActivityCallbacks {
    /**
     * setRange and releasePlayer read this unchecked and throw
     * UninitializedPropertyAccessException if it was never assigned; initPlayer throws its own
     * RuntimeException instead.
     */
    lateinit var player: CoreYoutubeActivityPlayer

    /**
     * Applies a playback window given in seconds. Either bound may be null, and when both are null
     * both offsets are cleared. A non-null mute is applied, while null leaves muting as it is.
     * Example: start 1.5 and end 4 set offsets of 1500 and 4000 ms. Start 5 with end 3, or start 3
     * with end 3, is rejected and returns without changing the offsets.
     */
    fun setRange(
        start: Float?,
        end: Float?,
        startImmediate: Long? = null,
        endImmediate: Long? = null,
        mute: Boolean? = null
    ) {

        fun isInvalidParameters() = if (start == null || end == null) {
            false //可以給start而不給end，或是給end而不給start，
        } else {
            !(start < end) //start比end小
        }

        if(isInvalidParameters()){ //filter陳述式
            AppInfo.activityName(player)
            return
        }
        when {
            // At least one bound is given, so both offsets are set under the player's lock, with a
            // null bound clearing its side, and then playback is stopped and paused.
            start != null || end != null -> player.runLocked(true) {
                if (start != null) {
                    // Converts seconds to milliseconds; toLong drops any fraction of a
                    // millisecond.
                    player.setStartOffset((start * 1000f).toLong())
                } else {
                    player.setStartOffset(null)
                }
                if (end != null) {
                    player.setEndOffset((end * 1000f).toLong())
                } else {
                    player.setEndOffset(null)
                }
                player.stop()
                player.pause()
                if (mute != null) {
                    player.setMuted(mute)
                }
            }
            else -> {
                // Both bounds are null, so both offsets are cleared and playback is halted, here
                // without taking the lock.
                player.stop()
                player.setStartOffset(null)
                player.pause()
                player.setEndOffset(null)
                if (mute != null) {
                    player.setMuted(mute)
                }
            }
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // player is checked only after super.onCreate, so it must be assigned by then for either
        // branch to run; otherwise nothing is added.
        if(::player.isInitialized && player is YouTubePlayerController) {
            //youtube official player
            val fragment = PlayerFragment()
            supportFragmentManager.beginTransaction().apply {
                add(R.id.flPlayerContainer, fragment, "TAG_YOUTUBE_OFFICIAL_PLAYER_FRAGMENT")
                commit()
            }

        }
        else if(isIFramePlayer()){
            val playerView = YouTubePlayerView(this)
            // Uses the first CorePlayerView in the window's view tree. If there is none, if it is
            // not a ViewGroup, or if it has no flPlayerContainer, onCreate returns without adding
            // the player view.
            val container = window.decorView.flattenViews().firstOrNull { it is CorePlayerView }?.run { this as? ViewGroup } ?: return
            val playerContainer = container.findViewById<ViewGroup>(R.id.flPlayerContainer) ?: return
            playerContainer.addView(playerView)
        }
    }

    /**
     * Marked final so that every start, including a return from the background, runs initPlayer.
     */
    @CallSuper
    final override fun onStart() {
        super.onStart()
        initPlayer()
    }

    fun findPlayerFragment(): PlayerFragment? {
        return supportFragmentManager.run {
            // Returns the first PlayerFragment held by the fragment manager, or null if there is
            // none.
            fragments.firstOrNull { it is PlayerFragment } as? PlayerFragment
        }
    }

    /**
     * Binds player to the fragment or view added in onCreate or supplied by the layout. It throws
     * if player is unassigned or if the matching fragment or YouTubePlayerView is missing. A
     * player of neither type is left unbound.
     */
    fun initPlayer() {
        if(!::player.isInitialized)
            throw RuntimeException("initPlayer must after setPlayer")

        when(player){
            is YouTubePlayerController -> {
                val fragment = findPlayerFragment() ?:
                        throw RuntimeException("can not found CoreYouTubePlayerFragment from xml layout")

                (player as YouTubePlayerController).attachFragment(fragment)
            }
            is PlayerController -> {
                val playerView = window.decorView.flattenViews().firstOrNull { it is YouTubePlayerView }
                    ?.run { this as? YouTubePlayerView } ?:
                        throw RuntimeException("can not found iFrame Player from xml layout")
                val player = player as PlayerController
                // InitPlayerTask runs while holding the player's lock, so it cannot interleave
                // with other locked work such as the progress updater.
                player.runLocked(true, InitPlayerTask(player, playerView))
            }

            else -> {
            }
        }

        // Runs on every call, so seek handlers set before an onStart are replaced with no-ops.
        player.apply {
            onSeekStart = { }
            onSeekEnd = { }
        }
    }

    override fun onCoreInit() {
    }

    fun isIFramePlayer(): Boolean {
        // Checks initialization first, so this can be called before player is assigned without
        // throwing.
        return (::player.isInitialized) && player is PlayerController
    }

    @CallSuper
    open fun onPlayerCreated() {
    }

    /** Whether the screen is in front, where a loaded video is announced through [onPlayerPlaying]. */
    val areFacesAdded: Boolean
        get() = lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)

    open fun onPlayerPlaying() {
    }

    open fun attachPlayerFragment() {
        AppInfo.activityName(this)
        findPlayerFragment()
    }

    fun releasePlayer() {
        player.release()
    }
}
