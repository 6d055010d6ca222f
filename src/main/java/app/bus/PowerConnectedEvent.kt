/*
 * Posted with true on charger connect and false on disconnect, then passed to onEnabledChanged.
 */
package app.bus

import events.BaseEvent

class PowerConnectedEvent(@JvmField val enabled: Boolean) : BaseEvent()
