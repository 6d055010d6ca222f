package app.analytics2

/**
 * Adds no members to Tracker; FirebaseTracker implements it.
 */
interface ExtendedTracker : Tracker
