/*
 * Holds two shared, stateless callbacks over raw Object arguments; booleanValue uses its Boolean
 * argument as the test result.
 */
package lifecycle;

import app.util.functional.u52c;
import app.util.functional.u58f;

public final class Predicates {

    // Turns an OutsideLifecycleException into TRUE and rethrows anything else
    public static final u52c predicateFirst = new u52c() {
        @Override
        public final Object Ϳ(Object p0) {
            Throwable throwable = (Throwable) p0;
            if (!(throwable instanceof OutsideLifecycleException)) {
                // Other throwables go through gf.u52a.ԩ and its result is thrown, so the method
                // returns only for OutsideLifecycleException.
                throw gf.u52a.ԩ(throwable);
            }
            return Boolean.TRUE;
        }
    };

    public static final u58f booleanValue = new u58f() {
        @Override
        public final boolean Ϳ(Object obj) {
            Boolean bool = (Boolean) obj;
            // Auto-unboxing throws NullPointerException on a null argument.
            return bool;
        }
    };

}
