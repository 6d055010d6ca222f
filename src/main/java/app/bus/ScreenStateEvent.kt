/*
 * Event with no payload, which BusRegistrar forwards to the listener's onPause3.
 */
package app.bus

import events.BaseEvent

class ScreenStateEvent : BaseEvent()
