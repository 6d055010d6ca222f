/*
 * Event with one enabled flag, handed whole to onModeChanged by BusRegistrar.
 */
package app.bus

import events.BaseEvent

class ModeEvent(@JvmField val enabled: Boolean) : BaseEvent()
