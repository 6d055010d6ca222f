/*
 * Wraps a view binding in a holder, republishes it as viewBinding, and hands back the holder's
 * activity as the base activity type.
 */
package app.activity

import app.base.BaseViewHolder
import app.base.BaseActivity as BaseActivityComponent
import androidx.viewbinding.ViewBinding as BaseComponent

open class BaseComponentActivity<T : BaseComponent>(component: T): BaseViewHolder<T>(component) {
    /** The holders read their binding under this name. */
    val viewBinding: T get() = binding

    fun getActivityComponent(): BaseActivityComponent<*> {
        // Precondition: the holder's activity must be a BaseActivity, or this cast throws.
        return getActivity() as BaseActivityComponent<*>
    }
}
