/*
 * Keeps one lazily created Logger for the process, whose logging and profiling calls do work only
 * while debugEnabled is true. The constructor binds each Logger to the shared CoreKit and creates
 * that kit under the CoreKit class lock if none exists yet.
 */
package app.core2;

import java.util.Locale;
import java.util.Objects;

public final class Logger {

    public final CoreKit holder;

    /**
     * Volatile, so the double-checked lock in getInstance hands other threads a fully built
     * Logger.
     */
    public static volatile Logger instance;

    public boolean debugEnabled = false;

    // Reuses the shared CoreKit, creating it on first use.
    public Logger() {
        CoreKit kit;
        synchronized (CoreKit.class) {
            if (CoreKit.sharedInstance == null) {
                CoreKit.sharedInstance = new CoreKit();
            }
            kit = CoreKit.sharedInstance;
        }
        holder = kit;
    }

    /**
     * Reads instance without a lock first, then again inside the Logger class lock, so concurrent
     * first calls create one Logger.
     */
    public static Logger getInstance() {
        if (instance == null) {
            synchronized (Logger.class) {
                if (instance == null) {
                    instance = new Logger();
                }
            }
        }
        return instance;
    }

    /**
     * Only while debugEnabled is set does it format the pattern with Locale.ENGLISH, so a bad
     * pattern throws here; the other log methods take the same steps.
     */
    public final void logInfo(String contents, Object... args) {
        if (debugEnabled) {
            CoreKit kit = holder;
            String.format(Locale.ENGLISH, contents, args);
            Objects.requireNonNull(kit);
        }
    }

    public final void logWarning(String contents, Object... args) {
        if (debugEnabled) {
            CoreKit kit = holder;
            String.format(Locale.ENGLISH, contents, args);
            Objects.requireNonNull(kit);
        }
    }

    public final void logError(String contents, Object... args) {
        if (debugEnabled) {
            CoreKit kit = holder;
            String.format(Locale.ENGLISH, contents, args);
            Objects.requireNonNull(kit);
        }
    }

    public final void logDebug(String contents, Object... args) {
        if (debugEnabled) {
            CoreKit kit = holder;
            String.format(Locale.ENGLISH, contents, args);
            Objects.requireNonNull(kit);
        }
    }

    public final void startProfiling() {
        if (debugEnabled) {
            Objects.requireNonNull(holder);
        }
    }

    public final void stopProfiling() {
        if (debugEnabled) {
            Objects.requireNonNull(holder);
        }
    }
}
