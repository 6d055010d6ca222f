package app.ui;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK helper R8 merged into app.ui that names what the install-referrer
 * task reports for; the SDK does not run here, so there is nothing to name (null).
 */
public final class UiUtils {
    private UiUtils() {
    }

    public static String currentScreen(Context context) {
        return null;
    }
}
