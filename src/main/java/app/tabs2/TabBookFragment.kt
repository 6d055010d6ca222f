/*
 * Book tab that holds a single BookOverviewFragment in its content frame. setupViews adds the
 * fragment after the base class builds the views, then passes it to showFragment. showFragment
 * records the fragment as currentFragment and shows it; passing any other fragment would hide it
 * instead.
 */
package app.tabs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base.BaseFragment
import app.ui.overview.BookOverviewFragment
import org.garratra.dict.databinding.FragmentTabBookBinding

class TabBookFragment : BaseFragment<FragmentTabBookBinding>() {

    var currentFragment: Fragment? = null
    /**
     * Built once together with the tab fragment and given an empty argument bundle.
     */
    private val bookFragment: BookOverviewFragment = BookOverviewFragment().apply {
        arguments = Bundle()
    }

    override fun setupViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        super.setupViews(inflater, container, savedInstanceState)
        // commitNow finishes the add before showFragment's own transaction shows the fragment.
        childFragmentManager.beginTransaction().apply {
            add(
                viewBinding.bookContentFrame.id,
                bookFragment,
                bookFragment.hashCode().toString()
            )
        }.commitNow()
        currentFragment = bookFragment
        showFragment(currentFragment)
    }

    private fun showFragment(fragment: Fragment?) {
        currentFragment = fragment
        childFragmentManager.beginTransaction().apply {
            if (fragment is BookOverviewFragment) {
                this.show(bookFragment)
            } else {
                this.hide(bookFragment)
            }
        }.commitNow()
    }

    override fun setupFragments() {
    }

    override fun onStartHook() {
    }

    override fun onStopHook() {
    }

    override fun initViews() {
    }

    override fun bindListeners() {
    }

    override fun setupScreenName() {
        autoLoad = false
    }
}
