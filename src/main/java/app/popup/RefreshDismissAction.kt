/*
 * Runs the popup's refresh callback if set, then dismisses the popup.
 */
package app.popup

class RefreshDismissAction(val popup: WebOptionsPopup) : () -> Unit {

  override fun invoke() {
    popup.refreshCallback?.invoke()
    popup.popupWindow.dismiss()
  }

}
