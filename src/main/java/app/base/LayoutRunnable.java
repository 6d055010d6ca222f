/*
 * A Runnable bound to a RequestController that, when run, only checks that the owner is non-null;
 * the float given to the constructor is not stored.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutRunnable implements Runnable {
    public final RequestController owner;

    public LayoutRunnable(RequestController requestController, float f) {
        this.owner = requestController;
    }

    @Override
    public final void run() {
        RequestController this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
    }
}
