package taskutil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for Play services' task executors: the shared background executor, started lazily. */
public final class TaskUtils {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private TaskUtils() {
    }
}
