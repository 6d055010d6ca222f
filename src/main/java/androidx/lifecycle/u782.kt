/*
 * Declares an abstract class with no members or state.
 */
package androidx.lifecycle

abstract class u782
