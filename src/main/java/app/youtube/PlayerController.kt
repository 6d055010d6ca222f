/*
 * Adapts a YouTubePlayer to the CoreYoutubeActivityPlayer interface and also acts as the player's
 * listener. onReady stores the player and sets isInitialized, onVideoId sets isPlayerValid and
 * onError clears it; most commands run inside runInLockedInterval and do nothing unless both flags
 * are set. Each seek takes one of three routes. If the player already counts as playing, the seek
 * goes straight to it. If a cue followed by state ordinal 3 armed pendingInitialSeek, the seek is
 * also sent directly. Otherwise the target is parked in pendingSeekSeconds and applied later from
 * onCurrentSecond. Many interface getters and setters only read or write plain fields that the
 * callbacks and seek routes consult.
 */
package app.youtube

import android.widget.SeekBar
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar
import app.core3.AppInfo
import app.handler.CoreYoutubeActivity
import app.handler.CoreYoutubeActivityPlayer
import kotlin.math.abs
import tracker.ProgressTracker

class PlayerController(
    val coreYoutubeActivity: CoreYoutubeActivity<*>
): CoreYoutubeActivityPlayer(coreYoutubeActivity), YouTubePlayerListener {

    lateinit var youtubePlayerView: YouTubePlayerView
    var player: YouTubePlayer? = null
    /**
     * Last second accepted by onCurrentSecond; any report less than one second away from it is
     * dropped.
     */
    var lastSecond = 0f
    /**
     * Set on state ordinal 6 and consumed on ordinal 3, where it turns into pendingInitialSeek.
     */
    var wasCued = false
    /**
     * seekOnDragEnd and seekOnDelayPending each mark a seek parked in pendingSeekSeconds;
     * onCurrentSecond applies whichever is set, checking seekOnDragEnd first, then resets
     * pendingSeekSeconds to 0.
     */
    var seekOnDragEnd = false
    var seekOnDelayPending = false
    var pendingSeekSeconds = 0f

    var seekBar: SeekBar? = null
    var youTubeSeekBar: YouTubePlayerSeekBar? = null
    var isInitialized = false
    var isPlayerValid = false
    /**
     * When true, seeks made while the player is not playing are sent to it directly instead of
     * being parked; loadVideo clears it.
     */
    var pendingInitialSeek = false
    var isBuffering = false
    @JvmField
    var isMuted = false
    var seekOnReady = false
    var seekTargetMillis: Long? = null
    var durationMillis: Long? = null
    var resumeOnSeek = false
    var startPending = false
    var timeMillis = 0L
    var progressTracker: ProgressTracker = ProgressTracker()
    /**
     * onReady picks its branch by this value; reset and the mode-2 branch of onReady both set it
     * to 2.
     */
    var startMode = 1
    /**
     * Index 0 holds the newest distinct state and index 1 the one before it; setPlayWhenReady
     * compares both.
     */
    var recentStates = arrayListOf(PlayerConstants.PlayerState.UNKNOWN, PlayerConstants.PlayerState.UNKNOWN)

    /**
     * These getters each return a field: defaultPosition returns pollIntervalMillis, playbackTime
     * returns timeMillis, isPlaying returns isInitialized, isSeeking returns isBuffering and
     * isReady returns isPlayerValid.
     */
    override val defaultPosition get() = pollIntervalMillis

    override val playbackTime get() = timeMillis

    /**
     * The tracked second is read inside runInLockedInterval, and the conversion truncates, so
     * 1.9996 s becomes 1999 ms.
     */
    override val startPosition: Long get() {
        val time = runInLockedInterval(true) {
            val result = if (!isInitialized) {
                0f
            } else if (!isPlayerValid) {
                0f
            } else {
                progressTracker.currentSecond
            }
            result
        }
        val componentTime = (time * 1000).toLong()
        return componentTime
    }

    override val currentPosition: Long? get() = seekTargetMillis

    override val duration: Long? get() = durationMillis

    /**
     * resumeOnSeek is written by setLooping and read by onStateChange ordinal 2 to decide whether
     * to seek and play at the start offset.
     */
    override val isEnded: Boolean get() = resumeOnSeek

    override val isSeeking: Boolean get() = isBuffering

    override val isPlaying: Boolean get() = isInitialized

    override val isReady: Boolean get() = isPlayerValid

    override fun pause() {}

    override fun stop() {}

    /**
     * Pauses only when the player is both initialized and valid, holding lock, the same monitor
     * that setMuted and onVideoId synchronize on; any exception from pause is swallowed.
     */
    override fun release() {
        synchronized(lock) {
            if (isInitialized) {
                if (isPlayerValid) {
                    try {
                        player?.pause()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * clearListeners only sets seekOnReady, which makes the next onVideoId start playback; destroy
     * only sets startPending, which lets ordinal 2 restart from 0 when no start offset is set.
     */
    override fun clearListeners() {
        seekOnReady = true
    }
    override fun destroy() {
        startPending = true
    }

    override fun reset() {
        runInLockedInterval(true) {
            try {
                // pause and stop have empty bodies in this class, so the lasting effect here is
                // startMode becoming 2.
                startMode = 2
                pause()
                stop()
            } catch (e: Exception) {
            }
        }
    }

    override fun setMuted(muted: Boolean) {
        isMuted = muted
        // waits for a running locked playback call to finish
        synchronized(lock) {
        }
    }

    override fun setLooping(ended: Boolean) {
        resumeOnSeek = ended
    }

    override val startTime: Long get() = seekIntervalMillis

    override fun play() {
        // Resets the interval that startTime reports to 200 ms.
        seekIntervalMillis = 200L
    }

    /**
     * The argument is used as a seek target in seconds and follows the same three routes as
     * seekAndPlay.
     */
    override fun setSpeed(time: Float) {
        runInLockedInterval(true) {
            if (this.isInitialized) {
                if (this.isPlayerValid) {
                    // The tracker is updated only for targets below maxSecond with a player
                    // attached; for example, with maxSecond 120, a target of 30 updates it and 150
                    // does not.
                    if (time < this.progressTracker.maxSecond && player != null) {
                        this.progressTracker.currentSecond = time
                    }
                    try {
                        // When already playing, only the seek is sent. When pendingInitialSeek is
                        // set, the seek is sent, the bar moves and play is called a second later.
                        // Otherwise the target is stored and onCurrentSecond applies it later through
                        // seekOnDragEnd.
                        val status = this.setPlayWhenReady(true)
                        if (status) {
                            player?.seekTo(time)
                        } else {
                            if (pendingInitialSeek) {
                                player?.seekTo(time)
                                AppInfo.getClassName(this)
                                seekBar?.progress = time.toInt()
                                player?.apply {
                                    this@PlayerController.progressTracker.currentSecond = time
                                }
                                // The play call is posted to the view, so it runs one second
                                // later, outside the locked interval.
                                youtubePlayerView.postDelayed({
                                    player?.play()
                                }, 1_000)
                            } else {
                                this.pendingSeekSeconds = time
                                this.seekOnDragEnd = true
                                player?.play()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            Unit
        }
    }

    /**
     * Returns whether the player counts as playing rather than changing anything; the playing
     * argument only selects the first runInLockedInterval argument. The result is false when the
     * player is uninitialized or absent, or when the check throws.
     */
    override fun setPlayWhenReady(playing: Boolean): Boolean {
        val state = PlayerConstants.PlayerState.PLAYING
        return runInLockedInterval(playing) {
            if (!this.isInitialized) {
                false
            } else if (player == null) {
                false
            } else {
                var result = false
                try {
                    // Matches when the newest distinct state is BUFFERING and the one before was
                    // PLAYING, or when the tracker's own state is PLAYING.
                    if (recentStates[0] == PlayerConstants.PlayerState.BUFFERING && recentStates[1] == state
                        || this.progressTracker.state == state) {
                        result = true
                    }
                } catch (e: Exception) {
                }
                result
            }
        }
    }

    /**
     * Only records the milliseconds that playbackTime reports; the player itself is not moved.
     */
    override fun seekTo(milliSeconds: Long) {
        timeMillis = milliSeconds
    }

    /**
     * Reported by startTime; play resets it to 200.
     */
    var seekIntervalMillis = 200L
    var pollIntervalMillis = 1_000L



    /**
     * progressTracker is added as a further listener on the player, and the seek routes read its
     * currentSecond, maxSecond and state.
     */
    override fun onReady(youTubePlayer: YouTubePlayer) {
        this.isInitialized = true
        this.player = youTubePlayer

        player?.addListener(progressTracker)
        this.coreYoutubeActivity.attachPlayerFragment()

        // startMode turns from 1 to 2 once the reset task has run
        when (startMode) {
            // Mode 1 hands the work to ResetFlagTask; mode 2 sets the mode again and calls the
            // empty pause and stop.
            1 -> {
                runInLockedInterval(true, ResetFlagTask(this))
            }
            2 -> {
                runInLockedInterval(play = true) {
                    try {
                        startMode = 2
                        this.pause()
                        this.stop()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    override fun onStateChange(
        youTubePlayer: YouTubePlayer,
        state: PlayerConstants.PlayerState
    ) {
        // A repeated report of the same state is ignored, so the two slots always differ once both
        // are set; for example, PLAYING and then BUFFERING give [BUFFERING, PLAYING].
        if (recentStates[0] != state) {
            // also returns the old recentStates[0] before it is overwritten, so the previous
            // newest state shifts into index 1.
            recentStates[1] = recentStates[0].also {
                recentStates[0] = state
            }
        }

        // branches follow the declaration order of the player states
        when (state.ordinal) {
            0 -> {
                AppInfo.getClassName(this)
            }
            1 -> {
                AppInfo.getClassName(this)
            }
            2 -> {
                // With a start offset set and resumeOnSeek true, playback restarts at the offset;
                // with no offset, startPending restarts it at 0.
                this.seekTargetMillis?.apply {
                    if (this@PlayerController.resumeOnSeek) {
                        this@PlayerController.seekAndPlay(this, true)
                    }
                } ?: run {

                    if (this@PlayerController.startPending) {
                        this@PlayerController.seekAndPlay(0L, true)
                    }

                }
            }
            3 -> {
                // A cue followed by this state arms pendingInitialSeek, so later seeks go straight
                // to the player instead of being parked.
                synchronized(lock) {
                    if (this.wasCued) {
                        this.wasCued = false
                        this.pendingInitialSeek = true
                    }
                }
                this.isBuffering = false
            }
            4 -> {
                this.isBuffering = false
            }
            5 -> {
                this.isBuffering = true
            }
            6 -> {
                this.isBuffering = false
                this.wasCued = true
            }
        }
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, value: Float) {}

    override fun onApiChange(youTubePlayer: YouTubePlayer) {}

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, value: Float) {}

    /**
     * Clearing isPlayerValid makes the locked calls ignore the player until onVideoId runs again. The
     * error name, wrapped in a RuntimeException, goes to the ErrorReporter.
     */
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
        this.isPlayerValid = false
        val localError = error.name
        AppInfo.getClassName(this@PlayerController)
        coreYoutubeActivity.onCoreInit()
        val exception: Exception = java.lang.RuntimeException(localError)
        app.error.ErrorReporter.getInstance().report(exception)
    }

    /**
     * The duration parameter is the current playback second. Only a report at least one second
     * from the last accepted one gets through; after 10.0, for example, 10.6 is dropped and 11.2
     * is accepted. At most one parked seek is applied per accepted report.
     */
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, duration: Float) {
        if (abs(duration - this.lastSecond) < 1f) {
            return // noise
        }
        lastSecond = duration
        AppInfo.getClassName(this)
        runInLockedInterval(true) {
            if (seekOnDragEnd) {
                seekOnDragEnd = false
                val seconds = pendingSeekSeconds
                AppInfo.getClassName(this@PlayerController)
                runInLockedInterval(true, SetProgressTask(this@PlayerController, seconds))
                pendingSeekSeconds = 0f
            } else if (seekOnDelayPending) {
                seekOnDelayPending = false
                val seconds = pendingSeekSeconds
                AppInfo.getClassName(this@PlayerController)
                runInLockedInterval(true, SetProgressTask(this@PlayerController, seconds))
                pendingSeekSeconds = 0f
                // pause again a second later
                youtubePlayerView.postDelayed({ player?.pause() }, 1_000)
            }
        }
    }

    /**
     * Milliseconds become seconds, for example 2500 becomes 2.5. A deferred seek sets
     * seekOnDelayPending, so onCurrentSecond pauses again one second after applying it.
     */
    override fun seekAndPause(
        toMillis: Long
    ) {
        val targetTime = toMillis / 1_000f
        // Passes false to runInLockedInterval, where seekAndPlay passes its playing argument.
        runInLockedInterval(false) {
            if (this.isInitialized && this.isPlayerValid) {
                if (targetTime < this.progressTracker.maxSecond && player != null) {
                    this.progressTracker.currentSecond = targetTime
                }
                try {
                    // Unlike seekAndPlay, the playing route pauses before it seeks, and the
                    // pendingInitialSeek route moves the bar but schedules no play.
                    if (this.setPlayWhenReady(true)) {
                        player?.pause()
                        player?.seekTo(targetTime)
                    } else if (pendingInitialSeek) {
                        player?.seekTo(targetTime)
                        seekBar?.progress = targetTime.toInt()
                        player?.apply {
                            this@PlayerController.progressTracker.currentSecond = targetTime
                        }
                    } else {
                        pendingSeekSeconds = targetTime
                        seekOnDelayPending = true
                        player?.play()
                    }
                } catch (e: Exception) {
                }
            }
            Unit
        }
    }

    override fun seekAndPlay(
        toMillis: Long,
        playing: Boolean
    ) {
        // For example, 90000 ms becomes 90.0 s, and on the pendingInitialSeek route the bar's
        // progress is set to 90.
        val targetTime = toMillis / 1_000f
        runInLockedInterval(playing) {
            if (this.isInitialized && this.isPlayerValid) {
                if (targetTime < this.progressTracker.maxSecond && player != null) {
                    this.progressTracker.currentSecond = targetTime
                }
                try {
                    if (this.setPlayWhenReady(true)) {
                        player?.seekTo(targetTime)
                    } else if (pendingInitialSeek) {
                        player?.seekTo(targetTime)
                        AppInfo.getClassName(this@PlayerController)
                        seekBar?.progress = targetTime.toInt()
                        player?.apply {

                            this@PlayerController.progressTracker.currentSecond = targetTime
                        }
                        youtubePlayerView.postDelayed({
                            player?.play()
                        }, 1_000)
                    } else {
                        pendingSeekSeconds = targetTime
                        seekOnDragEnd = true
                        player?.play()
                    }
                } catch (e: Exception) {
                }
            }
            Unit
        }
    }

    /**
     * Stores the millisecond offset that ordinal 2 seeks to and that currentPosition reports; null
     * makes ordinal 2 fall back to startPending.
     */
    override fun setStartOffset(time: Long?) {
        seekTargetMillis = time
    }

    /**
     * Only stored for the duration getter.
     */
    override fun setEndOffset(time: Long?) {
        durationMillis = time
    }

    override fun onPlaybackRateChange(
        youTubePlayer: YouTubePlayer,
        value: PlayerConstants.PlaybackRate
    ) {}

    override fun onPlaybackQualityChange(
        youTubePlayer: YouTubePlayer,
        value: PlayerConstants.PlaybackQuality
    ) {}

    /**
     * A new video id makes the player valid again after onError; if clearListeners set
     * seekOnReady, playback starts under lock.
     */
    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        AppInfo.getClassName(this)
        this.isPlayerValid = true
        this.coreYoutubeActivity.apply {
            AppInfo.getClassName(this)
            findPlayerFragment()

            if (this@PlayerController.seekOnReady) {
                run {
                    synchronized(this@PlayerController.lock) {
                        if (this@PlayerController.isInitialized) {
                            if (this@PlayerController.isPlayerValid) {
                                try {
                                    this@PlayerController.player?.play()
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                }

            }
        }

        AppInfo.getClassName(this)
        val seconds = progressTracker.maxSecond
    }

    override fun loadVideo(id: String, time: Float?) {
        AppInfo.getClassName(this)
        // The state history and cue flags are reset so that states from the previous video can
        // neither satisfy setPlayWhenReady nor arm pendingInitialSeek.
        recentStates = arrayListOf(PlayerConstants.PlayerState.UNKNOWN, PlayerConstants.PlayerState.UNKNOWN)
        this.pendingInitialSeek = false
        this.wasCued = false
        runInLockedInterval(play = true) {
            if (this@PlayerController.isInitialized) {
                try {
                    // Null and negative start times both load from 0; for example, -5 becomes 0
                    // and 12.5 stays 12.5.
                    val seconds = time ?: 0f
                    val start = if (seconds < 0f) {
                        0f
                    } else {
                        seconds
                    }
                    player?.loadVideo(
                        id,
                        start
                    )
                } catch (e: Exception) {
                }
            }
            Unit
        }
    }

    override fun onPlayerStateChanged(
        playerTime: Float,
        seekPoint: CoreYoutubeActivityPlayer.SeekPoint,
        playState: CoreYoutubeActivityPlayer.PlayState
    ) {
        // The time is truncated to whole seconds for the bar, so 42.9 shows as 42.
        val progress = playerTime.toInt()
        seekBar?.progress = progress
        // Because && short-circuits, setPlayWhenReady runs only when seekPoint is StartAt.
        if (seekPoint == CoreYoutubeActivityPlayer.SeekPoint.StartAt
            && !setPlayWhenReady(true)
            && playState == CoreYoutubeActivityPlayer.PlayState.Pause
        ) {
            // a paused start needs nothing more
        }
    }
}
