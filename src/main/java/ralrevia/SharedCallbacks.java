/*
 * Serves as the callback object for several unrelated APIs at once, and each interface method
 * casts the captured target to the type it needs. The target passed to the constructor must
 * therefore match the method the instance is registered for. Only accept and the no-argument
 * execute read kind, and the other methods each have a single behaviour. The callbacks cover
 * clearing dropped-event records in SQLite, storing emitted network calls on view models, a Realm
 * upsert and posting the launching intent's URI. They also log pager impressions, count down a
 * latch, run an event store cleanup or metrics load, and cancel a scheduled future.
 */
package ralrevia;

import android.database.sqlite.SQLiteDatabase;

import com.midalia.core.mvvm.model.data.database.pool.CoreMidaLiaAnalyticExtraInfoEntity;
import com.midalia.core.mvvm.view.activity.CoreDynamicLinkActivity;

import taskutil.TaskUtils;

import io.realm.Realm;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;

import org.garratra.mvvm.view.block.home.EvraNorBlockView;

/** Callbacks for several listener types; the captured {@code target} and {@code kind} pick the behaviour. */
public final class SharedCallbacks implements functions.EventConsumer, guard.StoreGuard.CriticalSection,
        eventstore.EventStore.Operation, tasks.JobContinuation, tasks.JobCompleteListener, Realm.Transaction,
        tasks.JobFailureListener, banner.BannerPager.OnPageSelectedListener {
    /**
     * Read only by accept and the no-argument execute, and both send any unlisted value to their
     * default branch.
     */
    public final int kind;
    /**
     * Its runtime type has to match the cast in whichever method is invoked, otherwise that method
     * throws ClassCastException.
     */
    public final Object target;

    @Override
    public Object apply(Object input) {
        eventstore.EventStore store = (eventstore.EventStore) target;
        SQLiteDatabase database = (SQLiteDatabase) input;
        encoding.Encoding storeEncoding = eventstore.EventStore.DEFAULT_ENCODING;
        Objects.requireNonNull(store);
        // The dropped-event table is emptied first, and then every row of global_log_event_state
        // gets the store clock's current time. A clock reading of 1000 produces SET
        // last_metrics_upload_ms=1000, and the method returns null.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
        return null;
    }

    @Override
    public void accept(Object value) {
        // Kinds 1, 4, 5 and 7 all store the emitted ApiCall in a view model's request field, each
        // for a different view model type. Kind 2 reports an error code, and any kind not listed
        // reaches the default branch.
        switch (kind) {
            case 0:
                {
                    RalreViaListener listener = (RalreViaListener) target;
                    ResumeEvent event = (ResumeEvent) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$ralreViaListener");
                    listener.handleResume();
                    return;
                }
            case 1:
                {
                    viewmodel.RequestViewModel viewModel = (member.MemberViewModel) target;
                    network.ApiCall call = (network.ApiCall) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(call, "it");
                    viewModel.request = call;
                    return;
                }
            case 2:
                {
                    viewmodel.RequestViewModel viewModel = (note.NoteViewModel) target;
                    Integer code = (Integer) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(code, "it");
                    // The code is passed on together with the text that app.error.Strings returns
                    // for that same code.
                    viewModel.onError(code, app.error.Strings.INSTANCE.get(code));
                    return;
                }
            case 3:
                {
                    rxbus.RxBusListener listener = (rxbus.RxBusListener) target;
                    app.bus.RefreshEvent event = (app.bus.RefreshEvent) value;
                    rxbus.RxBus bus = rxbus.RxBus.INSTANCE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$rxBusListener");
                    // A RefreshEvent arriving is enough to trigger this, and onRefresh is called
                    // on the captured listener with no arguments.
                    listener.onRefresh();
                    return;
                }
            case 4:
                {
                    viewmodel.RequestViewModel viewModel = (mission.MissionViewModel) target;
                    network.ApiCall call = (network.ApiCall) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(call, "it");
                    viewModel.request = call;
                    return;
                }
            case 5:
                {
                    viewmodel.RequestViewModel viewModel = (news.NewsCategoryViewModel) target;
                    network.ApiCall call = (network.ApiCall) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(call, "it");
                    viewModel.request = call;
                    return;
                }
            case 6:
                {
                    viewmodel.CancelableViewModel viewModel = (player.PlayerViewModel) target;
                    playback.PlaybackStopEvent event = (playback.PlaybackStopEvent) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    network.ApiCall pendingCall = viewModel.pendingCall;
                    // A stop event cancels the stored pending call; if none has been stored,
                    // checkNotNull throws and nothing is cancelled.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(pendingCall);
                    pendingCall.cancel();
                    return;
                }
            case 7:
                {
                    viewmodel.RequestViewModel viewModel = (speaking.SpeakingViewModel) target;
                    network.ApiCall call = (network.ApiCall) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(call, "it");
                    viewModel.request = call;
                    return;
                }
            default:
                {
                    viewmodel.CancelableViewModel viewModel = (app.mimetec.VocabularyViewModel) target;
                    network.ApiCall call = (network.ApiCall) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // Unlike the other call branches, this one writes pendingCall rather than
                    // request and has no null check on the value. The stored call is the one
                    // TabSwipeConsumers kind 7 cancels when a CancelEvent arrives.
                    viewModel.pendingCall = call;
                    return;
                }
        }
    }

    @Override
    public void execute(Realm realm) {
        CoreMidaLiaAnalyticExtraInfoEntity entity = (CoreMidaLiaAnalyticExtraInfoEntity) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "$extraInfo");
        // insertOrUpdate writes the captured entity inside the caller's Realm transaction,
        // replacing an existing object with the same primary key.
        realm.insertOrUpdate(entity);
    }

    @Override
    public void onFailure(Exception e) {
        CoreDynamicLinkActivity activity = (CoreDynamicLinkActivity) target;
        CoreDynamicLinkActivity.Companion companion = CoreDynamicLinkActivity.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        viewmodel.DynamicLinkViewModel viewModel = activity.viewModel;
        // An uninitialised viewModel throws before anything is posted, so the activity must have
        // set it before this failure callback can run.
        if (viewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The data URI of the activity's current intent, which may be null, is posted to linkUri.
        viewModel.linkUri.postValue(activity.getIntent().getData());
    }

    public void onPageSelected(int position) {
        EvraNorBlockView view = (EvraNorBlockView) target;
        int defaultPosition = EvraNorBlockView.DEFAULT_POSITION;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "this$0");
        List<evranor.EvraNorResponse.Item> list = view.items;
        kotlin.jvm.internal.Intrinsics.checkNotNull(list);
        // Wraps the pager position onto the item list, so with 5 items position 12 gives index 2.
        // An empty list makes the modulo throw ArithmeticException, and a negative position yields
        // a negative index that the next check skips.
        int index = position % list.size();
        List<evranor.EvraNorResponse.Item> items = view.items;
        if (items != null && index < items.size() && index >= 0) {
            List<evranor.EvraNorResponse.Item> currentItems = view.items;
            kotlin.jvm.internal.Intrinsics.checkNotNull(currentItems);
            evranor.EvraNorResponse.Item item = currentItems.get(index);
            // Each item is reported as an impression only once
            if (!view.impressedIds.contains(item.getId())) {
                // The id is recorded before logging, so a later selection of the same item finds
                // it in impressedIds and logs nothing.
                view.impressedIds.add(Integer.valueOf(item.getId()));
                // The event carries the view's screen and view names, the action impression and
                // the item's title.
                tracking.AnalyticsTracker.DefaultImpls.logEvent$default(view.getAnalyticsCenter(), view.getScreenName(),
                        view.getViewName(), "impression", item.getTitle(), null, null, null, 112, null);
            }
        }
    }

    public SharedCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object then(tasks.Job job) {
        CountDownLatch latch = (CountDownLatch) target;
        ExecutorService executor = TaskUtils.EXECUTOR;
        // The latch is counted down without inspecting the job, so a thread awaiting it resumes
        // once enough jobs have finished. Null is returned as the continuation result.
        latch.countDown();
        return null;
    }

    @Override
    public Object execute() {
        // Kind 0 returns the result of EventCleanup.cleanUp, and any other kind returns what
        // MetricsLoader.load produces.
        switch (kind) {
            case 0:
                return ((eventstore.EventCleanup) target).cleanUp();
            default:
                return ((eventstore.MetricsLoader) target).load();
        }
    }

    /**
     * Cancelling with false does not interrupt a run already in progress; it only stops the future
     * from starting if it has not yet begun.
     */
    @Override
    public void onComplete(tasks.Job job) {
        ((ScheduledFuture) target).cancel(false);
    }
}
