/*
 * Search tab that stacks a search list and a search result fragment in one frame and switches
 * between them. showQuery opens the result fragment and starts a search. While the tab is not
 * attached, showQuery stores the query instead, and setupViews replays it. focusSearchInput
 * returns to the list and raises the keyboard. Every switch goes through showFragment, which
 * records currentFragment and logs the page through trackCurrentPage.
 */
package app.tabs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core3.AppInfo
import keyboard.KeyboardUtils
import app.search.SearchListFragment
import search.SearchResultFragment
import app.base.BaseFragment
import app.util.DelayedRunnable
import org.garratra.dict.databinding.FragmentTabSearchBinding

class SearchTabFragment : BaseFragment<FragmentTabSearchBinding>() {
    private val resultFragment: SearchResultFragment
    private val listFragment: SearchListFragment
    private var currentFragment: Fragment? = null
    private var pendingText: String? = null
    private var pendingHint: String? = null

    /**
     * Both children are created once with empty argument bundles and reused; setupFragments adds
     * them with their hash codes as tags.
     */
    init {
        resultFragment = SearchResultFragment().apply {
            arguments = Bundle()
        }
        listFragment = SearchListFragment().apply {
            arguments = Bundle()
        }
    }

    override fun setupFragments() {
        childFragmentManager.beginTransaction().apply {
            add(viewBinding.rootFrame.id, resultFragment, resultFragment.hashCode().toString())
            add(viewBinding.rootFrame.id, listFragment, listFragment.hashCode().toString())
            // The result stays hidden under the list until a word is searched.
            hide(resultFragment)
        }.commitNow()
    }

    override fun bindListeners() {
        // Both the result's search action and its dismissal return to the list with the keyboard
        // up.
        resultFragment.onSearchClick = {
            focusSearchInput()
        }
        resultFragment.onDismiss = {
            focusSearchInput()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Acts only when this tab becomes visible while the list is showing and its view exists.
        // It then posts a runnable on the text field and resets the list's view model.
        if (!hidden && !listFragment.isHidden && listFragment.viewCreated) {
            listFragment.viewBinding.etText.post(DelayedRunnable<SearchListFragment>(listFragment, 7))
            listFragment.viewModel.reset()
        }
    }

    override fun setupViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        super.setupViews(inflater, container, savedInstanceState)
        // pendingHint is always set together with pendingText in showQuery, so both non-null
        // assertions hold here.
        if (pendingText != null) {
            showQuery(
                pendingText!!,
                pendingHint!!
            )
            pendingText = null
        }
    }

    fun focusSearchInput() {
        showFragment(listFragment)
        // Without a created list view, the list is still shown, but focus, keyboard and cursor
        // placement are skipped.
        if (listFragment.viewCreated) {
            listFragment.viewBinding.etText.requestFocus()
            KeyboardUtils.showKeyboard(listFragment.viewBinding.etText, true)
            // Moves the cursor to the end of the existing text, for example to position 3 after
            // "abc".
            listFragment.viewBinding.etText.setSelection(listFragment.viewBinding.etText.text.toString().length)
        }
    }

    fun showQuery(text: String, rawText: String) {
        val result = !attached
        if (result) {
            pendingText = text
            pendingHint = rawText
        } else {
            showFragment(resultFragment)
            resultFragment.search(text, rawText, true)
        }
    }

    private fun showFragment(fragment: Fragment?) {
        currentFragment = fragment
        childFragmentManager.beginTransaction().apply {
            if (fragment is SearchResultFragment) show(resultFragment) else hide(resultFragment)
            if (fragment is SearchListFragment) {
                show(listFragment)
            } else {
                hide(listFragment)
            }
        }.commitNow()
        trackCurrentPage()
    }

    fun trackCurrentPage() {
        AppInfo.getClassName(this@SearchTabFragment)
        if (!viewCreated) return
        // null means no switch has happened yet, which leaves the list shown from setupFragments,
        // so it logs the list event.
        when (currentFragment) {
            null -> analyticsTracker.sendEvent(screenName, "page_search_list")
            is SearchResultFragment -> {
                analyticsTracker.sendEvent(screenName, "page_search_result ")
            }
            is SearchListFragment -> analyticsTracker.sendEvent(screenName, "page_search_list")
        }
    }

    override fun onStartHook() {
    }

    override fun onStopHook() {
    }

    override fun initViews() {
    }

    override fun setupScreenName() {
        autoLoad = false
    }
}
