/*
 * Adapts the app's player interface to the YouTube Android Player API. attachFragment initializes
 * the official fragment with the developer key. onInitializationSuccess stores the returned
 * YouTubePlayer, registers this object for its playback, state and playlist events, and pushes the
 * stored fullscreen and mode values to it. Playback calls then forward to that player inside
 * runLocked, gated by apiConnected and playerReady, so before initialization or between onLoading
 * and onLoaded they do nothing or return 0. After onError, the next onStopped releases the player
 * and reinitializes the same fragment.
 */
package app.youtube

import android.os.RemoteException
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core3.LocaleUtils
import app.core3.Printer
import app.handler.CoreOfficialYoutubePlayerFragment
import app.handler.CoreYoutubeActivity
import app.handler.CoreYoutubeActivityPlayer
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer

/**
 * 主控制器：封裝 YouTube 官方播放器與 Fragment 的初始化、遠端 API 呼叫。
 */
class YouTubePlayerController(
    coreYoutubeActivity: CoreYoutubeActivity<*>,
    youtubeKey: String
) : CoreYoutubeActivityPlayer(coreYoutubeActivity),
    YouTubePlayer.OnInitializedListener,
    YouTubePlayer.PlaybackEventListener,
    YouTubePlayer.PlayerStateChangeListener,
    YouTubePlayer.PlaylistEventListener {

    /**
     * Public so ReattachPlayerViewTask can reach the activity window and search it for the
     * CorePlayerView.
     */
    val coreYoutubeActivity: CoreYoutubeActivity<*> = coreYoutubeActivity
    /**
     * Checked by attachFragment with require, which throws IllegalArgumentException when it is
     * empty.
     */
    private val youtubeKey: String = youtubeKey
    /**
     * Set by attachFragment and reused by onStopped, which reinitializes this same instance after
     * an error.
     */
    lateinit var youTubePlayerFragment: CoreOfficialYoutubePlayerFragment
    /**
     * Null until onInitializationSuccess; onStopped and ReattachPlayerViewTask release it and set
     * it back to null, and every forwarding call skips a null value.
     */
    var remotePlayer: YouTubePlayer? = null
    /**
     * Guards the lifecycle observer so it is added only once, even though onStopped calls attachFragment
     * again on each reinitialization.
     */
    private var lifecycleObserved = false
    /**
     * Set by ReattachPlayerViewTask. While it is true, onInitializationSuccess reloads currentVideoId at savedPosition,
     * and onLoaded skips auto-play and then clears it.
     */
    var restoring = false
    /**
     * Written by ReattachPlayerViewTask and never cleared here; onInitializationSuccess uses it as
     * the reload start, falling back to 0 when null.
     */
    var savedPosition: Long? = null
    /**
     * Recorded by loadVideo before any player check; a null or empty id makes a restore skip the
     * reload.
     */
    var currentVideoId: String? = null
    /**
     * Holds the last duration onLoaded recorded, compared against a fresh fetch to decide whether
     * to record again.
     */
    private var lastPosition: Long = 0
        private set
    /**
     * Fullscreen control flags; reset writes 2 and onInitializationSuccess applies the stored
     * value to each new player.
     */
    private var mode = 2
    /**
     * True from onInitializationSuccess until onStopped or ReattachPlayerViewTask drops the
     * player; every remote call returns early while it is false.
     */
    var apiConnected = false
    /**
     * Cleared by onLoading and set by onLoaded; seeks, pauses and position or duration reads also
     * require it.
     */
    var playerReady = false
    /**
     * Set by the error callback and cleared when a new player arrives in onInitializationSuccess; onStopped reinitializes only
     * while it is true.
     */
    var listenerAdded = false
    /**
     * Mirrors the last onBuffering flag and is what isSeeking reports.
     */
    var hostActive = false
    private var updateIntervalMillis: Long = 1000
    /**
     * Reported by startTime; play writes 200 back into it.
     */
    private var updateDelayMillis: Long = 200
    /**
     * Only clearListeners writes it, setting it true; from then on onLoaded starts playback unless
     * a restore is in progress.
     */
    private var shouldPlay = false
    private var fullscreen = false
    /**
     * Set by setStartOffset; when non-null, onVideoEnded seeks to it instead of checking
     * pendingStart.
     */
    private var startOffset: Long? = null
    private var endOffset: Long? = null
    /**
     * Written by setLooping and read by onVideoEnded and isEnded.
     */
    private var autoPlayEnabled = false
    /**
     * Set true by destroy; used by onVideoEnded only while startOffset is null.
     */
    private var pendingStart = false
    /**
     * Written through seekTo, which onSeekTo also calls, and returned by playbackTime; no player
     * call touches it.
     */
    private var durationMillis: Long = 0

    override fun onVideoStarted() {
        Printer.printD(this)
    }

    /**
     * 單一功能：有起始時間且允許自動播放時跳至起始時間播放，否則在待播放時從頭播放
     */
    override fun onVideoEnded() {
        Printer.printD(this)
        // Example: startOffset 5000 with autoPlayEnabled seeks to 5000 ms and plays; startOffset
        // 5000 without it does nothing even if pendingStart is true; a null startOffset with
        // pendingStart restarts at 0. seekAndPlay itself still needs apiConnected and playerReady.
        val start = startOffset
        if (start != null) {
            if (autoPlayEnabled) {
                this.seekAndPlay(start, true)
            }
        } else if (pendingStart) {
            this.seekAndPlay(0L, true)
        }
    }

    /**
     * 單一功能：將播放錯誤轉交給 Activity，並標記需要重新初始化
     */
    override fun onError(errorReason: YouTubePlayer.ErrorReason?) {
        Printer.printD(this)
        coreYoutubeActivity.onCoreInit()
        // Flags that onStopped must drop this player and initialize the fragment again.
        listenerAdded = true
    }

    override fun onBuffering(active: Boolean) {
        Printer.printD(this)
        hostActive = active
    }

    /**
     * 單一功能：初始化失敗時回報錯誤；沒有結果時以 Toast 顯示錯誤訊息
     */
    override fun onInitializationFailure(provider: YouTubePlayer.Provider?, result: YouTubeInitializationResult?) {
        // Both branches notify the activity through onPlayerCreated; only a non-null result goes
        // to the ErrorReporter, tagged with the screen name.
        if (result != null) {
            Printer.printD(this)
            val screenName = coreYoutubeActivity.screenName

            val builder =
                "Youtube initialization failure : $result\t\t\nScreen name: $screenName\n"
            app.error.ErrorReporter.getInstance().report(RuntimeException(builder))
            coreYoutubeActivity.onPlayerCreated()
        } else {
            Printer.printD(this)
            // result is null in this branch, so Kotlin's nullable toString writes the text null
            // into the message.
            val format = String.format(
                "There was an error initializing the YouTubePlayer (%1\$s)",
                result.toString()
            )
            Printer.printD(this)
            coreYoutubeActivity.onPlayerCreated()
            LocaleUtils.makeToast(coreYoutubeActivity, format, Toast.LENGTH_LONG)
        }
    }

    /**
     * 單一功能：保存初始化完成的播放器、註冊監聽並在需要時重新載入先前的影片
     */
    override fun onInitializationSuccess(provider: YouTubePlayer.Provider?, player: YouTubePlayer?, wasRestored: Boolean) {
        Printer.printD(this)
        this.runLocked(true) {
            // apiConnected becomes true even when player is null; the null checks below and in
            // later calls then skip every forward.
            remotePlayer = player
            apiConnected = true

            // Clears the error flag so onStopped does nothing until the next error is reported.
            listenerAdded = false
            if (player != null) {
                // setMuted stores its flag in fullscreen even when no player exists, so the
                // stored value is pushed to every new player here.
                val isFullScreen = fullscreen
                try {
                    player.setFullscreen(isFullScreen)
                } catch (e: RemoteException) {
                    throw IllegalStateException(e)
                }
            }
            // Each registration rereads remotePlayer. Here a RemoteException is rethrown as
            // an IllegalStateException instead of being swallowed, unlike the later calls wrapped in catch
            // (Exception).
            val playbackPlayer = remotePlayer
            if (playbackPlayer != null) {
                try {
                    playbackPlayer.setPlaybackEventListener(this)
                } catch (e: RemoteException) {
                    throw IllegalStateException(e)
                }
            }
            val statePlayer = remotePlayer
            if (statePlayer != null) {
                try {
                    statePlayer.setPlayerStateChangeListener(this)
                } catch (e: RemoteException) {
                    throw IllegalStateException(e)
                }
            }
            val playlistPlayer = remotePlayer
            if (playlistPlayer != null) {
                try {
                    playlistPlayer.setPlaylistEventListener(this)
                } catch (e: RemoteException) {
                    throw IllegalStateException(e)
                }
            }
            // reset stores mode before forwarding it, so a value set while no player
            // existed is applied here.
            val modePlayer = remotePlayer
            if (modePlayer != null) {
                modePlayer.setFullscreenControlFlags(mode)
            }
            // Runs after the listeners and stored flags are applied and before any restore reload
            // starts.
            coreYoutubeActivity.attachPlayerFragment()
            if (restoring) {
                val videoId2 = currentVideoId
                if (!videoId2.isNullOrEmpty()) {
                    val vid2 = currentVideoId!!
                    // Example: savedPosition 42000 loads the video at 42000 ms, and null loads it
                    // at 0. toInt keeps only the low 32 bits, so values above Int.MAX_VALUE would
                    // wrap.
                    val pos2 = if (savedPosition != null) savedPosition!! else 0L
                    Printer.printD(this)
                    vid2.also {
                        currentVideoId = it

                        // This reload takes runLocked again while still inside the outer block,
                        // and checks apiConnected once more.
                        this.runLocked(true) {
                            if (apiConnected) {
                                try {
                                    val localPlayer = remotePlayer
                                    if (localPlayer != null) {
                                        try {
                                            // The rethrown IllegalStateException is caught by the
                                            // surrounding catch, so a failed reload reports
                                            // nothing and restoring stays true until a later
                                            // onLoaded.
                                            localPlayer.loadVideo(it, pos2.toInt())
                                        } catch (e: RemoteException) {
                                            throw IllegalStateException(e)
                                        }
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 單一功能：以開發者金鑰初始化 YouTube Fragment，並在第一次呼叫時註冊 Activity 生命週期監聽
     */
    fun attachFragment(fragment: CoreOfficialYoutubePlayerFragment) {
        Printer.printD(this)
        runLocked(true) {
            // The fragment is stored before the key check, so it is kept even if require throws.
            this.youTubePlayerFragment = fragment
            val key = youtubeKey
            require(key.isNotEmpty()) { "Developer key cannot be null or empty" }
            // The result arrives through onInitializationSuccess or onInitializationFailure on
            // this controller.
            youTubePlayerFragment.initialize(key, this@YouTubePlayerController)
        }
        if (!lifecycleObserved) {
            lifecycleObserved = true
            coreYoutubeActivity.lifecycle.addObserver(InitLifecycleObserver())
        }
    }

    override fun release() {
        runLocked(true) {
            try {
                val localPlayer = remotePlayer
                // Only pauses, and only when connected and ready; the remote player is kept and no
                // flag changes.
                if (!apiConnected || !playerReady) return@runLocked
                if (localPlayer != null) {
                    try {
                        localPlayer.pause()
                    } catch (e: RemoteException) {
                        throw IllegalStateException(e)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override val isPlaying: Boolean
        get() = apiConnected

    override val duration: Long?
        get() = endOffset

    override val isReady: Boolean
        get() = playerReady

    override val currentPosition: Long?
        get() = startOffset

    override fun pause() {}

    override val playbackTime: Long get() {
        return durationMillis
    }

    override fun setLooping(muted: Boolean) {
        autoPlayEnabled = muted
    }

    override fun onPlaying() {
        Printer.printD(this)
    }

    override fun setPlayWhenReady(playWhenReady: Boolean): Boolean {
        // playWhenReady is only handed to runLocked, and nothing is sent to the player. The result
        // is the remote isPlaying, or false when not connected, when there is no player, or when
        // the call fails.
        return this.runLocked(playWhenReady) {
            if (!apiConnected) return@runLocked false
            val localPlayer = remotePlayer ?: return@runLocked false
            var playing = false
            try {
                try {
                    playing = localPlayer.isPlaying()
                } catch (e: RemoteException) {
                    throw IllegalStateException(e)
                }
            } catch (e: Exception) {
            }
            playing
        }
    }

    override fun seekTo(positionMillis: Long) {
        durationMillis = positionMillis
    }

    override val startTime: Long get() {
        return updateDelayMillis
    }

    /**
     * Current time in ms from the player, or 0 when not connected, not ready, without a player,
     * when the call fails, or when it reports a negative time such as -1.
     */
    override val startPosition: Long get() {
        return this.runLocked(true) {
            if (!apiConnected) {
                return@runLocked 0L
            }
            if (!playerReady) {
                return@runLocked 0L
            }
            var durationMillis = 0L
            try {
                val localPlayer = remotePlayer
                val time: Long
                if (localPlayer == null) {
                    time = 0L
                } else {
                    try {
                        time = localPlayer.getCurrentTimeMillis().toLong()
                    } catch (e: RemoteException) {
                        throw IllegalStateException(e)
                    }
                }
                if (time >= 0L) durationMillis = time
            } catch (e: Exception) {
            }
            durationMillis
        }
    }

    override val defaultPosition: Long get() {
        return updateIntervalMillis
    }

    override fun setSpeed(speed: Float) {
        Printer.printD(this)
        // Example: speed 1.5 becomes 1500, so the player seeks to 1500 ms and plays, only when
        // connected and ready.
        val speedMillis = (speed * 1000).toLong()
        this.seekAndPlay(speedMillis, true)
    }

    override fun stop() {}

    override fun clearListeners() {
        shouldPlay = true
    }

    override fun destroy() {
        pendingStart = true
    }

    override fun setMuted(looping: Boolean) {
        // Stored before forwarding so onInitializationSuccess applies it to players created later; with no player, only
        // the stored flag changes.
        fullscreen = looping
        this.runLocked(true) {
            try {
                val localPlayer = remotePlayer
                if (localPlayer != null) {
                    try {
                        localPlayer.setFullscreen(looping)
                    } catch (e: RemoteException) {
                        throw IllegalStateException(e)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 單一功能：在鎖內將播放器模式恢復為預設值 2
     */
    override fun reset() {
        // mode is set before forwarding so onInitializationSuccess can apply 2 to a player created later; errors are
        // ignored.
        synchronized(lock) {
            try {
                mode = 2
                val localPlayer = remotePlayer
                if (localPlayer != null) {
                    localPlayer.setFullscreenControlFlags(2)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 單一功能：發生過播放錯誤時，釋放播放器並以同一個 Fragment 重新初始化
     */
    override fun onStopped() {
        Printer.printD(this)
        runLocked(true) {
            if (listenerAdded) {
                // The flags drop before the release, so calls arriving during reinitialization
                // return early instead of reaching a released player.
                apiConnected = false
                playerReady = false
                val localPlayer = remotePlayer
                if (localPlayer != null) {
                    localPlayer.release()
                }
                remotePlayer = null
                // Reinitializes the fragment kept by the earlier attachFragment. lifecycleObserved
                // stops a second observer from being added, and attachFragment takes runLocked
                // again from inside this block.
                attachFragment(youTubePlayerFragment)
            }
        }
    }

    override fun play() {
        updateDelayMillis = 200
    }

    override val isSeeking: Boolean
        get() = hostActive

    override val isEnded: Boolean
        get() = autoPlayEnabled

    override fun setStartOffset(positionMillis: Long?) {
        startOffset = positionMillis
    }

    override fun setEndOffset(positionMillis: Long?) {
        endOffset = positionMillis
    }

    override fun onSeekTo(position: Int) {
        seekTo(position.toLong())
    }

    override fun seekAndPlay(positionMillis: Long, ignoreTimeChecking: Boolean) {
        Printer.printD(this)
        // Seeks and then plays, each only if remotePlayer is non-null. A failure in the seek also
        // skips the play, and the exception is swallowed. ignoreTimeChecking is only handed to
        // runLocked.
        this.runLocked(ignoreTimeChecking) {
            if (!apiConnected) return@runLocked
            if (!playerReady) return@runLocked
            try {
                val seekPlayer = remotePlayer
                if (seekPlayer != null) {
                    val position = positionMillis.toInt()
                    try {
                        seekPlayer.seekToMillis(position)
                    } catch (e: RemoteException) {
                        throw IllegalStateException(e)
                    }
                }
                val playPlayer = remotePlayer
                if (playPlayer != null) {
                    try {
                        playPlayer.play()
                    } catch (e: RemoteException) {
                        throw IllegalStateException(e)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun seekAndPause(positionMillis: Long) {
        Printer.printD(this)
        // Same steps as seekAndPlay but ending in pause, always with runLocked given false.
        this.runLocked(false) {
            if (!apiConnected) return@runLocked
            if (!playerReady) return@runLocked
            try {
                val seekPlayer = remotePlayer
                if (seekPlayer != null) {
                    val position = positionMillis.toInt()
                    try {
                        seekPlayer.seekToMillis(position)
                    } catch (e: RemoteException) {
                        throw IllegalStateException(e)
                    }
                }
                val pausePlayer = remotePlayer
                if (pausePlayer != null) {
                    try {
                        pausePlayer.pause()
                    } catch (e: RemoteException) {
                        throw IllegalStateException(e)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onLoading() {
        Printer.printD(this)
        // While not ready, position and duration reads return 0 and seeks are ignored, until onLoaded
        // marks the player ready again.
        playerReady = false
    }

    /**
     * 單一功能：標記播放器就緒，必要時開始播放，並在時長改變時更新記錄
     */
    override fun onLoaded(videoId: String?) {
        Printer.printD(this)
        playerReady = true
        // Auto-play needs shouldPlay from clearListeners and is skipped for the video a restore
        // reloads.
        if (shouldPlay && !restoring) {
            runLocked(true) {
                if (apiConnected && playerReady) {
                    try {
                        val localPlayer = remotePlayer
                        if (localPlayer != null) {
                            try {
                                localPlayer.play()
                            } catch (e: RemoteException) {
                                throw IllegalStateException(e)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
        // Cleared on every load, so only the first onLoaded after a restore skips auto-play.
        restoring = false
        if (coreYoutubeActivity.areFacesAdded) {
            Printer.printD(coreYoutubeActivity)
            coreYoutubeActivity.onPlayerPlaying()
        }
        // Example: lastPosition 0 and a fetched duration of 180000 store 180000, and a later load
        // with the same 180000 skips the block. A disconnected player fetches 0, which matches a
        // stored 0.
        if (coreYoutubeActivity.areFacesAdded && lastPosition != fetchDurationMillis()) {
            lastPosition = fetchDurationMillis()
            // 再次讀取時長，結果未使用
            fetchDurationMillis()
            fetchDurationMillis()
        }
    }

    override fun onPrevious() {}

    override fun onNext() {}

    /**
     * 單一功能：記錄影片 ID，並在播放器已連線時以指定起始時間載入影片
     */
    override fun loadVideo(videoId: String, startTime: Float?) {
        // Example: startTime 2.5 becomes 2500 ms and null becomes 0; the value is later narrowed
        // with toInt.
        val startTimeMillis = ((startTime ?: 0f) * 1000).toLong()
        Printer.printD(this)
        // Recorded even when no player is connected, so onInitializationSuccess can reload it after a reattach.
        currentVideoId = videoId

        this.runLocked(true) {
            try {
                val localPlayer = remotePlayer
                if (!apiConnected) return@runLocked
                if (localPlayer == null) return@runLocked
                try {
                    localPlayer.loadVideo(videoId, startTimeMillis.toInt())
                } catch (e: RemoteException) {
                    throw IllegalStateException(e)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onPlaylistEnded() {
        Printer.printD(this)
    }

    /**
     * 單一功能：取得播放器回報的影片時長；未連線或未就緒時為 0
     */
    fun fetchDurationMillis(): Long {
        // Also 0 when there is no player or the remote call fails; onLoaded compares this value
        // with lastPosition.
        return this.runLocked(true) {
            if (!apiConnected) {
                return@runLocked 0L
            }
            if (!playerReady) {
                return@runLocked 0L
            }
            var duration = 0L
            try {
                val localPlayer = remotePlayer
                if (localPlayer != null) {
                    try {
                        duration = localPlayer.getDurationMillis().toLong()
                    } catch (e: RemoteException) {
                        throw IllegalStateException(e)
                    }
                }
            } catch (e: Exception) {
            }
            duration
        }
    }

    /**
     * Runs onVideoEnded on every resume, so the start offset or pending start is applied again each time the
     * activity resumes.
     */
    inner class InitLifecycleObserver : DefaultLifecycleObserver {

        override fun onResume(owner: LifecycleOwner) {
            // addObserver replays events the lifecycle has already passed, so if the activity is
            // already resumed when attachFragment adds this observer, onVideoEnded runs at once.
            onVideoEnded()
        }

        override fun onCreate(owner: LifecycleOwner) {
            // Also replayed when the observer is added after creation; it only logs through
            // onVideoStarted.
            onVideoStarted()
        }
    }
}
