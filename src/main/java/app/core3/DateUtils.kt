/*
 * Formats epoch milliseconds as local date-time text with milliseconds and an hour-only offset
 * suffix. ISO_FORMAT is built once at object init in the device's default time zone, and
 * formatTimestamp appends the offset of that same default zone.
 */
package app.core3

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateUtils {
    val ISO_FORMAT: SimpleDateFormat

    init {
        val localeFormat = DateFormat.getDateInstance()

        val utc = TimeZone.getDefault()
        val isoFmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
        isoFmt.timeZone = utc
        ISO_FORMAT = isoFmt
    }

    @JvmStatic fun formatTimestamp(ts: Long): String {
        val dt = Date(ts)
        var s = ISO_FORMAT.format(dt)
        val cal = GregorianCalendar()
        var offsetHours = cal.timeZone.rawOffset
        if (cal.timeZone.inDaylightTime(Date())) {
            offsetHours += cal.timeZone.dstSavings
        }
        // Example: a 2-hour offset is 7200000 ms, so hourVal is 2 and the suffix is +2:00; a
        // negative value carries its own minus sign, so -5 gives -5:00.
        var hourVal = TimeUnit.HOURS.convert(offsetHours.toLong(), TimeUnit.MILLISECONDS)

        s += if (hourVal >= 0) {
            "+"
        } else {
           ""
        }

        s += hourVal
        s += ":00"
        return s
    }

    @JvmStatic fun currentTimestamp(): String {
        val millis = System.currentTimeMillis();
        return formatTimestamp(millis)
    }
}
