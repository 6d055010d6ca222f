/*
 * Pronunciation dialog failure callback: ignores both arguments and ends the mediator through
 * failAndFinish.
 */
package com.midalia.core.mvvm.view.activity

class FinishHandler(private val activity: CoreTransferMediatorActivity): (Int, String?) -> Unit {
    override fun invoke(code: Int, title: String?) {
        CoreTransferMediatorActivity.run {
            activity.failAndFinish()
        }
    }
}
