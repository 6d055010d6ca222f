package events

/** Base of the events that [app.bus.BusRegistrar.post] sends on the app bus. */
abstract class BaseEvent
