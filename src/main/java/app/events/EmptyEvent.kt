package app.events

/** Event type dispatched through [RxEventBinder]; its listeners run onEmpty. */
class EmptyEvent
