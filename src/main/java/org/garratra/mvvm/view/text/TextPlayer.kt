/*
 * Shows a play, pause and retry control with a progress bar for text playback, driven by state
 * updates from the CoreTextPlayer base class. readAttributes turns XML integers into buttonStyle
 * and pronounceType codes. stopPlayback then styles the button from buttonStyle, and startPlayback
 * picks the icon text from pronounceType. The two update methods switch visibility by enum
 * ordinal, and setEnable replays the current play state after changing clickability.
 */
package org.garratra.mvvm.view.text

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import mapper.CefrMapper
import com.midalia.core.view.player.CoreTextPlayer
import app.core3.setVisible
import org.garratra.dict.R
import org.garratra.dict.databinding.ViewTextPlayerBinding
import org.garratra.dict.R.styleable as Styleables

class TextPlayer(context: Context, attrs: AttributeSet) : CoreTextPlayer<ViewTextPlayerBinding>(context, attrs) {

    companion object {
        /**
         * Also the fallback when reading the button style attribute; 0 falls to the else branch
         * and gives DEFAULT_BUTTON_STYLE.
         */
        const val DEFAULT_MODE = 0

        // Button style values as mapped from the view attributes in readAttributes()
        private const val DEFAULT_BUTTON_STYLE = 1
        private const val ACCENT_COLOR = 2
        private const val RED_COLOR = 3
        private const val GREEN_COLOR = 4

        // Pronounce values as mapped from the view attributes in readAttributes()
        private const val VOICE_PRONOUNCE = 1
        private const val US_PRONOUNCE = 2
        private const val UK_PRONOUNCE = 3
    }

    /**
     * Holds a button style code; only ACCENT_COLOR and RED_COLOR restyle anything in stopPlayback,
     * and other codes leave the views as inflated.
     */
    var buttonStyle = DEFAULT_BUTTON_STYLE

    /**
     * Holds a pronounce code; startPlayback throws for any value other than the three constants.
     */
    var pronounceType = VOICE_PRONOUNCE

    /**
     * Ordinals 0, 2 and 3 show only the play icon, 1 only the progress bar, and 4 only the retry
     * icon; any other ordinal changes nothing, and the pause icon is hidden in every branch.
     */
    override fun updateNetworkState(networkState: CoreTextPlayer.NetworkState) {
        when (networkState.ordinal) {
            0 -> {
                viewBinding.tvIconPlay.setVisible(true)
                viewBinding.tvIconPause.setVisible(false)
                viewBinding.tvIconRetry.setVisible(false)
                viewBinding.progressBar.setVisible(false)
                // Progress bar changes are posted, so they run on a later pass of the view's
                // message queue rather than inside this call.
                viewBinding.progressBar.post { viewBinding.progressBar.isIndeterminate = false }
            }
            1 -> {
                viewBinding.tvIconPlay.setVisible(false)
                viewBinding.tvIconPause.setVisible(false)
                viewBinding.tvIconRetry.setVisible(false)
                viewBinding.progressBar.setVisible(true)
                viewBinding.progressBar.post { viewBinding.progressBar.isIndeterminate = true }
            }
            2 -> {
                viewBinding.tvIconPlay.setVisible(true)
                viewBinding.tvIconPause.setVisible(false)
                viewBinding.tvIconRetry.setVisible(false)
                viewBinding.progressBar.setVisible(false)
                // Ordinals 2 and 3 zero the progress and leave indeterminate mode as it was.
                viewBinding.progressBar.post { viewBinding.progressBar.progress = 0 }
            }
            3 -> {
                viewBinding.tvIconPlay.setVisible(true)
                viewBinding.tvIconPause.setVisible(false)
                viewBinding.tvIconRetry.setVisible(false)
                viewBinding.progressBar.setVisible(false)
                viewBinding.progressBar.post { viewBinding.progressBar.progress = 0 }
            }
            4 -> {
                viewBinding.tvIconPlay.setVisible(false)
                viewBinding.tvIconPause.setVisible(false)
                viewBinding.tvIconRetry.setVisible(true)
                viewBinding.progressBar.setVisible(false)
                viewBinding.progressBar.post { viewBinding.progressBar.isIndeterminate = false }
            }
        }
    }

    /**
     * Ordinal 0 swaps play for pause and 1 the reverse; retry and the progress bar are never
     * touched here.
     */
    override fun updatePlayState(playState: CoreTextPlayer.PlayState) {
        when (playState.ordinal) {
            0 -> {
                viewBinding.tvIconPlay.setVisible(false)
                viewBinding.tvIconPause.setVisible(true)
            }
            1 -> {
                viewBinding.tvIconPlay.setVisible(true)
                viewBinding.tvIconPause.setVisible(false)
            }
        }
    }

    override fun stopPlayback() {
        val cefrColor = CefrMapper.cefrColor(application)
        val accentColor = ContextCompat.getColor(application, R.color.colorVtAccentBlue)
        when (buttonStyle) {
            // Both branches color play and pause from CefrMapper and retry with accent blue, all
            // at 24dp; they differ only in the background drawable.
            ACCENT_COLOR -> {
                viewBinding.contentLayout.background = ContextCompat.getDrawable(application, R.drawable.button_151c2b_ripple_infinity)
                viewBinding.tvIconPlay.setTextColor(cefrColor)
                viewBinding.tvIconPlay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                viewBinding.tvIconPause.setTextColor(cefrColor)
                viewBinding.tvIconPause.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                viewBinding.tvIconRetry.setTextColor(accentColor)
                viewBinding.tvIconRetry.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
            }
            RED_COLOR -> {
                viewBinding.contentLayout.background = ContextCompat.getDrawable(application, R.drawable.button_action_bar_item)
                viewBinding.tvIconPlay.setTextColor(cefrColor)
                viewBinding.tvIconPlay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                viewBinding.tvIconPause.setTextColor(cefrColor)
                viewBinding.tvIconPause.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                viewBinding.tvIconRetry.setTextColor(accentColor)
                viewBinding.tvIconRetry.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
            }
        }
    }

    /**
     * The click target's clickability changes together with the view's enabled flag, and the icons
     * are then refreshed from the current playState.
     */
    fun setEnable(enable: Boolean) {
        isEnabled = enable
        clickActionView.isClickable = enable
        updatePlayState(playState)
    }

    override fun readAttributes() {
        super.readAttributes()
        // Reads run only if obtainStyledAttrs returns non-null, and the finally block recycles the
        // array even if a read throws.
        obtainStyledAttrs(Styleables.TEXT_PLAYER)?.apply {
            try {
                // XML values shift up by one: attribute value 2 gives RED_COLOR, which is 3, and a
                // missing attribute reads 0 and gives DEFAULT_BUTTON_STYLE.
                buttonStyle = when (getInteger(1, DEFAULT_MODE)) {
                    1 -> ACCENT_COLOR
                    2 -> RED_COLOR
                    3 -> GREEN_COLOR
                    else -> DEFAULT_BUTTON_STYLE
                }
                // Value 1 gives US_PRONOUNCE (2), value 2 gives UK_PRONOUNCE (3), and 0 or
                // anything else gives VOICE_PRONOUNCE.
                pronounceType = when (getInteger(0, 0)) {
                    1 -> US_PRONOUNCE
                    2 -> UK_PRONOUNCE
                    else -> VOICE_PRONOUNCE
                }
            } finally {
                recycle()
            }
        }
    }

    override fun startPlayback() {
        val pronounceId = when (pronounceType) {
            VOICE_PRONOUNCE -> R.string.icon_pronounce_voice
            US_PRONOUNCE -> R.string.icon_pronounce_us
            UK_PRONOUNCE -> R.string.icon_pronounce_uk
            else -> throw NoWhenBranchMatchedException()
        }
        // Play and pause get the same string, so updatePlayState changes only which one is
        // visible.
        viewBinding.tvIconPlay.setText(pronounceId)
        viewBinding.tvIconPause.setText(pronounceId)
    }

    override fun pausePlayback() = Unit

    /**
     * The same layout gets its background swapped in stopPlayback and its clickability set in
     * setEnable.
     */
    override val clickActionView: View get() = viewBinding.contentLayout

    override val layoutHeight: Int get() = ViewGroup.LayoutParams.MATCH_PARENT

    override val layoutWidth: Int get() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initViewModel() {
        super.initViewModel()
    }

    override fun initViews(view: View) {
        super.initViews(view)
    }

    override fun bindClickAction() {
        super.bindClickAction()
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun setTrackingNames() {
    }

    override fun updateProgress() {
    }

    override fun reset() {
        super.reset()
    }

}
