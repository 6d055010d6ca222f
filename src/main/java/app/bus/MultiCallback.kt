package app.bus

import com.midalia.core.mvvm.view.activity.CoreDynamicLinkActivity
import tasks.JobFailureListener

/**
 * The dynamic-link screen's registry failure, the one kind of ralrevia.SharedCallbacks anything
 * builds (its onFailure): the activity's own intent link is posted to the view model. The target
 * must be a CoreDynamicLinkActivity; the kind picks nothing here.
 */
class MultiCallback(private val target: Any, private val kind: Int) : JobFailureListener {
    override fun onFailure(e: Exception) {
        val activity = target as CoreDynamicLinkActivity
        activity.viewModel.linkUri.postValue(activity.intent.data)
    }
}
