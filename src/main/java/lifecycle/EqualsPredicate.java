/*
 * Tests an argument against one stored value by calling the argument's equals, so a null argument
 * throws NullPointerException.
 */
package lifecycle;

import app.util.functional.u58f;

public final class EqualsPredicate implements u58f<Object> {

    public final Object value;

    public EqualsPredicate(Object value) {
        this.value = value;
    }

    @Override
    public final boolean Ϳ(Object fn) {
        return fn.equals(value);
    }
}
