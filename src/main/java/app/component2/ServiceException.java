/*
 * Checked exception carrying a message and, optionally, the exception that caused it.
 */
package app.component2;

public final class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(String message, Exception inner) {
        super(message, inner);
    }
}
