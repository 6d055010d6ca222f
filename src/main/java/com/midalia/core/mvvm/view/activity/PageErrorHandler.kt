/*
 * Pronunciation dialog success callback: passes code and title to loadPageCallback with the
 * mediator's page name and query map, then finishes the task; with no callback set, the mediator
 * fails.
 */
package com.midalia.core.mvvm.view.activity

class PageErrorHandler(private val activity: CoreTransferMediatorActivity): (Int, String) -> Unit {
    override fun invoke(code: Int, title: String) {
        with(CoreTransferMediatorActivity) {
            loadPageCallback
                ?.invoke(activity.screenName2, activity.data?.queryMap, code, title)
                ?: activity.failAndFinish()
            if (loadPageCallback != null) {
                activity.finishTask()
            }
        }
    }
}
