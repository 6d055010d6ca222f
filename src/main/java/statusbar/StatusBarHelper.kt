package statusbar

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Colours the system bars of a window made translucent on older Android versions: a view of the
 * status bar's height at the top of the window and one of the navigation bar's height at the
 * bottom.
 */
class StatusBarHelper(activity: Activity) {

    private val decorView = activity.window.decorView as ViewGroup

    val statusBarView = View(activity)

    private val navigationBarView = View(activity)

    val hasStatusBar = true

    val hasStatusBarView get() = hasStatusBar

    private fun barHeight(name: String): Int {
        val res = decorView.resources
        val id = res.getIdentifier(name, "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** Adds the two bar views to the window, once. */
    fun apply() {
        if (statusBarView.parent != null) return
        decorView.addView(statusBarView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, barHeight("status_bar_height"), Gravity.TOP))
        decorView.addView(navigationBarView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, barHeight("navigation_bar_height"), Gravity.BOTTOM))
    }

    fun setup() = apply()

    fun setNavigationBarColor(color: Int) {
        navigationBarView.setBackgroundColor(color)
    }

    fun setColor(color: Int) = setNavigationBarColor(color)
}
