/*
 * Applies values from lifecycle-observed sources to one of several screens, chosen by the kind
 * passed in with the target. onChanged branches on kind, casts both the stored target and the
 * emitted value to that branch's types, and updates views. For the block view, the add-to-book
 * dialog and the login activity, the value is a ViewState, and its Loading, Success and Failure
 * cases switch a network content view between progress, content and error. For the review and
 * search dialogs, the value is a RealmResults of VocabularyItem, from which pronunciations, audio
 * URLs, definitions grouped by part of speech and word forms are assembled. Kind 5 forwards a
 * ContentUpdate to the history adapter, and any other kind hands the value to a Function1 target.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.history2.ProductHistoryAdapter;
import app.analytics2.InstallAnalytics;
import app.book.dialog.AddTextToBookDialog;
import app.bus.BusMessage;
import app.bus.EventBus;
import mapper.CefrMapper;
import kotlin.collections.CollectionsKt;
import app.report.CommonUtils;
import app.network.ContentUpdate;
import app.dialog2.ReviewTextDialog;
import app.dialog2.StringComparator;
import app.dialog2.StringOrderComparator;
import app.dialog2.TextDefinitionAction;
import app.dialog2.TextSearchDialog;
import app.tasks.DictionaryUtils;
import app.history3.ProductHistoryFragment;
import kotlin.jvm.internal.Intrinsics;
import app.link.AppNavigator;
import state.ViewState;
import app.core3.LocaleUtils;
import app.core3.ViewUtils;
import viewmodel2.ProgressViewModel;
import app.util.shrunk.ViewUtilsKt;

import com.midalia.core.mvvm.model.data.cefr.CoreCefr;
import com.midalia.core.mvvm.model.data.database.extrainfo.CoreTextExtraInfoEntity;
import com.midalia.core.mvvm.model.data.login.CoreLoginInfoData;
import com.midalia.core.view.player.CoreTextPlayer;
import com.midalia.core.view.textview.CoreIconTextView;
import com.midalia.core.view.textview.CoreTextSearchTextView;

import io.realm.RealmResults;
import java.util.Iterator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import org.garratra.dict.R;
import org.garratra.dict.databinding.ViewSentenceWithTitleBarBinding;
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem;
import org.garratra.mvvm.view.block.home.MimeTecBlockView;
import org.garratra.mvvm.view.login.CplActivity;
import org.garratra.mvvm.view.login.LoginActivity;
import org.garratra.mvvm.view.text.TextPlayer;
import org.garratra.views.network.NetworkContentView;
import org.garratra.views.network.SectionNetworkContentView;

/**
 * One Observer serves several screens. kind picks both the target's type and the type of each
 * emitted value: 0 is MimeTecBlockView, 1 AddTextToBookDialog, 2 ReviewTextDialog, 3
 * TextSearchDialog, 4 LoginActivity, 5 ProductHistoryFragment, and any other value
 * ExtraInfoObserver.
 */
public final class StateObserver implements Observer {
    /**
     * Set once in the constructor and read at the start of every onChanged call. If it does not
     * match the real classes of the target and the emitted values, the first emission fails with a
     * ClassCastException.
     */
    private final int kind;
    /**
     * Strong reference to the screen, or to the function, that receives the updates. It stays
     * reachable for as long as this observer is held.
     */
    private final Object target;

    /**
     * Neither argument is checked here. A null target only fails later, at the not-null check
     * inside the matching branch.
     */
    public StateObserver(final Object o, final int kind) {
        this.kind = kind;
        this.target = o;
    }

    /**
     * Handles kind 4. Loading shows progress. Success either sends a new user on to the CPL screen
     * or greets a returning user and closes the login screen. Failure restores the content and
     * shows the message.
     */
    private void onLoginState(final Object o) {
        final LoginActivity loginActivity = (LoginActivity) this.target;
        final ViewState viewState = (ViewState) o;
        final LoginActivity.Companion companion = LoginActivity.Companion;
        // Fails fast with an exception when the target is null, before any view is touched.
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        if (viewState instanceof ViewState.Loading) {
            final NetworkContentView networkContentView = loginActivity.getViewBinding().networkContentView;
            Intrinsics.checkNotNullExpressionValue(networkContentView, "viewBinding.networkContentView");
            // Shows the progress state without a message.
            networkContentView.showProgress(null);
        }
        else if (viewState instanceof ViewState.Success) {
            final ViewState.Success success = (ViewState.Success) viewState;
            // The Success payload must be a CoreLoginInfoData. Any other payload type fails here
            // with a ClassCastException.
            final boolean b = ((CoreLoginInfoData) success.data).isNewUser();
            final boolean contentLanguageChanged = ((CoreLoginInfoData) success.data).getContentLanguageChanged();
            // New users take the analytics-and-CPL path. Everyone else takes the toast path, which
            // also closes this screen.
            if (b) {
                final InstallAnalytics installAnalytics = loginActivity.getInstallAnalytics();
                // The install event goes out only when the stored sent flag is still false and a
                // non-zero install time is stored. A stored install time of 0, the default when
                // the key is missing, skips the event entirely.
                if (!installAnalytics.prefs.getBoolean(InstallAnalytics.newUserRegisterEventSentKey, false) && installAnalytics.prefs.getLong(InstallAnalytics.installDateKey, 0L) != 0L) {

                    // The sent flag is stored before anything is tracked. A second Success
                    // emission for a new user therefore finds the flag set and does not report
                    // again.
                    installAnalytics.saveNewUserSent(true);
                    String s;
                    // A missing referrer is replaced by an empty string, so every tracker receives
                    // a non-null referrer.
                    if ((s = installAnalytics.getInstallReferrer()) == null) {
                        s = "";
                    }
                    // hours since install, rounded to two decimals
                    final double n = (System.currentTimeMillis() - installAnalytics.prefs.getLong(InstallAnalytics.installDateKey, 0L)) / 3600000.0f * 100;

                    // A NaN value ends the method here with an exception. The sent flag is already
                    // stored at this point, and no tracker has been called.
                    if (Double.isNaN(n)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    }
                    // Dividing the rounded hundredths by 100 keeps two decimals. For example,
                    // 4,444,444 ms elapsed is 1.2345 h, which becomes 123.45, rounds to 123 and
                    // gives 1.23f. Likewise 5,400,000 ms gives 1.5f.
                    final float n2 = (float) Math.round(n) / 100;
                    // The same rounded hours and referrer go to six tracker calls, made in this
                    // fixed order.
                    installAnalytics.router.track(n2, s);
                    installAnalytics.trackerB.track(n2, s);
                    installAnalytics.trackerC.track(n2, s);
                    installAnalytics.trackerD.track(n2, s);
                    installAnalytics.trackerE.track(n2, s);
                    installAnalytics.trackerA.track(n2, s);
                }
                final EventBus instance = EventBus.INSTANCE;
                // Posts a fresh BusMessage on the shared EventBus before the screen changes.
                EventBus.post(new BusMessage());
                // The next screen is started first, with the right-open animations. Only
                // afterwards is this activity finished with the matching right-close transition.
                AppNavigator.startWithAnimation(loginActivity.getAppNavigator(), loginActivity, new Intent(loginActivity, CplActivity.class), R.anim.anim_window_right_open_in, R.anim.anim_window_right_open_out);
                CommonUtils.finishWithRightClose(loginActivity);
            }
            else {
                // The greeting template comes from the language-specific resources. String.format
                // fills its placeholder with the account's display name as the single argument.
                final String string = LocaleUtils.getResourceByLanguage().getString(R.string.activity_login_success_title);
                Intrinsics.checkNotNullExpressionValue(string, "getResourceByLanguage().\u2026vity_login_success_title)");
                final String format = String.format(string, Arrays.copyOf(new Object[] { loginActivity.getCoreAccount().getDisplayName() }, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                loginActivity.showToast(format, 1);
                // When the content language changed, a message is posted and the main screen is
                // reopened before this one finishes. Otherwise the activity only finishes.
                if (contentLanguageChanged) {
                    final EventBus instance2 = EventBus.INSTANCE;
                    EventBus.post(new BusMessage());
                    loginActivity.getAppNavigator().openMain(loginActivity.getHostContext());
                }
                // Runs for both returning-user cases, so the login screen closes after any
                // non-new-user Success.
                CommonUtils.finishWithLeftClose(loginActivity);
            }
        }
        else if (viewState instanceof ViewState.Failure) {
            // On failure, the content comes back and the failure message is shown, and the activity
            // stays open.
            loginActivity.getViewBinding().networkContentView.showContent();
            // The Failure message is passed to the toast exactly as it was received.
            loginActivity.showToast(((ViewState.Failure) viewState).message, 0);
        }
    }

    /**
     * Dispatches on kind, and each branch casts o to the value type for that kind. The locals
     * declared first are shared: textColor is used for text the dictionary branches build, and
     * usMp3Url is filled only in the search-dialog branch.
     */
    @Override
    public void onChanged(final Object o) {
        final int kind = this.kind;
        // Passed as the color argument to each createSearchTextView call in the review and search
        // branches.
        final Integer textColor = -1644826;
        // Starts as null. In the search branch it stays null when no item has a non-empty US audio
        // URL, and the fallback below then takes over.
        String usMp3Url = null;
        if (kind == 0) {
            // Kind 0. Loading shows progress, Failure shows the message as an error, and Success
            // shows the content. Any other ViewState subtype leaves the view as it was.
            final MimeTecBlockView mimeTecBlockView = (MimeTecBlockView) this.target;
            final ViewState viewState = (ViewState) o;
            final int defaultState = MimeTecBlockView.DEFAULT_STATE;
            Intrinsics.checkNotNullParameter(mimeTecBlockView, "this$0");
            if (viewState instanceof ViewState.Loading) {
                final SectionNetworkContentView sectionNetworkContentView = mimeTecBlockView.getViewBinding().sectionNetworkContentView;
                Intrinsics.checkNotNullExpressionValue(sectionNetworkContentView, "viewBinding.sectionNetworkContentView");
                sectionNetworkContentView.showProgress(null);
            }
            else if (viewState instanceof ViewState.Failure) {
                mimeTecBlockView.getViewBinding().sectionNetworkContentView.showError(((ViewState.Failure) viewState).message);
            }
            else if (viewState instanceof ViewState.Success) {
                mimeTecBlockView.getViewBinding().sectionNetworkContentView.showContent();
            }
        }
        else if (kind == 1) {
            // Kind 1. Uses the same three ViewState cases, but it also locks and unlocks
            // cancelation and reports each outcome with a toast.
            final AddTextToBookDialog addTextToBookDialog = (AddTextToBookDialog) this.target;
            final ViewState viewState = (ViewState) o;
            final int defaultState = AddTextToBookDialog.DEFAULT_STATE;
            Intrinsics.checkNotNullParameter(addTextToBookDialog, "this$0");
            if (viewState instanceof ViewState.Loading) {
                // The dialog cannot be canceled while the request is loading. Both Success and
                // Failure make it cancelable again, so a request that never finishes keeps it
                // locked.
                addTextToBookDialog.setCancelable(false);
                final NetworkContentView networkContentView = addTextToBookDialog.getViewBinding().networkContentView;
                Intrinsics.checkNotNullExpressionValue(networkContentView, "viewBinding.networkContentView");
                networkContentView.showProgress(null);
            }
            else if (viewState instanceof ViewState.Success) {
                addTextToBookDialog.setCancelable(true);
                addTextToBookDialog.getViewBinding().networkContentView.showContent();
                // The toast takes the short default duration.
                addTextToBookDialog.showToast(LocaleUtils.getResourceByLanguage().getString(R.string.dialog_add_text_to_book_success), android.widget.Toast.LENGTH_SHORT);
                // Only success dismisses the dialog. On failure it stays open with its content
                // and the message.
                addTextToBookDialog.dismissIfShowing();
            }
            else if (viewState instanceof ViewState.Failure) {
                addTextToBookDialog.setCancelable(true);
                addTextToBookDialog.getViewBinding().networkContentView.showContent();
                addTextToBookDialog.showToast(((ViewState.Failure) viewState).message, android.widget.Toast.LENGTH_SHORT);
            }
        }
        else if (kind == 2) {
            // Kind 2. The emission is a possibly null RealmResults of VocabularyItem for the word
            // under review.
            final ReviewTextDialog reviewTextDialog = (ReviewTextDialog) this.target;
            final RealmResults list = (RealmResults) o;
            final int defaultIndex = ReviewTextDialog.defaultIndex;
            Intrinsics.checkNotNullParameter(reviewTextDialog, "this$0");
            // Everything below needs a non-null, non-empty list that also passes list.isLoaded(). Any
            // other value takes the else branch, which hides the players and icons.
            if (list != null && !list.isEmpty() && list.isLoaded()) {
                if (list != null && list.isLoaded()) {
                    Intrinsics.checkNotNull(list);
                    // each search below picks the first item whose field is non-empty
                    final Iterator ukIterator = list.iterator();
                    Object ukItem;
                    String ukCandidate;
                    do {
                        if (!ukIterator.hasNext()) {
                            ukItem = null;
                            break;
                        }
                        ukItem = ukIterator.next();
                        ukCandidate = ((VocabularyItem) ukItem).getPronunciationUk();
                    } while (ukCandidate == null || ukCandidate.length() == 0);
                    final VocabularyItem ukVocabularyItem = (VocabularyItem) ukItem;
                    String ukPronunciation;
                    // Example: given items A with uk "" and B with uk "x", A is skipped, B is
                    // chosen and "x" is used.
                    if (ukVocabularyItem == null) {
                        ukPronunciation = null;
                    }
                    else {
                        ukPronunciation = ukVocabularyItem.getPronunciationUk();
                    }
                    // US pronunciation search over a fresh iterator, applying the same rule. The
                    // UK and US values may therefore come from different items.
                    final Iterator usIterator = list.iterator();
                    Object usItem;
                    String usCandidate;
                    do {
                        if (!usIterator.hasNext()) {
                            usItem = null;
                            break;
                        }
                        usItem = usIterator.next();
                        usCandidate = ((VocabularyItem) usItem).getPronunciationUs();
                    } while (usCandidate == null || usCandidate.length() == 0);
                    final VocabularyItem usVocabularyItem = (VocabularyItem) usItem;
                    String usPronunciation;
                    if (usVocabularyItem == null) {
                        usPronunciation = null;
                    }
                    else {
                        usPronunciation = usVocabularyItem.getPronunciationUs();
                    }
                    // These searches use list.iterator() and cast each step to Iterator.
                    // They rely on that being the iterator type RealmResults hands out.
                    final Iterator ukMp3Iterator = list.iterator();
                    Object ukMp3Item;
                    String ukMp3Candidate;
                    do {
                        final Iterator resultsIterator = (Iterator) ukMp3Iterator;
                        if (!resultsIterator.hasNext()) {
                            ukMp3Item = null;
                            break;
                        }
                        ukMp3Item = resultsIterator.next();
                        ukMp3Candidate = ((VocabularyItem) ukMp3Item).getPronunciationUkMp3();
                    } while (ukMp3Candidate == null || ukMp3Candidate.length() == 0);
                    final VocabularyItem ukMp3VocabularyItem = (VocabularyItem) ukMp3Item;
                    String ukMp3;
                    if (ukMp3VocabularyItem == null) {
                        ukMp3 = null;
                    }
                    else {
                        ukMp3 = ukMp3VocabularyItem.getPronunciationUkMp3();
                    }
                    // US audio search. Because of the skip rule, usMp3 is non-null only when it is
                    // non-empty.
                    final Iterator usMp3Iterator = list.iterator();
                    Object usMp3Item;
                    String usMp3Candidate;
                    do {
                        final Iterator resultsIterator = (Iterator) usMp3Iterator;
                        if (!resultsIterator.hasNext()) {
                            usMp3Item = null;
                            break;
                        }
                        usMp3Item = resultsIterator.next();
                        usMp3Candidate = ((VocabularyItem) usMp3Item).getPronunciationUsMp3();
                    } while (usMp3Candidate == null || usMp3Candidate.length() == 0);
                    final VocabularyItem usMp3VocabularyItem = (VocabularyItem) usMp3Item;
                    String usMp3;
                    if (usMp3VocabularyItem == null) {
                        usMp3 = null;
                    }
                    else {
                        usMp3 = usMp3VocabularyItem.getPronunciationUsMp3();
                    }
                    // The displayed word comes from the first item, whichever of its other fields
                    // are filled.
                    final VocabularyItem firstItem = (VocabularyItem) CollectionsKt.firstOrNull(list);
                    final String word = firstItem == null ? null : firstItem.getWord();
                    final TextView tvPhoneticSymbolUs = reviewTextDialog.getViewBinding().tvPhoneticSymbolUs;
                    String string2;
                    // The US label uses the language-specific pronunciation template. When no
                    // pronunciation exists, the text is set to null, which clears any previous
                    // value.
                    if (usPronunciation != null && usPronunciation.length() != 0) {
                        string2 = LocaleUtils.getResourceByLanguage().getString(R.string.fragment_text_detail_pronounce_us, usPronunciation);
                    }
                    else {
                        string2 = null;
                    }
                    tvPhoneticSymbolUs.setText(string2);
                    reviewTextDialog.getViewBinding().tvPhoneticSymbolUk
                            .setText(ukPronunciation != null && ukPronunciation.length() != 0
                            ? LocaleUtils.getResourceByLanguage().getString(R.string.fragment_text_detail_pronounce_uk, ukPronunciation) : null);
                    final TextPlayer playerPronounceUs = reviewTextDialog.getViewBinding().playerPronounceUs;
                    Intrinsics.checkNotNullExpressionValue(playerPronounceUs, "viewBinding.playerPronounceUs");
                    // Each regional player is shown only when audio for its region was found.
                    ViewUtils.setVisible(playerPronounceUs, !(usMp3 == null || usMp3.length() == 0));
                    final TextPlayer playerPronounceUk = reviewTextDialog.getViewBinding().playerPronounceUk;
                    Intrinsics.checkNotNullExpressionValue(playerPronounceUk, "viewBinding.playerPronounceUk");
                    ViewUtils.setVisible(playerPronounceUk, !(ukMp3 == null || ukMp3.length() == 0));
                    // The US player receives the found US audio if there is any, otherwise a URL
                    // built from the word, otherwise null. It is given the URL even when it stays
                    // hidden.
                    reviewTextDialog.getViewBinding().playerPronounceUs
                            .setMediaUrl(usMp3 == null ? word != null ? reviewTextDialog.getConstant().getMediaUrl(word) : null : usMp3);
                    // The UK player gets no fallback. With no UK audio it receives null.
                    reviewTextDialog.getViewBinding().playerPronounceUk.setMediaUrl(ukMp3);
                    // With a known word, text-to-speech is set up on the US and default players,
                    // and the default player gets the word-based audio URL.
                    if (word != null) {
                        final CoreTextPlayer playerPronounceUs3 = reviewTextDialog.getViewBinding().playerPronounceUs;
                        Intrinsics.checkNotNullExpressionValue(Locale.US, "US");
                        playerPronounceUs3.initTts(word);
                        reviewTextDialog.getViewBinding().playerPronounceDefault.initTts(word);
                        reviewTextDialog.getViewBinding().playerPronounceDefault.setMediaUrl(reviewTextDialog.getConstant().getMediaUrl(word));
                    }
                    final TextPlayer playerPronounceDefault = reviewTextDialog.getViewBinding().playerPronounceDefault;
                    Intrinsics.checkNotNullExpressionValue(playerPronounceDefault, "viewBinding.playerPronounceDefault");
                    // The default player serves as the fallback. It is visible only when neither
                    // US nor UK audio exists, for example when the US audio is null and the UK
                    // audio is null.
                    ViewUtils.setVisible(playerPronounceDefault,
                            (usMp3 == null || usMp3.length() == 0)
                            && (ukMp3 == null || ukMp3.length() == 0));
                    final CoreIconTextView tvIconShare = reviewTextDialog.getViewBinding().tvIconShare;
                    Intrinsics.checkNotNullExpressionValue(tvIconShare, "viewBinding.tvIconShare");
                    // Share and save icons appear on this path. The empty-list path hides them
                    // again.
                    ViewUtils.setVisible(tvIconShare, true);
                    final CoreIconTextView tvIconSave = reviewTextDialog.getViewBinding().tvIconSave;
                    Intrinsics.checkNotNullExpressionValue(tvIconSave, "viewBinding.tvIconSave");
                    ViewUtils.setVisible(tvIconSave, true);
                }
                // Previous definition views are removed first, so repeated emissions do not stack
                // up. When the dialog is not showing, the area is left empty.
                reviewTextDialog.getViewBinding().llExplains.removeAllViews();
                final boolean listValid = list != null && list.isLoaded();
                RealmResults results;
                // With the dialog hidden, no definitions are built. The word-form section below
                // still runs, because results refers to list on both paths.
                if (!reviewTextDialog.isDialogShowing() || !listValid) {
                    results = list;
                }
                else {
                    Intrinsics.checkNotNull(list);
                    // The initial capacity is the list's size, because RealmResults is a
                    // Collection. The 10 is only a default for non-collections.
                    final ArrayList posList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                    final Iterator posIterator = list.iterator();
                    while (posIterator.hasNext()) {
                        posList.add(((VocabularyItem) posIterator.next()).getPos());
                    }
                    // The parts of speech are sorted with StringComparator, then made distinct in
                    // that sorted order through a set that keeps insertion order. For example,
                    // sorted [a, a, b] becomes [a, b].
                    final Iterable iterable = CollectionsKt.toList(CollectionsKt.toMutableSet(CollectionsKt.sortedWith(posList, new StringComparator<>())));
                    final ArrayList explainViews = new ArrayList<>();
                    // Chinese and Japanese dictionary modes put the part of speech and its label in the tag,
                    // and differ only in which definitions are joined. Other modes show the bare
                    // tag and one sentence view per English definition.
                    if (reviewTextDialog.getCoreAccount().isChineseMode()) {
                        for (String text : (Iterable<String>) iterable) {
                            // Chinese mode: each part of speech gets a tag reading the part of
                            // speech, a space and its localized label, followed by one view
                            // holding all its definitions joined together.
                            final View tagView = ViewUtilsKt.inflateTagView(reviewTextDialog, text + " " + DictionaryUtils.getPosLabel(text, reviewTextDialog.getContext()), 16, null);
                            if (tagView != null) {
                                explainViews.add(tagView);
                            }
                            // Null-safe equality gathers every item with this part of speech. Each
                            // distinct part of speech rescans the whole list.
                            final ArrayList matchingItems = new ArrayList<>();
                            final Iterator itemIterator = list.iterator();
                            while (true) {
                                final Iterator resultsIterator = (Iterator) itemIterator;
                                if (!resultsIterator.hasNext()) {
                                    break;
                                }
                                final Object item = resultsIterator.next();
                                if (Intrinsics.areEqual(((VocabularyItem) item).getPos(), text)) {
                                    matchingItems.add(item);
                                }
                            }
                            final String definitions = DictionaryUtils.joinChineseDefinitionList(matchingItems);
                            final View textView = ViewUtilsKt.createSearchTextView(reviewTextDialog.getHostActivity(), definitions, textColor, 16.0F, null, null);
                            if (textView != null) {
                                // Only the top padding changes, to 8 dp converted to pixels. The
                                // other three paddings keep their current values.
                                final int paddingTop = LocaleUtils.dpToPx(reviewTextDialog.getContext(), 8);
                                textView.setPadding(textView.getPaddingLeft(), paddingTop, textView.getPaddingRight(),
                                        textView.getPaddingBottom());
                            }
                            if (textView != null) {
                                explainViews.add(textView);
                            }
                        }
                    }
                    else if (reviewTextDialog.getCoreAccount().isJapanese()) {
                        // Japanese mode follows the Chinese branch step by step. The only
                        // difference is that definitions are joined by joinJapaneseDefinitionList.
                        for (String text : (Iterable<String>) iterable) {
                            final View tagView = ViewUtilsKt.inflateTagView(reviewTextDialog, text + " " + DictionaryUtils.getPosLabel(text, reviewTextDialog.getContext()), 16, null);
                            if (tagView != null) {
                                explainViews.add(tagView);
                            }
                            final ArrayList matchingItems = new ArrayList<>();
                            final Iterator itemIterator = list.iterator();
                            while (true) {
                                final Iterator resultsIterator = (Iterator) itemIterator;
                                if (!resultsIterator.hasNext()) {
                                    break;
                                }
                                final Object item = resultsIterator.next();
                                if (Intrinsics.areEqual(((VocabularyItem) item).getPos(), text)) {
                                    matchingItems.add(item);
                                }
                            }
                            final String definitions = DictionaryUtils.joinJapaneseDefinitionList(matchingItems);
                            final View textView = ViewUtilsKt.createSearchTextView(reviewTextDialog.getHostActivity(), definitions, textColor, 16.0F, null, null);
                            if (textView != null) {
                                final int paddingTop = LocaleUtils.dpToPx(reviewTextDialog.getContext(), 8);
                                textView.setPadding(textView.getPaddingLeft(), paddingTop, textView.getPaddingRight(),
                                        textView.getPaddingBottom());
                            }
                            if (textView != null) {
                                explainViews.add(textView);
                            }
                        }
                    }
                    else {
                        for (String text : (Iterable<String>) iterable) {
                            // In other modes the tag shows only the raw part-of-speech text, with
                            // no localized label.
                            final View tagView = ViewUtilsKt.inflateTagView(reviewTextDialog, text, 16, null);
                            if (tagView != null) {
                                explainViews.add(tagView);
                            }
                            final ArrayList matchingItems = new ArrayList<>();
                            final Iterator itemIterator = list.iterator();
                            while (true) {
                                final Iterator resultsIterator = (Iterator) itemIterator;
                                if (!resultsIterator.hasNext()) {
                                    break;
                                }
                                final Object item = resultsIterator.next();
                                if (Intrinsics.areEqual(((VocabularyItem) item).getPos(), text)) {
                                    matchingItems.add(item);
                                }
                            }
                            int index = 0;
                            for (Object element : matchingItems) {
                                final int nextIndex = index + 1;
                                // The running index only guards against int overflow. If it ever
                                // goes negative, throwIndexOverflow raises an exception.
                                if (index < 0) {
                                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                final VocabularyItem vocabularyItem = (VocabularyItem) element;
                                matchingItems.size();
                                final String englishDefinition = vocabularyItem.getEnglishDefinition();
                                // An item without an English definition adds no view, so a part of
                                // speech can end up showing only its tag.
                                if (englishDefinition != null && englishDefinition.length() != 0) {
                                    final String definition = vocabularyItem.getEnglishDefinition();
                                    Intrinsics.checkNotNull(definition);
                                    // Each definition becomes a sentence view at 16 sp, carrying a
                                    // TextDefinitionAction bound to this dialog.
                                    final ViewSentenceWithTitleBarBinding sentenceBinding = ViewUtilsKt.inflateSentenceBinding(reviewTextDialog, definition, null, 16.0F,
                                            new TextDefinitionAction(reviewTextDialog));
                                    ConstraintLayout layout;
                                    if (sentenceBinding == null) {
                                        layout = null;
                                    }
                                    else {
                                        final View root = sentenceBinding.getRoot();
                                        Intrinsics.checkNotNullExpressionValue(root, "this.root");
                                        final int paddingTop = LocaleUtils.dpToPx(reviewTextDialog.getContext(), 8);
                                        root.setPadding(root.getPaddingLeft(), paddingTop, root.getPaddingRight(),
                                                root.getPaddingBottom());
                                        layout = sentenceBinding.rootView;
                                    }
                                    // A null binding adds nothing to the list.
                                    if (layout != null) {
                                        explainViews.add(layout);
                                    }
                                }
                                index = nextIndex;
                            }
                        }
                    }
                    results = list;
                    // Views are attached in the order they were built, part of speech by part of
                    // speech, with each tag followed by its definitions.
                    for (View view : (ArrayList<View>) explainViews) {
                        reviewTextDialog.getViewBinding().llExplains.addView(view);
                    }
                }
                // Word forms use the same first-non-empty search for each field. extendText stays
                // empty when results is null or not loaded.
                final boolean resultsValid = results != null && results.isLoaded();
                String extendText = "";
                if (resultsValid) {
                    Intrinsics.checkNotNull(results);
                    // Plural search. The third-person, past, done and -ing searches below repeat
                    // it on fresh iterators, so each form may come from a different item.
                    final Iterator pluralIterator = results.iterator();
                    Object pluralItem;
                    String pluralCandidate;
                    do {
                        if (!pluralIterator.hasNext()) {
                            pluralItem = null;
                            break;
                        }
                        pluralItem = pluralIterator.next();
                        pluralCandidate = ((VocabularyItem) pluralItem).getWordPlural();
                    } while (pluralCandidate == null || pluralCandidate.length() == 0);
                    final VocabularyItem pluralVocabularyItem = (VocabularyItem) pluralItem;
                    String wordPlural;
                    if (pluralVocabularyItem == null) {
                        wordPlural = null;
                    }
                    else {
                        wordPlural = pluralVocabularyItem.getWordPlural();
                    }
                    final Iterator thirdIterator = results.iterator();
                    Object thirdItem;
                    String thirdCandidate;
                    do {
                        final Iterator resultsIterator = (Iterator) thirdIterator;
                        if (!resultsIterator.hasNext()) {
                            thirdItem = null;
                            break;
                        }
                        thirdItem = resultsIterator.next();
                        thirdCandidate = ((VocabularyItem) thirdItem).getWordThird();
                    } while (thirdCandidate == null || thirdCandidate.length() == 0);
                    final VocabularyItem thirdVocabularyItem = (VocabularyItem) thirdItem;
                    String wordThird;
                    if (thirdVocabularyItem == null) {
                        wordThird = null;
                    }
                    else {
                        wordThird = thirdVocabularyItem.getWordThird();
                    }
                    final Iterator pastIterator = results.iterator();
                    Object pastItem;
                    String pastCandidate;
                    do {
                        final Iterator resultsIterator = (Iterator) pastIterator;
                        if (!resultsIterator.hasNext()) {
                            pastItem = null;
                            break;
                        }
                        pastItem = resultsIterator.next();
                        pastCandidate = ((VocabularyItem) pastItem).getWordPast();
                    } while (pastCandidate == null || pastCandidate.length() == 0);
                    final VocabularyItem pastVocabularyItem = (VocabularyItem) pastItem;
                    String wordPast;
                    if (pastVocabularyItem == null) {
                        wordPast = null;
                    }
                    else {
                        wordPast = pastVocabularyItem.getWordPast();
                    }
                    final Iterator doneIterator = results.iterator();
                    Object doneItem;
                    String doneCandidate;
                    do {
                        final Iterator resultsIterator = (Iterator) doneIterator;
                        if (!resultsIterator.hasNext()) {
                            doneItem = null;
                            break;
                        }
                        doneItem = resultsIterator.next();
                        doneCandidate = ((VocabularyItem) doneItem).getWordDone();
                    } while (doneCandidate == null || doneCandidate.length() == 0);
                    final VocabularyItem doneVocabularyItem = (VocabularyItem) doneItem;
                    String wordDone;
                    if (doneVocabularyItem == null) {
                        wordDone = null;
                    }
                    else {
                        wordDone = doneVocabularyItem.getWordDone();
                    }
                    final Iterator ingIterator = results.iterator();
                    Object ingItem;
                    String ingCandidate;
                    do {
                        final Iterator resultsIterator = (Iterator) ingIterator;
                        if (!resultsIterator.hasNext()) {
                            ingItem = null;
                            break;
                        }
                        ingItem = resultsIterator.next();
                        ingCandidate = ((VocabularyItem) ingItem).getWordIng();
                    } while (ingCandidate == null || ingCandidate.length() == 0);
                    final VocabularyItem ingVocabularyItem = (VocabularyItem) ingItem;
                    String wordIng;
                    if (ingVocabularyItem == null) {
                        wordIng = null;
                    }
                    else {
                        wordIng = ingVocabularyItem.getWordIng();
                    }
                    // Each form that was found adds one line to extendText, in the fixed order
                    // plural, third person, past, done, -ing, and each line ends with a newline.
                    // For example, only a plural "mice" yields one formatted line followed by
                    // "\n".
                    if (wordPlural != null) {
                        // Unlike the pronunciation labels, which use getResourceByLanguage, these
                        // templates come from getDefaultResources.
                        extendText = "" + LocaleUtils.getDefaultResources().getString(R.string.fragment_text_detail_plural, wordPlural) + "\n";
                    }
                    if (wordThird != null) {
                        extendText = extendText + LocaleUtils.getDefaultResources().getString(R.string.fragment_text_detail_third, wordThird) + "\n";
                    }
                    if (wordPast != null) {
                        extendText = extendText + LocaleUtils.getDefaultResources().getString(R.string.fragment_text_detail_past, wordPast) + "\n";
                    }
                    if (wordDone != null) {
                        extendText = extendText + LocaleUtils.getDefaultResources().getString(R.string.fragment_text_detail_done, wordDone) + "\n";
                    }
                    if (wordIng != null) {
                        extendText = extendText + LocaleUtils.getDefaultResources().getString(R.string.fragment_text_detail_ing, wordIng) + "\n";
                    }
                }
                final LinearLayout llExtendLineSpace = reviewTextDialog.getViewBinding().llExtendLineSpace;
                Intrinsics.checkNotNullExpressionValue(llExtendLineSpace, "viewBinding.llExtendLineSpace");
                // The spacer and the text are shown together, and only when at least one form was
                // found.
                ViewUtils.setVisible(llExtendLineSpace, extendText.length() > 0);
                final CoreTextSearchTextView tvExtend = reviewTextDialog.getViewBinding().tvExtend;
                Intrinsics.checkNotNullExpressionValue(tvExtend, "viewBinding.tvExtend");
                ViewUtils.setVisible(tvExtend, extendText.length() > 0);
                reviewTextDialog.getViewBinding().tvExtend.setText(extendText);
            }
            else {
                // Null, empty or unloaded results hide the three players and the two icons. The
                // labels, definitions and word-form text are left as the previous emission set
                // them.
                final TextPlayer playerPronounceUk2 = reviewTextDialog.getViewBinding().playerPronounceUk;
                Intrinsics.checkNotNullExpressionValue(playerPronounceUk2, "viewBinding.playerPronounceUk");
                ViewUtils.setVisible(playerPronounceUk2, false);
                final TextPlayer playerPronounceUs4 = reviewTextDialog.getViewBinding().playerPronounceUs;
                Intrinsics.checkNotNullExpressionValue(playerPronounceUs4, "viewBinding.playerPronounceUs");
                ViewUtils.setVisible(playerPronounceUs4, false);
                final TextPlayer playerPronounceDefault2 = reviewTextDialog.getViewBinding().playerPronounceDefault;
                Intrinsics.checkNotNullExpressionValue(playerPronounceDefault2, "viewBinding.playerPronounceDefault");
                ViewUtils.setVisible(playerPronounceDefault2, false);
                final CoreIconTextView tvIconShare2 = reviewTextDialog.getViewBinding().tvIconShare;
                Intrinsics.checkNotNullExpressionValue(tvIconShare2, "viewBinding.tvIconShare");
                ViewUtils.setVisible(tvIconShare2, false);
                final CoreIconTextView tvIconSave2 = reviewTextDialog.getViewBinding().tvIconSave;
                Intrinsics.checkNotNullExpressionValue(tvIconSave2, "viewBinding.tvIconSave");
                ViewUtils.setVisible(tvIconSave2, false);
            }
        }
        else if (kind == 3) {
            // Kind 3. A search result set fills the search dialog, or it reports that nothing was
            // found.
            final TextSearchDialog textSearchDialog = (TextSearchDialog) this.target;
            final RealmResults list = (RealmResults) o;
            final int defaultState = TextSearchDialog.DEFAULT_STATE;
            Intrinsics.checkNotNullParameter(textSearchDialog, "this$0");
            boolean hasResult;
            // A result needs both a non-empty list and a count LiveData that currently holds a
            // Success with non-null data. For example, two items with a count still Loading give
            // false.
            if (list != null && !list.isEmpty()) {
                final ProgressViewModel viewModel = textSearchDialog.viewModel;
                // A view model that was never assigned throws UninitializedPropertyAccessException
                // here, before the count is read.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                final Object countState = viewModel.getCount().getValue();
                ViewState.Success countSuccess;
                if (countState instanceof ViewState.Success) {
                    countSuccess = (ViewState.Success) countState;
                }
                else {
                    countSuccess = null;
                }
                hasResult = (countSuccess == null ? null : (Integer) countSuccess.data) != null;
            }
            else {
                hasResult = false;
            }
            // When the dialog is not showing, the emission is ignored, including the no-result
            // handling.
            if (textSearchDialog.isDialogShowing()) {
                if (hasResult) {
                    Intrinsics.checkNotNull(list);
                    // Both the word and its CEFR level come from the first item. An empty first
                    // item gives null for both.
                    final VocabularyItem vocabularyItem = (VocabularyItem) CollectionsKt.firstOrNull(list);
                    final String word = vocabularyItem == null ? null : vocabularyItem.getWord();
                    final VocabularyItem vocabularyItem2 = (VocabularyItem) CollectionsKt.firstOrNull(list);
                    final CoreCefr map = vocabularyItem2 == null ? null : CefrMapper.map(vocabularyItem2);
                    textSearchDialog.getViewBinding().tvText.setText(word);
                    textSearchDialog.getViewBinding().cefrText.setCoreCefr(map);
                    // The word and CEFR level are set even if the list is not loaded yet.
                    // Pronunciations and audio wait for a loaded list.
                    if (list.isLoaded()) {
                        final ProgressViewModel viewModel2 = textSearchDialog.viewModel;
                        if (viewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The view model's message value, not the displayed word, is used for the
                        // fallback audio URL and for text-to-speech.
                        final String s = viewModel2.message.getValue();
                        final Iterator usIterator = list.iterator();
                        Object usItem;
                        String usCandidate;
                        do {
                            if (!usIterator.hasNext()) {
                                usItem = null;
                                break;
                            }
                            usItem = usIterator.next();
                            usCandidate = ((VocabularyItem) usItem).getPronunciationUs();
                        } while (usCandidate == null || usCandidate.length() == 0);
                        final VocabularyItem vocabularyItem3 = (VocabularyItem) usItem;
                        String s2;
                        if (vocabularyItem3 == null) {
                            s2 = null;
                        }
                        else {
                            s2 = vocabularyItem3.getPronunciationUs();
                        }
                        // The US and UK pronunciations are each the first non-empty value. Either
                        // label is cleared when none is found.
                        final Iterator ukIterator = list.iterator();
                        Object ukItem;
                        String ukCandidate;
                        do {
                            if (!ukIterator.hasNext()) {
                                ukItem = null;
                                break;
                            }
                            ukItem = ukIterator.next();
                            ukCandidate = ((VocabularyItem) ukItem).getPronunciationUk();
                        } while (ukCandidate == null || ukCandidate.length() == 0);
                        final VocabularyItem vocabularyItem4 = (VocabularyItem) ukItem;
                        String s3;
                        if (vocabularyItem4 == null) {
                            s3 = null;
                        }
                        else {
                            s3 = vocabularyItem4.getPronunciationUk();
                        }
                        final Iterator usMp3Iterator = list.iterator();
                        Object usMp3Item;
                        String usMp3Candidate;
                        do {
                            final Iterator resultsIterator = (Iterator) usMp3Iterator;
                            if (!resultsIterator.hasNext()) {
                                usMp3Item = null;
                                break;
                            }
                            usMp3Item = resultsIterator.next();
                            usMp3Candidate = ((VocabularyItem) usMp3Item).getPronunciationUsMp3();
                        } while (usMp3Candidate == null || usMp3Candidate.length() == 0);
                        final VocabularyItem vocabularyItem5 = (VocabularyItem) usMp3Item;
                        if (vocabularyItem5 != null) {
                            usMp3Url = vocabularyItem5.getPronunciationUsMp3();
                        }
                        textSearchDialog.getViewBinding().phoneticSymbolUsText.setText((s2 == null || s2.length() == 0) ? null : LocaleUtils.getResourceByLanguage().getString(R.string.fragment_text_detail_pronounce_us, s2));
                        textSearchDialog.getViewBinding().phoneticSymbolUkText.setText((s3 == null || s3.length() == 0) ? null : LocaleUtils.getResourceByLanguage().getString(R.string.fragment_text_detail_pronounce_uk, s3));
                        final CoreTextPlayer pronounceUsPlayer = textSearchDialog.getViewBinding().pronounceUsPlayer;
                        // When no item has US audio, the URL is built from the message. If the
                        // message is also null, the player receives null.
                        if (usMp3Url == null) {
                            if (s != null) {
                                usMp3Url = textSearchDialog.getConstant().getMediaUrl(s);
                            }
                            else {
                                usMp3Url = null;
                            }
                        }
                        pronounceUsPlayer.setMediaUrl(usMp3Url);
                        // Text-to-speech is set up only for a non-empty message.
                        if (s != null && s.length() != 0) {
                            final CoreTextPlayer pronounceUsPlayer2 = textSearchDialog.getViewBinding().pronounceUsPlayer;
                            Intrinsics.checkNotNullExpressionValue(Locale.US, "US");
                            pronounceUsPlayer2.initTts(s);
                        }
                    }
                    // The old definitions are cleared whenever a result exists, even if the list
                    // is not loaded yet.
                    textSearchDialog.getViewBinding().explainsLayout.removeAllViews();
                    if (list.isLoaded()) {
                        final ArrayList posList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                        final Iterator posIterator = list.iterator();
                        while (posIterator.hasNext()) {
                            posList.add(((VocabularyItem) posIterator.next()).getPos());
                        }
                        // The parts of speech are ordered with StringOrderComparator and then made
                        // distinct in that order, as in the review branch.
                        final Iterable distinctPos = CollectionsKt.toList(CollectionsKt.toMutableSet(CollectionsKt.sortedWith(posList, new StringOrderComparator<>())));
                        final ArrayList explainViews = new ArrayList<>();
                        if (textSearchDialog.getCoreAccount().isChineseMode()) {
                            for (String text : (Iterable<String>) distinctPos) {
                                final ArrayList matchingItems = new ArrayList<>();
                                final Iterator itemIterator = list.iterator();
                                while (true) {
                                    final Iterator resultsIterator = (Iterator) itemIterator;
                                    if (!resultsIterator.hasNext()) {
                                        break;
                                    }
                                    final Object item = resultsIterator.next();
                                    if (Intrinsics.areEqual(((VocabularyItem) item).getPos(), text)) {
                                        matchingItems.add(item);
                                    }
                                }
                                // Chinese mode puts the part of speech and its joined definitions
                                // in a single 14 sp view, with a 4 dp top padding.
                                final String label = text + " " + DictionaryUtils.joinChineseDefinitionList(matchingItems);
                                View view = ViewUtilsKt.createSearchTextView(textSearchDialog.getHostFragment(), label, textColor, 14.0F, null, null);
                                if (view == null) {
                                    view = null;
                                }
                                else {
                                    final int paddingTop = LocaleUtils.dpToPx(textSearchDialog.getContext(), 4);
                                    view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(),
                                            view.getPaddingBottom());
                                }
                                if (view != null) {
                                    explainViews.add(view);
                                }
                            }
                        }
                        else if (textSearchDialog.getCoreAccount().isJapanese()) {
                            for (String text : (Iterable<String>) distinctPos) {
                                final ArrayList matchingItems = new ArrayList<>();
                                final Iterator itemIterator = list.iterator();
                                while (true) {
                                    final Iterator resultsIterator = (Iterator) itemIterator;
                                    if (!resultsIterator.hasNext()) {
                                        break;
                                    }
                                    final Object item = resultsIterator.next();
                                    if (Intrinsics.areEqual(((VocabularyItem) item).getPos(), text)) {
                                        matchingItems.add(item);
                                    }
                                }
                                // Japanese mode follows the Chinese branch, joining the
                                // definitions with joinJapaneseDefinitionList.
                                final String label = text + " " + DictionaryUtils.joinJapaneseDefinitionList(matchingItems);
                                View view = ViewUtilsKt.createSearchTextView(textSearchDialog.getHostFragment(), label, textColor, 14.0F, null, null);
                                if (view == null) {
                                    view = null;
                                }
                                else {
                                    final int paddingTop = LocaleUtils.dpToPx(textSearchDialog.getContext(), 4);
                                    view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(),
                                            view.getPaddingBottom());
                                }
                                if (view != null) {
                                    explainViews.add(view);
                                }
                            }
                        }
                        else {
                            for (String text : (Iterable<String>) distinctPos) {
                                // Other modes show the part of speech in its own view, with only
                                // the bottom padding changed to 1 dp, followed by one sentence
                                // view for each non-empty English definition.
                                View view = ViewUtilsKt.createSearchTextView(textSearchDialog.getHostFragment(), text, textColor, 14.0F, null, null);
                                if (view == null) {
                                    view = null;
                                }
                                else {
                                    final int paddingBottom = LocaleUtils.dpToPx(textSearchDialog.getContext(), 1);
                                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
                                            view.getPaddingRight(), paddingBottom);
                                }
                                if (view != null) {
                                    explainViews.add(view);
                                }
                                final ArrayList matchingItems = new ArrayList<>();
                                final Iterator itemIterator = list.iterator();
                                while (true) {
                                    final Iterator resultsIterator = (Iterator) itemIterator;
                                    if (!resultsIterator.hasNext()) {
                                        break;
                                    }
                                    final Object item = resultsIterator.next();
                                    if (Intrinsics.areEqual(((VocabularyItem) item).getPos(), text)) {
                                        matchingItems.add(item);
                                    }
                                }
                                for (VocabularyItem vocabularyItem9 : (ArrayList<VocabularyItem>) matchingItems) {
                                    final String englishDefinition = vocabularyItem9.getEnglishDefinition();
                                    if (englishDefinition != null && englishDefinition.length() != 0) {
                                        final String definition = vocabularyItem9.getEnglishDefinition();
                                        Intrinsics.checkNotNull(definition);
                                        // These sentence views get no action, unlike the review
                                        // dialog's.
                                        final ViewSentenceWithTitleBarBinding sentenceBinding = ViewUtilsKt.inflateSentenceBinding(textSearchDialog, definition, null, 14.0F,
                                                null);
                                        if (sentenceBinding != null) {
                                            final View root = sentenceBinding.getRoot();
                                            if (root != null) {
                                                final int paddingTop = LocaleUtils.dpToPx(textSearchDialog.getContext(), 4);
                                                root.setPadding(root.getPaddingLeft(), paddingTop,
                                                        root.getPaddingRight(), root.getPaddingBottom());
                                            }
                                        }
                                        if (sentenceBinding != null) {
                                            explainViews.add(sentenceBinding.getRoot());
                                        }
                                    }
                                }
                            }
                        }
                        // The built views are attached in order, after the earlier clear.
                        for (View view : (ArrayList<View>) explainViews) {
                            textSearchDialog.getViewBinding().explainsLayout.addView(view);
                        }
                    }
                }
                else {
                    // The no-result state is shown first, and then the dialog is dismissed if it
                    // is still visible.
                    textSearchDialog.showNoResult();
                    textSearchDialog.dismissIfShowing();
                }
            }
        }
        else if (kind == 4) {
            // Kind 4 handles login states in the separate method above.
            onLoginState(o);
        }
        else if (kind == 5) {
            final ProductHistoryFragment productHistoryFragment = (ProductHistoryFragment) this.target;
            final ContentUpdate contentUpdate = (ContentUpdate) o;
            final int defaultState = ProductHistoryFragment.DEFAULT_STATE;
            Intrinsics.checkNotNullParameter(productHistoryFragment, "this$0");
            // The history adapter must already exist. If it is null, the check throws before
            // setNetworkState is called.
            final ProductHistoryAdapter adapter = productHistoryFragment.adapter;
            Intrinsics.checkNotNull(adapter);
            // Every ContentUpdate is passed to the adapter as received, without filtering.
            adapter.setNetworkState(contentUpdate);
        }
        else {
            // Any kind outside 0 to 5, such as 6 or -1, arrives here. The target must be a
            // Function1, and it receives the CoreTextExtraInfoEntity unchanged.
            final kotlin.jvm.functions.Function1 observer = (kotlin.jvm.functions.Function1) this.target;
            final CoreTextExtraInfoEntity entity = (CoreTextExtraInfoEntity) o;
            Intrinsics.checkNotNullParameter(observer, "$observer");
            observer.invoke(entity);
        }
    }
}
