package app.events

/**
 * A message's delivery event.
 */
class MessageEvent {
    enum class MessageState { MESSAGE_TOO_OLD }
}
