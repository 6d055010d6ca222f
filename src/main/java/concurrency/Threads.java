package concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared background executor; its threads start only when work is submitted.
 */
public final class Threads {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private Threads() {
    }
}
