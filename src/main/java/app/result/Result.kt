/*
 * Declares a generic result type over R with no members.
 */
package app.result

interface Result<R>
