/*
 * Creates handler-backed schedulers: from wraps any looper in a new HandlerScheduler, while the
 * main-looper scheduler is built once in a holder class and offered through
 * PackageUtils.requireScheduler.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import app.util.PackageUtils;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.Callable;

public final class AndroidSchedulers {
    public static Scheduler from(Looper looper) {
        return new HandlerScheduler(new Handler(looper));
    }

    /**
     * This holder class is initialized only on first access to INSTANCE, so the main-thread
     * handler is created once.
     */
    public static final class MainHolder {
        public static final HandlerScheduler INSTANCE;

        static {
            Looper mainLooper = Looper.getMainLooper();
            INSTANCE = new HandlerScheduler(new Handler(mainLooper));
        }
    }

    // hands over the main-thread scheduler lazily
    static {
        PackageUtils.requireScheduler(new Callable() {
            @Override
            public final Object call() {
                return MainHolder.INSTANCE;
            }
        });
    }
}
