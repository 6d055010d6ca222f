package app.events

/** Event type dispatched through [RxEventBinder]. */
class RefreshEvent
