/*
 * Login-gated history screen for all products. Setup adds a ProductHistoryFragment for Product.All
 * as a child and puts the empty-state area and app bar into its emptyStateViews and contentViews
 * lists. It then shows either the login prompt or the list, based on sessionStore, and repeats
 * that check on each login event.
 */
package app.history3

import androidx.fragment.app.commitNow
import app.base.BaseFragment
import app.bus.ModeEvent
import app.core3.setDebounceClickListener
import app.core3.setVisible
import product.Product
import org.garratra.dict.R
import org.garratra.dict.databinding.FragmentHistoryAllBinding

class AllHistoryFragment : BaseFragment<FragmentHistoryAllBinding>() {

    private var listFragment: ProductHistoryFragment? = null

    override fun setupScreenName() {
        autoLoad = false

        // pageUrl names the page in every analytics event and is also passed to the child list.
        pageUrl = "page_history_all"
    }

    override fun isLoginRequired() = true

    override fun setupHistoryList() {
        val product = Product.All
        listFragment = ProductHistoryFragment.newInstance(pageUrl, product).apply {
            emptyStateViews.add(this@AllHistoryFragment.viewBinding.llAreaEmpty)
            contentViews.add(this@AllHistoryFragment.viewBinding.appBar)
        }

        // commitNow attaches the child synchronously, before the visibility check and image loads
        // run; the tag is the child's hash code.
        childFragmentManager.commitNow {
            add(viewBinding.flAreaListContainer.id, listFragment!!, listFragment.hashCode().toString())
        }

        updateLoginState()

        imageLoader.loadResId(
            data = R.drawable.image_history_all_request_login,
            target = viewBinding.ivLogin
        )

        imageLoader.loadResId(
            data = R.mipmap.image_history_all,
            target = viewBinding.ivEmpty
        )
    }

    override fun onUserLoginEvent(coreUserLoginEvent: ModeEvent) {
        // updateLoginState touches viewBinding, so events that arrive before the view exists are
        // dropped.
        if (!viewCreated) return

        updateLoginState()
    }

    private fun updateLoginState() {
        val isLoggedIn = sessionStore.isLoggedIn()


        viewBinding.llAreaLogin.setVisible(!isLoggedIn)

        // When logged out, the empty state is hidden as well, so only the login prompt shows; when
        // logged in, llAreaEmpty is left as it is.
        if (!isLoggedIn)
            viewBinding.llAreaEmpty.setVisible(false)

        viewBinding.flAreaList.setVisible(isLoggedIn)
    }

    override fun setupListeners() {
        viewBinding.tvBtnLogin.setDebounceClickListener {
            analyticsTracker.sendEvent(
                pageUrl,
                "click_login"
            )

            navigator.openLogin(
                baseActivity!!
            )
        }
    }

    override fun onStopHook() {

    }

    override fun onSaveHook() {
    }

    override fun onPauseHook() {
    }
}
