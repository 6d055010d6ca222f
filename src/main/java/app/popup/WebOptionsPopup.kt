/*
 * Builds a focusable drop-down popup with four web actions: refresh, share, copy link and open in
 * browser. Each action's click goes through debounceClicks to a small dismiss action. That action
 * runs the matching callback, if one is set, and then closes the popup. Callers assign the
 * callbacks and then call show with an anchor view.
 */
package app.popup

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.base.CoreActivity
import app.core3.debounceClicks
import org.garratra.dict.databinding.PopupInternalWebOptionsBinding

class WebOptionsPopup(
    val coreActivity: CoreActivity<*>,
) {

  lateinit var popupWindow: PopupWindow
  lateinit var viewBinding: PopupInternalWebOptionsBinding

  /**
   * Each callback may stay null; a click then only dismisses the popup.
   */
  var refreshCallback: (() -> Unit)? = null
  var copyLinkCallback: (() -> Unit)? = null
  var shareCallback: (() -> Unit)? = null
  var openBrowserCallback: (() -> Unit)? = null

  init {
    // Inflated with no parent, because the popup window hosts the root as its content view.
    viewBinding = PopupInternalWebOptionsBinding.inflate(LayoutInflater.from(coreActivity), null, false)

    popupWindow = PopupWindow(coreActivity)
        .apply {
          isFocusable = true
          isTouchable = true
          setBackgroundDrawable(ColorDrawable())
          setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
          contentView = viewBinding.root
        }

    viewBinding.tvIconRefresh.debounceClicks(handler = RefreshDismissAction(this))
    viewBinding.tvIconShare.debounceClicks(handler = ShareDismissAction(this))
    viewBinding.tvCopyLink.debounceClicks(handler = CopyLinkDismissAction(this))
    viewBinding.tvOpenBuiltInBrowser.debounceClicks(handler = OpenBrowserDismissAction(this))
  }

  /** Shows the options below [anchor]. */
  fun show(anchor: View) = popupWindow.showAsDropDown(anchor)
}
