package app.bus

/** Kind of a [BusMessage]: a broadcast reaches every activity. */
enum class MessageType {
    BROADCAST
}
