/*
 * Wires the same kind of panels as the plain network content view, but to the section layout's
 * ids, and adds entry points that callers drive by load state. setViewState maps Loading to the
 * progress panel with no message, Failure to retry with the failure's message, and Success to the
 * content; null or any other state changes nothing. setDataLoaded, setDataEmpty and showLoading
 * are short names for showContent, showNoResult and showProgress(null). showLoginView sets the
 * login state and toggles every panel itself instead of calling a base show method.
 */
package org.garratra.views.network

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import app.base.StateView
import app.core3.setVisible
import org.garratra.dict.databinding.ViewSectionNetworkContentBinding
import state.ViewState

class SectionNetworkContentView(
  context: Context, attrs: AttributeSet?
) : StateView<ViewSectionNetworkContentBinding>(context,attrs) {
  override val lifeCycleObserver: LifecycleObserver? get() = null
  override fun getProgressView(): View? = viewBinding.llProgress

  override val layoutWidth: Int
    get() = ViewGroup.LayoutParams.MATCH_PARENT

  override val layoutHeight: Int
    get() = ViewGroup.LayoutParams.WRAP_CONTENT

  override fun getLoginView(): View = viewBinding.llLogin

  override fun getLoginButton(): View = viewBinding.tvBtnLogin

  override fun getNoResultView(): View = viewBinding.llNoResult

  override fun getRetryView(): View = viewBinding.llRetry

  override fun getRetryButton(): View = viewBinding.tvBtnRetry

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
    // Hidden for null or empty, so both the Loading branch of setViewState and showLoading show
    // the panel without a message line.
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
  /**
   * The JVM name moves the generated setter off setNoResultHint, which would otherwise clash with
   * the explicit setNoResultHint(String?) below, since both would compile to the same signature.
   */
  @set:JvmName("noResultHint") var noResultHint:String ? = null

  /** The callers' form of setting [noResultHint]. */
  fun setNoResultHint(hint: String?) { noResultHint = hint }

  /** Shows the panel that fits a load state: progress, retry with its message, or the content. */
  fun setViewState(state: ViewState<*>?) {
    when (state) {
      is ViewState.Loading -> showProgress(null)
      is ViewState.Failure -> showRetry(state.message)
      is ViewState.Success -> showContent()
      else -> {}
    }
  }
  override fun showNoResult() {
    super.showNoResult()
    noResultHint?.run {
      viewBinding.tvNoResultHint.text = this
    }
    noResultIconfont?.run {
      viewBinding.tvIconNoResult.setText(this)
    }
  }
  /** The names the lists report their data under: loaded shows the content, empty the no-result panel. */
  fun setDataLoaded() = showContent()

  fun setDataEmpty() = showNoResult()

  fun showLoading() = showProgress(null)

  /**
   * Does not call a base method, so it writes the state and sets each panel's visibility directly.
   */
  fun showLoginView(){
    state =
      StateView.State.OnLogin
    // contentViews may be null, in which case only the panels are toggled; when present, every
    // content view is hidden so the login panel is the only one showing.
    contentViews?.forEach { it.setVisible(false) }
    this.setVisible(true)
    getNoResultView()?.setVisible(false)
    getProgressView()?.setVisible(false)
    getRetryView()?.setVisible(false)
    getLoginView()?.setVisible(true)
  }
}
