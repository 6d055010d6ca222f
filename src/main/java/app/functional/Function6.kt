package app.functional

/**
 * A generic interface with type parameters P1 to P6 and R that declares no members.
 */
interface Function6<P1, P2, P3, P4, P5, P6, R>
