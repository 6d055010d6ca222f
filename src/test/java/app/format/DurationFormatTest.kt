/*
 * Checks DurationFormat.formatMinutesSeconds on two start times.
 */
package app.format

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A caption's start time shows as minutes and zero-padded seconds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DurationFormatTest {
    @Test
    fun formatsMinutesAndPaddedSeconds() {
        // 5.9 seconds is cut to 5, not rounded up to 6, and padded to two digits; 123 seconds
        // splits into 2 minutes and 3 seconds.
        assertEquals("0:05", DurationFormat.formatMinutesSeconds(5.9f))
        assertEquals("2:03", DurationFormat.formatMinutesSeconds(123f))
    }
}
