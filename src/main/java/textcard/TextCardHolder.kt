/*
 * Renders one sentence card in a list and turns its taps into analytics events and adapter
 * callbacks. `bind` stores the row's `textInfo`, fills the text, hands the player view to the
 * shared `TtsPlaybackController`, starts observing the text and saved state, and then applies the
 * selection layout. Each click handler first checks for a valid adapter position and a bound item,
 * so taps before `bind` do nothing. A pronounce tap moves the controller's selected position to
 * this row and releases the previous row's player before binding the new one.
 */
package textcard

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.analytics2.AnalyticsSink
import app.activity.BaseComponentActivity as BaseViewHolder
import app.core3.debounceClicks
import app.core3.inflateBinding
import app.core3.inflaterOf
import app.core3.observeLongClicks
import app.core3.setVisible
import app.text.data.TextInfoData
import app.viewmodel4.ExtraInfoViewModel
import org.garratra.dict.R
import org.garratra.dict.databinding.HolderItemTextCardBinding
import player.TtsPlaybackController
import app.analytics2.InstallAnalytics as AnalyticsScreen

/**
 * 課文句子卡片 Holder。
 */
class TextCardHolder(
  val screenName: String,
  parent: ViewGroup,
  val viewModel: ExtraInfoViewModel,
  val adapterTextPlayer: TtsPlaybackController
) : BaseViewHolder<HolderItemTextCardBinding>(
  parent.inflateBinding<HolderItemTextCardBinding>(parent.inflaterOf())
) {
  // ── 業務資料 ────────────────────────────────────────────────────────────────

  var textInfo: TextInfoData? = null
  /**
   * Pronounce taps play only when this is non-null. The analytics event is sent before that check,
   * so a tap with no path is still counted.
   */
  var audioPath: String? = null

  // ── 事件回呼 ────────────────────────────────────────────────────────────────

  var onSearchClick: ((id: Int?, text: String) -> Unit)? = null
  var onTextLongClick: ((id: Int?, text: String) -> Unit)? = null
  var onSaveLongClick: ((id: Int?, text: String) -> Unit)? = null
  var onPositionChange: ((position: Int?) -> Unit)? = null
  var onPronounceClick: ((text: String) -> Unit)? = null
  var onCheckedChange: ((id: Int?, checked: Boolean) -> Unit)? = null

  /** The setters the adapter registers its callbacks with; a bound row always has an id. */
  fun setOnPositionChangeListener(listener: (Int) -> Unit) { onPositionChange = { listener(it!!) } }
  fun setOnSearchListener(listener: (Int, String) -> Unit) { onSearchClick = { id, text -> listener(id!!, text) } }
  fun setOnItemLongClickListener(listener: (Int, String) -> Unit) { onTextLongClick = { id, text -> listener(id!!, text) } }
  fun setOnCheckedChangeListener(listener: (Int, Boolean) -> Unit) { onCheckedChange = { id, checked -> listener(id!!, checked) } }
  fun setOnSaveLongClickListener(listener: (Int, String) -> Unit) { onSaveLongClick = { id, text -> listener(id!!, text) } }
  /**
   * Stored as given, because this callback takes no id that needs unwrapping.
   */
  fun setOnPronounceClickListener(listener: (String) -> Unit) { onPronounceClick = listener }

  /**
   * Both drawables are loaded once for each holder. If `getDrawable` returns null, assigning it
   * later clears the card background.
   */
  val normalBackground: Drawable? = ContextCompat.getDrawable(application, R.drawable.background_gradient_card_6dp)
  val selectedBackground: Drawable? = ContextCompat.getDrawable(application, R.drawable.background_gradient_card_6dp_selected)

  /**
   * Listeners are wired once, but the holder is reused for other rows. Each handler therefore
   * reads `textInfo` when the click happens instead of capturing an item here.
   */
  init {
    viewBinding.tvIconSave.debounceClicks {
      getAdapterPositionOrNull() ?: return@debounceClicks
      val item = textInfo ?: return@debounceClicks
      // Read before toggling, so the event reports the new state. An item that is already saved
      // sends "false".
      val isSaved = viewModel.isSaved(item.id)
      AnalyticsSink.sendEvent(analyticsCenter as AnalyticsScreen, screenName, "click_save", item.text, (!isSaved).toString().lowercase())
      viewModel.toggleSaved(item.id)
    }
    viewBinding.tvIconSave.observeLongClicks {
      getAdapterPositionOrNull() ?: return@observeLongClicks
      val item = textInfo ?: return@observeLongClicks
      AnalyticsSink.sendEvent(analyticsCenter as AnalyticsScreen, screenName, "long_click_save", item.text)
      onSaveLongClick?.invoke(textInfo!!.id, textInfo!!.text)
    }
    viewBinding.llBtnSelectMask.debounceClicks {
      toggleSelection()
    }
    viewBinding.llContent.debounceClicks {
      getAdapterPositionOrNull() ?: return@debounceClicks
      val item = textInfo ?: return@debounceClicks
      AnalyticsSink.sendEvent(analyticsCenter as AnalyticsScreen, screenName, "click_search", item.text)
      onSearchClick?.invoke(textInfo!!.id, textInfo!!.text)
    }
    viewBinding.llContent.observeLongClicks {
      getAdapterPositionOrNull() ?: return@observeLongClicks
      val item = textInfo ?: return@observeLongClicks
      AnalyticsSink.sendEvent(analyticsCenter as AnalyticsScreen, screenName, "long_click_text", item.text)
      onTextLongClick?.invoke(textInfo!!.id, textInfo!!.text)
    }
    viewBinding.cbCheck.debounceClicks {
      toggleSelection()
    }
    viewBinding.playerPronounceUs.setOnActionClickListener {
      // This handler checks `adapterPosition` directly; a negative value means the holder has no
      // current position.
      if (adapterPosition < 0) return@setOnActionClickListener
      val item = textInfo ?: return@setOnActionClickListener
      AnalyticsSink.sendEvent(analyticsCenter, screenName, "click_pronounce", item.text)
      val path = audioPath ?: return@setOnActionClickListener
      onPronounceClick?.invoke(item.text)
      // Example: row 3 is selected and row 5 is tapped. `selectedPosition` becomes 5, the old
      // player references are cleared, and `onPositionChange(3)` lets the adapter refresh row 3.
      // Tapping the selected row skips this block.
      val oldPosition = adapterTextPlayer.selectedPosition
      if (oldPosition != adapterPosition) {
        adapterTextPlayer.selectedPosition = adapterPosition
        // Drop the previously playing holder before switching to this one.
        synchronized(adapterTextPlayer.holderLock) {
          adapterTextPlayer.listener = null
          adapterTextPlayer.textPlayer = null
        }
        onPositionChange?.invoke(oldPosition)
      }
      // Reached on every tap with a path, including a repeat tap on the already selected row.
      adapterTextPlayer.bind(this, viewBinding.playerPronounceUs, path, item.text)
    }
  }

  // ── 綁定資料 ────────────────────────────────────────────────────────────────

  fun bind(textInfo: TextInfoData, isAllLearn: Boolean, isSelecting: Boolean, isChecked: Boolean) {
    this.textInfo = textInfo
    viewBinding.text.text = textInfo.text
    // Called on every bind because the holder may now show a different row than the controller
    // last saw.
    adapterTextPlayer.rebind(this, viewBinding.playerPronounceUs)

    // `activity!!` throws if the holder has no activity. Each binder keeps a reference to this
    // holder.
    viewModel.observeTextInfo(activity!!, textInfo.id, TextCardBinder(this))
    viewModel.observeSavedState(activity!!, textInfo.id, SavedIconBinder(this))

    // Runs last so the checkbox, background and section visibility match the adapter's flags for
    // this row.
    applySelectionState(isAllLearn, isSelecting, isChecked)
  }

  // ── 選取狀態套用 ────────────────────────────────────────────────────────────

  fun applySelectionState(isAllLearn: Boolean, isSelecting: Boolean, isChecked: Boolean) {
    val background = if (isChecked) selectedBackground else normalBackground
    viewBinding.cbCheck.isChecked = isChecked
    viewBinding.backgroundLayout.background = background
    // Skips the checkbox animation, so a recycled card does not animate from the previous row's
    // state.
    viewBinding.cbCheck.jumpDrawablesToCurrentState()

    // `isSelecting` wins over `isAllLearn`: when both are true, the selection layout is used. Only
    // the else branch shows the definition, labels and phonetics and hides the bottom spacer.
    when {
      isSelecting -> {
        viewBinding.llBtnSelectMask.setVisible(true)
        viewBinding.cbCheck.setVisible(true)
        viewBinding.playerPronounceUs.setVisible(false)
        viewBinding.tvIconSave.setVisible(true)
        viewBinding.clDefinitionInfo.setVisible(false)
        viewBinding.fblPhoneticSymbol.setVisible(false)
        viewBinding.fbLabels.setVisible(false)
        viewBinding.llBottomSpace.setVisible(true)
      }
      isAllLearn -> {
        viewBinding.llBtnSelectMask.setVisible(false)
        viewBinding.cbCheck.setVisible(false)
        viewBinding.playerPronounceUs.setVisible(true)
        viewBinding.tvIconSave.setVisible(true)
        viewBinding.clDefinitionInfo.setVisible(false)
        viewBinding.fblPhoneticSymbol.setVisible(false)
        viewBinding.fbLabels.setVisible(false)
        viewBinding.llBottomSpace.setVisible(true)
      }
      else -> {
        viewBinding.llBtnSelectMask.setVisible(false)
        viewBinding.cbCheck.setVisible(false)
        viewBinding.playerPronounceUs.setVisible(true)
        viewBinding.tvIconSave.setVisible(true)
        viewBinding.clDefinitionInfo.setVisible(true)
        viewBinding.fbLabels.setVisible(true)
        viewBinding.fblPhoneticSymbol.setVisible(true)
        viewBinding.llBottomSpace.setVisible(false)
      }
    }
  }

  /**
   * The mask and the checkbox both call this. It flips the checkbox's current state rather than an
   * adapter flag, updates the background itself, and reports the new value through
   * `onCheckedChange`.
   */
  private fun toggleSelection() {
    getAdapterPositionOrNull() ?: return
    val item = textInfo ?: return
    val newValue = !viewBinding.cbCheck.isChecked
    viewBinding.cbCheck.isChecked = newValue
    viewBinding.cbCheck.jumpDrawablesToCurrentState()
    viewBinding.backgroundLayout.background = if (newValue) selectedBackground else normalBackground
    onCheckedChange?.invoke(item.id, newValue)
  }

  // ── Factory ─────────────────────────────────────────────────────────────────

  companion object {
    /**
     * Passes its arguments to the constructor unchanged.
     */
    fun create(
      screenName: String,
      parent: ViewGroup,
      textAdapterViewModel: ExtraInfoViewModel,
      adapterTextPlayer: TtsPlaybackController
    ): TextCardHolder {
      return TextCardHolder(screenName, parent, textAdapterViewModel, adapterTextPlayer)
    }
  }
}
