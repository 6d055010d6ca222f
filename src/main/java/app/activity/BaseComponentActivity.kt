package app.activity

import app.base.BaseViewHolder
import app.base.activity.BaseActivityComponent
import v1.BaseComponent

open class BaseComponentActivity<T : BaseComponent>(component: T): BaseViewHolder<T>(component) {
    /**
     * The cast throws if the host activity is not a BaseActivityComponent.
     */
    fun getActivityComponent(): BaseActivityComponent {
        return getActivity() as BaseActivityComponent
    }
}
