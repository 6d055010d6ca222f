/*
 * Displays a text player built on CoreTextPlayer, with play, pause, retry and progress indicators
 * and no title. updateNetworkState and updatePlayState turn the base class's states into changes
 * of view visibility, and each network state also schedules a new layout of the player. Besides
 * those mappings and setting the icon glyphs in startPlayback, the other overrides either add
 * nothing or only call the base implementation. Clicks are tied to the button area through
 * clickActionView.
 */
package org.garratra.mvvm.view.text

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.midalia.core.view.player.CoreTextPlayer
import com.midalia.core.view.player.CoreTextPlayer.NetworkState
import com.midalia.core.view.player.CoreTextPlayer.PlayState
import org.garratra.dict.R
import org.garratra.dict.databinding.ViewReviewTextPlayerBinding
import app.core3.visible

class ReviewTextPlayer : CoreTextPlayer<ViewReviewTextPlayerBinding> {

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  /**
   * Adds nothing to the base reset, since this player has no title to restore.
   */
  override fun reset() {
    super.reset()
  }

  override val clickActionView: View get() = viewBinding.buttonArea

  override val layoutWidth: Int get() = ViewGroup.LayoutParams.MATCH_PARENT
  override val layoutHeight: Int get() = ViewGroup.LayoutParams.WRAP_CONTENT

  // handle display changes
  override fun updateNetworkState(networkState: NetworkState) {
    // Every state sets all four indicators, so the display never depends on the previous state.
    // Play shows on None, Loaded and TTS, retry only on Failed, and the progress bar only on
    // Loading.
    when (networkState) {
      NetworkState.None -> {
        viewBinding.tvIconPlay.visible = true
        viewBinding.tvIconPause.visible = false
        viewBinding.tvIconRetry.visible = false
        viewBinding.progressBar.visible = false

        // The posted block runs requestLayout on this player after the current message, once the
        // visibility changes above are in place.
        viewBinding.progressBar.post {
          requestLayout()
        }
      }
      NetworkState.Loading -> {
        viewBinding.tvIconPlay.visible = false
        viewBinding.tvIconPause.visible = false
        viewBinding.tvIconRetry.visible = false
        viewBinding.progressBar.visible = true

        viewBinding.progressBar.post {
          requestLayout()
        }
      }
      NetworkState.Loaded -> {
        viewBinding.tvIconPlay.visible = true
        viewBinding.tvIconPause.visible = false
        viewBinding.tvIconRetry.visible = false
        viewBinding.progressBar.visible = false

        viewBinding.progressBar.post {
          requestLayout()
        }
      }
      NetworkState.TTS -> {
        viewBinding.tvIconPlay.visible = true
        viewBinding.tvIconPause.visible = false
        viewBinding.tvIconRetry.visible = false
        viewBinding.progressBar.visible = false

        viewBinding.progressBar.post {
          requestLayout()
        }
      }
      NetworkState.Failed -> {
        viewBinding.tvIconPlay.visible = false
        viewBinding.tvIconPause.visible = false
        viewBinding.tvIconRetry.visible = true
        viewBinding.progressBar.visible = false
        viewBinding.progressBar.post {
          requestLayout()
        }
      }
      else -> {}
    }
  }

  /**
   * Only the play and pause icons change here; retry and the progress bar keep what
   * updateNetworkState last set. Any other play state leaves the display unchanged.
   */
  override fun updatePlayState(playState: PlayState) {
    when (playState) {
      PlayState.Play -> {
        viewBinding.tvIconPlay.visible = false
        viewBinding.tvIconPause.visible = true
      }
      PlayState.Paused -> {
        viewBinding.tvIconPlay.visible = true
        viewBinding.tvIconPause.visible = false
      }
      else -> {}
    }
  }

  /**
   * Sets the glyph text of both icons from string resources and changes no visibility.
   */
  override fun startPlayback() {
    viewBinding.tvIconPlay.setText(R.string.icon_circle_play)
    viewBinding.tvIconPause.setText(R.string.icon_circle_pause)
  }

  /**
   * Stopping, progress updates and pausing change nothing on screen here, because icon visibility
   * is set only by the two update methods.
   */
  override fun stopPlayback() {}

  override fun updateProgress() {}

  override fun pausePlayback() {}

  override fun setTrackingNames() {}

  override fun initViewModel() {
    super.initViewModel()
  }

  override fun bindEvents() {
    super.bindEvents()
  }

  override fun observeViewModel() {
    super.observeViewModel()
  }

  override fun initViews(view: View) {
    super.initViews(view)
  }

  /**
   * No extra XML attributes are read, unlike ReviewCaptionPlayer, which reads its title here.
   */
  override fun readAttributes() {
    super.readAttributes()
  }
}
