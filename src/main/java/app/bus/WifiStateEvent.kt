/*
 * Carries an enabled flag, but BusRegistrar calls onResume3 without it.
 */
package app.bus

import events.BaseEvent

class WifiStateEvent(@JvmField val enabled: Boolean) : BaseEvent()
