package app.bus

/** The dynamic-link screen's registry failure (SharedCallbacks.onFailure): the intent's own link is used. */
typealias MultiCallback = ralrevia.SharedCallbacks
