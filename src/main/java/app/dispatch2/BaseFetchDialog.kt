package app.dispatch2

import app.base.CoreDialog
import androidx.viewbinding.ViewBinding

@Suppress("RedundantNullableReturnType", "JoinDeclarationAndAssignment")
abstract class BaseFetchDialog<VB : ViewBinding> : CoreDialog<VB>() {
    /** Closes the dialog on success instead of showing the success state. */
    @JvmField var autoDismiss = false

    // backgroundColor holds a drawable resource id, progressColor a color for the progress tint
    object ProgressColors {
        /**
         * An object, so these values are shared by every subclass; null leaves the layout's own
         * look.
         */
        var backgroundColor: Int? = null
        var progressColor: Int? = null
    }
}
