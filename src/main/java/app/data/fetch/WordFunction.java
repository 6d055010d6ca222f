/*
 * Adapts one RxJava Function to five request flows. The body that runs is picked by the integer
 * given at construction, and the stored owner is cast to the type that body needs. Case 0 records
 * the token from an auth response and builds the login call. Case 1 sends a search for the words
 * in a text list. Case 2 runs a category search. Case 3 and the default case fetch through a
 * key-based network cache that serves stored JSON until its expiry time passes.
 */
package app.data.fetch;


import app.api.CategoryParams;
import app.flow2.AuthManager;
import app.base.RequestController;
import app.cache.jobs.ForwardingMapperA;
import app.cache.jobs.MimeTecTask;
import app.cache.jobs.PromotionsPortalsTask;
import app.cache.jobs.PronunciationTypeToken;
import app.cache.jobs.WordPickTypeToken;
import app.cache2.NetworkCacheEntity;
import app.cache2.NetworkCacheRepository;
import kotlin.collections.CollectionsKt;
import app.core3.CacheKeys;
import app.core3.DateUtils;
import app.mimetec.MimeTecViewModel;
import app.flow.ScreenComponent;
import app.network.api.SearchApi;
import app.network.api.ShareApi;
import app.rx.DictionaryLambda;
import app.rx.TextViewModel;
import app.util.StringJoiner;
import app.text.data.BookTextListData;

import com.midalia.core.mvvm.model.data.auth.CoreAuthData;
import com.midalia.core.mvvm.model.data.text.CoreTextData;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import org.garratra.constant.Constant;


/**
 * Holds no state besides its two final fields, so one instance can be applied to any number of
 * inputs.
 */
public final class WordFunction implements Function {
    
    // Selects which of the bodies below this function instance runs.
    public final int switchId;
    /**
     * Cast in apply to a different type per case: GoogleLoginViewModel for 0, TextViewModel for 1,
     * CategoryParams for 2, ScreenComponent for 3 and MimeTecViewModel otherwise; a mismatched
     * pair throws ClassCastException on the first apply.
     */
    public final RequestController owner;

    public WordFunction(RequestController obj, int n) {
        this.switchId = n;
        this.owner = obj;
    }

    @Override
    public final Object apply(Object input) {
        // Any value other than 0 to 3, negative ones included, falls through to the default body.
        switch (this.switchId) {
            case 0: {
                GoogleLoginViewModel viewModel = (GoogleLoginViewModel) this.owner;
                CoreAuthData authData = (CoreAuthData) input;
                CoreAuthData.Data data = authData.getData();
                String accessToken = data.getAccessToken();
                // Throws when the response carries no token, so neither the auth manager nor the
                // login request ever receives a null token.
                Intrinsics.checkNotNull(accessToken);
                // The new-user flag and the token are stored before the login request is created,
                // so they stay set even if that request later fails.
                viewModel.newUser = data.isNewUser();
                viewModel.getAuthManager().setAccessToken(accessToken);
                return viewModel.getAuthService().getApi().login(viewModel.getSignInRequest().getRequest(), viewModel.getRequestParams(accessToken));
            }
            case 1: {
                TextViewModel viewModel = (TextViewModel) this.owner;
                BookTextListData listData = (BookTextListData) input;
                Collection items = listData.getData().getItems();
                Flowable result;
                // A null or empty list skips the search request. An empty list is emitted as it
                // came in, and a null one is emitted as a new empty list.
                if (items == null || items.isEmpty()) {
                    result = Flowable.just(items == null ? new ArrayList<>() : listData.getData().getItems());
                } else {
                    // Keep the first item for each id.
                    Iterable allItems = listData.getData().getItems();
                    // Example: ids 1, 2, 1, 3 leave items 1, 2, 3, because seenIds.add returns
                    // false for the second item with id 1.
                    HashSet<Object> seenIds = new HashSet<>();
                    ArrayList<Object> distinctItems = new ArrayList<>();
                    for (Object item : allItems) {
                        if (seenIds.add(((CoreTextData) item).getId())) {
                            distinctItems.add(item);
                        }
                    }
                    ArrayList<CoreTextData> uncollectedItems = new ArrayList<>();
                    for (Object item : distinctItems) {
                        CoreTextData textData = (CoreTextData) item;
                        // The DAO is queried once per distinct item, on whatever thread runs
                        // apply, and items it reports as collected are left out of the request.
                        if (!viewModel.getWordRepository().getDao().isCollected(textData.getId())) {
                            uncollectedItems.add(textData);
                        }
                    }
                    ArrayList<String> texts = new ArrayList<>();
                    for (CoreTextData textData : uncollectedItems) {
                        String text = textData.getText();
                        // Continuing the example, if id 2 is collected and id 3 has null text,
                        // only the text of item 1 is sent.
                        if (text != null) {
                            texts.add(text);
                        }
                    }
                    // When nothing is left to look up, the original list is emitted with
                    // duplicates included, not the filtered one.
                    if (texts.isEmpty()) {
                        result = Flowable.just(listData.getData().getItems());
                    } else {
                        SearchApi searchApi = viewModel.getApiFactory().createSearchApi();
                        String languageCode = viewModel.getConstant().getLanguageCode();
                        AuthManager authManager = viewModel.getAuthManager();
                        HashMap<String, String> headers = authManager.buildHeaders(null);
                        // The body holds a noCollect flag set to true and a words list with one
                        // map per text, each stamped with the current time and a fixed fromProduct
                        // value.
                        HashMap<String, Object> body = new HashMap<>();
                        body.put("noCollect", Boolean.TRUE);
                        ArrayList<HashMap<String, Object>> words = new ArrayList<>();
                        for (String text : texts) {
                            HashMap<String, Object> word = new HashMap<>();
                            word.put("text", text);
                            word.put("inquiredAt", DateUtils.currentTimestamp());
                            word.put("fromProduct", "Dictionary");
                            words.add(word);
                        }
                        body.put("words", words);
                        // The search response is mapped by DictionaryLambda, which also receives
                        // the view model and the original list data.
                        result = searchApi.searchText(languageCode, headers, body).map(new DictionaryLambda(viewModel, listData, 0));
                    }
                }
                return result;
            }
            case 2: {
                CategoryParams params = (CategoryParams) this.owner;
                // The URL is the constant's default-built URL with a limit of 5 appended;
                // getRequestParams gets null here, where case 0 passes the access token.
                return params.getApiFactory().getSearchApi().searchText(
                        StringJoiner.join(Constant.buildUrl$default(params.getConstant(), null, null, 3, null), "&limit=5"),
                        params.getRequestParams(null),
                        CategoryParams.buildCategoryData(params, true));
            }
            case 3: {
                ScreenComponent component = (ScreenComponent) this.owner;
                NetworkCacheRepository repository = component.getNetworkCacheRepository();
                ShareApi shareApi = (ShareApi) component.getApiFactory().promoteApi$delegate.getValue();
                Constant constant = component.getConstant();
                // urlFormat is a format string whose placeholder String.format fills with the
                // configured code.
                String urlFormat = StringJoiner.join(constant.getApiUrl(2), constant.va743ac6b3b893695(constant.debug));
                Flowable flowable = shareApi.fetchShare(String.format(urlFormat, new Object[]{constant.config.getCode()}), component.getRequestParams(null));
                String languageCode = component.getLanguageSettings().getCode();
                TimeUnit unit = TimeUnit.HOURS;
                // Unlike the default case, this key uses the language-settings code, so each
                // selected language gets its own promotions cache entry.
                String cacheKey = CacheKeys.buildKey("p:promotions_portals_dk:" + languageCode);
                PromotionsPortalsTask task = new PromotionsPortalsTask(repository, cacheKey, languageCode);
                // Only the first row found for the key is used, and an empty result means there is
                // no cache entry.
                NetworkCacheEntity entity = CollectionsKt.firstOrNull(repository.database.getDao().findByKey(cacheKey));
                Flowable result;
                // A missing or expired entry returns the network flowable, mapped through the task
                // built with the same key and language code.
                if (entity == null) {
                    result = flowable.map(new ForwardingMapperA<>(task));
                } else if (entity.getExpiredAtMillisecond() < System.currentTimeMillis()) {
                    result = flowable.map(new ForwardingMapperA<>(task));
                } else {
                    // Cached entry is still valid.
                    result = Flowable.just(repository.gson.fromJson(entity.getContent(), new PronunciationTypeToken().getType()));
                }
                return result;
            }
            default: {
                // Follows the same cache pattern as case 3, but calls fetchHotWords with API URL 4
                // and decodes cached content with WordPickTypeToken.
                MimeTecViewModel viewModel = (MimeTecViewModel) this.owner;
                NetworkCacheRepository repository = viewModel.getNetworkCacheRepository();
                SearchApi searchApi = viewModel.getApiFactory().createSearchApi();
                Constant constant = viewModel.getConstant();
                String urlFormat = StringJoiner.join(constant.getApiUrl(4), constant.v1c05f04cae510bac(constant.debug));
                Flowable flowable = searchApi.fetchHotWords(String.format(urlFormat, new Object[]{constant.config.getCode()}), viewModel.getRequestParams(null));
                TimeUnit unit = TimeUnit.HOURS;
                // The key includes the language code, so each language keeps its own cached
                // daily word.
                String cacheKey = CacheKeys.buildKey("p:daily_word:" + constant.config.getCode());
                // This task gets only the repository and key, while the promotions task also takes
                // a language code.
                MimeTecTask task = new MimeTecTask(repository, cacheKey);
                NetworkCacheEntity entity = CollectionsKt.firstOrNull(repository.database.getDao().findByKey(cacheKey));
                Flowable result;
                if (entity == null) {
                    result = flowable.map(new ForwardingMapperA<>(task));
                } else if (entity.getExpiredAtMillisecond() < System.currentTimeMillis()) {
                    result = flowable.map(new ForwardingMapperA<>(task));
                } else {
                    // Cached entry is still valid.
                    result = Flowable.just(repository.gson.fromJson(entity.getContent(), new WordPickTypeToken().getType()));
                }
                return result;
            }
        }
    }
}
