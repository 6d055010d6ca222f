package app.events

/**
 * Event carrying a list of ids and a selection flag, dispatched through [RxEventBinder].
 *
 * @property ids Ids carried by the event
 * @property selected Selection flag carried by the event
 */
class SelectionEvent(val ids: List<Int>, val selected: Boolean)
