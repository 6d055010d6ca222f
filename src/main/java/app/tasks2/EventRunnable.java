/*
 * Holds an integer kind plus two untyped arguments and, when run, performs the short event job
 * that kind selects. The jobs are executing a wrapped task, persisting a batch of app events,
 * querying purchase history, handing an event to a handler, adding a converted trace record to a
 * collector, or passing a playback-quality change to player listeners. Each case casts target and
 * extra itself, so a kind paired with the wrong objects throws ClassCastException. Values outside
 * 0 to 4 run the quality-change branch.
 */
package app.tasks2;

import java.util.ArrayList;
import java.util.Map;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

/** Runs one of several small event tasks with a target and an extra argument, selected by {@link #taskId}. */
public final class EventRunnable implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object extra;

    /**
     * Note the id comes last; all three fields are final, so one instance runs the same job with
     * the same arguments each time.
     */
    public EventRunnable(Object target, Object extra, int id) {
        this.taskId = id;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                // Only the CallHolder's delegate is executed, on the thread running this; extra is
                // ignored.
                RoomDatabaseBase.Task task = ((CallHolder) this.target).delegate;
                new ArrayList<>(0);
                task.execute();
                return;
            }
            case 1: {
                analytics.AppIdentity appIdentity = (analytics.AppIdentity) this.target;
                analytics.AppEventBatch appEventBatch = (analytics.AppEventBatch) this.extra;
                analytics.EventDispatcher eventDispatcher = analytics.EventDispatcher.INSTANCE;
                // If the crash shield has already marked EventDispatcher as crashing, persisting
                // is skipped. Otherwise any Throwable from the checks or the write is handed to
                // the shield and not rethrown.
                if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(analytics.EventDispatcher.class)) {
                    try {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appIdentity, "$accessTokenAppId");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appEventBatch, "$appEvents");
                        analytics.EventPersister.persist(appIdentity, appEventBatch);
                    } catch (Throwable e) {
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(e, analytics.EventDispatcher.class);
                        return;
                    }
                }
                return;
            }
            case 2: {
                app.util2.PurchaseQuery query = (app.util2.PurchaseQuery) this.target;
                Runnable queryPurchaseHistoryRunnable = (Runnable) this.extra;
                app.util2.PurchaseQuery.Companion companion = app.util2.PurchaseQuery.COMPANION;
                if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(app.util2.PurchaseQuery.class)) {
                    try {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "this$0");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(queryPurchaseHistoryRunnable, "$queryPurchaseHistoryRunnable");
                        // A copy of the purchases is passed, so later changes to query.purchases
                        // do not alter the list being queried; the extra runnable is passed along
                        // with it.
                        query.queryHistory(new ArrayList(query.purchases), queryPurchaseHistoryRunnable);
                        return;
                    } catch (Throwable e) {
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(e, app.util2.PurchaseQuery.class);
                        return;
                    }
                }
                return;
            }
            case 3: {
                Map.Entry entry = (Map.Entry) this.target;
                eventbus.EventData event = (eventbus.EventData) this.extra;
                ((eventbus.EventHandler) entry.getKey()).handle(event);
                return;
            }
            case 4: {
                tracing.TraceCollector collector = (tracing.TraceCollector) this.target;
                timing.TraceMetric trace = (timing.TraceMetric) this.extra;
                app.core2.Logger logger = tracing.TraceCollector.logger;
                // toRecord may return null, and such traces are skipped rather than adding a null
                // to the records.
                tracedata.TraceRecord record = collector.toRecord(trace);
                if (record != null) {
                    collector.records.add(record);
                    return;
                }
                return;
            }
            default: {
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks notifier = (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks) this.target;
                PlaybackQuality playbackQuality = (PlaybackQuality) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notifier, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playbackQuality, "$playbackQuality");
                // Every registered listener gets the new quality along with the player instance.
                for (YouTubePlayerListener youtubePlayerListener : notifier.getListeners()) {
                    youtubePlayerListener.onPlaybackQualityChange(notifier.getInstance(), playbackQuality);
                }
                return;
            }
        }
    }
}
