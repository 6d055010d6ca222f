/*
 * Marker type for values returned by a cache lookup; it declares no members.
 */
package app.cache;

public abstract interface CacheValue
{

}
