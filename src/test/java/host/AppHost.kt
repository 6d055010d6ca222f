package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.notify.CoreKit
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * The host's part of running the app under Robolectric: the Application comes from the manifest,
 * the launcher Activity from the manifest's launcher intent, and each Activity the app starts is
 * created, shown on top and resumed, as a device would. Finished activities are destroyed.
 */
class AppHost {
    val app: android.app.Application = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()

    init {
        // Robolectric makes a new Application for each test, in one JVM, while the app's kit is a
        // static that only the first Application's onCreate builds: a kit left by an earlier test
        // is dropped, and this Application's onCreate runs again to build its own.
        if (CoreKit.instance.let { it != null && it.appContext !== app }) {
            CoreKit.instance = null
            CoreKit.initialized = false
            app.onCreate()
        }
    }

    /** The activity on top that is not finishing. */
    val resumed: Activity? get() = stack.lastOrNull()?.get()

    fun start(): AppHost {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        open(launch)
        return pass(Duration.ofSeconds(5))
    }

    /**
     * Lets [time] pass on the wall clock too, as on a device: the app's Rx timers and its
     * installer run on real threads and post to the main looper, which [run] drives.
     */
    fun pass(time: Duration): AppHost {
        for (step in 0 until time.toMillis() / 100) run(Duration.ofMillis(100)).also { Thread.sleep(100) }
        return this
    }

    /** Lets the main looper's timers run for [time], opening what the app starts on the way. */
    fun run(time: Duration): AppHost {
        var left = time.toMillis()
        while (left > 0) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            left -= 100
            settle()
        }
        return this
    }

    /** Opens the activities the app has started and drops the finished ones. */
    fun settle(): AppHost {
        while (true) {
            // Robolectric hands back the latest start first: they open in the order the app made them.
            val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
            started.forEach { open(it) }
            val finished = stack.filter { it.get().isFinishing }
            finished.forEach { c ->
                val top = c === stack.last()
                stack.remove(c)
                c.pause().stop().destroy()
                if (top) stack.lastOrNull()?.start()?.resume()
            }
            if (started.isEmpty() && finished.isEmpty()) return this
        }
    }

    private fun open(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.lastOrNull()?.pause()?.stop()
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Draws what shows into a PNG named after the resumed activity, and returns the file. */
    fun screenshot(dir: File = File("target")): File {
        val activity = resumed ?: error("no activity is resumed")
        val view = activity.window.decorView
        val width = if (view.width > 0) view.width else 1080
        val height = if (view.height > 0) view.height else 1920
        if (view.width == 0) {
            view.measure(android.view.View.MeasureSpec.makeMeasureSpec(width, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(height, android.view.View.MeasureSpec.EXACTLY))
            view.layout(0, 0, width, height)
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        dir.mkdirs()
        val file = File(dir, "start-${activity.javaClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    companion object {
        /**
         * The views under [root] a user cannot reach: shown with all their parents, with text or
         * taking taps, yet outside the window (or of zero size) with no scroll above them.
         */
        fun outOfReach(root: View): List<String> {
            val out = ArrayList<String>()
            fun walk(view: View, scrolled: Boolean) {
                if (view.visibility != View.VISIBLE) return
                val shows = (view is TextView && view.text.isNotEmpty()) || view.isClickable
                if (shows && !scrolled && !view.getGlobalVisibleRect(Rect())) {
                    out += runCatching { view.resources.getResourceEntryName(view.id) }
                        .getOrElse { view.javaClass.simpleName + ((view as? TextView)?.text?.let { " \"$it\"" } ?: "") }
                }
                if (view is ViewGroup) {
                    val scroll = scrolled || view is ScrollView || view is NestedScrollView ||
                        view is HorizontalScrollView || view is RecyclerView || view is ViewPager
                    for (i in 0 until view.childCount) walk(view.getChildAt(i), scroll)
                }
            }
            walk(root, false)
            return out
        }

        /** What a user cannot reach in [activity]'s window. */
        fun outOfReach(activity: Activity) = outOfReach(activity.window.decorView)

        /** What a user cannot reach in [dialog]'s own window. */
        fun outOfReach(dialog: DialogFragment) = outOfReach(dialog.dialog!!.window!!.decorView)
    }
}
