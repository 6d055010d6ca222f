/*
 * A page built on BaseFragment with FragmentBookOverviewBinding; it sets only its page settings,
 * and every lifecycle hook here is empty.
 */
package app.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseFragment
import org.garratra.dict.databinding.FragmentBookOverviewBinding

class BookOverviewFragment : BaseFragment<FragmentBookOverviewBinding>() {

    override fun initPageConfig() {
        keepAlive = false
        pageName = "page_book_overview"
    }

    /**
     * Delegates unchanged, so inflation is left entirely to BaseFragment.
     */
    override fun onInflateLayout(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?) =
        super.onInflateLayout(inflater, parent, savedInstanceState)

    /**
     * No preload or view setup is done here.
     */
    override fun onPreload() {}
    override fun onSetupViews() {}

    override fun onBindData() {}
    override fun onVisible() {}
    override fun onHidden() {}

    /**
     * Returns true unconditionally, whatever keepAlive was set to above.
     */
    override fun shouldRetain() = true

}
