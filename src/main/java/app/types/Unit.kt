package app.types

/**
 * The payload of an event that carries nothing.
 */
class Unit
