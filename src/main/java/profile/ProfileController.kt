package profile

import com.midalia.core.mvvm.view.activity.CoreDynamicLinkActivity
import registry.LinkData
import tasks.JobSuccessListener

/** The dynamic-link screen's registry answer (kind 4): the resolved deep link becomes the screen's link. */
class ProfileController(private val target: Any, private val kind: Int) : JobSuccessListener<LinkData?> {
    override fun onSuccess(result: LinkData?) {
        when (kind) {
            4 -> (target as CoreDynamicLinkActivity).viewModel.handle(result?.link)
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
