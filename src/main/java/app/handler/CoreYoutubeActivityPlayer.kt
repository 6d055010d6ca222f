/*
 * Base player control owned by a CoreYoutubeActivity, adding locking, a progress timer and range
 * correction on top of PlayerControl. Construction registers a lifecycle observer with the
 * activity. scheduleProgress starts a main-thread interval timer. On each tick that timer runs
 * PlayerStateUpdater under the lock, which records play and pause transitions in state and
 * restarts the timer with a new period. syncPlaybackPosition compares a target position with the
 * current position and the duration, seeks back or to the end, and reports the outcome through
 * onPlayerStateChanged and the seek callbacks.
 */
package app.handler

import com.midalia.core.base.player.component.CoreYoutubeActivityPlayerLifecycleObserver as InitLifecycleObserver
import java.util.concurrent.TimeUnit
import app.core3.AppInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.schedulers.Schedulers

abstract class CoreYoutubeActivityPlayer(coreYoutubeActivity: CoreYoutubeActivity<*>) : PlayerControl {

    /**
     * Holds the current progress timer; each scheduleProgress call replaces it.
     */
    var progressDisposable: LambdaObserver<*>? = null
    var seekDisposable: LambdaObserver<*>? = null

    /**
     * Fired after syncPlaybackPosition corrects a target that lies before the current position
     * (onSeekStart) or past the duration (onSeekEnd). CoreYoutubeActivity.initPlayer resets both
     * to no-ops.
     */
    var onSeekStart: Function0<Unit>? = null
    var onSeekEnd: Function0<Unit>? = null

    enum class SeekPoint { StartAt, EndAt }
    enum class PlayState { Play, Pause }

    /**
     * Per-instance monitor for runLocked. JVM monitors are reentrant, so nested runLocked(true)
     * calls on the same thread do not deadlock.
     */
    protected val lock = Any()
    /**
     * Holds NONE, PLAY or PAUSE. Because it starts at NONE, the first updater tick always records
     * a transition and restarts the timer.
     */
    var state = NONE

    private var lifecycleRegistered = false

    /**
     * Adds the lifecycle observer once, when the player is constructed.
     */
    init {
        if(!lifecycleRegistered){
            lifecycleRegistered = true
            coreYoutubeActivity.lifecycle.addObserver(InitLifecycleObserver(this))
        }
    }

    //control function
    fun <T> runLocked(sync: Boolean, func: () -> T): T {
        // When sync is true, func runs while holding lock; when it is false, func runs directly on
        // the calling thread.
        return if (sync) {
            synchronized(lock) {
                return func()
            }
        } else {
            func()
        }
    }

    /**
     * The play flag only decides whether the lock is taken.
     */
    fun <T> runInLockedInterval(play: Boolean, func: () -> T): T = runLocked(play, func)

    //handler progress
    private fun handleProgressDelay() {
        runLocked(true, PlayerStateUpdater(this))
    }

    fun scheduleProgress(ms: Long) {
        // The earlier handle goes to DisposableHelper.dispose only when its isDisposed is false. It is then
        // replaced.
        if (progressDisposable?.isDisposed == false) {
            progressDisposable?.let { DisposableHelper.dispose(it) }
        }
        AppInfo.activityName(this)
        defaultPosition
        startTime

        // Uses ms as both the initial delay and the period. Ticks are counted on the computation
        // scheduler and delivered on the main thread.
        val timer = Observable.interval(ms, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
        // Keeps the subscription so that the next call can dispose it.
        progressDisposable = timer.doAfterNext { handleProgressDelay() }.subscribe() as LambdaObserver<*>
    }

    /**
     * Corrects the position only while the player is playing, ready and not seeking. The target is
     * seekTime, or startPosition if seekTime is null, and a missing currentPosition counts as 0.
     * Targets from currentPosition - 300 to duration + 300 are left alone. Example: at current
     * 10000 ms, target 9500 is below 9700 and takes the first branch, while 9800 does nothing.
     * With duration 60000, target 60400 exceeds 60300 and takes the second branch.
     */
    fun syncPlaybackPosition(seekTime: Long?) {
        runLocked(true) {
            val maxRangeGap = 300L // ms
            if (isPlaying && isReady && !isSeeking) {
                val playTarget = seekTime ?: startPosition
                val currentPosition = currentPosition ?: 0L
                val duration = duration

                when {
                    playTarget < currentPosition - maxRangeGap -> {
                        AppInfo.activityName(this)

                        setPlayWhenReady(false)
                        val playWhenReady = setPlayWhenReady(false)
                        // Resumes from, or holds at, the current position according to
                        // setPlayWhenReady's result, then reports the position in seconds, e.g.
                        // 12500 ms as 12.5.
                        if (playWhenReady) {
                            seekAndPlay(currentPosition, buffer = false)
                            onPlayerStateChanged(
                                (currentPosition / 1000f),
                                SeekPoint.StartAt,
                                PlayState.Play
                            )
                        } else {
                            seekAndPause(currentPosition)
                            onPlayerStateChanged(
                                (currentPosition / 1000f),
                                SeekPoint.StartAt,
                                PlayState.Pause
                            )
                        }
                        onSeekStart?.invoke()
                    }
                    // Skipped when the duration is unknown.
                    duration != null && playTarget > duration + maxRangeGap -> {
                        AppInfo.activityName(this)

                        // An ended player restarts from the current position; otherwise the player
                        // is paused at the duration and reported with EndAt.
                        if (isEnded) {
                            seekAndPlay(currentPosition, buffer = false)
                            onPlayerStateChanged(
                                (currentPosition / 1000f),
                                SeekPoint.StartAt,
                                PlayState.Play
                            )
                        } else {
                            seekAndPause(duration)
                            onPlayerStateChanged(
                                duration / 1000f,
                                SeekPoint.EndAt,
                                PlayState.Pause
                            )
                        }
                        onSeekEnd?.invoke()
                    }
                }
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    open fun onPlayerStateChanged(
        seconds: Float,
        seekPoint: SeekPoint,
        playState: PlayState
    ) {
    }

    /**
     * Values stored in state.
     */
    companion object {
        const val NONE = 1
        const val PLAY = 2
        const val PAUSE = 3
    }
}
