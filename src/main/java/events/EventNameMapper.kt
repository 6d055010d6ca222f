package events

/**
 * Module handed to AppComponent2 for the toast layout provider.
 */
class EventNameMapper
