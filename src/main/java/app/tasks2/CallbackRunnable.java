/*
 * Holds an integer kind plus two untyped arguments and, when run, performs the one short job that
 * kind selects. The jobs are executing a wrapped task, telling a token listener it is done,
 * re-queuing or dropping a batch of events by response code, fetching a messaging token for a
 * result callback, recording progress, or passing a player error to listeners. Each case casts
 * target and extra to the types it needs, so a kind paired with the wrong objects throws
 * ClassCastException.
 */
package app.tasks2;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import java.util.Objects;

/** Runs one of several small callback tasks with a target and an extra argument, selected by {@link #taskId}. */
public final class CallbackRunnable implements Runnable {
    /**
     * Values 0 to 4 pick their own case in run(); any other value, negative ones included, runs
     * the player-error branch.
     */
    public final int taskId;
    public final Object target;
    public final Object extra;

    public CallbackRunnable(Object target, Object extra, int id) {
        this.taskId = id;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                // Only the CallHolder's delegate is executed, on whatever thread runs this; extra
                // is ignored.
                RoomDatabaseBase.Task task = ((CallHolder) this.target).delegate;
                java.util.Collections.emptyList();
                task.execute();
                return;
            }
            case 1: {
                token.TokenManager.Callback callback = (token.TokenManager.Callback) this.target;
                token.TokenRefresher refresher = (token.TokenRefresher) this.extra;
                int defaultTimeout = token.TokenRefresher.DEFAULT_TIMEOUT;
                // A null argument fails fast here with an exception; the refresher is checked but
                // not otherwise used.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refresher, "this$0");
                ((token.TokenManager.Listener) callback).onComplete();
                return;
            }
            case 2: {
                Integer responseCode = (Integer) this.target;
                java.util.List processedEvents = (java.util.List) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(processedEvents, "$processedEvents");
                // Success codes end the task. Codes in neither array drop the batch and leave the
                // shared static counter alone. With a retry code and eventCount at 4, the events
                // go back at the front of the queue, ahead of newer ones, and the counter becomes
                // 5; the next retry code then clears the whole queue and resets the counter to 0.
                if (!kotlin.collections.ArraysKt.contains(jalrinia.JalriNia.successCodes, responseCode)) {
                    jalrinia.JalriNia jalriNia = jalrinia.JalriNia.INSTANCE;
                    if (kotlin.collections.ArraysKt.contains(jalrinia.JalriNia.retryCodes, responseCode)) {
                        // Re-queue the events for a retry, but give up after five attempts
                        if (jalrinia.JalriNia.eventCount < 5) {
                            jalriNia.getTransformedEvents().addAll(0, processedEvents);
                            jalrinia.JalriNia.eventCount++;
                            return;
                        } else {
                            jalriNia.getTransformedEvents().clear();
                            jalrinia.JalriNia.eventCount = 0;
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            case 3: {
                com.google.firebase.messaging.FirebaseMessaging messaging = (com.google.firebase.messaging.FirebaseMessaging) this.target;
                callbacks.ResultCallback callback = (callbacks.ResultCallback) this.extra;
                Objects.requireNonNull(messaging);
                try {
                    // blockingGetToken waits on the current thread, so this kind should not run on
                    // the main thread; any exception goes to onFailure instead of escaping run().
                    callback.onSuccess(messaging.blockingGetToken());
                    return;
                } catch (Exception e) {
                    callback.onFailure(e);
                    return;
                }
            }
            case 4: {
                progress.ProgressTracker tracker = (progress.ProgressTracker) this.target;
                progress.TrackingInfo info = (progress.TrackingInfo) this.extra;
                app.core2.Logger logger = progress.ProgressTracker.logger;
                Objects.requireNonNull(tracker);
                tracker.track(info.kind, info.data);
                return;
            }
            default: {
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks notifier = (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks) this.target;
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError playerState = (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notifier, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerState, "$playerState");
                // Every registered listener gets the error along with the player instance.
                for (YouTubePlayerListener youtubePlayerListener : notifier.getListeners()) {
                    youtubePlayerListener.onError(notifier.getInstance(), playerState);
                }
                return;
            }
        }
    }
}
