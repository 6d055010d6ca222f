package app.tasks2;

import java.util.Objects;

import org.garratra.dict.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

/** Runs one of several small dialog, screen and listener tasks, selected by {@link #taskId}. */
public final class DialogActionRunnable implements Runnable {
    public final int taskId;
    public final Object target;

    public DialogActionRunnable(Object target, int id) {
        this.taskId = id;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                RoomDatabaseBase.Task task = ((CallHolder) this.target).delegate;
                java.util.Collections.emptyList();
                task.execute();
                return;
            }
            case 1: {
                analytics.EventReason reason = (analytics.EventReason) this.target;
                analytics.EventDispatcher eventDispatcher = analytics.EventDispatcher.INSTANCE;
                if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(analytics.EventDispatcher.class)) {
                    try {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reason, "$reason");
                        analytics.EventDispatcher.handle(reason);
                    } catch (Throwable e) {
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(e, analytics.EventDispatcher.class);
                        return;
                    }
                }
                return;
            }
            case 2: {
                com.google.firebase.perf.metrics.AppStartTrace trace = (com.google.firebase.perf.metrics.AppStartTrace) this.target;
                if (trace.ސ == null) {
                    Objects.requireNonNull(trace.ވ);
                    trace.ސ = new timing.TraceMetric();
                    com.google.firebase.perf.metrics.AppStartTrace.ޕ.execute(new startup.TraceTask(trace, 3));
                    if (trace.ކ) {
                        trace.Ԩ();
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks notifier = (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notifier, "this$0");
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
                org.garratra.mvvm.view.main.MainActivity.Companion companion = org.garratra.mvvm.view.main.MainActivity.FACTORY;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                ((org.garratra.dict.databinding.ActivityMainBinding) activity.getViewBinding()).bottomNavigationView.setSelectedItemId(R.id.searchTab);
                return;
            }
            case 7: {
                org.garratra.mvvm.view.text.ReviewTextPlayer player = (org.garratra.mvvm.view.text.ReviewTextPlayer) this.target;
                int initialValue = org.garratra.mvvm.view.text.ReviewTextPlayer.initialValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "this$0");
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
                if (((org.garratra.dict.databinding.ViewTextPlayerBinding) player.getViewBinding()).progressBar.isIndeterminate()) {
                    ((org.garratra.dict.databinding.ViewTextPlayerBinding) player.getViewBinding()).progressBar.setIndeterminate(false);
                    return;
                }
                return;
            }
        }
    }
}
