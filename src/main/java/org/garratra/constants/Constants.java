/*
 * Reads strings from the native "VTD" library and turns some of them into URLs by prefixing a
 * native prefix to a native template and filling it with String.format. Every native getter
 * receives the context stored in appContext, so setAppContext must run before any other method.
 * The format methods mostly share one pattern: prefix plus template, with the native suffix as the
 * last argument.
 */
package org.garratra.constants;

import android.content.Context;

import org.garratra.utils.SignUtils;

/**
 * Constants whose values are provided by the native "VTD" library.
 */
public class Constants {
    /**
     * Stays null until setAppContext is called; getters pass whatever is stored, null included, to
     * the native side.
     */
    private static Context appContext;

    static {
        // Runs once when the class is first used, so the library is loaded before any native
        // method is called; if it cannot be loaded, class initialization fails with an
        // UnsatisfiedLinkError.
        System.loadLibrary("VTD");
    }

    /**
     * Sets the context passed to the native getters.
     *
     * Call this method before using the other methods.
     */
    public static void setAppContext(Context context) {
        // Keeps only a reference and does not check for null; a later call replaces the earlier
        // context.
        Constants.appContext = context;
    }

    private static String getPrefix() {
        return h0(appContext);
    }

    public static String getToken() {
        return h2(appContext);
    }

    /**
     * Used only as the last argument to String.format, never concatenated directly.
     */
    private static String getSuffix() {
        return h3(appContext);
    }

    public static String getSignKey() {
        return h4(appContext);
    }

    public static String getAppId() {
        return h5(appContext);
    }

    public static String getClientId() {
        return h6(appContext);
    }

    public static String getUserAgent() {
        return h7(appContext);
    }

    /**
     * The prefix is joined to the template before formatting, so any specifiers in the prefix take
     * the first arguments; if the combined template has more specifiers than the four arguments,
     * String.format throws, and extra arguments are ignored.
     */
    public static String formatUrlWithParams(String param1, String param2, String param3) {
        return String.format(getPrefix() + h8(appContext), param1, param2, param3, getSuffix());
    }

    public static String formatUrl(String appId) {
        return String.format(getPrefix() + h9(appContext), appId, getSuffix());
    }

    /**
     * The suffix is the only argument here.
     */
    public static String formatUrlWithSuffix() {
        return String.format(getPrefix() + h10(appContext), getSuffix());
    }

    /**
     * The sign parameter is fetched from SignUtils on each call.
     */
    public static String formatSignedUrl() {
        return String.format(getPrefix() + h11(appContext), SignUtils.getSignParam(), "SECRET_KEY_PLACEHOLDER");
    }

    public static String formatQuery(String vocabulary) {
        return String.format(getPrefix() + h12(appContext), vocabulary);
    }

    /**
     * Unlike the other format methods, this one uses no prefix or suffix.
     */
    public static String formatTemplate(String imageUrl) {
        return String.format(h13(appContext), imageUrl);
    }

    /**
     * Gives exactly the same result as formatTemplate.
     */
    public static String formatFallback(String imageUrl) {
        return formatTemplate(imageUrl);
    }

    /**
     * These URL getters return the native value directly, with no prefix, suffix or formatting.
     */
    public static String getServerUrl() {
        return h14(appContext);
    }

    public static String getWebUrl() {
        return h15(appContext);
    }

    public static String getApiUrl() {
        return h16(appContext);
    }

    public static String getCdnUrl() {
        return h17(appContext);
    }

    public static String getAssetUrl() {
        return h18(appContext);
    }

    private static native String h0(Context context);
    private static native String h12(Context context);
    private static native String h11(Context context);
    private static native String h13(Context context);

    private static native String h14(Context context);
    private static native String h15(Context context);
    private static native String h16(Context context);
    private static native String h17(Context context);
    private static native String h18(Context context);

    private static native String h2(Context context);
    private static native String h3(Context context);
    private static native String h4(Context context);
    private static native String h5(Context context);
    private static native String h6(Context context);
    private static native String h7(Context context);
    
    private static native String h8(Context context);
    private static native String h9(Context context);
    private static native String h10(Context context);

}
