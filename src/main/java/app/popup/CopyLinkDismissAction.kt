/*
 * Runs the popup's copy-link callback if set, then dismisses the popup.
 */
package app.popup

class CopyLinkDismissAction(val popup: WebOptionsPopup) : () -> Unit {

  override fun invoke() {
    popup.copyLinkCallback?.invoke()
    popup.popupWindow.dismiss()
  }

}
