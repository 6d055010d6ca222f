/*
 * Runs one of ten small callback tasks against one untyped target, with kind choosing the task,
 * and is usually posted to a handler so the work runs on that handler's thread. The tasks complete
 * a gatekeeper callback, finish a service bind request, log an app start performance trace and
 * notify player listeners that the player is ready. The rest toggle progress bars or network state
 * on player and dialog views. Kind 9 and any unlisted kind go to the text player task. Each task
 * casts the target, so its class must match the kind, or the cast fails at run time.
 */
package app.ui;

import kotlin.Unit;

import app.actions.PromoteScheduler;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.midalia.core.databinding.CoreDialogFetchVideoBinding;
import com.midalia.core.view.player.CoreTextPlayer;

import com.google.firebase.messaging.WithinAppServiceConnection;

import java.util.ArrayList;
import java.util.Objects;

import app.base.BaseView;
import app.base.CoreDialog;

import kotlin.jvm.functions.Function0;

import org.garratra.dict.databinding.ViewReviewCaptionPlayerBinding;
import org.garratra.dict.databinding.ViewReviewTextPlayerBinding;
import org.garratra.dict.databinding.ViewTextPlayerBinding;
import org.garratra.mvvm.view.text.ReviewCaptionPlayer;
import org.garratra.mvvm.view.text.ReviewTextPlayer;
import org.garratra.mvvm.view.text.TextPlayer;

import com.google.firebase.perf.util.Timer;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks;

import app.dispatch2.FetchVideoDialog;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

public final class ViewRunnable implements Runnable {

  public final Object target;
  // Selects which task run() performs.
  public final int kind;

  public ViewRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ((FetchedAppGateKeepersManager.Callback) target).onCompleted();
        break;

      case 1:
        finishRequest();
        break;

      case 2:
        logAppStartTrace();
        break;

      case 3:
        notifyReady();
        break;

      case 4:
        stopFetchProgress();
        break;

      case 5:
        markLoaded();
        break;

      case 6:
        runOnShow();
        break;

      case 7:
        stopReviewCaptionLoading();
        break;

      case 8:
        startReviewTextLoading();
        break;

      default:
        stopTextLoading();
        break;
    }
  }

  private void finishRequest() {
    WithinAppServiceConnection.BindRequest request = (WithinAppServiceConnection.BindRequest) target;
    request.intent.getAction();
    // Kind 1 closes out the bind request after its intent's action is read.
    request.finish();
  }

  /**
   * Builds the start trace named _as spanning appStartTime to onResumeTime, attaches three subtraces and the perf
   * session, then logs it.
   */
  private void logAppStartTrace() {
    AppStartTrace appStartTrace = (AppStartTrace) target;
    AppStartTrace appStartTrace1 = AppStartTrace.instance;
    // Guards the cast target: a null target fails here, before any builder work starts.
    Objects.requireNonNull(appStartTrace);

    TraceMetric.Builder newBuilderParam =
        TraceMetric.newBuilder();
    newBuilderParam.setName("_as");
    // Start times use wall-clock microseconds, while durations use elapsed-realtime microseconds,
    // so clock changes don't distort the spans.
    newBuilderParam.setClientStartTimeUs(appStartTrace.appStartTime.timeMicros);

    Timer startTimer = appStartTrace.appStartTime;
    Timer endTimer = appStartTrace.onResumeTime;
    Objects.requireNonNull(startTimer);
    // Example: start at 1,000,000 µs and resume at 1,450,000 µs of elapsed realtime gives 450,000
    // µs. onResumeTime must be set, or reading it throws.
    newBuilderParam.setDurationUs(endTimer.elapsedRealtimeMicros - startTimer.elapsedRealtimeMicros);

    // Sized for the three subtraces below, which cover consecutive spans from appStartTime through onCreateTime
    // and onStartTime to onResumeTime, so their durations add up to the total.
    ArrayList<TraceMetric> subtraceInfoList =
        new ArrayList<>(3);
    TraceMetric.Builder newBuilderParam2 =
        TraceMetric.newBuilder();
    // First span, from appStartTime to onCreateTime; with onCreateTime at 1,200,000 µs it lasts
    // 200,000 µs.
    newBuilderParam2.setName("_astui");
    newBuilderParam2.setClientStartTimeUs(appStartTrace.appStartTime.timeMicros);

    Timer startTimer2 = appStartTrace.appStartTime;
    Timer endTimer2 = appStartTrace.onCreateTime;
    Objects.requireNonNull(startTimer2);
    newBuilderParam2.setDurationUs(endTimer2.elapsedRealtimeMicros - startTimer2.elapsedRealtimeMicros);
    subtraceInfoList.add((TraceMetric) newBuilderParam2.build());

    TraceMetric.Builder newBuilderParam3 =
        TraceMetric.newBuilder();
    // Second span, from onCreateTime to onStartTime; with onStartTime at 1,300,000 µs it lasts
    // 100,000 µs.
    newBuilderParam3.setName("_astfd");
    newBuilderParam3.setClientStartTimeUs(appStartTrace.onCreateTime.timeMicros);

    Timer startTimer3 = appStartTrace.onCreateTime;
    Timer endTimer3 = appStartTrace.onStartTime;
    Objects.requireNonNull(startTimer3);
    newBuilderParam3.setDurationUs(endTimer3.elapsedRealtimeMicros - startTimer3.elapsedRealtimeMicros);
    subtraceInfoList.add((TraceMetric) newBuilderParam3.build());

    TraceMetric.Builder newBuilderParam4 =
        TraceMetric.newBuilder();
    // Third span, from onStartTime to onResumeTime, here 150,000 µs, so the spans total 200,000 +
    // 100,000 + 150,000 = 450,000 µs.
    newBuilderParam4.setName("_asti");
    newBuilderParam4.setClientStartTimeUs(appStartTrace.onStartTime.timeMicros);

    Timer startTimer4 = appStartTrace.onStartTime;
    Timer endTimer4 = appStartTrace.onResumeTime;
    Objects.requireNonNull(startTimer4);
    newBuilderParam4.setDurationUs(endTimer4.elapsedRealtimeMicros - startTimer4.elapsedRealtimeMicros);
    subtraceInfoList.add((TraceMetric) newBuilderParam4.build());

    // copyOnWrite comes before instance is written to directly, so the subtraces go into the
    // builder's own mutable message.
    newBuilderParam.copyOnWrite();
    TraceMetric.addAllSubtraces(newBuilderParam.instance, subtraceInfoList);

    // The session captured at startup is attached before the trace is built and handed to the
    // transport manager.
    newBuilderParam.addPerfSessions(appStartTrace.startSession.build());
    appStartTrace.transportManager.log(newBuilderParam.build(), ApplicationProcessState.FOREGROUND_BACKGROUND);
  }

  private void notifyReady() {
    YouTubePlayerBridgeCallbacks instance = (YouTubePlayerBridgeCallbacks) target;
    // Each listener returned at run time gets onReady with the bridge's player instance.
    for (YouTubePlayerListener listener : instance.getListeners()) {
      listener.onReady(instance.getInstance());
    }
  }

  private void stopFetchProgress() {
    // Kind 4 stops the fetch dialog's spinner without checking its current state.
    CoreDialog instance = (FetchVideoDialog) target;
    ((CoreDialogFetchVideoBinding) instance.getViewBinding()).progressBar.setIndeterminate(false);
  }

  private void markLoaded() {
    CoreTextPlayer coreTextPlayer = (CoreTextPlayer) target;
    // Kind 5 only moves the player's network state to Loaded.
    coreTextPlayer.setNetworkState(CoreTextPlayer.NetworkState.Loaded);
  }

  private void runOnShow() {
    PromoteScheduler promoteScheduler = (PromoteScheduler) target;
    Function0<Unit> function0 = promoteScheduler.onShow;
    // With no on-show callback set, kind 6 does nothing.
    if (function0 != null) {
      function0.invoke();
    }
  }

  private void stopReviewCaptionLoading() {
    BaseView view = (ReviewCaptionPlayer) target;
    // Kind 7 skips the setter when the caption bar is already determinate.
    if (((ViewReviewCaptionPlayerBinding) view.getViewBinding()).progressBar.isIndeterminate()) {
      ((ViewReviewCaptionPlayerBinding) view.getViewBinding()).progressBar.setIndeterminate(false);
    }
  }

  private void startReviewTextLoading() {
    BaseView view = (ReviewTextPlayer) target;
    // Kind 8 is the only task that starts a spinner; a bar that is already spinning is left alone.
    if (!((ViewReviewTextPlayerBinding) view.getViewBinding()).progressBar.isIndeterminate()) {
      ((ViewReviewTextPlayerBinding) view.getViewBinding()).progressBar.setIndeterminate(true);
    }
  }

  private void stopTextLoading() {
    BaseView view = (TextPlayer) target;
    // Reached for kind 9 and any kind outside 0 to 8; the setter is skipped when the bar is
    // already determinate.
    if (((ViewTextPlayerBinding) view.getViewBinding()).progressBar.isIndeterminate()) {
      ((ViewTextPlayerBinding) view.getViewBinding()).progressBar.setIndeterminate(false);
    }
  }
}
