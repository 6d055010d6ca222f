/*
 * Thin wrapper that returns a Configuration's locale list through the API 24 call.
 */
package compat;

import android.content.res.Configuration;
import android.os.LocaleList;

public final class ConfigurationCompatApi24 {

    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }
}
