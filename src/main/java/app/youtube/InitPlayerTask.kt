/*
 * Wires a YouTubePlayerView to a PlayerController when invoked, provided the controller's
 * isInitialized flag is still false. It turns off automatic initialization, registers the view as
 * an observer of the activity lifecycle, and initializes it with the controller as its player
 * listener and the default iframe options. It then searches the view's flattened hierarchy for the
 * first SeekBar and the first YouTubePlayerSeekBar and stores both on the controller. A listener
 * on the plain SeekBar forwards each touch and progress event to the YouTube seek bar. When a drag
 * ends, the listener writes the bar's progress into the progress tracker and passes the resulting
 * start position to syncPlaybackPosition.
 */
package app.youtube

import android.widget.SeekBar
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar
import app.core3.AppInfo
import app.core3.flattenViews

/**
 * Used as a plain function object; invoke has a single return, so it always returns Unit, typed as
 * Any.
 */
class InitPlayerTask(
    val controller: PlayerController,
    val playerView: YouTubePlayerView
) : () -> Any  {

    override fun invoke(): Any {
        controller.apply {
            // isInitialized only becomes true in the controller's onReady callback, so this guard
            // skips the setup only after the player has reported ready.
            if (!isInitialized) {
                youtubePlayerView = playerView

                playerView.apply {
                    enableAutomaticInitialization = false

                    coreYoutubeActivity.lifecycle.addObserver(this)

                    // manual initialization is only allowed with automatic initialization turned off
                    if (enableAutomaticInitialization) {
                        throw IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false")
                    }
                    initialize(controller, true, IFramePlayerOptions.default)

                    // The first match in the flattened hierarchy wins, and null is stored when
                    // there is none; every later use of seekBar and youTubeSeekBar is null-safe.
                    controller.seekBar = playerView.flattenViews().firstOrNull { it is SeekBar }?.let { it as SeekBar }
                    controller.youTubeSeekBar = playerView.flattenViews().firstOrNull { it is YouTubePlayerSeekBar }
                        ?.let { it as YouTubePlayerSeekBar } ?: null

                    controller.seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                            controller.youTubeSeekBar?.onProgressChanged(seekBar, progress, fromUser)
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar) {
                            controller.youTubeSeekBar?.onStartTrackingTouch(seekBar)
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar) {
                            controller.youTubeSeekBar?.onStopTrackingTouch(seekBar)
                            controller.player?.apply {
                                // The bar's progress is stored as seconds, and only while
                                // controller.player is non-null.
                                controller.progressTracker.currentSecond = seekBar.progress.toFloat()
                            }

                            // startPosition turns the tracked seconds into milliseconds, for
                            // example 42 s becomes 42000, and yields 0 before initialization or
                            // while the player is invalid.
                            controller.apply {
                                val time = startPosition
                                this.syncPlaybackPosition(time)
                            }
                        }

                    })
                    AppInfo.getClassName(controller)
                    controller.seekBar?.hashCode()
                }
            }
        }
        return Unit
    }

}
