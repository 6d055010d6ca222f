package jobs

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Steps for the link and video tests, which follow a route one screen at a time (AppHost.settle
 * opens every screen the route starts, up to Main).
 */
internal object LinkSteps {
    /** The next activity the app started, or null. */
    fun started(app: Application): Intent? = shadowOf(app).nextStartedActivity

    /** Opens the activity the app started next and runs what it posts. */
    fun openStarted(app: Application): Activity {
        val intent = started(app) ?: error("the app started no activity")
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle(0) }
    }

    /** Lets [millis] pass on the wall clock, running the main looper's work, for work on real threads. */
    fun idle(millis: Long) {
        var left = millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (left > 0) Thread.sleep(50)
            left -= 50
        } while (left > 0)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
