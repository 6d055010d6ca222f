package app.core2;

import android.os.Bundle;

import com.midalia.core.module.database.CoreDatabase;

import com.google.zxing.BarcodeFormat;

import com.google.zxing.common.BitMatrix;

import app.prefs.UserSessionStore;

import java.util.Map;

import org.garratra.dict.R;

public class CoreKit {

    public static CoreKit sharedInstance;

    public static final int[] keylineAttrs = {R.attr.keylines, R.attr.statusBarBackground};

    public static final int[] layoutAttrs =
            new int[]{
                    android.R.attr.layout_gravity,
                    R.attr.layout_anchor,
                    R.attr.layout_anchorGravity,
                    R.attr.layout_behavior,
                    R.attr.layout_dodgeInsetEdges,
                    R.attr.layout_insetEdge,
                    R.attr.layout_keyline
            };

    /**
     * This instance is separate from sharedInstance, which Logger creates lazily under a lock.
     */
    public static final CoreKit DEFAULT = new CoreKit();

    public BitMatrix encode(String contents, BarcodeFormat format, Map hints) {
        // Reports QR_CODE as the rejected format regardless of the argument.
        BarcodeFormat requestedFormat = BarcodeFormat.QR_CODE;
        // encode never returns. Empty contents throw "Found empty contents", any other text throws
        // the format message, and null contents throw a NullPointerException.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else {
            throw new IllegalArgumentException(
                    "Can only encode DATA_MATRIX, but got ".concat(String.valueOf(requestedFormat)));
        }
    }

    public void onStop() {

    }

    public void onRestore(Bundle bundle) {

    }

    /**
     * Check that {@code value} is positive, and throw {@code IllegalArgumentException} if it
     * isn't.
     *
     * @param value the value to check
     * @param name  the name of the argument to use in the error message
     * @return the checked value
     */
    public static int checkPositive(int value, String name) {
        // Zero is rejected as well as negatives. For example, checkPositive(0, "n") throws "n > 0
        // required but it was 0".
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        } else {
            return value;
        }
    }

    public CoreDatabase getDatabase() {
        // Both getters read the kit's instance on every call, so they keep throwing until the
        // runtime is initialized and then follow whatever instance it holds.
        app.notify.CoreKit runtime = app.notify.CoreKit.instance;
        if (runtime == null) {
            throw new RuntimeException("initialize Example Toolkit before use it.");
        }
        return runtime.getCoreDatabase();
    }

    public UserSessionStore getConfig() {
        app.notify.CoreKit runtime = app.notify.CoreKit.instance;
        if (runtime == null) {
            throw new RuntimeException("initialize Example Toolkit before use it.");
        }
        return runtime.getCoreUserInfo();
    }
}
