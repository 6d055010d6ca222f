/*
 * Runs the popup's share callback if set, then dismisses the popup.
 */
package app.popup

class ShareDismissAction(val popup: WebOptionsPopup) : () -> Unit {

  override fun invoke() {
    popup.shareCallback?.invoke()
    popup.popupWindow.dismiss()
  }

}
