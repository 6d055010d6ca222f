package messages

/** Base of the bus messages that are not [events.BaseEvent]s. */
abstract class BaseMessage
