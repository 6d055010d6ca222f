/*
 * Runs one of two jobs chosen by type, with a payload whose class depends on that type. Type 0
 * takes an ApiClientImpl and cancels availability error notifications for its context. Any other
 * type takes a TimeoutLock and force-releases it if it is still held. A payload of the wrong class
 * throws ClassCastException.
 */
package app.connection;

import android.content.Context;

import app.availability.AvailabilityChecker;
import app.availability.AvailabilityUtils;
import app.locks.TimeoutLock;

import java.util.Objects;

public final class TaskRunnable implements Runnable {
    public final Object payload;
    public final int type;

    public TaskRunnable(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ApiClientImpl apiClientImpl = (ApiClientImpl) payload;
                AvailabilityChecker availability = apiClientImpl.availability;
                Context context = apiClientImpl.context;
                // Fails on a null availability checker, even though only the context is used after
                // it.
                Objects.requireNonNull(availability);
                AvailabilityUtils.cancelAvailabilityErrorNotifications(context);
                return;
            default:
                TimeoutLock timeoutLock = (TimeoutLock) payload;
                // Under syncLock, releaseHolders runs first; if the lock is still held afterwards,
                // holdCount is set to 1 and release() is called once more.
                synchronized (timeoutLock.syncLock) {
                    if (timeoutLock.isHeld()) {
                        String.valueOf(timeoutLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **");
                        timeoutLock.releaseHolders();
                        if (timeoutLock.isHeld()) {
                            timeoutLock.holdCount = 1;
                            timeoutLock.release();
                        }
                    }
                }
        }
    }
}
