/*
 * Unchecked exception carrying only a message; methods that throw it as a RuntimeException need
 * not declare it.
 */
package app.exception;

public final class CacheException extends RuntimeException {

    private static final long serialVersionUID = 8517344746016032542L;

    /**
     * 自訂例外
     *
     * @param msg 例外描述
     */
    public CacheException(String msg) {
        super(msg);
    }

}
