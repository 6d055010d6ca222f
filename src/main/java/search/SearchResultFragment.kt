/*
 * Shows a search result by hosting a TextDetailRootFragment child and mirroring that child's state
 * in a title bar. The child is built at construction with a screen-name argument and attached in
 * initFragments. Its callbacks are wired in bindClickListeners: searched text sets the title, a
 * visibility change fades the title, and an empty back stack fires onDismiss. search passes
 * queries straight to the child.
 */
package search

import android.os.Bundle
import app.core3.debounceClicks
import org.garratra.dict.databinding.FragmentSearchResultBinding
import app.textdetail.TextDetailRootFragment
import app.base.BaseFragment

class SearchResultFragment : BaseFragment<FragmentSearchResultBinding>() {
    companion object {
        const val DEFAULT_FLAG = 0
    }
    var onSearchClick: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    /**
     * Despite its name this is a child fragment, created once per instance and reused by
     * initFragments and search.
     */
    val viewModel: TextDetailRootFragment = TextDetailRootFragment().apply {
        arguments = Bundle().apply { putString("intent_screen_name", "page_search_result ") }
    }

    override fun setupIcons() {
        // The title starts hidden, and onVisibilityChanged fades it in later.
        binding.tvTitle.alpha = 0f
    }

    override fun initFragments() {
        val settingFragment = viewModel
        with(childFragmentManager) {
            beginTransaction().apply {
                add(binding.contentFrame.id, settingFragment, settingFragment.hashCode().toString())
                commit()
            }
            // Runs the queued add now, so the child is attached when this method returns.
            executePendingTransactions()
        }

    }

    override fun bindClickListeners() {
        binding.tvIconBack.debounceClicks {
            analyticsTracker.sendEvent(pageUrl, "click_back")
            // Calls the router with this page's name first, then tells the child to go back.
            baseActivity()!!.router.popTo("page_search_result ")
            viewModel.goBack()
        }
        binding.tvIconSearch.debounceClicks {
            analyticsTracker.sendEvent(pageUrl, "click_search")
            onSearchClick?.invoke()
        }
        viewModel.onTextSearched = { text ->
            binding.tvTitle.text = text
        }
        viewModel.onVisibilityChanged = { visible ->
            // Fade the title in or out.
            val animator = binding.tvTitle.animate()
            animator.alpha(if (visible) 1.0f else 0.0f)
            animator.duration = 600L
            animator.start()
        }
        viewModel.onBackStackEmpty = {
            onDismiss?.invoke()
        }
    }

    /**
     * Shows [text] in the word detail; [source] is where the search came from.
     */
    fun search(text: String, source: String?, isFromSubtitle: Boolean) = viewModel.search(text, source, isFromSubtitle)

    override fun observeViewModel() {

    }

    override fun readArguments() {

    }

    override fun initPageDefaults() {
        autoLoad = false
        pageUrl = "page_search_result "
    }

}
