/*
 * Builds the trending-texts request for one page and decides whether it is answered from the
 * network cache. The language, limit and offset fill the URL format and also form the cache key,
 * so each language and page is cached on its own. Requests that do hit the network are mapped
 * through a forwarding mapper holding a TrendingTextsTask bound to that key, while a usable cached
 * entry is parsed from its stored JSON.
 */
package app.rx;

import app.flow2.AuthManager;

import app.cache2.NetworkCacheEntity;
import app.cache2.NetworkCacheRepository;

import app.core3.CacheKeys;

import java.util.concurrent.TimeUnit;

import app.cache.jobs.ForwardingMapperD;
import app.cache.jobs.TextListTypeToken;
import app.cache.jobs.TrendingTextsTask;

import kotlin.jvm.internal.Intrinsics;

import app.cache.jobs.ForwardingMapperC;

import app.network.api.SearchApi;

import org.garratra.constant.Constant;

import app.util.StringJoiner;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.collections.CollectionsKt;

public final class TrendingTextsFetcher implements io.reactivex.rxjava3.functions.Function {
    public final PagedViewModel viewModel;
    public final int limit;
    public final int offset;

    @Override
    public final Object apply(Object it) {
        PagedViewModel this$0 = viewModel;
        int limit = this.limit;
        int offset = this.offset;
        String it2 = (String) it;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        NetworkCacheRepository cacheRepository = this$0.getCoreService();
        SearchApi searchApi = this$0.getBridge().getTextApi();
        Constant constant = this$0.getConstant();
        // String.format fills the joined string's specifiers from args in order: language, limit,
        // offset.
        String urlFormat = StringJoiner.join(constant.getApiBaseUrl(4), constant.v8b2a24b9153e3a11(constant.context));
        Object[] args = new Object[3];
        String languageCode = constant.config.getLanguage2();
        args[0] = languageCode;
        args[1] = limit;
        args[2] = offset;
        String url = String.format(urlFormat, args);
        AuthManager authManager = this$0.getCoreAuthCenter();
        Flowable flowable = searchApi.fetchTrending(url, authManager.buildHeaders(null));
        Intrinsics.checkNotNullParameter(flowable, "flowable");
        TimeUnit unit = TimeUnit.HOURS;
        // For language "en", limit 20 and offset 40, the raw key passed to CacheKeys.build is
        // p:trending_texts:en:20:40.
        String cacheKey = CacheKeys.build("p:trending_texts:" + languageCode + ":" + limit + ":" + offset);
        TrendingTextsTask saveTask = new TrendingTextsTask(cacheRepository, cacheKey);
        // Only the first row stored under the key is used; no rows gives null.
        NetworkCacheEntity cached = CollectionsKt.firstOrNull(cacheRepository.getDatabase().cacheDao().queryByKey(cacheKey));
        // A fresh cache entry is served directly; a missing or expired one goes through the network request.
        Flowable result;
        if (cached == null) {
            ForwardingMapperC mapper = new ForwardingMapperC(saveTask);
            result = flowable.map(mapper);
        } else if (cached.getExpiredAtMillisecond() < System.currentTimeMillis()) {
            ForwardingMapperD mapper = new ForwardingMapperD(saveTask);
            result = flowable.map(mapper);
        } else {
            result = Flowable.just(cacheRepository.getGson().fromJson(cached.getContent(), new TextListTypeToken().getType()));
        }
        return result;
    }

    public TrendingTextsFetcher(PagedViewModel viewModel, int limit, int offset) {
        this.viewModel = viewModel;
        this.limit = limit;
        this.offset = offset;
    }
}
