/*
 * Supplies the shared announcement screen with its image view and positive button, both read from
 * this activity's view binding on each access.
 */
package org.garratra.mvvm.view.notification

import android.view.View
import android.widget.ImageView
import app.announcement.ui.BaseAnnouncementActivity
import org.garratra.dict.databinding.ActivityRemoteAnnouncementBinding

class RemoteAnnouncementActivity : BaseAnnouncementActivity<ActivityRemoteAnnouncementBinding>() {

    override val imageView: ImageView
        get() = getViewBinding().ivImg

    override val positiveButton: View
        get() = getViewBinding().btnPositive
}
