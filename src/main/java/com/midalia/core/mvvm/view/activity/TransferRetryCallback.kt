/*
 * Ignores the category and screen name it receives and asks the activity to fail and finish.
 */
package com.midalia.core.mvvm.view.activity

internal class TransferRetryCallback(private val activity: CoreTransferMediatorActivity)
    : (Int, String?) -> Unit {
    override fun invoke(category: Int, screenName: String?) {
        activity.failAndFinish()
    }
}
