package app.bus

/** Status a broadcast [BusMessage] carries; [foreground] tells activities they are enabled. */
object StatusCode {
    const val foreground = 1
}
