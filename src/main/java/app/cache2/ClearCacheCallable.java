/*
 * Wraps a full wipe of the repository's Room database in a Callable whose call returns Kotlin's
 * Unit.
 */
package app.cache2;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ClearCacheCallable implements Callable {

    public final NetworkCacheRepository manager;

    public ClearCacheCallable(NetworkCacheRepository networkCacheManager) {
        this.manager = networkCacheManager;
    }

    @Override
    public final Object call() {
        return invoke(this.manager);
    }

    private static Unit invoke(NetworkCacheRepository networkCacheManager) {
        // A null repository fails here, before any table is touched. Room also refuses
        // clearAllTables on the main thread.
        Intrinsics.checkNotNullParameter(networkCacheManager, "this$0");
        // Clears every table of the repository's whole database.
        networkCacheManager.database.clearAllTables();
        return Unit.INSTANCE;
    }
}
