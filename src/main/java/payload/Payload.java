package payload;

/**
 * What a cache entry holds, as Cache.put passes it on; no caller reads into it.
 */
public interface Payload
{

}
