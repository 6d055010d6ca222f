/*
 * One function type with two behaviours, picked by kind. Kind 0 casts the owner to
 * DownloadPresenter and posts a list of titles to the books URL. Any other kind casts the owner to
 * VocabularyViewModel and loads texts for one word, serving them from the network cache when an
 * unexpired entry exists. Owner and input are cast inside apply, so a kind that does not match the
 * constructor's arguments fails with ClassCastException.
 */
package app.api;

import app.util.StringJoiner;

import android.net.Uri;

import app.cache.jobs.ForwardingMapperU;
import app.cache.jobs.ForwardingMapperV;
import app.cache.jobs.TelescopeTextsTask;
import app.cache.jobs.VideoCaptionTypeToken;
import app.cache2.NetworkCacheEntity;
import app.cache2.NetworkCacheRepository;
import app.core.CoreKitAccessor;
import app.core3.CacheKeys;
import app.mimetec.VocabularyViewModel;
import app.flow2.AuthManager;
import app.network.api.MainApi;
import app.network.api.SearchApi;
import app.util.functional.ThrowingFunction;


import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.garratra.constant.Constant;

import io.reactivex.rxjava3.core.Flowable;

public final class TextLoadFunction implements ThrowingFunction {
    /**
     * 0 selects the titles branch; every other value selects the cached text lookup.
     */
    public final int kind;
    public final CoreKitAccessor owner;
    /**
     * Holds a List of titles for kind 0, and a String text otherwise.
     */
    public final Object input;

    @Override // app.util.functional.ThrowingFunction
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                DownloadPresenter downloadPresenter = (DownloadPresenter) this.owner;
                List<String> list = (List) this.input;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(downloadPresenter, "this$0");
                Intrinsics.checkNotNullParameter(list, "$titles");
                MainApi mainApi = downloadPresenter.getBridge().getMainApi();
                String booksUrl = downloadPresenter.getConstant().getBooksUrl();
                HashMap params = downloadPresenter.createParams(null);
                HashMap<String, Object> hashMap = new HashMap<>();
                // Capacity starts at the list size. Each title becomes its own map, in order:
                // ["cat","dog"] yields [{title=cat,type=word},{title=dog,type=word}].
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (String str2 : list) {
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("title", str2);
                    hashMap2.put("type", "word");
                    arrayList.add(hashMap2);
                }
                hashMap.put("books", arrayList);
                return mainApi.getItems(booksUrl, params, hashMap);
            default:
                VocabularyViewModel vocabularyViewModel = (VocabularyViewModel) this.owner;
                String str3 = (String) this.input;
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(vocabularyViewModel, "this$0");
                Intrinsics.checkNotNullParameter(str3, "$text");
                NetworkCacheRepository cacheRepository = vocabularyViewModel.getCacheRepository();
                SearchApi searchApi = vocabularyViewModel.getBridge().getSearchApi();
                Constant constant = vocabularyViewModel.getConstant();
                // The joined URL is used as a format string, with the configured host as its only
                // argument.
                String format = String.format(StringJoiner.join(constant.getBaseUrl(4), constant.v64b96dabff14ebfa(constant.context2)), Arrays.copyOf(new Object[]{constant.config2.getHost()}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                Uri.Builder buildUpon = Uri.parse(format).buildUpon();
                // appendPath encodes the text as one path segment, so spaces or slashes in it do
                // not split the path.
                buildUpon.appendPath(str3);
                String uri = buildUpon.build().toString();
                Intrinsics.checkNotNullExpressionValue(uri, "builtUri.toString()");
                AuthManager authManager = vocabularyViewModel.getAuthManager();
                String str5 = AuthManager.accessTokenKey;
                Flowable flowable = searchApi.fetchRecent(uri, authManager.buildHeaders(null));
                Intrinsics.checkNotNullParameter(flowable, "flowable");
                TimeUnit timeUnit = TimeUnit.DAYS;
                // The key is per text, so "cat" gives CacheKeys.build("p:telescope_texts_dk:cat").
                // The lookup below and the task use that same key.
                String cacheKey = CacheKeys.build("p:telescope_texts_dk:" + str3);
                TelescopeTextsTask task = new TelescopeTextsTask(cacheRepository, cacheKey, str3);
                // Only the first row for the key is used; an empty result means there is no cached
                // copy.
                NetworkCacheEntity entity = CollectionsKt.firstOrNull(cacheRepository.database.networkCacheDao().findByKey(cacheKey));
                // With no entry, the network flowable is returned, mapped through the task built
                // above.
                if (entity == null) {
                    return flowable.map(new ForwardingMapperU<>(task));
                }
                // Cached entry has expired: fall back to the network
                if (!(entity.getExpiredAtMillisecond() >= System.currentTimeMillis())) {
                    // An expiry equal to now still counts as fresh: with expiredAt 1000, now 1000
                    // reads the cache, and now 1001 takes this path.
                    return flowable.map(new ForwardingMapperV<>(task));
                }
                // An unexpired entry skips the network. Its stored JSON is parsed with the
                // repository's Gson into the type from VideoCaptionTypeToken and emitted once.
                return Flowable.just(cacheRepository.gson.fromJson(entity.getContent(), new VideoCaptionTypeToken().getType()));
        }
    }

    public TextLoadFunction(CoreKitAccessor coreKitAccessor, Object obj, int kind) {
        this.kind = kind;
        this.owner = coreKitAccessor;
        this.input = obj;
    }
}
