package host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app under Robolectric and saves a screenshot of what shows (README: start command).
 * Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun start() {
        val host = AppHost().start()
        val shot = host.screenshot()
        println("resumed: ${host.resumed!!.javaClass.name}; screenshot: ${shot.path}")
    }
}
