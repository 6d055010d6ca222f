/*
 * Displays a text player built on CoreTextPlayer, with play, pause, retry and progress indicators
 * and a title taken from XML attributes. updateNetworkState and updatePlayState turn the base
 * class's states into changes of view visibility. The title is read once in readAttributes and
 * written back to the title view on each reset. Playback, pausing and progress cause no display
 * changes here; apart from setting the icon glyphs, every change goes through the two update
 * methods.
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
import org.garratra.dict.databinding.ViewReviewCaptionPlayerBinding
import org.garratra.dict.R.styleable as Styleables
import app.core3.visible

class ReviewCaptionPlayer : CoreTextPlayer<ViewReviewCaptionPlayerBinding> {

  /**
   * Title read from XML in readAttributes. It stays null if the styled attributes can't be
   * obtained.
   */
  private var title: String? = null

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  override fun reset() {
    // The title is written after super.reset, so it shows again whatever the base reset did.
    super.reset()
    viewBinding.tvTitle.setText(title)
  }

  override val clickActionView: View get() = viewBinding.buttonArea
  override val layoutWidth: Int get() = ViewGroup.LayoutParams.MATCH_PARENT
  override val layoutHeight: Int get() = ViewGroup.LayoutParams.WRAP_CONTENT

  // handle display changes
  override fun updateNetworkState(networkState: NetworkState) {
    // Every state sets all four indicators, so the display never depends on the previous state.
    // Retry shows only on Failed, and the progress bar only on Loading.
    when (networkState) {
      NetworkState.None -> {
        viewBinding.tvIconPlay.visible = true
        viewBinding.tvIconPause.visible = false
        viewBinding.tvIconRetry.visible = false
        viewBinding.progressBar.visible = false
        // The posted block calls requestLayout on this player, not on the progress bar. It runs
        // after the current message, so the player is measured again once the visibility changes
        // are applied.
        viewBinding.progressBar.post { requestLayout() }
      }
      NetworkState.Loading -> {
        viewBinding.tvIconPlay.visible = false
        viewBinding.tvIconPause.visible = false
        viewBinding.tvIconRetry.visible = false
        viewBinding.progressBar.visible = true
        viewBinding.progressBar.post { requestLayout() }
      }
      NetworkState.Loaded -> {
        viewBinding.tvIconPlay.visible = true
        viewBinding.tvIconPause.visible = false
        viewBinding.tvIconRetry.visible = false
        viewBinding.progressBar.visible = false
        viewBinding.progressBar.post { requestLayout() }
      }
      NetworkState.TTS -> {
        viewBinding.tvIconPlay.visible = true
        viewBinding.tvIconPause.visible = false
        viewBinding.tvIconRetry.visible = false
        viewBinding.progressBar.visible = false
        viewBinding.progressBar.post { requestLayout() }
      }
      NetworkState.Failed -> {
        viewBinding.tvIconPlay.visible = false
        viewBinding.tvIconPause.visible = false
        viewBinding.tvIconRetry.visible = true
        viewBinding.progressBar.visible = false
        viewBinding.progressBar.post { requestLayout() }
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
   * Pausing, stopping and progress updates change nothing on screen in this player, because icon
   * visibility is set only by the two update methods.
   */
  override fun pausePlayback() {}

  override fun stopPlayback() {}

  override fun updateProgress() {}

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

  override fun readAttributes() {
    super.readAttributes()

    // The first value of the captionPlayerAttrs styleable is the title. If obtaining the array
    // gives null, nothing is read. The array is recycled in finally, so it is released even when
    // reading throws.
    obtainStyledAttrs(Styleables.captionPlayerAttrs)?.let {
      try {
        title = it.getString(0)
      } finally {
        it.recycle()
      }
    }
  }

  override fun initViews(view: View) {
    super.initViews(view)
  }
}
