/*
 * Holds two flatMap bodies, chosen by caseIndex, that ignore their input and each start a request
 * from the owner's API registry. Case 0 formats an article URL for the configured language and
 * then consults a network cache table. A missing or expired entry sends the response through a
 * mapper built around a cache task, and a fresh entry is parsed from JSON and emitted directly.
 * The default case requests the user's products from a list URL built with fixed arguments, using
 * the owner's auth headers.
 */
package app.rx;

import app.network.api.ArticleApi;
import app.network.api.UserApi;

import app.flow2.AuthManager;

import app.cache2.NetworkCacheEntity;
import app.cache2.NetworkCacheRepository;

import app.core3.CacheKeys;

import app.core.CoreKitAccessor;

import app.mimetec.FilterViewModel;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableMap;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.cache.jobs.ForwardingMapperB;
import app.cache.jobs.ForwardingMapperA;
import app.cache.jobs.EvraNorTask;
import app.cache.jobs.EvraNorTypeToken;

import kotlin.collections.CollectionsKt;

import org.garratra.constant.Constant;

import app.util.StringJoiner;

// Several flatMap bodies share this class; caseIndex picks the one that runs.
public final class EvraNorLambda implements Function {
    public final int caseIndex;
    public final CoreKitAccessor owner;

    /**
     * The owner must match the cast of the chosen case, a HomeViewModel for 0 and a
     * WordRepository otherwise, or apply throws ClassCastException.
     */
    public EvraNorLambda(CoreKitAccessor owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object o) {
        switch (caseIndex) {
            case 0:
                {
                    HomeViewModel settingFragment = (HomeViewModel) owner;
                    NetworkCacheRepository cacheRepository = settingFragment.getCoreService();
                    ArticleApi evraNorApi = settingFragment.getBridge().getArticleApi();
                    Constant constant = settingFragment.getConstant();
                    String urlTemplate = StringJoiner.join(constant.getApiBaseUrl(2), constant.vacd1b996dd3bd93e(constant.context));
                    // The template gets one argument, the language from the constant's config,
                    // placed in its first placeholder.
                    String url = String.format(urlTemplate, Arrays.copyOf(new Object[]{constant.config.getLanguage2()}, 1));
                    AuthManager authManager = settingFragment.getCoreAuthCenter();
                    Flowable flowable = evraNorApi.fetchArticles(url, authManager.buildHeaders(null));
                    // The cache key and the task use the language from the user info, which is
                    // read separately from the config language used in the URL.
                    String language = settingFragment.getCoreUserInfo().getLanguage2();
                    TimeUnit unit = TimeUnit.MINUTES;
                    // Hashing the prefixed string gives a separate cache row for each language,
                    // for example one key for "p:pro_daily_pick_dk:en" and another for any other
                    // language code.
                    String cacheKey = CacheKeys.hashKey("p:pro_daily_pick_dk:" + language);
                    EvraNorTask task = new EvraNorTask(cacheRepository, cacheKey, language);
                    // Only the first row stored under the key is used. firstOrNull yields null
                    // when the query finds nothing, and the branch below treats that as a miss.
                    // The query runs synchronously while apply builds the chain.
                    NetworkCacheEntity cached = CollectionsKt.firstOrNull(cacheRepository.getDatabase().cacheDao().queryByKey(cacheKey));
                    // No entry or an expired one: fetch from the network; otherwise serve the cached copy.
                    Flowable result;
                    if (cached == null) {
                        // A missing row and an expired row use different mapper classes, but both
                        // wrap the same task and map the same network flowable.
                        ForwardingMapperA mapper = new ForwardingMapperA(task);
                        result = new FlowableMap<>(flowable, mapper);
                    } else if (cached.getExpiredAtMillisecond() < System.currentTimeMillis()) {
                        ForwardingMapperB mapper = new ForwardingMapperB(task);
                        result = new FlowableMap<>(flowable, mapper);
                    } else {
                        // On this path the request flowable built above is left unused, and the
                        // stored content is parsed with the type from EvraNorTypeToken.
                        result = Flowable.just(cacheRepository.getGson().fromJson(cached.getContent(), new EvraNorTypeToken().getType()));
                    }
                    return result;
                }
            default:
                {
                    FilterViewModel wordRepository = (FilterViewModel) owner;
                    UserApi historyApi = wordRepository.getApiRegistry().getHistoryApi();
                    // The list URL comes from the constant with fixed arguments, so this case
                    // depends only on the owner and not on the incoming value.
                    String url = Constant.buildListUrl$default(wordRepository.getConstant(), 50, 0, null, null, null, true, 28, null);
                    AuthManager authManager = wordRepository.getAuthManager();
                    String defaultHeader = AuthManager.DEFAULT_HEADER;
                    return historyApi.fetchUserProducts(url, authManager.buildHeaders(null));
                }
        }
    }
}
