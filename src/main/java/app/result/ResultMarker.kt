/*
 * Declares an empty marker interface that TypedResult builds on.
 */
package app.result

interface ResultMarker
