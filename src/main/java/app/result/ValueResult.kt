/*
 * Narrows Result to a value result of type V, adding no members.
 */
package app.result

interface ValueResult<V> : Result<V>
