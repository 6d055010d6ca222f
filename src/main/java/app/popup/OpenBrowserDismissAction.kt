/*
 * Runs the popup's open-browser callback if set, then dismisses the popup.
 */
package app.popup

class OpenBrowserDismissAction(val popup: WebOptionsPopup) : () -> Unit {

  override fun invoke() {
    popup.openBrowserCallback?.invoke()
    popup.popupWindow.dismiss()
  }

}
