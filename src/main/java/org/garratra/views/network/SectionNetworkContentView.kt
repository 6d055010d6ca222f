package org.garratra.views.network

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver as u785
import app.base.StateView
import app.core3.setVisible
import org.garratra.dict.databinding.ViewSectionNetworkContentBinding

class SectionNetworkContentView(
  context: Context, attrs: AttributeSet?
) : StateView<ViewSectionNetworkContentBinding>(context,attrs) {
  override val lifeCycleObserver: u785?
    get() = null
  override val progressView: View?
    get() = viewBinding.llProgress

  override val layoutWidth: Int
    get() = ViewGroup.LayoutParams.MATCH_PARENT

  override val layoutHeight: Int
    get() = ViewGroup.LayoutParams.WRAP_CONTENT

  override val loginView: View
    get() = viewBinding.llLogin

  override val loginButton: View
    get() = viewBinding.tvBtnLogin

  override val noResultView: View
    get() = viewBinding.llNoResult

  override val retryView: View
    get() = viewBinding.llRetry

  override val retryButton: View
    get() = viewBinding.tvBtnRetry

  override fun onDetachedHook() {
  }
  override fun bindButtons() {
    super.bindButtons()
  }

  override fun onHideData() {
  }

  override fun onShowProgress() {

  }

  override fun onShowRetry() {

  }

  override fun showProgress(msg:String?) {
    super.showProgress(msg)
    // The message label shows only for a non-empty message; null or empty hides it.
    viewBinding.tvProgressMsg.setVisible(msg.isNullOrEmpty().not())
    viewBinding.tvProgressMsg.text = msg
  }

  override fun showContent() {
    super.showContent()
  }

  override fun showRetry(msg:String?) {
    super.showRetry(msg)
  }

  var noResultIconfont:Int ? = null
  var noResultHint:String ? = null
  override fun showNoResult() {
    super.showNoResult()
    // A null hint or icon keeps whatever text the view already has.
    noResultHint?.run {
      viewBinding.noResultHint.text = this
    }
    noResultIconfont?.run {
      viewBinding.noResultIcon.setText(this)
    }
  }
  /**
   * Forces the login state: content, no-result, progress and retry panels are hidden and only the
   * login panel is shown.
   */
  fun showLoginView(){
    state =
      StateView.State.OnLogin
    contentViews?.forEach { it.setVisible(false) }
    // The container itself is made visible, since a login panel inside a hidden view would not
    // appear.
    this.setVisible(true)
    noResultView?.setVisible(false)
    progressView?.setVisible(false)
    retryView?.setVisible(false)
    loginView?.setVisible(true)
  }
}
