/*
 * Packs a request to show or hide the soft keyboard for one EditText into a Runnable, so the
 * request can run later.
 */
package app.core3;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardToggler implements Runnable {
    public final EditText view;
    public final boolean visible;
    public final InputMethodManager inputManager;

    @Override
    public final void run() {
        View view = this.view;
        boolean show = this.visible;
        InputMethodManager manager = this.inputManager;
        Intrinsics.checkNotNullParameter(view, "$this_setKeyboardVisible");
        Intrinsics.checkNotNullParameter(manager, "$inputMethodManager");
        // Focus is requested in both branches, because showSoftInput acts on the focused view and
        // hiding uses this view's window token.
        view.requestFocus();
        if (show) {
            // Flag 1 is the platform's SHOW_IMPLICIT value; the 0 passed on hide sets no extra
            // condition.
            manager.showSoftInput(view, 1);
        } else {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public KeyboardToggler(EditText view, boolean visible, InputMethodManager inputManager) {
        this.view = view;
        this.visible = visible;
        this.inputManager = inputManager;
    }
}
