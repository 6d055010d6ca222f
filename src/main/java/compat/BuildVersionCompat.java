package compat;

import android.annotation.SuppressLint;

import java.util.Locale;

public final class BuildVersionCompat {

    /**
     * For example, SDK 30 with codename "S" gives true, while SDK 30 with "REL" gives false.
     * Locale.ROOT keeps the comparison independent of the device language.
     */
    @Deprecated
    @SuppressLint("RestrictedApi")
    public static boolean isAtLeastS() {
        // Preview builds of API 30 whose codename is S or later count as well.
        return android.os.Build.VERSION.SDK_INT >= 31
                || (android.os.Build.VERSION.SDK_INT >= 30
                        && !"REL".equals(android.os.Build.VERSION.CODENAME)
                        && android.os.Build.VERSION.CODENAME.toUpperCase(Locale.ROOT)
                                .compareTo("S".toUpperCase(Locale.ROOT)) >= 0);
    }
}
