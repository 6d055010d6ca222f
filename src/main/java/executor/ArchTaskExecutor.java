/*
 * A lazily created, process-wide executor singleton. The two static Executors fetch the instance
 * on each call and route work through its current mDelegate, so assigning a different mDelegate
 * redirects both.
 */
package executor;

import android.os.Looper;

import java.util.concurrent.Executor;

import m.u528;
import re.u782;

public final class ArchTaskExecutor extends u782 {

    public u528 mDelegate;
    public u528 mDefaultTaskExecutor = new u528();

    public static volatile ArchTaskExecutor sInstance;

    public static final Executor sMainThreadExecutor = new Executor() {
        @Override
        public final void execute(Runnable command) {
            getInstance().postToMainThread(command);
        }
    };

    public static final Executor sDiskIOExecutor = new Executor() {
        @Override
        public final void execute(Runnable command) {
            getInstance().mDelegate.ވ.execute(command);
        }
    };

    public ArchTaskExecutor() {
        // The delegate starts as the default u528 created with this instance.
        mDelegate = mDefaultTaskExecutor;
    }

    public static ArchTaskExecutor getInstance() {
        // Double-checked locking. The volatile field lets later calls skip the lock once the
        // instance is set, and the second null check inside the lock stops two threads from both
        // creating an instance.
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (ArchTaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new ArchTaskExecutor();
            }
        }
        return sInstance;
    }

    public final boolean isMainThread() {
        // True only when the calling thread is the main Looper's thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void postToMainThread(Runnable runnable) {
        mDelegate.ޕ(runnable);
    }
}
