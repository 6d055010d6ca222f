/*
 * Forwards an activity result to its ResultHost together with the ActivityExtra fixed at
 * construction, so the host gets the result code, the intent and that same extra on every call.
 */
package app.browser;

import android.content.Intent;

import app.extras.ActivityExtra;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ActivityRequests;

public final class ActivityResultWithExtraForwarder implements ActivityRequests.ResultListener {
    public final ActivityExtra extra;
    public final ResultHost owner;

    public ActivityResultWithExtraForwarder(ResultHost resultHost, ActivityExtra activityExtra) {
        this.owner = resultHost;
        this.extra = activityExtra;
    }

    @Override // app.ui.ActivityRequests.ResultListener
    public final void onActivityResult(int i, Intent intent) {
        ResultHost resultHost = this.owner;
        ActivityExtra extra = this.extra;
        // A null owner fails here before dispatch; a null extra is not checked and is passed on as
        // is.
        Intrinsics.checkNotNullParameter(resultHost, "this$0");
        resultHost.dispatchResult(i, intent, extra);
    }
}
