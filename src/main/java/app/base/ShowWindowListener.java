/*
 * Sizes a dialog's window once it is shown, then notifies its owner. In full-screen mode it copies
 * the window's current attributes, sets width and height to -1 (match parent) and makes the
 * background transparent. Otherwise it sets the width to -2 (wrap content) when the width mode is
 * 1, or else to the owner's dialog width, and uses the owner's dialog height. Owner callbacks run
 * only when a host activity exists and is not finishing.
 */
package app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ShowWindowListener implements DialogInterface.OnShowListener {
    public final CoreDialog owner;
    public final androidx.appcompat.app.AppCompatDialog dialog;

    public ShowWindowListener(CoreDialog coreDialog, androidx.appcompat.app.AppCompatDialog appCompatDialog) {
        this.owner = coreDialog;
        this.dialog = appCompatDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        CoreDialog this$0 = this.owner;
        Dialog this_apply = this.dialog;
        int i = CoreDialog.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        if (this_apply.getWindow() != null) {
            if (this$0.isFullScreen()) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                Window window = this_apply.getWindow();
                Intrinsics.checkNotNull(window);
                // Copying first keeps the window's other attributes; only the two size fields are
                // then replaced.
                layoutParams.copyFrom(window.getAttributes());
                layoutParams.width = -1;
                layoutParams.height = -1;
                Window window2 = this_apply.getWindow();
                Intrinsics.checkNotNull(window2);
                window2.setAttributes(layoutParams);
                Window window3 = this_apply.getWindow();
                Intrinsics.checkNotNull(window3);
                // ColorDrawable(0) is fully transparent, so no default dialog background shows
                // around full-screen content.
                window3.setBackgroundDrawable(new ColorDrawable(0));
            } else {
                Window window4 = this_apply.getWindow();
                Intrinsics.checkNotNull(window4);
                window4.setLayout(this$0.getWidthMode() == 1 ? -2 : this$0.getDialogWidth(), this$0.getDialogHeight());
            }
        }
        if (this$0.getHostActivity() != null) {
            Activity hostActivity = this$0.getHostActivity();
            Intrinsics.checkNotNull(hostActivity);
            // Returns early for a finishing activity, so neither onShowDialog nor the show
            // callback fires on a closing screen.
            if (hostActivity.isFinishing()) {
                return;
            }
            this$0.onShowDialog();
            Function0 showCallback = this$0.getOnShowCallback();
            if (showCallback == null) {
                return;
            }
            showCallback.invoke();
        }
    }
}
