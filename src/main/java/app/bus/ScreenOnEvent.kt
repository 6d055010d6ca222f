/*
 * Posted with true on screen on and false on screen off, and it triggers onClose.
 */
package app.bus

import events.BaseEvent

class ScreenOnEvent(@JvmField val enabled: Boolean) : BaseEvent()
