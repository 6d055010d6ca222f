/*
 * Common view of a locale list: its first locale and the raw backing object.
 */
package compat;

import java.util.Locale;

public interface LocaleListInterface {
    Locale get();

    Object getLocaleList();
}
