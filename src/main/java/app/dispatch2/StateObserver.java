/*
 * Routes each observed value to one of nine observer bodies, chosen by the integer branch fixed at
 * construction, and applies that value to the target object. Branches 0, 1, 2, 4 and 5 take a
 * ViewState and react separately to Loading, Success and Failure. Branch 3 takes a pronunciation
 * challenge, 6 an extra-info entity, 7 a string and the default branch a RealmResults. Each body
 * casts target to the owner type it expects, so a branch and target that do not match throw
 * ClassCastException at the first onChanged. The bodies read and write the target's fields
 * directly (captionId, networkState, mediaPlayer, adapters), so those fields are the state shared
 * with the owner classes.
 */
package app.dispatch2;

import state.ViewState;
import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.base.CoreDialog;
import app.base.NetworkContentCallback;
import app.base2.BaseActivity;
import app.book.dialog.CopyTextToBookDialog;
import app.download.UrlCacheLoader;
import app.core3.AppInfo;
import app.core3.LocaleUtils;
import app.core3.ViewUtils;
import app.dialog2.TelescopeDialog;
import app.dialog2.TextSearchDialog;
import app.image2.ImageLoader;
import app.notify.CoreKit;
import app.search.SearchListFragment;
import app.tasks2.DialogActionRunnable;
import app.text.data.MimeTecData;
import app.text.data.TelescopeTextsData;
import app.text.data.TextInfoData;
import app.textdetail.TextDetailExampleSentenceFragment;
import app.ui.ViewRunnable;
import books.Book;
import content.ContentType;
import com.midalia.core.databinding.CoreDialogFetchVideoBinding;
import com.midalia.core.mvvm.model.data.database.extrainfo.CoreTextExtraInfoEntity;
import com.midalia.core.mvvm.model.data.video.CoreVideoData;
import com.midalia.core.mvvm.model.data.video.CoreVideoDataKt;
import com.midalia.core.view.player.CoreTextPlayer;

import io.realm.RealmResults;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import org.garratra.dict.R;
import org.garratra.dict.databinding.DialogCopyTextToBookBinding;
import org.garratra.dict.databinding.DialogTelecsopeBinding;
import org.garratra.dict.databinding.DialogTextSearchBinding;
import org.garratra.dict.databinding.ViewBlockMimeTecBinding;
import org.garratra.mvvm.view.block.home.MimeTecBlockView;
import org.garratra.views.network.NetworkContentView;

import player.TrackCompletionListener;
import player.TrackErrorListener;
import player.TrackPreparedListener;
import player.TtsPlaybackController;

import app.tasks2.DialogActionRunnable;

import textcard2.MiniTextCardAdapter;

/**
 * A single Observer class serves many owners; the raw Observer type means onChanged receives an
 * untyped Object that each branch casts itself.
 */
public final class StateObserver implements Observer {
    // Selects which owner's observer body runs; target is that owner.
    public final int branch;
    public final Object target;

    /**
     * Neither argument is checked here; a wrong pairing only fails later, when onChanged runs the
     * branch and casts target.
     */
    public StateObserver(Object target, int branch) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public void onChanged(Object obj) {
        // Values 0 to 7 pick explicit cases; any other value falls to the default, which expects a
        // TextDetailExampleSentenceFragment target and RealmResults values.
        switch (this.branch) {
            case 0:
                final FetchVideoDialog fetchVideoDialog = (FetchVideoDialog) this.target;
                ViewState state = (ViewState) obj;
                int i = FetchVideoDialog.INITIAL_STATE;
                // A null target survives the cast above but is rejected here, before any field of
                // it is touched.
                Intrinsics.checkNotNullParameter(fetchVideoDialog, "this$0");
                // Loading does not touch the view directly; the runnable is posted to stateView,
                // so it runs later on that view's UI thread.
                if (state instanceof ViewState.Loading) {
                    ((CoreDialogFetchVideoBinding) fetchVideoDialog.getViewBinding()).stateView.post(new DialogActionRunnable(fetchVideoDialog, 4));
                    return;
                }
                if (state instanceof ViewState.Success) {
                    ViewState.Success success = (ViewState.Success) state;
                    // Only caption lines with a non-null original text are kept, which is why
                    // checkNotNull on each original text in the loop below cannot fail.
                    Iterable captionLines = ((CoreVideoData.Data) success.data).getCaptionLines();
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : captionLines) {
                        if (((CoreVideoData.Data.CaptionLine) obj2).getOriginalText() != null) {
                            arrayList2.add(obj2);
                        }
                    }
                    // Linear search that reuses obj as its result: it holds the first kept line
                    // whose original text id equals captionId, or null if none matches.
                    Iterator it2 = arrayList2.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            obj = null;
                            break;
                        } else {
                            obj = it2.next();
                            CoreVideoData.Data.CaptionLine.OriginalText originalText = ((CoreVideoData.Data.CaptionLine) obj).getOriginalText();
                            Intrinsics.checkNotNull(originalText);
                            int id = originalText.getId();
                            Integer num = fetchVideoDialog.captionId;
                            // When captionId is null no line matches, so obj ends null and the
                            // start offset falls back to zero.
                            if (num != null && id == num) {
                                break;
                            }
                        }
                    }
                    CoreVideoData.Data.CaptionLine captionLine = (CoreVideoData.Data.CaptionLine) obj;
                    float startAt = captionLine == null ? 0.0f : captionLine.getStartAt();
                    Function4 function4 = fetchVideoDialog.onVideoPicked;
                    if (function4 != null) {
                        // The callback receives the video data, the requested caption id (possibly
                        // null), the start offset found above and the isPro flag computed from the
                        // same data.
                        function4.invoke(success.data, fetchVideoDialog.captionId, Float.valueOf(startAt), Boolean.valueOf(CoreVideoDataKt.isPro((CoreVideoData.Data) success.data)));
                    }
                    // The success view is shown only when the dialog does not dismiss itself
                    // automatically; both paths then post the runnable and cancel the dialog.
                    if (!fetchVideoDialog.autoDismiss) {
                        fetchVideoDialog.showSuccess();
                    }
                    ((CoreDialogFetchVideoBinding) fetchVideoDialog.getViewBinding()).stateView.post(new ViewRunnable(fetchVideoDialog, 4));
                    fetchVideoDialog.cancel();
                    return;
                }
                // Failure reports through confirm rather than cancel, after posting the same
                // runnable as Loading.
                if (state instanceof ViewState.Failure) {
                    ((CoreDialogFetchVideoBinding) fetchVideoDialog.getViewBinding()).stateView.post(new DialogActionRunnable(fetchVideoDialog, 4));
                    Function2 function2 = fetchVideoDialog.onFailure;
                    if (function2 != null) {
                        ViewState.Failure failure = (ViewState.Failure) state;
                        // Code and message are forwarded unchanged; with no onFailure callback
                        // set, only the view update and confirm happen.
                        function2.invoke(failure.code, failure.message);
                    }
                    fetchVideoDialog.confirm();
                    return;
                }
                // Any other ViewState subtype is ignored.
                return;
            case 1:
                TtsPlaybackController ttsPlaybackController = (TtsPlaybackController) this.target;
                ViewState state2 = (ViewState) obj;
                Intrinsics.checkNotNullParameter(ttsPlaybackController, "this$0");
                // z starts true and is cleared by any failed precondition of the text-to-speech
                // fallback; it is read only in the Failure branch.
                boolean z = true;
                if (state2 instanceof ViewState.Loading) {
                    // networkState is only stored on the controller here; it reaches the text
                    // player at the end of this case, after every state branch.
                    ttsPlaybackController.networkState = CoreTextPlayer.NetworkState.Loading;
                } else if (state2 instanceof ViewState.Success) {
                    String str = (String) ((ViewState.Success) state2).data;
                    UrlCacheLoader urlCacheLoader = ttsPlaybackController.viewModel;
                    // Accessing an unassigned viewModel throws
                    // UninitializedPropertyAccessException; the following throw is never reached.
                    if (urlCacheLoader == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Only a path that passes isValidFile is played; otherwise the state becomes
                    // Failed and the current player is left as it is.
                    if (urlCacheLoader.isValidFile(str)) {
                        // The previous player is released before a new one is built, so the
                        // controller holds at most one player in mediaPlayer.
                        ttsPlaybackController.releaseMediaPlayer();
                        try {
                            // Creating the player, wiring its three listeners and storing it in
                            // the controller all happen inside one critical section on playLock.
                            synchronized (ttsPlaybackController.playLock) {
                                MediaPlayer mediaPlayer = new MediaPlayer();
                                mediaPlayer.setOnErrorListener(new TrackErrorListener(mediaPlayer));
                                mediaPlayer.setOnCompletionListener(new TrackCompletionListener(mediaPlayer, ttsPlaybackController));
                                mediaPlayer.setOnPreparedListener(new TrackPreparedListener(mediaPlayer, ttsPlaybackController));
                                // The field is set before setDataSource, so when setDataSource
                                // throws, releaseMediaPlayer in the catch reaches this new player.
                                ttsPlaybackController.mediaPlayer = mediaPlayer;
                                AppInfo.getClassName(ttsPlaybackController);
                                mediaPlayer.setDataSource(str);
                                // prepareAsync returns at once; completion of preparation is
                                // reported later to the TrackPreparedListener, which holds the
                                // controller.
                                mediaPlayer.prepareAsync();
                            }
                            // Loaded here means the source was set and preparation began, not that
                            // playback has started.
                            ttsPlaybackController.networkState = CoreTextPlayer.NetworkState.Loaded;
                        } catch (IOException e) {
                            // An unreadable file releases the new player and the state becomes Failed.
                            ttsPlaybackController.releaseMediaPlayer();
                            ttsPlaybackController.networkState = CoreTextPlayer.NetworkState.Failed;
                        }
                    } else {
                        ttsPlaybackController.networkState = CoreTextPlayer.NetworkState.Failed;
                    }
                } else if (state2 instanceof ViewState.Failure) {
                    // The speech fallback needs all of keepSameText, a non-null engine,
                    // pendingStart and non-empty text. Example: all three flags hold but the text
                    // is empty, so z becomes false and the state is Failed.
                    if (ttsPlaybackController.getKeepSameText() && ttsPlaybackController.tts != null && ttsPlaybackController.pendingStart) {
                        String pendingText = ttsPlaybackController.getText();
                        if (pendingText == null || pendingText.length() == 0) {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                    if (z) {
                        TextToSpeech textToSpeech = ttsPlaybackController.tts;
                        Intrinsics.checkNotNull(textToSpeech);
                        String str3 = ttsPlaybackController.getText();
                        Intrinsics.checkNotNull(str3);
                        // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, so queued utterances are
                        // dropped before this text is spoken under the fixed utterance id.
                        textToSpeech.speak(str3, 0, null, "adapterTextPlayer");
                        ttsPlaybackController.networkState = CoreTextPlayer.NetworkState.TTS;
                    } else {
                        ttsPlaybackController.networkState = CoreTextPlayer.NetworkState.Failed;
                    }
                }
                // With no text player attached, the new state stays only on the controller.
                CoreTextPlayer coreTextPlayer = ttsPlaybackController.textPlayer;
                if (coreTextPlayer == null) {
                    return;
                }
                coreTextPlayer.setNetworkState(ttsPlaybackController.networkState);
                return;
            case 2:
                CoreTextPlayer coreTextPlayer2 = (CoreTextPlayer) this.target;
                ViewState state3 = (ViewState) obj;
                int i2 = CoreTextPlayer.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(coreTextPlayer2, "this$0");
                // Unlike branch 1, this view pushes each state to itself immediately rather than
                // once at the end.
                if (state3 instanceof ViewState.Loading) {
                    coreTextPlayer2.setNetworkState(CoreTextPlayer.NetworkState.Loading);
                    return;
                }
                if (state3 instanceof ViewState.Success) {
                    String str4 = (String) ((ViewState.Success) state3).data;
                    UrlCacheLoader urlCacheLoader2 = coreTextPlayer2.viewModel;
                    if (urlCacheLoader2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // An invalid file marks the player Failed and notifies the play-failed
                    // listener when one is set; no data source is applied.
                    if (!urlCacheLoader2.isValidFile(str4)) {
                        coreTextPlayer2.setNetworkState(CoreTextPlayer.NetworkState.Failed);
                        Function0 function0 = coreTextPlayer2.getPlayFailedListener();
                        if (function0 == null) {
                            return;
                        }
                        function0.invoke();
                        return;
                    }
                    // The state is set to Loaded before the file is handed to setDataSource.
                    coreTextPlayer2.setNetworkState(CoreTextPlayer.NetworkState.Loaded);
                    coreTextPlayer2.setDataSource(str4);
                    return;
                }
                if (state3 instanceof ViewState.Failure) {
                    // When speech is possible the failure becomes a spoken fallback, and the state
                    // is set to TTS only after speakNow is called.
                    if (coreTextPlayer2.canSpeak()) {
                        coreTextPlayer2.speakNow();
                        coreTextPlayer2.setNetworkState(CoreTextPlayer.NetworkState.TTS);
                        return;
                    }
                    Context context = coreTextPlayer2.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    HashMap<String, Context> hashMap = LocaleUtils.languageContexts;
                    CoreKit coreKit = CoreKit.instance;
                    // CoreKit.instance must be set before a failure without speech arrives;
                    // otherwise the RuntimeException below is thrown instead of the toast.
                    if (coreKit != null) {
                        coreKit.getCoreToastCenter().show(context, LocaleUtils.getLanguageResources().getString(R.string.core_common_network_error_play_again), 0);
                        coreTextPlayer2.setNetworkState(CoreTextPlayer.NetworkState.Failed);
                        // The listener is invoked after the state is already Failed, so it sees
                        // the final state.
                        Function0 function02 = coreTextPlayer2.getPlayFailedListener();
                        if (function02 == null) {
                            return;
                        }
                        function02.invoke();
                        return;
                    }
                    throw new RuntimeException("initialize MidaLia Core Kit before use it.");
                }
                return;
            case 3:
                final MimeTecBlockView mimeTecBlockView = (MimeTecBlockView) this.target;
                MimeTecData.Data.PronunciationChallenge pronunciationChallenge = (MimeTecData.Data.PronunciationChallenge) obj;
                int i3 = MimeTecBlockView.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(mimeTecBlockView, "this$0");
                // The block is visible only when both the challenge and its host are non-null; a
                // null challenge simply hides it.
                boolean z2 = (pronunciationChallenge == null ? null : pronunciationChallenge.getHost()) != null;
                ConstraintLayout constraintLayout = ((ViewBlockMimeTecBinding) mimeTecBlockView.getViewBinding()).clPronunciationChallenge;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "viewBinding.clPronunciationChallenge");
                ViewUtils.setVisible(constraintLayout, z2);
                if (z2) {
                    ImageLoader imageLoader = mimeTecBlockView.getImageLoader();
                    // These checks cannot fail, since z2 being true already proved the challenge
                    // and host non-null.
                    Intrinsics.checkNotNull(pronunciationChallenge);
                    MimeTecData.Data.PronunciationChallenge.Host host = pronunciationChallenge.getHost();
                    Intrinsics.checkNotNull(host);
                    String avatarUrl = host.getAvatarUrl();
                    ImageView imageView = ((ViewBlockMimeTecBinding) mimeTecBlockView.getViewBinding()).ivPronunciationChallenge;
                    Intrinsics.checkNotNullExpressionValue(imageView, "viewBinding.ivPronunciationChallenge");
                    imageLoader.loadAvatar(avatarUrl, imageView);
                    TextView textView = ((ViewBlockMimeTecBinding) mimeTecBlockView.getViewBinding()).tvPronunciationChallenge;
                    Resources languageResources = LocaleUtils.getLanguageResources();
                    Object[] objArr = new Object[1];
                    MimeTecData.Data.PronunciationChallenge.Host host2 = pronunciationChallenge.getHost();
                    Intrinsics.checkNotNull(host2);
                    objArr[0] = host2.getDisplayName();
                    // The host's display name is the single format argument of the localized
                    // challenge string.
                    textView.setText(languageResources.getString(R.string.fragment_text_detail_pronunciation_challenge, objArr));
                    return;
                }
                return;
            case 4:
                CopyTextToBookDialog copyTextToBookDialog = (CopyTextToBookDialog) this.target;
                ViewState state4 = (ViewState) obj;
                int i4 = CopyTextToBookDialog.UNSET_ID;
                Intrinsics.checkNotNullParameter(copyTextToBookDialog, "this$0");
                if (state4 instanceof ViewState.Loading) {
                    NetworkContentView networkContentView = ((DialogCopyTextToBookBinding) copyTextToBookDialog.getViewBinding()).networkContentView;
                    Intrinsics.checkNotNullExpressionValue(networkContentView, "viewBinding.networkContentView");
                    networkContentView.showLoading(null);
                    return;
                }
                // Success is handled after this block; Failure shows the retry view and a toast
                // with the failure message, and other states do nothing.
                if (!(state4 instanceof ViewState.Success)) {
                    if (state4 instanceof ViewState.Failure) {
                        NetworkContentView networkContentView2 = ((DialogCopyTextToBookBinding) copyTextToBookDialog.getViewBinding()).networkContentView;
                        Intrinsics.checkNotNullExpressionValue(networkContentView2, "viewBinding.networkContentView");
                        networkContentView2.showRetry(null);
                        copyTextToBookDialog.showToast(((ViewState.Failure) state4).message, 0);
                        return;
                    }
                    return;
                }
                // Two filters build the list: books of category UserDefault are dropped, then the
                // book whose id equals fromBookId. Example: ids 1 (UserDefault), 2 and 3 with
                // fromBookId 3 leave only book 2; a null fromBookId drops nothing in the second
                // pass.
                List list = (List) ((ViewState.Success) state4).data;
                ((DialogCopyTextToBookBinding) copyTextToBookDialog.getViewBinding()).networkContentView.showContent();
                ArrayList arrayList3 = new ArrayList();
                for (Object obj3 : list) {
                    if (((Book) obj3).getCategory() != ContentType.UserDefault) {
                        arrayList3.add(obj3);
                    }
                }
                ArrayList arrayList4 = new ArrayList();
                for (Object obj4 : arrayList3) {
                    int bookId = ((Book) obj4).getBookId();
                    Integer num2 = copyTextToBookDialog.getFromBookId();
                    if (num2 == null || bookId != num2.intValue()) {
                        arrayList4.add(obj4);
                    }
                }
                CopyTextToBookDialog.BookListAdapter bookListAdapter = copyTextToBookDialog.bookAdapter;
                // The adapter's list is replaced wholesale and then refreshed, so no earlier
                // entries remain.
                bookListAdapter.books = arrayList4;
                bookListAdapter.refresh();
                return;
            case 5:
                TelescopeDialog telescopeDialog = (TelescopeDialog) this.target;
                ViewState state5 = (ViewState) obj;
                int i5 = TelescopeDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(telescopeDialog, "this$0");
                // renderState receives every state; only Success gets the extra list handling
                // below.
                telescopeDialog.renderState(state5);
                if (state5 instanceof ViewState.Success) {
                    List<TextInfoData> data = ((TelescopeTextsData) ((ViewState.Success) state5).data).getData();
                    MiniTextCardAdapter miniTextCardAdapter = telescopeDialog.adapter;
                    if (miniTextCardAdapter != null) {
                        // Without an adapter the items are skipped, but the scroll and empty check
                        // still run.
                        miniTextCardAdapter.setItems(data);
                    }
                    RecyclerView.LayoutManager layoutManager = ((DialogTelecsopeBinding) telescopeDialog.getViewBinding()).recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        // Scrolling to position 0 makes a new result set start at its first item.
                        layoutManager.scrollToPosition(0);
                    }
                    // Null or empty data shows the no-result view; any non-empty list returns
                    // without touching it.
                    boolean z3 = !(data == null || data.isEmpty());
                    if (z3) {
                        return;
                    }
                    ((DialogTelecsopeBinding) telescopeDialog.getViewBinding()).sectionNetworkContentView.showNoResult();
                    return;
                }
                return;
            case 6:
                CoreDialog textSearchDialog = (TextSearchDialog) this.target;
                CoreTextExtraInfoEntity coreTextExtraInfoEntity = (CoreTextExtraInfoEntity) obj;
                int i6 = TextSearchDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(textSearchDialog, "this$0");
                // A null entity counts as not saved, so the icon shows the unsaved glyph.
                boolean saved = coreTextExtraInfoEntity != null ? coreTextExtraInfoEntity.getSaved() : false;
                TextView textView2 = ((DialogTextSearchBinding) textSearchDialog.getViewBinding()).collectIcon;
                Resources languageResources2 = LocaleUtils.getLanguageResources();
                // The icon is text, so saved state switches between two localized strings rather
                // than images.
                textView2.setText(languageResources2.getString(saved ? R.string.icon_save_true : R.string.icon_save_false));
                return;
            case 7:
                SearchListFragment searchListFragment = (SearchListFragment) this.target;
                String str5 = (String) obj;
                int i9 = SearchListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(searchListFragment, "this$0");
                // The query string is passed as received, including null, and updateClearIcon
                // decides how to show it.
                searchListFragment.updateClearIcon(str5);
                return;
            default:
                TextDetailExampleSentenceFragment textDetailExampleSentenceFragment = (TextDetailExampleSentenceFragment) this.target;
                RealmResults realmResults = (RealmResults) obj;
                int i10 = TextDetailExampleSentenceFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(textDetailExampleSentenceFragment, "this$0");
                // The Realm results go straight to the fragment, which does all the rendering.
                textDetailExampleSentenceFragment.renderExampleSentences(realmResults);
                return;
        }
    }
}
