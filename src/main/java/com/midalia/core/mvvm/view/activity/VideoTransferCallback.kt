/*
 * Passes a chosen video, together with the activity's screenName2 and query map, to the shared
 * static videoCallback. With no callback set, the activity fails and finishes instead. Otherwise
 * the activity's task is finished afterwards.
 */
package com.midalia.core.mvvm.view.activity

import com.midalia.core.mvvm.model.data.video.CoreVideoData

internal class VideoTransferCallback(private val activity: CoreTransferMediatorActivity)
    : (CoreVideoData.Data, Int?, Float?, Boolean) -> Unit {
    override fun invoke(
        video: CoreVideoData.Data,
        screenIndex: Int?, posX: Float?, posY: Boolean
    ) {
        CoreTransferMediatorActivity.videoCallback?.let {
            it(activity.screenName2, activity.data?.queryMap,
                video, video.id, screenIndex, posX, posY)
        } ?: activity.failAndFinish()
        if (CoreTransferMediatorActivity.videoCallback != null) {
            activity.finishTask()
        }
    }
}
