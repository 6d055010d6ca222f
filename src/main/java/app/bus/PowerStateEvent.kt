/*
 * Event with no payload, which BusRegistrar forwards to the listener's onStart2.
 */
package app.bus

import events.BaseEvent

class PowerStateEvent : BaseEvent()
