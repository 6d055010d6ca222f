package repository;

import util.provider.Callbacks;

/**
 * A deferred source, as DelegatingCache sees it: a registered listener is handed a provider of the
 * source's value once the source has one.
 */
public interface WordRepository {
    void register(Callbacks.Listener listener);
}
