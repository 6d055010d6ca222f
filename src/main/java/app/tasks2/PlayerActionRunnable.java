package app.tasks2;

import org.garratra.dict.R;

/** Runs one of several small player and view tasks, selected by {@link #taskId}. */
public final class PlayerActionRunnable implements Runnable {
    public final int taskId;
    public final Object target;

    public PlayerActionRunnable(Object target, int id) {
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
                sensor.SensorEventHandler handler = (sensor.SensorEventHandler) this.target;
                sensor.SensorEventHandler.Companion companion = sensor.SensorEventHandler.DEFAULT;
                if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(sensor.SensorEventHandler.class)) {
                    try {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "this$0");
                        handler.process();
                    } catch (Throwable e) {
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(e, sensor.SensorEventHandler.class);
                        return;
                    }
                }
                return;
            }
            case 2: {
                app.ui.UiAction.Callback callback = (app.ui.UiAction.Callback) this.target;
                app.ui.UiAction uiAction = app.ui.UiAction.INSTANCE;
                callback.process();
                return;
            }
            case 3: {
                web.VideoWebView view = (web.VideoWebView) this.target;
                int defaultValue = web.VideoWebView.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "this$0");
                view.loadUrl("javascript:playVideo()");
                return;
            }
            case 4: {
                com.midalia.core.view.player.CoreTextPlayer player = (com.midalia.core.view.player.CoreTextPlayer) this.target;
                int defaultFlag = com.midalia.core.view.player.CoreTextPlayer.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "this$0");
                player.setPlayState(com.midalia.core.view.player.CoreTextPlayer.PlayState.Paused);
                return;
            }
            case 5: {
                org.garratra.mvvm.view.text.ReviewCaptionPlayer player = (org.garratra.mvvm.view.text.ReviewCaptionPlayer) this.target;
                int initialValue = org.garratra.mvvm.view.text.ReviewCaptionPlayer.initialValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "this$0");
                ((org.garratra.dict.databinding.ViewReviewCaptionPlayerBinding) player.getViewBinding()).progressBar.post(new ActionRunnable(player, 9));
                return;
            }
            default: {
                org.garratra.mvvm.view.text.ReviewTextPlayer player = (org.garratra.mvvm.view.text.ReviewTextPlayer) this.target;
                int initialValue = org.garratra.mvvm.view.text.ReviewTextPlayer.initialValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "this$0");
                ((org.garratra.dict.databinding.ViewReviewTextPlayerBinding) player.getViewBinding()).progressBar.post(new progress.ImageScroller(player, 5));
                return;
            }
        }
    }
}
