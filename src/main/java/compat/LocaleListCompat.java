/*
 * Holds a list of locales behind LocaleListInterface so that callers on every API level use one
 * type. forLocales() wraps a platform LocaleList on API 24 and above, and uses a u58f instance
 * below that. equals, hashCode and toString all defer to the wrapped implementation.
 */
package compat;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

import m0.u58f;

public final class LocaleListCompat {
    public static final int DEFAULT_INDEX;
    public final LocaleListInterface mImpl;

    public LocaleListCompat(LocaleListInterface impl) {
        this.mImpl = impl;
    }

    public static LocaleListCompat forLocales(Locale... locales) {
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList localeList = Api24Impl.newLocaleList(locales);
            return new LocaleListCompat(new LocaleListPlatformWrapper(localeList));
        } else {
            return new LocaleListCompat(new u58f(locales));
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Equality comes from the implementations. For example, two platform-backed instances
        // compare their underlying LocaleList objects.
        return other instanceof LocaleListCompat && this.mImpl.equals(((LocaleListCompat)other).mImpl);
    }

    @Override
    public final int hashCode() {
        return this.mImpl.hashCode();
    }

    @Override
    public final String toString() {
        return this.mImpl.toString();
    }

    static {
        DEFAULT_INDEX = 0;
        // Calls forLocales() with no locales when the class is first loaded, so the version check
        // and wrapper construction run once at that point.
        forLocales();
    }

    public static final class Api24Impl {

        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }

        public static LocaleList newLocaleList(Locale... locales) {
            return new LocaleList(locales);
        }
    }
}
