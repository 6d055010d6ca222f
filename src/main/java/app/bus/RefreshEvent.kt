/*
 * Event with no payload, which BusRegistrar forwards to the listener's onRefresh.
 */
package app.bus

import events.BaseEvent

class RefreshEvent : BaseEvent()
