/*
 * Adds a type parameter T to ResultMarker and declares no members.
 */
package app.result

interface TypedResult<T> : ResultMarker
