/*
 * Plays one list item at a time. bind picks the item by id or text. With an id, it asks the URL
 * cache loader for a link, and the loader's observer builds a MediaPlayer, prepares it
 * asynchronously and starts it through togglePlayback. Without an id, the text is spoken by the
 * TTS engine. The attached text player and listener are shared by every method, and networkState
 * and the play state are mirrored onto that player. A one-second timer refreshes the view while
 * media plays, and audio focus is requested on start and given up on pause, release or completion.
 */
package player

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.speech.tts.TextToSpeech
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.CoreActivity
import app.core3.AppInfo
import app.download.UrlCacheLoader
import com.midalia.core.view.player.CoreTextPlayer
import com.midalia.core.view.player.IntiLifeCycleObserver as TtsLifecycleObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Plays the text of the attached text player, either from the cached audio of its id or through TTS.
 */
class TtsPlaybackController(
        activity: CoreActivity<*>
) {
    /**
     * Set as the engine's language whenever bind switches items, and checked for support before
     * each TTS speak.
     */
    @JvmField
    val ttsLocale: Locale = Locale.US
    private var audioManager: AudioManager? = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    @JvmField
    var tts: TextToSpeech? = TextToSpeech(activity, TtsInitListener(this))
    /**
     * The same instance is passed to requestAudioFocus and abandonAudioFocus, because AudioManager
     * matches the abandon call to the listener that requested focus.
     */
    private val focusListener = AudioFocusListener(this, 0)
    @JvmField
    val viewModel: UrlCacheLoader = ViewModelProvider.NewInstanceFactory().create(UrlCacheLoader::class.java)

    /**
     * playLock serialises media player changes and view refreshes, while holderLock serialises
     * attaching and detaching the text player in attachPlayer.
     */
    @JvmField
    val playLock: Any = Any()
    val holderLock: Any = Any()

    private var currentText: String? = null
    /**
     * An empty id selects the TTS path in playOrLoad and never counts as a match in bind.
     */
    private var currentId: String = ""
    /**
     * rebind compares this with a holder's adapter position, and -1 matches no holder.
     */
    var selectedPosition: Int = -1

    /*if need same text's status*/
    private var keepSameText: Boolean = true

    /** For the Java state observer, which reads it directly. */
    fun getKeepSameText(): Boolean = keepSameText
    fun getText(): String? = currentText

    internal var enabled: Boolean = true
    internal var ready: Boolean = false

    @JvmField var textPlayer: CoreTextPlayer<*>? = null
    /**
     * Receives true when media starts and false when playback pauses, completes or fails.
     */
    var listener: ((Boolean) -> Unit)? = null

    /**
     * Loading blocks repeat cache requests in playOrLoad, and the value is copied onto each player
     * that gets attached.
     */
    @JvmField
    var networkState: CoreTextPlayer.NetworkState = CoreTextPlayer.NetworkState.None
    /** Whether the TTS engine is ready: the init listener sets it, and a destroyed screen clears it. */
    @JvmField
    var pendingStart = false

    init {
        activity.lifecycle.addObserver(TtsLifecycleObserver(this))

        // Delivered only while the activity is at least started. A null link comes both when a
        // request starts and when it fails; the progress timer stops either way, and the loading
        // state is cleared only once the request has ended.
        viewModel.urlCacheStates.observe(activity, Observer<String?> { link ->
            if (link == null) {
                stopProgressTimer()
                if (!viewModel.component.requestState.isLoading) {
                    networkState = CoreTextPlayer.NetworkState.None
                    textPlayer?.networkState = networkState
                }
                return@Observer
            }
            // A prepared player from an earlier track is released, so the branch below builds a
            // new one, while a player still unprepared is reused after reset.
            if (isPrepared) releaseMediaPlayer()
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
                // Set once per MediaPlayer instance, so a reused player keeps it.
                mediaPlayer!!.setOnCompletionListener {
                    abandonAudioFocus()
                    stopProgressTimer()
                    textPlayer?.playCompletedListener?.invoke()
                    textPlayer?.run {
                        networkState = CoreTextPlayer.NetworkState.None
                        playState = CoreTextPlayer.PlayState.Paused
                    }
                    listener?.invoke(false)
                }
            }
            // Returns a reused player to the idle state, where setDataSource is allowed.
            mediaPlayer!!.reset()
            try {
                mediaPlayer!!.setDataSource(link)
                // Runs once prepareAsync finishes. Since the new player isn't playing yet,
                // togglePlayback takes its start branch.
                mediaPlayer!!.setOnPreparedListener {
                    isPrepared = true
                    networkState = CoreTextPlayer.NetworkState.None
                    textPlayer?.networkState = networkState
                    togglePlayback()
                }
                mediaPlayer!!.prepareAsync()
            } catch (e: Exception) {
                releaseMediaPlayer()
                textPlayer?.playState = CoreTextPlayer.PlayState.Paused
                listener?.invoke(false)
            }
        })
        textPlayer?.networkState = networkState
    }

    /**
     * For example, with keepSameText true, current id "a" and a new id "b" that carry the same
     * text, the item counts as the same one. It then toggles if prepared or loads, and any other
     * item stops the old one and starts fresh.
     */
    fun bind(holder: RecyclerView.ViewHolder, player: CoreTextPlayer<*>, id: String,
             ttsText: String) {
        attachPlayer(holder, player, true, null)

        val sameId: Boolean = currentId.isNotEmpty() && currentId == id
        val sameText: Boolean = currentText != null && currentText == ttsText

        if (if (keepSameText) sameId || sameText else sameId) {
            // If the track is still loading, playOrLoad returns without a second request.
            if (isPrepared) togglePlayback() else playOrLoad()
        } else {
            if (isMediaPlaying) pausePlayback()
            releaseMediaPlayer()
            // Reset the player's state
            player.networkState = CoreTextPlayer.NetworkState.None
            player.playState = CoreTextPlayer.PlayState.Paused
            releaseMediaPlayer()
            currentId = id
            currentText = ttsText
            tts?.language = ttsLocale
            playOrLoad()
        }
    }

    /**
     * Recycled holders are attached only at the selected position. Others are shown paused, and
     * detached if they held the attached player.
     */
    fun rebind(holder: RecyclerView.ViewHolder, player: CoreTextPlayer<*>) {
        attachPlayer(holder, player, selectedPosition == holder.adapterPosition, null)
    }

    private fun abandonAudioFocus() {
        // The flag is cleared only when the system grants the abandon, so a refused call is tried
        // again next time.
        if (!audioFocusGranted) return
        val manager = audioManager ?: return
        if (manager.abandonAudioFocus(focusListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioFocusGranted = false
        }
    }

    private var audioFocusGranted = false
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    private var progressTimer: Disposable? = null
    private var isPrepared: Boolean = false
    /** isPrepared under the name TrackPreparedListener sets. */
    var prepared: Boolean
        get() = isPrepared
        set(value) { isPrepared = value }
    /** Whether a prepared track starts at once (TrackPreparedListener): `enabled`, which nothing clears. */
    val lifecycleAttached: Boolean get() = enabled

    /**
     * With an id, the result arrives later through the urlCacheStates observer. Without one,
     * speech is attempted at once.
     */
    private fun playOrLoad() {
        if (currentId.isNotEmpty()) {

            if (networkState != CoreTextPlayer.NetworkState.Loading){
                networkState = CoreTextPlayer.NetworkState.Loading
                textPlayer?.networkState = networkState
                viewModel.cacheUrl(currentId)
            }
        } else {
            // Without an id the text is spoken by the TTS engine.
            AppInfo.getClassName(this)
            // The checks short-circuit, so speak runs only when pendingStart is true and the
            // locale is at least LANG_AVAILABLE. Negative results such as LANG_MISSING_DATA stop
            // it, and QUEUE_FLUSH drops any queued utterance.
            if (!pendingStart || tts!!.isLanguageAvailable(ttsLocale) < TextToSpeech.LANG_AVAILABLE ||
                    tts!!.speak(currentText!!, TextToSpeech.QUEUE_FLUSH, null, "adapterTextPlayer") != TextToSpeech.SUCCESS) {
                textPlayer?.networkState = CoreTextPlayer.NetworkState.None
                textPlayer?.playState = CoreTextPlayer.PlayState.Paused
                listener?.invoke(false)
            }
        }
    }

    /**
     * Attaches the player if it belongs to the current item, otherwise resets it and detaches it
     * when it is the attached one.
     */
    private fun attachPlayer(holder: RecyclerView.ViewHolder, player: CoreTextPlayer<*>, isCurrent: Boolean,
                             playStateListener: ((Boolean) -> Unit)?) {
        synchronized(holderLock) {
            if (isCurrent) {
                textPlayer = player
                listener = playStateListener
                updateViewState()
            } else {
                // Hash codes decide whether this player is the attached one, and only then are the
                // controller's player and listener dropped.
                if (textPlayer != null && textPlayer.hashCode() == player.hashCode()) {
                    textPlayer?.networkState = CoreTextPlayer.NetworkState.None
                    textPlayer?.playState = CoreTextPlayer.PlayState.Paused
                    listener?.invoke(false)
                    textPlayer = null
                    listener = null
                }
                player.networkState = CoreTextPlayer.NetworkState.None
                player.playState = CoreTextPlayer.PlayState.Paused
                playStateListener?.invoke(false)
            }
        }
    }

    /**
     * The view and listener are updated even when nothing plays. MediaPlayer.pause is called only
     * when prepared and playing, the state where it is legal.
     */
    fun pausePlayback() {
        synchronized(playLock) {
            abandonAudioFocus()
            stopProgressTimer()
            textPlayer?.playState = CoreTextPlayer.PlayState.Paused
            listener?.invoke(false)

            if (isPrepared && isMediaPlaying) {
                mediaPlayer!!.pause()
            }
        }
    }

    /**
     * isPrepared is cleared before the player is nulled, so a prepared state always has a player
     * under this lock. The null makes the cache observer build a new one.
     */
    fun releaseMediaPlayer() {
        synchronized(playLock) {
            abandonAudioFocus()
            isPrepared = false
            networkState = CoreTextPlayer.NetworkState.None
            textPlayer?.networkState = CoreTextPlayer.NetworkState.None
            mediaPlayer?.run {
                if (isPlaying) stop()
                release()
                mediaPlayer = null
            }
        }
    }

    private fun startProgressTimer() {
        AppInfo.getClassName(this)
        // Only one timer runs at a time. Observable.interval refreshes the view every second
        // after start.
        if (progressTimer?.isDisposed == false) return
        // doAfterNext runs updateViewState on the main thread for each tick, and dispose is the
        // only thing that ends the timer.
        progressTimer = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterNext { updateViewState() }
                .subscribe()
    }

    fun stopProgressTimer() {
        AppInfo.getClassName(this)
        // After disposal, isDisposed is true, so the next startProgressTimer builds a new timer.
        progressTimer?.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * An unprepared or missing player only stops the timer. Otherwise a playing track pauses and a
     * stopped one takes focus, starts the timer and starts.
     */
    fun togglePlayback() {
        synchronized(playLock) {
            if (isPrepared && mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    abandonAudioFocus()
                    stopProgressTimer()
                    mediaPlayer!!.pause()
                    // Posted to the view, so the state changes on its thread after this lock is
                    // released.
                    textPlayer?.post(pausedRunnable)
                    listener?.invoke(false)
                } else {
                    if (!audioFocusGranted) {
                        val result = audioManager!!.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) { //Focus gained
                            audioFocusGranted = true
                            AppInfo.getClassName(this)
                        } else {
                            AppInfo.getClassName(this)
                        }
                    }
                    startProgressTimer()
                    mediaPlayer!!.start()
                    textPlayer?.post(stateRunnable)
                    listener?.invoke(true)
                }
            } else {
                stopProgressTimer()
            }
        }
    }

    private fun updateViewState() {
        synchronized(playLock) {
            val player = textPlayer ?: return
            player.networkState = networkState
            if (isMediaPlaying) {
                textPlayer?.playState = CoreTextPlayer.PlayState.Play
            } else {
                textPlayer?.playState = CoreTextPlayer.PlayState.Paused
            }
            // The progress refresh runs only once prepared, which by releaseMediaPlayer's order
            // means mediaPlayer is not null.
            if (!isPrepared) return
            val currentPosition = mediaPlayer!!.currentPosition
            val duration = mediaPlayer!!.duration
            val progress = mediaPlayer?.duration ?: 0
            textPlayer?.updateProgress()
        }
    }

    private val isMediaPlaying: Boolean
        get() = mediaPlayer != null && mediaPlayer!!.isPlaying

    /**
     * The getter builds a new Runnable on each access.
     */
    private val stateRunnable: Runnable
        get() = Runnable {
            textPlayer?.playState = CoreTextPlayer.PlayState.Play
        }

    private val pausedRunnable: Runnable
        get() = Runnable {
            textPlayer?.playState = CoreTextPlayer.PlayState.Paused
        }
}
