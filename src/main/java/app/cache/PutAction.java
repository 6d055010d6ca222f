/*
 * Holds the arguments of one cache write and replays them on the cache a provider delivers.
 */
package app.cache;

import payload.Payload;

import util.provider.Callbacks;
import util.provider.Provider;

public final class PutAction implements Callbacks.Listener
{
	
	public final String path;
	public final String name;
	public final Payload payload;
	public final long time;
	
	/**
	 * Writes straight to the provided cache, not through a delegate.
	 */
	@Override
	public void onProvided(Provider provider)
	{
		((Cache) provider.get()).put(path, name, time, payload);
	}
	
	public PutAction(String path, String name, long time, Payload payload)
	{
		this.path = path;
		this.name = name;
		this.time = time;
		this.payload = payload;
	}
}
