/*
 * Event with no payload, which BusRegistrar routes to the listener's onError.
 */
package app.bus

import events.BaseEvent

class ConnectivityEvent : BaseEvent()
