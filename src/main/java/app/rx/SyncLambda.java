/*
 * Three flatMap bodies share this RxJava Function. caseIndex chooses one, and owner supplies its
 * view model or repository. Case 0 loads the user's default-category book list, either through the
 * network or from a cache table, and then hands the result to ApiSyncCallable. Case 1 takes a
 * search response and finds which items and linked videos, captions and pronunciation challenges
 * are missing from local stores. It then starts up to five requests and joins them with
 * combineLatest into a CombinedSource. The default case does the same missing-item check for
 * related texts and requests dictionary entries only for texts that are not stored yet.
 */
package app.rx;

import android.net.Uri;

import app.network.api.MainApi;
import app.network.api.UserApi;
import app.network.api.SearchApi;

import app.flow2.AuthManager;

import app.cache2.NetworkCacheEntity;
import app.cache2.NetworkCacheRepository;

import com.midalia.core.mvvm.model.data.text.CoreTextListData;
import com.midalia.core.mvvm.model.data.text.CoreTextSaveData;

import combine.CombinedSource;

import app.core3.AppInfo;
import app.core3.CacheKeys;
import app.core3.DateUtils;

import content.ContentType;

import app.mimetec.TextListHandler;
import app.mimetec.WordViewModel;

import app.data.DatabaseProvider;

import app.model.CaptionDetailExtraInfoListData;
import app.model.PronunciationChallengeExtraInfoListData;
import app.model.VideoExtraInfoListData;

import java.util.Collections;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableMap;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.cache.jobs.MyBooksDataTask;
import app.cache.jobs.ForwardingMapperA;
import app.cache.jobs.ProductHistoryTypeToken;

import kotlin.collections.CollectionsKt;

import model.SearchResponse;


import org.garratra.constant.Constant;
import org.garratra.module.database.Database;
import org.garratra.mvvm.model.data.database.user.CaptionDetailExtraInfo;
import org.garratra.mvvm.model.data.database.user.PronunciationChallengeExtraInfo;
import org.garratra.mvvm.model.data.database.user.VideoExtraInfo;

import product.SubProduct;

import app.promotion.PromotionHolder;

import app.api2.ApiRegistry;

import app.text.data.TextInfoData;
import app.text.data.RelatedTextsData;

import app.search.result.SearchResultRepository;

import app.history.ApiSyncCallable;

// Several flatMap bodies share this class; caseIndex picks the one that runs.
public final class SyncLambda implements Function {
    /**
     * Set once in the constructor: 0 and 1 select their own branches, and any other value runs the
     * default branch.
     */
    public final int caseIndex;
    /**
     * Must be a TextViewModel for case 0, a SearchResultRepository for case 1 and a WordViewModel
     * otherwise, or the cast in apply throws ClassCastException.
     */
    public final Object owner;

    public SyncLambda(Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object o) {
        switch (caseIndex) {
            case 0:
                {
                    TextViewModel textViewModel = (TextViewModel) owner;
                    NetworkCacheRepository cacheRepository = textViewModel.getCacheRepository();
                    MainApi bookApi = textViewModel.getApiRegistry().getBookApi();
                    String url = textViewModel.getConstant().buildUpdatedUrl();
                    HashMap params = textViewModel.getRequestParams(null);
                    HashMap<String, Object> body = new HashMap<>();
                    HashMap data = new HashMap<>();
                    data.put("category", Collections.singletonList(ContentType.UserDefault.getValue()));
                    // The request body nests the category list under "data", giving {"data":
                    // {"category": [the UserDefault value]}}, a one-element list.
                    body.put("data", data);
                    Flowable flowable = bookApi.getList(url, params, body);
                    // Connectivity is checked once, when apply runs, not when the flowable is
                    // later subscribed.
                    boolean networkAvailable = AppInfo.isNetworkAvailable();
                    TimeUnit unit = TimeUnit.HOURS;
                    // The cache key is a fixed string, so every call reads and writes the same
                    // cache row.
                    String cacheKey = CacheKeys.hashKey("p:my_books_data_for_default_book");
                    MyBooksDataTask task = new MyBooksDataTask(cacheRepository, cacheKey);
                    // Online: always fetch. Offline: use the cache unless it is missing or expired.
                    Flowable result;
                    if (networkAvailable) {
                        ForwardingMapperA mapper = new ForwardingMapperA<>(task);
                        result = new FlowableMap<>(flowable, mapper);
                    } else {
                        // Only the first row under the key is read. firstOrNull returns null for
                        // an empty result, which counts as a miss and falls back to the network.
                        NetworkCacheEntity cached = CollectionsKt.firstOrNull(cacheRepository.cacheDatabase.cacheDao().findByKey(cacheKey));
                        if (cached == null) {
                            ForwardingMapperA mapper = new ForwardingMapperA<>(task);
                            result = new FlowableMap<>(flowable, mapper);
                        } else if (cached.getExpiredAtMillisecond() < System.currentTimeMillis()) {
                            ForwardingMapperA mapper = new ForwardingMapperA<>(task);
                            result = new FlowableMap<>(flowable, mapper);
                        } else {
                            // Offline with a fresh entry, the stored JSON is parsed with the type
                            // from ProductHistoryTypeToken, and the request flowable is not used.
                            result = Flowable.just(cacheRepository.gson.fromJson(cached.getContent(), new ProductHistoryTypeToken().getType()));
                        }
                    }
                    // Cached and fetched data both pass through ApiSyncCallable with index 2, so
                    // the next step is the same whichever source produced them.
                    return result.flatMap(new ApiSyncCallable(textViewModel, 2));
                }
            case 1:
                {
                    SearchResultRepository repository = (SearchResultRepository) owner;
                    SearchResponse response = (SearchResponse) o;
                    Collection items = response.getItems();
                    Flowable result;
                    // A null or empty item list returns the response unchanged, with no database
                    // lookup and no request.
                    if (items == null || items.isEmpty()) {
                        result = Flowable.just(response);
                    } else {
                        // First item of each id
                        Iterable searchItems = response.getItems();
                        HashSet seenIds = new HashSet<>();
                        ArrayList uniqueItems = new ArrayList<>();
                        for (Object item : searchItems) {
                            // HashSet.add returns false for an id it already holds, so items with
                            // ids 5, 7, 5 keep only the first 5 and the 7.
                            if (seenIds.add(((SearchResponse.Item) item).getId())) {
                                uniqueItems.add(item);
                            }
                        }
                        ArrayList unsavedItems = new ArrayList<>();
                        for (Object item : uniqueItems) {
                            SearchResponse.Item searchItem = (SearchResponse.Item) item;
                            // Items whose id the word index helper already contains are dropped,
                            // leaving only items that are not stored locally.
                            if (!((Database) repository.database).getWordIndexHelper().containsId(searchItem.getId())) {
                                unsavedItems.add(item);
                            }
                        }
                        // collectionSizeOrDefault only sets the initial capacity, using the
                        // collection's size or 10 when the size is unknown.
                        ArrayList unsavedWords = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unsavedItems, 10));
                        for (SearchResponse.Item item : (ArrayList<SearchResponse.Item>) unsavedItems) {
                            // unsavedWords keeps the words of deduplicated, unstored items in
                            // response order and decides below whether the dictionary request is
                            // made.
                            unsavedWords.add(item.getWord());
                        }
                        Iterable allItems = response.getItems();
                        // Unlike the words, allIds is built from every item, duplicates included,
                        // so ids 5, 7, 5 give [5, 7, 5].
                        ArrayList allIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allItems, 10));
                        for (SearchResponse.Item item : (Iterable<SearchResponse.Item>) allItems) {
                            allIds.add(Integer.valueOf(item.getId()));
                        }

                        // Video items are looked up in the Realm of the JP index helper.
                        DatabaseProvider videoHelper = ((Database) repository.database).getIndexHelperJp();
                        Iterable videoCandidates = response.getItems();
                        ArrayList videoItems = new ArrayList<>();
                        for (Object item : videoCandidates) {
                            SearchResponse.Item searchItem = (SearchResponse.Item) item;
                            String type = searchItem.getType();
                            // An item counts as a video only if it has a non-empty type equal to
                            // the Video value and a non-null target id, so the requireNonNull
                            // below cannot fail for these items.
                            if (type != null && type.length() != 0 && searchItem.getTargetId() != null
                                    && Objects.equals(searchItem.getType(), SubProduct.Video.getValue())) {
                                videoItems.add(item);
                            }
                        }
                        ArrayList videoIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(videoItems, 10));
                        for (SearchResponse.Item item : (ArrayList<SearchResponse.Item>) videoItems) {
                            Integer targetId = item.getTargetId();
                            Objects.requireNonNull(targetId);
                            videoIds.add(Integer.valueOf(targetId.intValue()));
                        }
                        Realm videoRealm = videoHelper.getRealmHolder().getRealm();
                        // Duplicate target ids are collapsed in first-seen order, so each id is
                        // queried once. For example, targets 9, 9, 12 with 12 already stored leave
                        // missingVideoIds as [9].
                        Iterable distinctVideoIds = CollectionsKt.toList(CollectionsKt.toMutableSet(videoIds));
                        ArrayList missingVideoIds = new ArrayList<>();
                        for (Object id : distinctVideoIds) {
                            int intValue = ((Number) id).intValue();
                            RealmQuery query = videoRealm.where(VideoExtraInfo.class);
                            query.equalTo("id", intValue);
                            // A null findFirst means no VideoExtraInfo row has this id, so the id
                            // has to be fetched.
                            if (query.findFirst() == null) {
                                missingVideoIds.add(id);
                            }
                        }

                        // Caption items follow the same filter, dedupe and Realm lookup as videos,
                        // but use the vocabulary helper's Realm and CaptionDetailExtraInfo rows.
                        DatabaseProvider captionHelper = ((Database) repository.database).getVocabularyHelper();
                        Iterable captionCandidates = response.getItems();
                        ArrayList captionItems = new ArrayList<>();
                        for (Object item : captionCandidates) {
                            SearchResponse.Item searchItem = (SearchResponse.Item) item;
                            String type = searchItem.getType();
                            if (type != null && type.length() != 0 && searchItem.getTargetId() != null
                                    && Objects.equals(searchItem.getType(), SubProduct.CaptionDetail.getValue())) {
                                captionItems.add(item);
                            }
                        }
                        ArrayList captionIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(captionItems, 10));
                        for (SearchResponse.Item item : (ArrayList<SearchResponse.Item>) captionItems) {
                            Integer targetId = item.getTargetId();
                            Objects.requireNonNull(targetId);
                            captionIds.add(Integer.valueOf(targetId.intValue()));
                        }
                        Realm captionRealm = captionHelper.getRealmHolder().getRealm();
                        Iterable distinctCaptionIds = CollectionsKt.toList(CollectionsKt.toMutableSet(captionIds));
                        ArrayList missingCaptionIds = new ArrayList<>();
                        for (Object id : distinctCaptionIds) {
                            int intValue = ((Number) id).intValue();
                            RealmQuery query = captionRealm.where(CaptionDetailExtraInfo.class);
                            query.equalTo("id", intValue);
                            if (query.findFirst() == null) {
                                missingCaptionIds.add(id);
                            }
                        }

                        // Pronunciation challenge items repeat the same pattern against the
                        // category helper's Realm and PronunciationChallengeExtraInfo rows.
                        DatabaseProvider challengeHelper = ((Database) repository.database).getCategoryHelper();
                        Iterable challengeCandidates = response.getItems();
                        ArrayList challengeItems = new ArrayList<>();
                        for (Object item : challengeCandidates) {
                            SearchResponse.Item searchItem = (SearchResponse.Item) item;
                            String type = searchItem.getType();
                            if (type != null && type.length() != 0 && searchItem.getTargetId() != null
                                    && Objects.equals(searchItem.getType(), SubProduct.PronunciationChallenge.getValue())) {
                                challengeItems.add(item);
                            }
                        }
                        ArrayList challengeIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(challengeItems, 10));
                        for (SearchResponse.Item item : (ArrayList<SearchResponse.Item>) challengeItems) {
                            Integer targetId = item.getTargetId();
                            Objects.requireNonNull(targetId);
                            challengeIds.add(Integer.valueOf(targetId.intValue()));
                        }
                        Realm challengeRealm = challengeHelper.getRealmHolder().getRealm();
                        Iterable distinctChallengeIds = CollectionsKt.toList(CollectionsKt.toMutableSet(challengeIds));
                        ArrayList missingChallengeIds = new ArrayList<>();
                        for (Object id : distinctChallengeIds) {
                            int intValue = ((Number) id).intValue();
                            RealmQuery query = challengeRealm.where(PronunciationChallengeExtraInfo.class);
                            query.equalTo("id", intValue);
                            if (query.findFirst() == null) {
                                missingChallengeIds.add(id);
                            }
                        }

                        AppInfo.getClassName(repository);
                        missingVideoIds.toString();
                        AppInfo.getClassName(repository);
                        missingCaptionIds.toString();
                        AppInfo.getClassName(repository);
                        missingChallengeIds.toString();

                        Flowable textsSource;
                        // The dictionary request runs only when some words are unstored and the
                        // network is available. Otherwise an empty CoreTextListData stands in, so
                        // combineLatest still gets one item from this source.
                        if (!unsavedWords.isEmpty() && AppInfo.isNetworkAvailable()) {
                            SearchApi textApi = ((ApiRegistry) repository.apiRegistry).getTextApi();
                            String dictionaryUrl = ((Constant) repository.constant).getDictionaryUrl();
                            AuthManager authManager = repository.authManager;
                            String defaultHeader = AuthManager.DEFAULT_HEADER;
                            HashMap<String, String> headers = authManager.buildHeaders(null);
                            HashMap<String, Object> body = new HashMap<>();
                            // Each entry carries the word, an inquiredAt stamp and a fixed
                            // "Dictionary" source, with noCollect set to true at the top level of
                            // the body.
                            body.put("noCollect", Boolean.TRUE);
                            ArrayList words = new ArrayList<>();
                            for (String word : (ArrayList<String>) unsavedWords) {
                                // Empty words are skipped, so if every unstored word is empty the
                                // request is still sent, with an empty words array.
                                if (word.length() > 0) {
                                    HashMap wordEntry = new HashMap<>();
                                    wordEntry.put("text", word);
                                    // Each entry gets its own DateUtils.currentTimestamp() stamp.
                                    wordEntry.put("inquiredAt", DateUtils.currentTimestamp());
                                    wordEntry.put("fromProduct", "Dictionary");
                                    words.add(wordEntry);
                                }
                            }
                            body.put("words", words);
                            textsSource = textApi.searchText(dictionaryUrl, headers, body);
                        } else {
                            textsSource = Flowable.just(CoreTextListData.Companion.empty());
                        }
                        Flowable savedSource;
                        // Saved-text data is requested only when the promotion holder reports an
                        // active promotion and the network is available. Otherwise an empty
                        // CoreTextSaveData is emitted.
                        if (((PromotionHolder) repository.promotionHolder).isPromotionActive() && AppInfo.isNetworkAvailable()) {
                            app.network.api2.TextApi textSaveApi = ((ApiRegistry) repository.apiRegistry).getCoreTextApi();
                            Uri.Builder builder = Uri.parse(((Constant) repository.constant).getTextsUrl()).buildUpon();
                            for (Number id : (ArrayList<Number>) allIds) {
                                // Each id becomes its own ids[] parameter, so ids 5 and 7 give two
                                // parameters, with the brackets percent-encoded by Uri.Builder.
                                // Duplicate ids repeat because allIds keeps them.
                                builder.appendQueryParameter("ids[]", String.valueOf(id.intValue()));
                            }
                            String textsUrl = builder.build().toString();
                            AuthManager authManager = repository.authManager;
                            String defaultHeader = AuthManager.DEFAULT_HEADER;
                            savedSource = textSaveApi.getText(textsUrl, authManager.buildHeaders(null));
                        } else {
                            savedSource = Flowable.just(CoreTextSaveData.Companion.empty());
                        }
                        Flowable videoSource;
                        // Thumbnails are requested only for video ids with no local row. Unlike
                        // the first two sources, this one does not check connectivity.
                        if (!missingVideoIds.isEmpty()) {
                            UserApi historyApi = ((ApiRegistry) repository.apiRegistry).getHistoryApi();
                            String videoUrl = SearchResultRepository.buildThumbnailUrl(repository, SubProduct.Video, missingVideoIds);
                            AuthManager authManager = repository.authManager;
                            String defaultHeader = AuthManager.DEFAULT_HEADER;
                            videoSource = historyApi.fetchUserPosts(videoUrl, authManager.buildHeaders(null));
                        } else {
                            // An empty VideoExtraInfoListData keeps this slot emitting one item
                            // when nothing is missing.
                            videoSource = Flowable.just(new VideoExtraInfoListData());
                        }
                        Flowable captionSource;
                        // Caption data is fetched only for the missing caption ids, and an empty
                        // CaptionDetailExtraInfoListData stands in otherwise.
                        if (!missingCaptionIds.isEmpty()) {
                            UserApi historyApi = ((ApiRegistry) repository.apiRegistry).getHistoryApi();
                            String captionUrl = SearchResultRepository.buildThumbnailUrl(repository, SubProduct.CaptionDetail, missingCaptionIds);
                            AuthManager authManager = repository.authManager;
                            String defaultHeader = AuthManager.DEFAULT_HEADER;
                            captionSource = historyApi.fetchUserStats(captionUrl, authManager.buildHeaders(null));
                        } else {
                            captionSource = Flowable.just(new CaptionDetailExtraInfoListData());
                        }
                        Flowable challengeSource;
                        // Challenge data is fetched only for the missing challenge ids, and an
                        // empty-list PronunciationChallengeExtraInfoListData stands in otherwise.
                        if (!missingChallengeIds.isEmpty()) {
                            UserApi historyApi = ((ApiRegistry) repository.apiRegistry).getHistoryApi();
                            String challengeUrl = SearchResultRepository.buildThumbnailUrl(repository, SubProduct.PronunciationChallenge, missingChallengeIds);
                            AuthManager authManager = repository.authManager;
                            String defaultHeader = AuthManager.DEFAULT_HEADER;
                            challengeSource = historyApi.fetchUser(challengeUrl, authManager.buildHeaders(null));
                        } else {
                            challengeSource = Flowable.just(new PronunciationChallengeExtraInfoListData(CollectionsKt.emptyList()));
                        }
                        // The combiner receives the repository and the original response, so the
                        // merge works with the full item list, not only the filtered subsets.
                        CombinedSource combiner = new CombinedSource(repository, response);
                        int bufferSize = Flowable.bufferSize();
                        // Each source was assigned on both branches above, so these checks only
                        // throw NullPointerException, with the given message, if an API call
                        // returned null.
                        Objects.requireNonNull(textsSource, "source1 is null");
                        Objects.requireNonNull(savedSource, "source2 is null");
                        Objects.requireNonNull(videoSource, "source3 is null");
                        Objects.requireNonNull(captionSource, "source4 is null");
                        Objects.requireNonNull(challengeSource, "source5 is null");
                        result = Flowable.combineLatest(textsSource, savedSource, videoSource, captionSource, challengeSource, combiner);
                    }
                    return result;
                }
            default:
                {
                    WordViewModel wordViewModel = (WordViewModel) owner;
                    RelatedTextsData relatedTextsData = (RelatedTextsData) o;
                    Collection texts = relatedTextsData.getData().getData();
                    Flowable result;
                    // Pass-through happens only when both the main text list (null or empty) and
                    // the extra data are empty.
                    if ((texts == null || texts.isEmpty()) && relatedTextsData.getData().getExtraData().isEmpty()) {
                        result = Flowable.just(relatedTextsData);
                    } else {
                        // A null main list counts as empty, and the extra data is appended after
                        // it, so when an id appears in both lists the dedupe below keeps the
                        // main-list entry.
                        List allTexts = CollectionsKt.plus(texts != null ? texts : Collections.emptyList(), relatedTextsData.getData().getExtraData());
                        // First text of each id
                        HashSet seenIds = new HashSet<>();
                        ArrayList uniqueTexts = new ArrayList<>();
                        for (Object text : allTexts) {
                            if (seenIds.add(((TextInfoData) text).getId())) {
                                uniqueTexts.add(text);
                            }
                        }
                        ArrayList unsavedTexts = new ArrayList<>();
                        for (Object text : uniqueTexts) {
                            TextInfoData info = (TextInfoData) text;
                            // Only texts whose id the word index helper does not contain go on to
                            // the dictionary request.
                            if (!wordViewModel.getDatabase().getWordIndexHelper().containsId(info.getId())) {
                                unsavedTexts.add(text);
                            }
                        }
                        ArrayList unsavedWords = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unsavedTexts, 10));
                        for (TextInfoData info : (ArrayList<TextInfoData>) unsavedTexts) {
                            unsavedWords.add(info.getText());
                        }
                        // When every text is already stored, the original data is emitted
                        // unchanged and no request is made.
                        if (unsavedWords.isEmpty()) {
                            result = Flowable.just(relatedTextsData);
                        } else {
                            SearchApi textApi = wordViewModel.getApiRegistry().getTextApi();
                            String dictionaryUrl = wordViewModel.getConstant().getDictionaryUrl();
                            AuthManager authManager = wordViewModel.getAuthManager();
                            String defaultHeader = AuthManager.DEFAULT_HEADER;
                            HashMap<String, String> headers = authManager.buildHeaders(null);
                            HashMap<String, Object> body = new HashMap<>();
                            body.put("noCollect", Boolean.TRUE);
                            ArrayList words = new ArrayList<>();
                            // Unlike the search case, empty words are not filtered here, so each
                            // unstored text produces an entry.
                            for (String word : (ArrayList<String>) unsavedWords) {
                                HashMap wordEntry = new HashMap<>();
                                wordEntry.put("text", word);
                                wordEntry.put("inquiredAt", DateUtils.currentTimestamp());
                                wordEntry.put("fromProduct", "Dictionary");
                                words.add(wordEntry);
                            }
                            body.put("words", words);
                            // The dictionary response is passed, together with the original
                            // related data, to TextListHandler with index 0, which produces the
                            // next Flowable.
                            result = textApi.searchText(dictionaryUrl, headers, body).flatMap(new TextListHandler(wordViewModel, relatedTextsData, 0));
                        }
                    }
                    return result;
                }
        }
    }
}
