/*
 * Forwards an activity result to its ResultHost, passing the result code and intent with no extra.
 */
package app.browser;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import app.ui.ActivityRequests;

public final class ActivityResultForwarder implements ActivityRequests.ResultListener {
    public final ResultHost owner;

    public ActivityResultForwarder(ResultHost resultHost) {
        this.owner = resultHost;
    }

    @Override // app.ui.ActivityRequests.ResultListener
    public final void onActivityResult(int i, Intent intent) {
        ResultHost resultHost = this.owner;
        // A null owner fails here, before any dispatch, rather than inside dispatchResult.
        Intrinsics.checkNotNullParameter(resultHost, "this$0");
        resultHost.dispatchResult(i, intent, null);
    }
}
