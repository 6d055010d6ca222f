package app.base

import android.util.Log

/**
 * The hooks [CoreDialog] and [CoreBottomSheetDialog] run while building and showing their view:
 * screen name, dependencies, list, listeners and observers, then show and dismiss.
 */
interface ProfileController {
    fun setScreenName() {}
    fun initDependencies() {}
    fun setupRecyclerView() {}
    fun setListeners() {}
    fun observeData() {}
    fun onShow() {}
    fun onDismiss() {}

    fun logClassName() {
        Log.v("Dialog", javaClass.simpleName)
    }
}
