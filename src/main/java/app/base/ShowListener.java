/*
 * Handles a bottom sheet dialog's show event by looking up the design bottom sheet view in the
 * owner's material dialog, when one exists, and then telling the owner to expand.
 */
package app.base;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import org.garratra.dict.R;

public final class ShowListener implements DialogInterface.OnShowListener {
    public final CoreBottomSheetDialog owner;

    public ShowListener(CoreBottomSheetDialog coreBottomSheetDialog) {
        this.owner = coreBottomSheetDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        CoreBottomSheetDialog this$0 = this.owner;
        int i = CoreBottomSheetDialog.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog = this$0.dialog;
        if (sheetDialog != null) {
            sheetDialog.findViewById(R.id.design_bottom_sheet);
        }
        // expand runs even when the owner's dialog field is null; only the view lookup is skipped.
        this$0.expand();
    }
}
