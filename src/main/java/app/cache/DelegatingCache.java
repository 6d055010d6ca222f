/*
 * Stands in for a cache that a source provides later. Reads go through the delegate and give EMPTY
 * or false while it is unset; writes are registered as PutAction listeners on the source.
 */
package app.cache;

import payload.Payload;

import java.util.concurrent.atomic.AtomicReference;

import util.provider.Callbacks;

import repository.WordRepository;

public final class DelegatingCache implements Cache
{
	public static final Empty EMPTY = new Empty();
	
	public final Callbacks<Cache> source;
	/**
	 * Null until the source delivers a cache; being atomic, any thread sees the installed
	 * delegate.
	 */
	public final AtomicReference<Cache> delegate = new AtomicReference<>(null);
	
	@Override
	public CacheValue get(String key)
	{
		Cache cache = DelegatingCache.this.delegate.get();
		return cache == null ? EMPTY : cache.get(key);
	}
	
	@Override
	public boolean isReady()
	{
		Cache cache = DelegatingCache.this.delegate.get();
		return cache != null && cache.isReady();
	}
	
	@Override
	public boolean contains(String key)
	{
		Cache cache = DelegatingCache.this.delegate.get();
		return cache != null && cache.contains(key);
	}
	
	@Override
	public void put(String path, String name, long time, Payload payload)
	{
		((WordRepository) source).register(new PutAction(path, name, time, payload));
	}
	
	public DelegatingCache(Callbacks<Cache> source)
	{
		this.source = source;
		// the delegate is set once the source provides a cache
		((WordRepository) source).register(new DeepLinkHandler(this));
	}
	
	public static final class Empty implements CacheValue
	{
	
	}
}
