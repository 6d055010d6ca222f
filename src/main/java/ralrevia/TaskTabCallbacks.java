/*
 * Backs five callback interfaces with one class that holds a target and a kind. apply turns a
 * query string into a LiveResource over the word DAO's search, and onConfigureTab copies the
 * matching tabTitles entry onto each tab; neither reads kind. then switches on kind: 1 passes a
 * job's result or exception on to a JobCompletionSource. Any other kind resets the remote config's
 * activated cache, deletes its stored file, replaces A/B experiments from the result and returns
 * whether the job succeeded. accept dispatches bus events, emitted calls, player ticks and error
 * codes to the captured target by kind.
 */
package ralrevia;

import android.media.MediaPlayer;

import com.google.android.material.tabs.TabLayout;

import taskutil.TaskUtils;

import tasks.JobImpl;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import journal.JournalViewModel;

import org.json.JSONArray;
import org.json.JSONException;

/** Callbacks for consumers, job continuations, tab configuration and mapping, selected by {@code kind}. */
public final class TaskTabCallbacks implements functions.EventConsumer, tasks.JobContinuation, transform.Transformer.Step,
        com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, arch.Mapper {
    /**
     * Read only by then and accept; apply and onConfigureTab cast target without looking at kind.
     */
    public final int kind;
    public final Object target;

    @Override
    public Object apply(Object input) {
        lookup.LookupViewModel viewModel = (lookup.LookupViewModel) target;
        String query = (String) input;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
        repository.WordRepository wordRepository = viewModel.getRepository();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(query, "it");
        Objects.requireNonNull(wordRepository);
        // The query goes unchanged to the repository's word DAO search, and each call wraps the
        // result in a new LiveResource. A null repository throws from requireNonNull before the
        // database is touched.
        return new livedata.LiveResource<>(wordRepository.getDatabase().getWordDao().search(query));
    }

    @Override
    public Object then(tasks.Job job) {
        // Only kind 1 bridges into a completion source, and kind 0 and every other value fall to
        // the remote config branch.
        switch (kind) {
            case 1:
                {
                    tasks.JobCompletionSource source = (tasks.JobCompletionSource) target;
                    ExecutorService executor = TaskUtils.EXECUTOR;
                    // The job's outcome is copied to the source, so whoever waits on the source
                    // sees the same success or failure. requireNonNull throws if a failed job
                    // carries no exception.
                    if (job.isSuccessful()) {
                        source.setResult(job.getResult());
                    } else {
                        Exception e = job.getException();
                        Objects.requireNonNull(e);
                        source.setException(e);
                    }
                    return null;
                }
            default:
                {
                    remoteconfig.RemoteConfig config = (remoteconfig.RemoteConfig) target;
                    Objects.requireNonNull(config);
                    boolean activated;
                    if (job.isSuccessful()) {
                        configcache.ConfigCache cache = config.activatedCache;
                        // On success the activated cache's job is replaced by an already finished
                        // job holding null, and its backing file is deleted, each under its own
                        // object's lock.
                        synchronized (cache) {
                            cache.cachedJob = (JobImpl) tasks.Jobs.forResult(null);
                        }
                        configcache.ConfigStorage storage = cache.storage;
                        synchronized (storage) {
                            storage.context.deleteFile(storage.fileName);
                        }
                        // A null result skips the experiment update but still counts as activated.
                        if (job.getResult() != null) {
                            JSONArray array = ((configcache.ConfigSnapshot) job.getResult()).abtExperiments;
                            if (config.abTesting != null) {
                                // The snapshot's abtExperiments array is converted to a list of
                                // string maps before replaceAllExperiments is called. A
                                // JSONException or AbTestException is caught here, so activation
                                // is still reported as true.
                                try {
                                    List<Map<String, String>> list = remoteconfig.RemoteConfig.toExperimentMaps(array);
                                    config.abTesting.replaceAllExperiments(list);
                                } catch (JSONException | abtesting.AbTestException e) {}
                            }
                        }
                        activated = true;
                    } else {
                        activated = false;
                    }
                    // Returned boxed as the continuation result: true after a successful job,
                    // false otherwise.
                    return activated;
                }
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        pager.TabPagerFragment fragment = (pager.TabPagerFragment) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // position indexes tabTitles directly, so the list needs an entry for every position the
        // mediator configures.
        tab.ԫ = fragment.tabTitles.get(position);
        tab.ԩ();
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                {
                    RalreViaListener listener = (RalreViaListener) target;
                    PairEvent event = (PairEvent) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$ralreViaListener");
                    // The pair's first and second values are passed to handlePair in that order.
                    listener.handlePair(event.first, event.second);
                    return;
                }
            case 1:
                {
                    viewmodel.RequestViewModel viewModel = (JournalViewModel) target;
                    network.ApiCall call = (network.ApiCall) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(call, "it");
                    viewModel.request = call;
                    return;
                }
            case 2:
                {
                    audio.AudioPlayer audioPlayer = (audio.AudioPlayer) target;
                    Long tick = (Long) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioPlayer, "this$0");
                    // A tick reaches the progress listener only while isPrepared is true and
                    // mediaPlayer is non-null. The checks and reads run under audioPlayer.lock, so
                    // other code synchronized on that lock cannot interleave with them.
                    synchronized (audioPlayer.lock) {
                        if (audioPlayer.isPrepared) {
                            MediaPlayer player = audioPlayer.mediaPlayer;
                            if (player != null) {
                                player.getCurrentPosition();
                                MediaPlayer currentPlayer = audioPlayer.mediaPlayer;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(currentPlayer);
                                currentPlayer.getDuration();
                                MediaPlayer latestPlayer = audioPlayer.mediaPlayer;
                                if (latestPlayer != null) {
                                    latestPlayer.getDuration();
                                }
                                // A missing progress listener is allowed, and the tick then has no
                                // further effect.
                                audio.AudioProgressListener listener = audioPlayer.listener;
                                if (listener != null) {
                                    listener.onProgress();
                                }
                            }
                        }
                    }
                    return;
                }
            case 3:
                {
                    viewmodel.RequestViewModel viewModel = (news.NewsCommentViewModel) target;
                    Integer code = (Integer) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(code, "it");
                    // The code and the text app.error.Strings returns for it go to onError, the
                    // same handling as the default branch.
                    viewModel.onError(code, app.error.Strings.INSTANCE.get(code));
                    return;
                }
            case 4:
                {
                    viewmodel.RequestViewModel viewModel = (order.OrderViewModel) target;
                    network.ApiCall call = (network.ApiCall) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(call, "it");
                    viewModel.request = call;
                    return;
                }
            case 5:
                {
                    viewmodel.RequestViewModel viewModel = (quiz.QuizViewModel) target;
                    network.ApiCall call = (network.ApiCall) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(call, "it");
                    viewModel.request = call;
                    return;
                }
            case 6:
                {
                    viewmodel.RequestViewModel viewModel = (user.UserLoginViewModel) target;
                    network.ApiCall call = (network.ApiCall) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(call, "it");
                    viewModel.request = call;
                    return;
                }
            default:
                {
                    viewmodel.RequestViewModel viewModel = (user.UserRegisterViewModel) target;
                    Integer code = (Integer) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(code, "it");
                    viewModel.onError(code, app.error.Strings.INSTANCE.get(code));
                    return;
                }
        }
    }

    public TaskTabCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
