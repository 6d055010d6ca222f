/*
 * Forwards a dialog's dismiss callback to the owning bottom sheet dialog's onDismiss after a
 * Kotlin null check on the owner; the DialogInterface argument is ignored.
 */
package app.base;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final CoreBottomSheetDialog owner;

    public DismissListener(CoreBottomSheetDialog coreBottomSheetDialog) {
        this.owner = coreBottomSheetDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        CoreBottomSheetDialog this$0 = this.owner;
        int i = CoreBottomSheetDialog.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onDismiss();
    }
}
