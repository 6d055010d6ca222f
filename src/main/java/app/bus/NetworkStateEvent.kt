/*
 * Event with no payload, which BusRegistrar forwards to the listener's onStop3.
 */
package app.bus

import events.BaseEvent

class NetworkStateEvent : BaseEvent()
