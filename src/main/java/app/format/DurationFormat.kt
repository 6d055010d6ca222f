package app.format

import android.annotation.SuppressLint

object DurationFormat {
    /**
     * Formats a [Float] duration to minutes and seconds format ("m:ss").
     *
     * @param duration Seconds to format.
     * @return Minutes and seconds formatted string.
     */
    @JvmStatic
    @SuppressLint("DefaultLocale")
    fun formatMinutesSeconds(duration: Float): String = String.format(
        /* format = */ "%d:%02d",
        /* ...args = */ (duration / 60).toInt(),
        /* ...args = */ (duration % 60).toInt(),
    )
}
