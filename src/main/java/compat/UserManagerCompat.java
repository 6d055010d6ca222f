/*
 * Reports whether the current user's storage is unlocked, querying UserManager only on API 24 and
 * above.
 */
package compat;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

public final class UserManagerCompat {

    public static boolean isUserUnlocked(Context context) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Api24Impl.isUserUnlocked(context);
        } else {
            // Below API 24 there is no locked-user state to check, so the user is reported as
            // unlocked.
            return true;
        }
    }

    public static final class Api24Impl {

        public static boolean isUserUnlocked(Context context) {
            return context.getSystemService(UserManager.class).isUserUnlocked();
        }
    }
}
