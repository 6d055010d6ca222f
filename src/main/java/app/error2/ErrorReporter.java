/*
 * Routes errors that have no other destination. report normalises the throwable and gives it to
 * the installed handler when one is set. Otherwise it prints the error and hands it to the current
 * thread's uncaught-exception handler.
 */
package app.error2;

import app.exception.CacheException;
import exception.NetworkException;
import exception.ParseException;
import exception.UnexpectedException;
import app.util.functional.Consumer;

import helper.ErrorFactory;

public final class ErrorReporter {
    public static volatile Consumer<? super Throwable> errorHandler;

    public static void report(Throwable throwable) {
        // The volatile field is read once, so the null check and the call below use the same
        // handler even if another thread swaps it mid-call.
        Consumer<? super Throwable> storedErrorHandler = errorHandler;
        Throwable throwable2 = throwable;
        // A null argument is replaced by a created error with a descriptive message before
        // delivery.
        if (throwable2 == null) {
            throwable2 = ErrorFactory.create("onError called with a null Throwable.");
        } else if (!((throwable2 instanceof NetworkException) || (throwable2 instanceof CacheException) || (throwable2 instanceof IllegalStateException) || (throwable2 instanceof NullPointerException) || (throwable2 instanceof IllegalArgumentException) || (throwable2 instanceof ParseException))) {
            // Anything that is not a known error type is wrapped before delivery
            throwable2 = new UnexpectedException(throwable2);
        }

        // If the handler itself throws, that failure goes to the uncaught handler and control
        // falls through, so the original error is then printed and reported as well.
        if (storedErrorHandler != null) {
            try {
                storedErrorHandler.accept(throwable2);
                return;
            } catch (Throwable errorHandlerThrowable) {
                errorHandlerThrowable.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, errorHandlerThrowable);
            }
        }

        throwable2.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, throwable2);
    }
}
