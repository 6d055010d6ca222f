/*
 * Adapts android.os.LocaleList to LocaleListInterface, delegating every method to the held list.
 */
package compat;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListPlatformWrapper
        implements LocaleListInterface {
    public final LocaleList mLocaleList;

    /**
     * The parameter is typed Object and cast here, so a non-LocaleList argument fails at
     * construction with ClassCastException.
     */
    public LocaleListPlatformWrapper(Object localeList) {
        this.mLocaleList = (LocaleList)localeList;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal when the other wrapper's getLocaleList() returns a LocaleList equal to this one's.
        return this.mLocaleList.equals(((LocaleListInterface)other).getLocaleList());
    }

    @Override
    public final Locale get() {
        // get() takes no index and always reads position 0.
        return this.mLocaleList.get(0);
    }

    @Override
    public final int hashCode() {
        return this.mLocaleList.hashCode();
    }

    @Override
    public final String toString() {
        return this.mLocaleList.toString();
    }

    @Override
    public final Object getLocaleList() {
        return this.mLocaleList;
    }
}
