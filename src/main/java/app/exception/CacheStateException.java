/*
 * Subclass of IllegalStateException carrying only a message, so catching IllegalStateException
 * also catches it.
 */
package app.exception;

public final class CacheStateException extends IllegalStateException {

    private static final long serialVersionUID = 1644750035281290266L;

    public CacheStateException(String msg) {
        super(msg);
    }

}
