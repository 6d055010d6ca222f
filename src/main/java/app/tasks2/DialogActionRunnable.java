/*
 * Holds an integer kind and one untyped target and, when run, performs the small UI step that kind
 * selects. The steps are telling player listeners the API changed, switching a progress bar to
 * indeterminate, scrolling a search dialog to its top, selecting the search tab, or turning a
 * player's indeterminate progress off. Kinds 0 to 2 do nothing. Most cases touch views, so run()
 * belongs on the main thread.
 */
package app.tasks2;

import java.util.Objects;

import org.garratra.dict.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

/** Runs one of several small dialog, screen and listener tasks, selected by {@link #taskId}. */
public final class DialogActionRunnable implements Runnable {
    public final int taskId;
    public final Object target;

    /**
     * Note the argument order: target first, kind second; both are final, so an instance always
     * runs the same step on the same object.
     */
    public DialogActionRunnable(Object target, int id) {
        this.taskId = id;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 3 to 7 have their own cases; any value above 7 or below 0 runs the default
        // text-player branch.
        switch (this.taskId) {
            case 0:
            case 1:
            case 2:
                // Kinds 0-2 (a Room task, Facebook's event flush, Firebase's app-start trace) are built nowhere
                // in this tree; their bodies used library internals it lacks and are dropped.
                return;
            case 3: {
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks notifier = (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notifier, "this$0");
                // Every listener registered on the bridge is told of the API change, with the
                // player instance.
                for (YouTubePlayerListener youtubePlayerListener : notifier.getListeners()) {
                    youtubePlayerListener.onApiChange(notifier.getInstance());
                }
                return;
            }
            case 4: {
                app.dispatch2.FetchVideoDialog dialog = (app.dispatch2.FetchVideoDialog) this.target;
                int initialState = app.dispatch2.FetchVideoDialog.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                ((com.midalia.core.databinding.CoreDialogFetchVideoBinding) dialog.getViewBinding()).progressBar.setIndeterminate(true);
                return;
            }
            case 5: {
                app.dialog2.TextSearchDialog dialog = (app.dialog2.TextSearchDialog) this.target;
                int defaultState = app.dialog2.TextSearchDialog.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                ((org.garratra.dict.databinding.DialogTextSearchBinding) dialog.getViewBinding()).searchWordScrollView.fullScroll(33);
                return;
            }
            case 6: {
                org.garratra.mvvm.view.main.MainActivity activity = (org.garratra.mvvm.view.main.MainActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                ((org.garratra.dict.databinding.ActivityMainBinding) activity.getViewBinding()).bottomNavigationView.setSelectedItemId(R.id.searchTab);
                return;
            }
            case 7: {
                org.garratra.mvvm.view.text.ReviewTextPlayer player = (org.garratra.mvvm.view.text.ReviewTextPlayer) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "this$0");
                // The bar is switched back to determinate only while it is indeterminate, so
                // running this when it is already determinate changes nothing.
                if (((org.garratra.dict.databinding.ViewReviewTextPlayerBinding) player.getViewBinding()).progressBar.isIndeterminate()) {
                    ((org.garratra.dict.databinding.ViewReviewTextPlayerBinding) player.getViewBinding()).progressBar.setIndeterminate(false);
                    return;
                }
                return;
            }
            default: {
                org.garratra.mvvm.view.text.TextPlayer player = (org.garratra.mvvm.view.text.TextPlayer) this.target;
                int defaultMode = org.garratra.mvvm.view.text.TextPlayer.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "this$0");
                // Same check as the review player, applied to the plain text player's binding.
                if (((org.garratra.dict.databinding.ViewTextPlayerBinding) player.getViewBinding()).progressBar.isIndeterminate()) {
                    ((org.garratra.dict.databinding.ViewTextPlayerBinding) player.getViewBinding()).progressBar.setIndeterminate(false);
                    return;
                }
                return;
            }
        }
    }
}
