/*
 * Contract for a keyed cache that stores payloads and reports whether it is ready.
 */
package app.cache;

import payload.Payload;

public abstract interface Cache
{
	CacheValue get(String key);
	boolean isReady();
	boolean contains(String path);
	void put(String path, String name, long time, Payload payload);
}
