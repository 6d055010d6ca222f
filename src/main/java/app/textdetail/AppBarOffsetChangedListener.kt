package app.textdetail

import com.google.android.material.appbar.AppBarLayout

/**
 * The word detail's app bar: once it has collapsed the word's header is out of sight, and the view
 * model's loading flag (which [TextDetailRootFragment.onVisibilityChanged] follows) shows the title.
 */
class AppBarOffsetChangedListener(private val fragment: TextDetailRootFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val collapsed = appBarLayout.totalScrollRange + verticalOffset == 0
        if (fragment.viewModel.loading.value != collapsed) fragment.viewModel.loading.value = collapsed
    }
}
