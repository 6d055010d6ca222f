/*
 * Carries text ids and a flag, and both are passed to onTextsUpdated.
 */
package app.bus

import events.BaseEvent

class TextIdsEvent(@JvmField val textIds: List<Int>, @JvmField val enabled: Boolean) : BaseEvent()
