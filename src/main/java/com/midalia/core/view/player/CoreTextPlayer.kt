/*
 * Abstract view that plays audio for a text from one of three sources: a URL cached through
 * UrlCacheLoader, a local file played by MediaPlayer, or the text itself spoken by TextToSpeech. A
 * click on clickActionView drives the states. networkState chooses between fetching, speaking or
 * toggling, and playState reports play and pause to its listener. The lock guards creating,
 * pausing and releasing mediaPlayer. Audio focus is requested on play and given back on pause or
 * release. With onlyFrame set, most of these paths return at once, and the lifecycle observer
 * neither pauses nor releases anything.
 */
package com.midalia.core.view.player

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import player.AudioFocusListener
import player.CorePausedRunnable
import player.CorePlayRunnable
import player.CorePlayerCompletionListener
import player.CorePlayerErrorListener
import player.CorePlayerPreparedListener
import player.CoreTtsInitListener
import player.PlaybackController
import app.base.BaseView
import app.tasks2.PlayerActionRunnable
import app.handler.LambdaHandler
import app.core3.AppInfo
import app.core3.ViewUtils
import scroll.ImageScroller
import org.garratra.dict.R.styleable as Styleable
import androidx.viewbinding.ViewBinding as IView
import app.dispatch2.StateObserver
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import app.download.UrlCacheLoader
import java.io.IOException
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.schedulers.Schedulers

abstract class CoreTextPlayer<T : IView>
constructor(context: Context, attrs: AttributeSet) : BaseView<T>(context, attrs, 0), PlaybackController {

    /**
     * bindClickAction routes None, Failed and TTS through handleClickState, toggles playback for
     * Loaded and ignores Loading.
     */
    enum class NetworkState {
        None, Loading, Loaded, TTS, Failed
    }

    enum class PlayState {
        Play, Paused
    }

    @JvmField
    var tts: TextToSpeech? = null

    @JvmField
    var mediaPlayer: MediaPlayer? = null

    @JvmField
    protected var audioManager: AudioManager? = null

    /**
     * Set only when requestAudioFocus is granted. It is cleared only when abandonAudioFocus
     * reports granted, so a refused abandon keeps it true.
     */
    private var hasAudioFocus = false

    /**
     * Read from the OnlyFrame styleable in readCustomAttrs. When true, the view model, TTS and
     * player paths are skipped.
     */
    var onlyFrame = false

    /**
     * An empty string, not null, means no remote source; handleClickState branches on whether url
     * and filePath are empty.
     */
    var url = ""
        private set
    var filePath = ""
        private set

    protected var text: String? = null

    /**
     * Cleared in releasePlayer2. While it is false, togglePlayback and pausePlayback2 leave the
     * player alone.
     */
    @JvmField var prepared = false
    @JvmField
    var autoPlay = true
    var autoLoad = false

    @JvmField
    protected var disposable: LambdaObserver<*>? = null

    /**
     * Serialises player creation, start, pause and release, which clicks, lifecycle events and
     * focus loss can all reach.
     */
    @JvmField val lock = Any()
    @JvmField
    val handler = Handler()
    val uiHandler: Handler get() = handler
    private val audioFocusListener = AudioFocusListener(this, 1)

    private var actionClickListener: (() -> Unit)? = null
    private var playStateListener: ((Boolean) -> Unit)? = null
    @JvmField
    var playCompletedListener: (() -> Unit)? = null
    private var playFailedListener: (() -> Unit)? = null
    /** For the Java state observer, which reads it directly. */
    fun getPlayFailedListener(): (() -> Unit)? = playFailedListener
    @JvmField
    var preparedListener: (() -> Unit)? = null

    lateinit var viewModel: UrlCacheLoader

    var enableTts = true

    @JvmField
    var ttsReady = false

    /**
     * updateNetworkState fires only on a real change, so assigning the same state twice notifies
     * once.
     */
    var networkState: NetworkState = NetworkState.None
        set(value) {
            if (field != value) {
                field = value
                updateNetworkState(value)
            }
        }

    /**
     * On a change, updatePlayState runs first, then the listener receives true for Play and false
     * for Paused.
     */
    var playState: PlayState = PlayState.Paused
        set(value) {
            if (field != value) {
                field = value
                updatePlayState(value)
                playStateListener?.invoke(value == PlayState.Play)
            }
        }

    /**
     * Zero when no player exists.
     */
    val totalDurationInMillisecond: Int
        get() = mediaPlayer?.duration ?: 0

    val currentPositionInMillisecond: Int
        get() = mediaPlayer?.currentPosition ?: 0

    override val layoutWidth: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override val layoutHeight: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    abstract val clickActionView: View?

    val playingPercentageToEnd: Float
        get() {
            // Example: a duration of 10000 ms at position 2500 ms gives (10000 - 2500) / 10000 =
            // 0.75. A non-positive duration or a missing player returns 0 without dividing.
            if (totalDurationInMillisecond <= 0) return 0f
            val position = mediaPlayer?.currentPosition ?: return 0f
            return (totalDurationInMillisecond - position) /
                    totalDurationInMillisecond.toFloat()
        }

    val playingPercentageFromStart: Float
        get() {
            // Same guard as above; 10000 ms at position 2500 ms gives 0.25.
            if (totalDurationInMillisecond <= 0) return 0f
            return (mediaPlayer?.currentPosition ?: return 0f) /
                    totalDurationInMillisecond.toFloat()
        }

    /**
     * False in frame-only mode or with TTS disabled. Otherwise it needs an engine, ttsReady and a
     * non-empty text.
     */
    private val canSpeak: Boolean
        get() = if (onlyFrame || !enableTts) false else
            tts != null && ttsReady && !text.isNullOrEmpty()

    /**
     * Each read builds a distinct observer instance.
     */
    override val lifeCycleObserver: LifecycleObserver?
        get() = object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                if (onlyFrame) return
                pausePlayback2()
                if (!onlyFrame) {
                    tts?.stop()
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                if (onlyFrame) return
                releasePlayer2()
                if (!onlyFrame) {
                    // Cleared before shutdown, so canSpeak already reports false.
                    ttsReady = false
                    tts?.let {
                        // Errors from stop or shutdown are swallowed, so destruction carries on.
                        try {
                            it.stop()
                            it.shutdown()
                        } catch (ie: Exception) {
                            // no-op
                        }
                    }
                }
            }

        }

    fun setOnActionClickListener(listener: () -> Unit) {
        actionClickListener = listener
    }

    fun setOnPlayCompletedListener(listener: () -> Unit) {
        playCompletedListener = listener
    }

    fun setOnPlayFailedListener(listener: () -> Unit) {
        playFailedListener = listener
    }

    fun setOnPlayStateChangedListener(listener: (Boolean) -> Unit) {
        playStateListener = listener
    }

    fun setOnPreparedListener(listener: () -> Unit) {
        preparedListener = listener
    }

    /**
     * Skipped in frame-only mode, which leaves the lateinit viewModel unassigned.
     */
    override fun initViewModel() {
        if (onlyFrame) return
        viewModel = ViewModelProvider.NewInstanceFactory().create(UrlCacheLoader::class.java)
    }

    /**
     * Uses the host activity as lifecycle owner; if no host activity is found, nothing is
     * observed.
     */
    override fun observeViewModel() {
        if (onlyFrame) return
        ViewUtils.findHostActivity(this)?.let {
            viewModel.lazyFileApi.observe(it, StateObserver(this, 2))
        }
    }

    /**
     * The network state is cleared first, then playback is stopped and started again.
     */
    override fun reset() {
        networkState = NetworkState.None
        stopPlayback()
        startPlayback()
    }

    /**
     * Attributes are read before super.initView, so onlyFrame is set before the base
     * initialisation runs.
     */
    override fun initView(view: View) {
        readCustomAttrs()
        super.initView(view)
    }

    open fun readCustomAttrs() {
        // Index 0 holds the flag. The typed array is recycled even if reading throws.
        obtainStyledAttrs(Styleable.OnlyFrame)?.apply {
            try {
                onlyFrame = getBoolean(0, false)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Setting this releases the player and resets the state. Null is stored as an empty string,
     * and with autoLoad the caching starts at once.
     */
    var mediaUrl: String?
        get() = url
        set(url) {
        releasePlayer2()
        networkState = NetworkState.None
        this.url = url ?: ""
        if (autoLoad) {
            viewModel.cacheUrl(this.url)
        }
    }

    /**
     * Releases the old player, builds a new one with error, completion and prepared listeners, and
     * prepares it asynchronously. On IOException the new player is released and mediaPlayer
     * becomes null, while filePath keeps the new value.
     */
    fun setDataSource(filePath: String) {
        this.filePath = filePath
        releasePlayer2()
        synchronized(lock) {
            mediaPlayer = MediaPlayer().apply {
                setOnErrorListener(CorePlayerErrorListener(this))
                setOnCompletionListener(CorePlayerCompletionListener(this, this@CoreTextPlayer))
                setOnPreparedListener(CorePlayerPreparedListener(this, this@CoreTextPlayer))
            }
            AppInfo.logTag(this)
            try {
                mediaPlayer!!.setDataSource(filePath)
                mediaPlayer!!.prepareAsync()
            } catch (e: IOException) {
                mediaPlayer?.release()
                mediaPlayer = null
            }
        }
    }

    /**
     * Chooses the source. With no url and no file, it speaks and marks TTS, but only when canSpeak
     * holds. With only a file, it marks Loaded and toggles. With a url, it asks the view model to
     * cache it.
     */
    protected fun handleClickState() {
        when {
            url.isEmpty() && filePath.isEmpty() -> {
                AppInfo.logTag(this)
                if (canSpeak) {
                    speakText()
                    networkState = NetworkState.TTS
                }
            }
            url.isEmpty() && filePath.isNotEmpty() -> {
                AppInfo.logTag(this)
                networkState = NetworkState.Loaded
                togglePlayback()
            }
            else -> {
                viewModel.cacheUrl(url)
            }
        }
    }

    private fun releaseAudioFocus() {
        if (!hasAudioFocus) return
        if (audioManager?.abandonAudioFocus(audioFocusListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            hasAudioFocus = false
        }
    }

    /** The pause an audio focus loss asks for (AudioFocusListener): pausePlayback2, which also releases focus. */
    fun pauseOnFocusLoss() = pausePlayback2()

    /**
     * Focus is released before the state check, so an unloaded or unprepared player still gives it
     * back. The timer stops before pause, and PlayerActionRunnable runs later on the handler.
     */
    protected fun pausePlayback2() {
        if (onlyFrame) return
        synchronized(lock) {
            releaseAudioFocus()
            if (networkState != NetworkState.Loaded || !prepared) {
                return
            }
            mediaPlayer!!.apply {
                if (isPlaying) {
                    stopProgressTimer()
                    pause()
                    handler.post(PlayerActionRunnable(this@CoreTextPlayer, 4))
                }
            }
        }
    }

    /**
     * prepared and focus are cleared before the player is touched. Stop runs only while playing,
     * and release follows for any existing player, after which the field is nulled.
     */
    private fun releasePlayer2() {
        if (onlyFrame) return
        synchronized(lock) {
            releaseAudioFocus()
            prepared = false
            stopProgressTimer()
            handler.post(ImageScroller(this, 2))
            mediaPlayer?.apply {
                if (isPlaying) {
                    stop()
                }
                release()
                mediaPlayer = null
            }
        }
    }

    /**
     * Returns while a live subscription exists, so repeated starts do not stack timers. Otherwise
     * it ticks once a second on the computation scheduler and passes each tick on the main thread
     * to LambdaHandler.
     */
    private fun startProgressTimer() {
        AppInfo.logTag(this)
        if (disposable != null && !disposable!!.isDisposed) {
            return
        }
        val observable = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
        disposable = observable.doAfterNext(LambdaHandler(this, 3)).subscribe() as LambdaObserver<*>
    }

    /**
     * Disposes the subscription but keeps the reference; startProgressTimer then sees isDisposed
     * and makes a new one.
     */
    fun stopProgressTimer() {
        AppInfo.logTag(this)
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.let { DisposableHelper.dispose(it) }
        }
    }

    /**
     * Gets AudioManager lazily from the application on first use. It then asks for full focus on
     * the music stream and records whether it was granted. togglePlayback starts the player either
     * way.
     */
    private fun requestAudioFocus() {
        if (audioManager == null) {
            audioManager = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        if (hasAudioFocus) {
            return
        }
        hasAudioFocus = audioManager!!.requestAudioFocus(audioFocusListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
        ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        AppInfo.logTag(this)
    }

    /**
     * Without a prepared player, only the timer stops. A playing player is paused, its focus
     * released and CorePausedRunnable posted. A paused one gets focus, the timer and start, then
     * CorePlayRunnable.
     */
    fun togglePlayback() {
        synchronized(lock) {
            if (!prepared || mediaPlayer == null) {
                stopProgressTimer()
                return
            }
            if (mediaPlayer!!.isPlaying) {
                releaseAudioFocus()
                stopProgressTimer()
                mediaPlayer!!.pause()
                handler.post(CorePausedRunnable(this, 0))
            } else {
                requestAudioFocus()
                startProgressTimer()
                mediaPlayer!!.start()
                handler.post(CorePlayRunnable(this, 0))
            }
        }
    }

    /** Whether the engine and a text are ready to speak, as the Java state observer asks. */
    fun canSpeak(): Boolean = canSpeak

    /** Speaks the text now, for the Java state observer's fallback after a failed download. */
    fun speakNow() = speakText()

    /**
     * QUEUE_FLUSH drops queued speech, so a new request replaces the old one. tts and text must be
     * non-null; handleClickState calls this only after canSpeak.
     */
    private fun speakText() {
        if (onlyFrame) return
        tts!!.speak(text!!, TextToSpeech.QUEUE_FLUSH, null, "textPlayer")
    }

    /**
     * Stores the text and recreates the engine. ttsReady is left false here, so canSpeak stays
     * false until it is set again.
     */
    fun initTts(text: String) {
        if (onlyFrame) {
            return
        }
        this.text = text
        initTextTalk()
    }

    /**
     * Any existing engine is stopped and shut down before a new one is built on the application
     * context.
     */
    private fun initTextTalk() {
        if (!onlyFrame) {
            ttsReady = false
            tts?.let {
                try {
                    it.stop()
                    it.shutdown()
                } catch (ie: Exception) {
                    // no-op
                }
            }
        }
        tts = TextToSpeech(application, CoreTtsInitListener(this))
    }

    /**
     * Clicks are debounced to one per 200 ms. The action listener fires even in frame-only mode,
     * before the early return.
     */
    override fun bindClickAction() {
        clickActionView?.apply {
            ViewUtils.debounceClicks(this, 200L) {
                actionClickListener?.invoke()
                if (onlyFrame) return@debounceClicks
                // After a failure or a spoken text, a click tries the source again. Loaded
                // toggles, and Loading does nothing.
                when (networkState) {
                    NetworkState.None,
                    NetworkState.Failed,
                    NetworkState.TTS -> {
                        handleClickState()
                    }
                    NetworkState.Loaded -> {
                        togglePlayback()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
