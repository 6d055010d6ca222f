/*
 * Gives the LayoutProvider base class the toast layout resource id.
 */
package app.toast

import org.garratra.dict.R
import toast.LayoutProvider

class ToastLayoutProvider : LayoutProvider() {
    override fun getLayoutId() = R.layout.toast
}
