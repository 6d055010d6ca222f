/*
 * Gives a StateView the panels from its binding: progress, login, no-result and retry layouts with
 * their buttons, sized to the parent's width and wrapping its content's height. Each override
 * calls the base first and then adjusts this layout's own pieces. The progress message line shows
 * only when a message is given. The no-result hint and icon are filled from two optional fields
 * each time the no-result panel is shown.
 */
package org.garratra.views.network

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import app.base.StateView
import app.core3.setVisible
import org.garratra.dict.databinding.ViewNetworkContentBinding

class NetworkContentView(
  context: Context, attrs: AttributeSet?
) : StateView<ViewNetworkContentBinding>(context,attrs) {
  override val lifeCycleObserver: LifecycleObserver? get() = null

  override fun getProgressView(): View = viewBinding.progressLayout

  override val layoutWidth: Int
    get() = ViewGroup.LayoutParams.MATCH_PARENT

  override val layoutHeight: Int
    get() = ViewGroup.LayoutParams.WRAP_CONTENT

  override fun getLoginView(): View = viewBinding.loginLayout

  override fun getLoginButton(): View = viewBinding.loginButton

  override fun getNoResultView(): View = viewBinding.noResultLayout

  override fun getRetryView(): View = viewBinding.retryLayout

  override fun getRetryButton(): View = viewBinding.retryButton

  fun onDetachedHook() {
  }

  override fun bindButtons() {
    super.bindButtons()
  }
  fun onHideData() {
  }

  fun onShowProgress() {

  }

  fun onShowRetry() {

  }

  override fun showProgress(msg:String?) {
    super.showProgress(msg)
    // Hidden for null or empty messages and shown otherwise; the text is assigned either way, so a
    // null message also clears old text.
    viewBinding.progressMsg.setVisible(msg.isNullOrEmpty().not())
    viewBinding.progressMsg.text = msg
  }

  override fun showContent() {
    super.showContent()
  }

  override fun showRetry(msg:String?) {
    super.showRetry(msg)
  }

  /**
   * Both stay null until a caller sets them, and while null showNoResult leaves the layout's
   * current icon and hint untouched; the icon value is passed to setText, so it is a string
   * resource id.
   */
  var noResultIconfont:Int ? = null
  var noResultHint:String? = null
  override fun showNoResult() {
    super.showNoResult()
    noResultHint?.run {
      viewBinding.noResultHint.text = this
    }
    noResultIconfont?.run {
      viewBinding.noResultIcon.setText(this)
    }
  }
}
