/*
 * Adapts one object to many callback interfaces: each instance holds a target and a switch id, and
 * each callback casts the target to the type it expects and acts on it. transform and handleEvent
 * branch on the switch id, so one id value can mean different target types in the two methods; the
 * token, refresh and update callbacks ignore the id and assume one target type each. apply
 * forwards to transform and accept forwards to handleEvent, so the same instance serves where a
 * plain function or a consumer is required. A target whose type does not match the method or
 * branch used fails with ClassCastException.
 */
package app.browser;

import android.database.Cursor;
import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midalia.core.mvvm.model.data.remoteConfig.VersionInfoData;

import io.realm.Case;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import org.garratra.application.DictionaryApplication;
import org.garratra.mvvm.model.data.database.dictionary.IndexJP;
import org.garratra.mvvm.model.data.database.dictionary.IndexZhTW;
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem;

import app.api.CategoryParams;
import app.api.ChapterPresenter;
import app.api.SettingsPresenter;
import app.bus.RalreViaListener;
import app.bus.ScreenStateEvent;
import kotlin.collections.CollectionsKt;
import app.core3.AppInfo;
import app.core3.LocaleUtils;
import app.mimetec.TextViewModel;
import app.data.AppContainer;
import app.data.fetch.BaseAuthViewModel;
import app.data.fetch.LoginSession;
import app.database.local.LocalDatabase;
import app.db.DatabaseSync;
import app.entries.VocabularyEntry;
import app.error.Strings;
import app.events.MessageEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.core2.Logger;
import app.messages.MessageRepository;
import app.messaging.TokenClient;
import app.observe.Observer;
import app.prefs.UserSessionStore;
import org.reactivestreams.Subscription;
import app.realm.ListResultWrapper;
import app.realm.ResultWrapper;
import app.refresh.VocabularyRefresher;
import app.tasks.StateHolder;
import app.tasks.TokenFetcher;
import app.tasks.UpdateCheck;
import app.types.Unit;
import app.update.UpdateChecker;
import app.util.functional.Consumer;
import app.viewmodel3.SyncViewModel;
import app.viewmodel4.VocabularyLookupViewModel;
import app.vocabulary.VocabularyManager;
import ui.binding.TextViewTextChangeEvent;
import app.wordlist.WordListController;
import text.StringUtils;

public final class WrappedCallback implements ProfileController.Transformer, VocabularyRefresher.Listener, MessageRepository.Listener, TokenFetcher, UpdateCheck, Observer, Consumer, androidx.arch.core.util.Function {
    /**
     * Chooses the branch in transform and handleEvent, and no other method reads it. In transform
     * only 2 and 6 are explicit and every other value takes the vocabulary-list branch; in
     * handleEvent 0 to 9 are explicit and anything else stores a subscription on a
     * WordListController.
     */
    public final int switchId;
    /**
     * The object each callback acts on; it is cast on every call, so its runtime type must match
     * the method or branch that the switch id selects.
     */
    public final Object target;

    /**
     * Nothing is checked here; a wrong pairing of target and id shows up only when a callback
     * fires.
     */
    public WrappedCallback(Object obj, int i) {
        this.switchId = i;
        this.target = obj;
    }

    @Override // app.tasks.TokenFetcher
    public final Object fetchRegistrationToken(StateHolder task) {
        try {
            TokenClient tokenClient = (TokenClient) this.target;
            // Calling getClass() makes a null target fail here with NullPointerException before
            // the task is read.
            tokenClient.getClass();
            // The bundle is read by key in priority order: a registration_id value wins over an
            // unregistered value, which wins over any error.
            Bundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle != null) {
                String token = bundle.getString("registration_id");
                if (token != null) {
                    return token;
                }
                String unregistered = bundle.getString("unregistered");
                if (unregistered != null) {
                    return unregistered;
                }
                String error = bundle.getString("error");
                // The error value "RST" is translated to INSTANCE_ID_RESET; any other error text
                // becomes the exception message unchanged.
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                } else if (error != null) {
                    throw new IOException(error);
                } else {
                    bundle.toString();
                    new Throwable();
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            } else {
                // A missing bundle and a bundle with none of the three keys both end as
                // SERVICE_NOT_AVAILABLE.
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        } catch (Throwable throwable) {
            // The catch also takes the IOExceptions thrown above and, through sneakyThrow,
            // rethrows each one unchanged, so callers see the checked exception even though this
            // method declares none.
            throw sneakyThrow(throwable);
        }
    }

    @Override // app.browser.ProfileController.Transformer, app.messages.MessageRepository.Listener
    public final Object transform(Object obj) {
        int i = this.switchId;
        RealmResults results = null;
        Object result = null;
        switch (i) {
            case 2: {
                MessageRepository repository = (MessageRepository) this.target;
                Cursor cursor = (Cursor) obj;
                Logger logger = MessageRepository.LOGGER;
                Objects.requireNonNull(repository);
                // Each row gives an int in column 0 and a string in column 1, and every row is
                // marked MESSAGE_TOO_OLD; an empty cursor updates nothing, and the branch returns
                // null, so callers only get the side effect.
                while (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    String source = cursor.getString(1);
                    repository.updateStatus(count, MessageEvent.MessageState.MESSAGE_TOO_OLD, source);
                }
                return null;
            }
            case 6: {
                SyncViewModel viewModel = (SyncViewModel) this.target;
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Null or empty text skips the search and returns null, not a wrapper.
                if (!(text == null || text.length() == 0)) {
                    AppContainer session = viewModel.getSession();
                    session.getClass();
                    Intrinsics.checkNotNullParameter(text, "text");
                    LocalDatabase localDatabase = session.getDatabase().getLocalDatabase();
                    localDatabase.getClass();
                    // When the local database is not open, no query runs and the branch returns a
                    // ResultWrapper around null.
                    if (localDatabase.isOpen) {
                        UserSessionStore userSession = DictionaryApplication.Companion.getApplicationComponent().promotionHolder();
                        // Only surrounding whitespace is trimmed; the trimmed text is used both
                        // for the Latin check and as the search term.
                        String originalQuery = StringUtils.trim(text).toString();
                        Intrinsics.checkNotNullParameter(originalQuery, "<this>");
                        // A query made only of ASCII letters, apostrophes, spaces and hyphens is searched by prefix alone
                        boolean isLatinQuery = !(originalQuery.length() == 0);
                        if (isLatinQuery) {
                            char[] charArray = originalQuery.toCharArray();
                            Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
                            int length = charArray.length;
                            int index = 0;
                            while (true) {
                                if (index < length) {
                                    char c = charArray[index];
                                    // '{' and '[' are the characters right after 'z' and 'Z', so
                                    // the ranges are exactly a to z and A to Z. For example
                                    // "don't-go" stays Latin, while "café" clears the flag at its
                                    // first character outside these sets.
                                    if (!('a' <= c && c < '{') && !('A' <= c && c < '[') && c != '\'' && c != ' ' && c != '-') {
                                        isLatinQuery = false;
                                        break;
                                    }
                                    index++;
                                } else {
                                    break;
                                }
                            }
                        }
                        // The definition column follows the user's language, Chinese checked
                        // before Japanese, English otherwise.
                        String definitionField = userSession.isChinese() ? "chineseTraditionalDefinition" : userSession.isJapanese() ? "japaneseDefinition" : "englishDefinition";
                        RealmQuery<VocabularyItem> query = localDatabase.getRealm().getInstance().where(VocabularyItem.class);
                        // Default search: words starting with the text ignoring case, rows with a
                        // null or empty definition in the chosen column excluded, one row per
                        // word, most frequent first, at most 200.
                        query.beginsWith("word", originalQuery, Case.INSENSITIVE);
                        query.isNotNull(definitionField);
                        query.isNotEmpty(definitionField);
                        query.distinct("word");
                        query.sort("termFrequency", Sort.DESCENDING);
                        query.limit(200);
                        // Non-Latin text is first looked up as an exact, case-sensitive word in
                        // the index table of the user's language. If that yields ids, the prefix
                        // search is replaced by a match on those ids with the same filters, sort
                        // and limit; if it yields none, or the language is neither Chinese nor
                        // Japanese, the prefix search stays.
                        if (!isLatinQuery) {
                            if (userSession.isChinese()) {
                                RealmQuery<IndexZhTW> indexQuery = localDatabase.getRealm().getInstance().where(IndexZhTW.class);
                                indexQuery.equalTo("word", originalQuery, Case.SENSITIVE);
                                // Up to 200 distinct ids are collected, in the order the index
                                // results iterate.
                                indexQuery.distinct("id");
                                indexQuery.limit(200);
                                RealmResults<IndexZhTW> indexResults = indexQuery.findAll();
                                ArrayList<Integer> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indexResults, 10));
                                Iterator<IndexZhTW> iterator = indexResults.iterator();
                                while (iterator.hasNext()) {
                                    ids.add(Integer.valueOf(iterator.next().getId()));
                                }
                                int[] idArray = CollectionsKt.toIntArray(ids);
                                if (idArray.length != 0) {
                                    query = localDatabase.getRealm().getInstance().where(VocabularyItem.class);
                                    int position = 0;
                                    for (int id : idArray) {
                                        // or() goes between conditions, never before the first, so
                                        // ids 5 and 9 build id == 5 or id == 9.
                                        if (position > 0) {
                                            query.or();
                                        }
                                        query.equalTo("id", id);
                                        position++;
                                    }
                                    query.isNotNull(definitionField);
                                    query.isNotEmpty(definitionField);
                                    query.distinct("word");
                                    query.sort("termFrequency", Sort.DESCENDING);
                                    query.limit(200);
                                }
                            } else if (userSession.isJapanese()) {
                                // Same steps as the Chinese branch, run against the Japanese index
                                // table.
                                RealmQuery<IndexJP> indexQuery = localDatabase.getRealm().getInstance().where(IndexJP.class);
                                indexQuery.equalTo("word", originalQuery, Case.SENSITIVE);
                                indexQuery.distinct("id");
                                indexQuery.limit(200);
                                RealmResults<IndexJP> indexResults = indexQuery.findAll();
                                ArrayList<Integer> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indexResults, 10));
                                Iterator<IndexJP> iterator = indexResults.iterator();
                                while (iterator.hasNext()) {
                                    ids.add(Integer.valueOf(iterator.next().getId()));
                                }
                                int[] idArray = CollectionsKt.toIntArray(ids);
                                if (idArray.length != 0) {
                                    query = localDatabase.getRealm().getInstance().where(VocabularyItem.class);
                                    int position = 0;
                                    for (int id : idArray) {
                                        if (position > 0) {
                                            query.or();
                                        }
                                        query.equalTo("id", id);
                                        position++;
                                    }
                                    query.isNotNull(definitionField);
                                    query.isNotEmpty(definitionField);
                                    query.distinct("word");
                                    query.sort("termFrequency", Sort.DESCENDING);
                                    query.limit(200);
                                }
                            }
                        }
                        // The query runs asynchronously, so the results object is returned before
                        // its rows are loaded.
                        results = query.findAllAsync();
                        result = results;
                    }
                    // This wrapper replaces the raw results as the returned value, for an open or
                    // closed database alike, so any non-empty text yields a ResultWrapper.
                    result = new ResultWrapper(results);
                }
                return result;
            }
            default: {
                // Default branch, for every id but 2 and 6; only the first item of the incoming
                // results is used.
                VocabularyLookupViewModel viewModel = (VocabularyLookupViewModel) this.target;
                RealmResults items = (RealmResults) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Null or empty results return null, so no list lookup happens until at least one
                // item exists.
                if (!(items == null || items.isEmpty())) {
                    AppContainer kit = viewModel.getKit();
                    Object first = items.first();
                    Intrinsics.checkNotNull(first);
                    int id = ((VocabularyItem) first).getId();
                    kit.getClass();
                    // The vocabulary list is found by the first item's id and wrapped for the
                    // caller.
                    result = new ListResultWrapper(kit.getDatabase().getVocabularyStore().findVocabularyListById(id));
                }
                return result;
            }
        }
    }

    /**
     * transform, as Transformations.switchMap calls it.
     */
    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return transform(obj);
    }

    @Override // app.refresh.VocabularyRefresher.Listener
    public final Object refreshVocabulary() {
        VocabularyManager vocabularyManager = (VocabularyManager) this.target;
        Iterator<VocabularyEntry> it = vocabularyManager.store.getEntries().iterator();
        while (it.hasNext()) {
            vocabularyManager.scheduler.schedule(it.next(), 1);
        }
        return null;
    }

    @Override // app.tasks.UpdateCheck
    public final void checkForUpdate(StateHolder task) {
        UpdateChecker updateChecker = (UpdateChecker) this.target;
        Intrinsics.checkNotNullParameter(updateChecker, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // An unsuccessful task ends here with no callback at all.
        if (task.isSuccessful()) {
            UpdateChecker.UpdateStatus hasRecommendUpdate = UpdateChecker.UpdateStatus.HasRecommendUpdate;
            UpdateChecker.UpdateStatus none = UpdateChecker.UpdateStatus.None;
            UpdateChecker.UpdateStatus hasForceUpdate = UpdateChecker.UpdateStatus.HasForceUpdate;
            try {
                long versionCode = LocaleUtils.getVersionCode(updateChecker.context);
                String versionInfoJson = updateChecker.configSource.getVersionInfoJson();
                // Each step below may yield null: a missing JSON object, section or threshold
                // leaves that threshold null.
                VersionInfoData versionInfoData = AppInfo.getGson().fromJson(versionInfoJson, VersionInfoData.class);
                VersionInfoData.Release release = versionInfoData != null ? versionInfoData.getRelease() : null;
                Integer recommendedUpdateVersion = release != null ? release.getRecommendedUpdateVersion() : null;
                VersionInfoData.Release release2 = versionInfoData != null ? versionInfoData.getRelease() : null;
                Integer forceUpdateVersion = release2 != null ? release2.getForceUpdateVersion() : null;
                VersionInfoData.Debug debug = versionInfoData != null ? versionInfoData.getDebug() : null;
                Integer recommendedUpdateVersion2 = debug != null ? debug.getRecommendedUpdateVersion() : null;
                VersionInfoData.Debug debug2 = versionInfoData != null ? versionInfoData.getDebug() : null;
                Integer forceUpdateVersion2 = debug2 != null ? debug2.getForceUpdateVersion() : null;
                AppInfo.getClassName(updateChecker);
                AppInfo.getClassName(updateChecker);
                AppInfo.getClassName(updateChecker);
                AppInfo.getClassName(updateChecker);
                UpdateChecker.UpdateStatus status;
                // Debuggable builds compare against the debug thresholds, others against the release ones
                if (LocaleUtils.isDebuggable(updateChecker.context)) {
                    // A missing threshold counts as 0. Force is tested before recommended, so
                    // force wins: with version code 40, force 42 and recommended 45 give
                    // HasForceUpdate; force 30 and recommended 45 give HasRecommendUpdate; both at
                    // or below 40 give None.
                    if ((forceUpdateVersion2 != null ? forceUpdateVersion2.intValue() : 0) > versionCode) {
                        status = hasForceUpdate;
                    } else if ((recommendedUpdateVersion2 != null ? recommendedUpdateVersion2.intValue() : 0) > versionCode) {
                        status = hasRecommendUpdate;
                    } else {
                        status = none;
                    }
                } else {
                    if ((forceUpdateVersion != null ? forceUpdateVersion.intValue() : 0) > versionCode) {
                        status = hasForceUpdate;
                    } else if ((recommendedUpdateVersion != null ? recommendedUpdateVersion.intValue() : 0) > versionCode) {
                        status = hasRecommendUpdate;
                    } else {
                        status = none;
                    }
                }
                Function1 callback = updateChecker.callback;
                // Without a callback the computed status is dropped.
                if (callback != null) {
                    callback.invoke(status);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override // app.observe.Observer, app.util.functional.Consumer
    public final void handleEvent(Object obj) {
        int i = this.switchId;
        Object target = this.target;
        switch (i) {
            case 0: {
                RalreViaListener ralreViaListener = (RalreViaListener) target;
                ScreenStateEvent screenStateEvent = (ScreenStateEvent) obj;
                Intrinsics.checkNotNullParameter(ralreViaListener, "$ralreViaListener");
                // The event must be non-null, but only its arrival is passed on; the listener
                // receives no argument.
                Objects.requireNonNull(screenStateEvent);
                ralreViaListener.onScreenStateChanged();
                return;
            }
            case 1: {
                Function1 action = (Function1) target;
                TextViewTextChangeEvent textChangeEvent = (TextViewTextChangeEvent) obj;
                Intrinsics.checkNotNullParameter(action, "$action");
                // The changed text is handed to the action as a String made from the event's
                // character sequence.
                action.invoke(textChangeEvent.text.toString());
                return;
            }
            case 2: {
                Function0 action = (Function0) target;
                Unit unit = (Unit) obj;
                // The Unit payload is ignored; the action runs once per emission.
                Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke();
                return;
            }
            case 3: {
                LoginSession loginSession = (LoginSession) target;
                Subscription subscription = (Subscription) obj;
                Intrinsics.checkNotNullParameter(loginSession, "this$0");
                Intrinsics.checkNotNullExpressionValue(subscription, "it");
                // Each later emission overwrites the stored subscription, so only the latest one
                // is kept.
                loginSession.cancellable = subscription;
                return;
            }
            case 4: {
                BaseAuthViewModel authViewModel = (BaseAuthViewModel) target;
                Subscription subscription = (Subscription) obj;
                Intrinsics.checkNotNullParameter(authViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(subscription, "it");
                authViewModel.cancellable = subscription;
                return;
            }
            case 5: {
                DatabaseSync databaseSync = (DatabaseSync) target;
                Subscription subscription = (Subscription) obj;
                Intrinsics.checkNotNullParameter(databaseSync, "this$0");
                Intrinsics.checkNotNullExpressionValue(subscription, "it");
                databaseSync.cancellable = subscription;
                return;
            }
            case 6: {
                SettingsPresenter settingsPresenter = (SettingsPresenter) target;
                Integer it = (Integer) obj;
                Intrinsics.checkNotNullParameter(settingsPresenter, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The int value is passed both as the code and, formatted by Strings, as the
                // message.
                settingsPresenter.onFailure(it.intValue(), Strings.INSTANCE.format(it.intValue()));
                return;
            }
            case 7: {
                ChapterPresenter chapterPresenter = (ChapterPresenter) target;
                Subscription subscription = (Subscription) obj;
                Intrinsics.checkNotNullParameter(chapterPresenter, "this$0");
                Intrinsics.checkNotNullExpressionValue(subscription, "it");
                chapterPresenter.cancellable = subscription;
                return;
            }
            case 8: {
                CategoryParams categoryParams = (CategoryParams) target;
                Subscription subscription = (Subscription) obj;
                Intrinsics.checkNotNullParameter(categoryParams, "this$0");
                Intrinsics.checkNotNullExpressionValue(subscription, "it");
                categoryParams.cancellable = subscription;
                return;
            }
            case 9: {
                TextViewModel textViewModel = (TextViewModel) target;
                Subscription subscription = (Subscription) obj;
                Intrinsics.checkNotNullParameter(textViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(subscription, "it");
                textViewModel.cancellable = subscription;
                return;
            }
            default: {
                // Every id outside 0 to 9 lands here and casts the target to WordListController.
                WordListController wordListController = (WordListController) target;
                Subscription subscription = (Subscription) obj;
                Intrinsics.checkNotNullParameter(wordListController, "this$0");
                Intrinsics.checkNotNullExpressionValue(subscription, "it");
                wordListController.cancellable = subscription;
                return;
            }
        }
    }

    /**
     * handleEvent, as the Rx chains call it.
     */
    @Override // app.util.functional.Consumer
    public final void accept(Object obj) {
        handleEvent(obj);
    }

    // Rethrows a checked exception from a method whose interface does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // By erasure the cast to T is not checked at run time, so the original Throwable, such as
        // the IOException above, propagates unchanged; the RuntimeException return type only lets
        // callers write throw in front of the call.
        throw (T) thrown;
    }
}
