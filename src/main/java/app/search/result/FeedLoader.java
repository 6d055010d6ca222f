/*
 * Turns a page number and page size into an RxJava Flowable of page results, and puts a cache
 * layer in front of the network call. Mode 0 asks the product API for a history page of a
 * SearchResultRepository. Any other mode builds a list URL from a PageDataSource's parts and query
 * map. Both branches then follow the same steps: build the request Flowable, derive a hashed cache
 * key, and either map network responses through a forwarding mapper that wraps a cache task or
 * emit a cached entry that has not expired.
 */
package app.search.result;




import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.cache.jobs.ProductHistoryTask;
import app.cache.jobs.ForwardingMapperL;
import app.cache.jobs.ForwardingMapperM;
import app.cache.jobs.ForwardingMapperN;
import app.cache.jobs.ChallengeTypeToken;
import app.cache.jobs.VideoCaptionsTask;
import app.cache.jobs.ForwardingMapperW;
import app.cache.jobs.ForwardingMapperX;
import app.cache.jobs.ForwardingMapperY;
import app.cache.jobs.ProductTypeToken;
import app.cache.jobs.DefaultCacheStore;

import app.core3.AppInfo;
import app.core3.CacheKeys;

import app.network.api.ListApi;
import app.network.api.ProductApi;

import app.search3.PageDataSource;

import text.StringUtils;

import app.flow2.AuthManager;

import app.data.UrlRequest;

import app.api2.ApiRegistry;

import app.cache2.NetworkCacheRepository;
import app.cache2.NetworkCacheEntity;

import app.keys.KeyPrefixProvider;

import app.notify.CoreKit;


import io.reactivex.rxjava3.core.Flowable;

import app.util.functional.ThrowingFunction;
import kotlin.collections.CollectionsKt;

/**
 * Used as the function in a reactive chain; apply ignores its String input and reads only the
 * fields set at construction.
 */
public final class FeedLoader implements ThrowingFunction {

  /**
   * Selects the branch in apply: 0 reads the source as a SearchResultRepository, and every other
   * value reads it as a PageDataSource.
   */
  public final int mode;

  /**
   * Cast in apply to the type that mode requires; a source of the wrong type throws
   * ClassCastException.
   */
  public final UrlRequest source;

  /**
   * Used both for building the request and, as its decimal string, as the cache's dynamic key.
   */
  public final int page;

  public final int itemsPerPage;

  /**
   * The arguments come in a different order from the fields: source, page, page size, then mode
   * last.
   */
  public FeedLoader(UrlRequest repository, int i, int i2, int i3) {
    this.mode = i3;
    this.source = repository;
    this.page = i;
    this.itemsPerPage = i2;
  }

  @Override
  public final Object apply(Object obj) throws UnsupportedEncodingException {
    switch (this.mode) {
      case 0:
        {
          SearchResultRepository productRepository = (SearchResultRepository) this.source;
          int i = this.page;
          int itemsPerPage = this.itemsPerPage;
          String str = (String) obj;
          Intrinsics.checkNotNullParameter(productRepository, "this$0");
          CoreKit instance = CoreKit.instance;
          // Both branches need the initialized core singleton for the network cache store and
          // throw before any request is built when it is missing.
          if (instance == null) {
            throw new RuntimeException("initialize Acme Toolkit before use it.");
          }
          NetworkCacheRepository cacheStore = (DefaultCacheStore) instance.getCoreNetworkCacheCenter();
          ProductApi productApi = ((ApiRegistry) productRepository.apiRegistry).getProductApi();
          String pageUrl = productRepository.buildPageUrl(i, itemsPerPage);
          AuthManager authManager = productRepository.authManager;
          String tokenKey = AuthManager.accessTokenKey;
          Flowable flowable = productApi.fetchHistory(pageUrl, authManager.buildHeaders(null));
          String dynamicKey = String.valueOf(i);
          // The group combines the key prefix with a hash of the same page URL, so the same page
          // number fetched with a different page size lands in a different group.
          String dynamicKeyGroup =
              Intrinsics.stringPlus(
                  ((KeyPrefixProvider) productRepository.keyProvider).getPrefix(),
                  CacheKeys.hash(productRepository.buildPageUrl(i, itemsPerPage)));
          boolean networkAvailable = AppInfo.isNetworkAvailable();
          Intrinsics.checkNotNullParameter(flowable, "flowable");
          Intrinsics.checkNotNullParameter(dynamicKey, "dynamicKey");
          Intrinsics.checkNotNullParameter(dynamicKeyGroup, "dynamicKeyGroup");
          TimeUnit unit = TimeUnit.DAYS;
          // For page 2 the hashed text is "p:product_history_dk:2_dkg:" followed by the group.
          String cacheKey =
              CacheKeys.hash(
                  new StringBuilder("p:").append("product_history").append("_dk:").append(dynamicKey).append("_dkg:")
                      .append(dynamicKeyGroup)
                      .toString());
          // The task carries the store and all three keys, so the mapper chosen below can read or
          // write this exact cache entry.
          ProductHistoryTask task = new ProductHistoryTask(cacheStore, cacheKey, dynamicKey, dynamicKeyGroup);
          Flowable result;
          // Without the network flag, a fresh cached entry is served directly.
          if (networkAvailable) {
            ForwardingMapperL mapper = new ForwardingMapperL<>(task);
            result = flowable.map(mapper);
          } else {
            // Only the first row returned for the key is considered.
            NetworkCacheEntity entity = CollectionsKt.firstOrNull(cacheStore.database.cacheDao().findByKey(cacheKey));
            if (entity == null) {
              ForwardingMapperM mapper = new ForwardingMapperM<>(task);
              result = flowable.map(mapper);
            } else if (entity.getExpiredAtMillisecond() < System.currentTimeMillis()) {
              ForwardingMapperN mapper = new ForwardingMapperN<>(task);
              result = flowable.map(mapper);
            } else {
              // On a fresh hit the network Flowable built above is never used, and the result is a
              // single parsed value.
              result = Flowable.just(cacheStore.parser.parse(entity.getContent(), new ChallengeTypeToken().getType()));
            }
          }
          return result;
        }
      default:
        {
          PageDataSource pageDataSource = (PageDataSource) this.source;
          int i = this.page;
          int itemsPerPage = this.itemsPerPage;
          String str = (String) obj;
          Intrinsics.checkNotNullParameter(pageDataSource, "this$0");
          CoreKit instance = CoreKit.instance;
          if (instance == null) {
            throw new RuntimeException("initialize Acme Toolkit before use it.");
          }
          NetworkCacheRepository cacheStore = (DefaultCacheStore) instance.getCoreNetworkCacheCenter();
          Object videoApi = ((ApiRegistry) pageDataSource.apiRegistry).videoApi.getValue();
          Intrinsics.checkNotNullExpressionValue(videoApi, "<get-videoApi>(...)");
          ListApi listApi = (ListApi) videoApi;
          String str2 = pageDataSource.scheme
                  + "://"
                  + pageDataSource.authority
                  + pageDataSource.path
                  + "?";
          // The paging values are written into the data source's own map, so they persist and are
          // overwritten on the next call; the map must be non-null or checkNotNull throws.
          HashMap<String, String> offsetParams = pageDataSource.queryParams;
          Intrinsics.checkNotNull(offsetParams);
          // With page 3 and 20 items per page the offset is 60, so page 0 starts at offset 0.
          int offset = i * itemsPerPage;
          offsetParams.put("page[offset]", String.valueOf(offset));
          HashMap<String, String> limitParams = pageDataSource.queryParams;
          Intrinsics.checkNotNull(limitParams);
          limitParams.put("page[limit]", String.valueOf(itemsPerPage));
          HashMap<String, String> plainOffsetParams = pageDataSource.queryParams;
          Intrinsics.checkNotNull(plainOffsetParams);
          // The same offset and limit are also sent under plain names, so the query carries both
          // bracketed and plain paging parameters.
          plainOffsetParams.put("offset", String.valueOf(offset));
          HashMap<String, String> plainLimitParams = pageDataSource.queryParams;
          Intrinsics.checkNotNull(plainLimitParams);
          plainLimitParams.put("limit", String.valueOf(itemsPerPage));
          ArrayList arrayList = new ArrayList<>();
          HashMap<String, String> hashMap = pageDataSource.queryParams;
          if (hashMap != null) {
            for (String key : hashMap.keySet()) {
              Intrinsics.checkNotNullExpressionValue(key, "key");
              String str3;
              // Only values whose key starts with the keyword filter are URL-encoded as UTF-8;
              // every other value goes in raw.
              if (StringUtils.startsWith(key, "filter[keyword]")) {
                HashMap<String, String> params = pageDataSource.queryParams;
                Intrinsics.checkNotNull(params);
                str3 = key + "=" + URLEncoder.encode(params.get(key), "UTF-8");
              } else {
                HashMap params = pageDataSource.queryParams;
                Intrinsics.checkNotNull(params);
                str3 = key + "=" + params.get(key);
              }
              arrayList.add(str3);
            }
          }

          // Joins the pairs with "&" after the base, no postfix and no truncation (limit -1), e.g.
          // "...?page[offset]=60&page[limit]=20&offset=60&limit=20"; pair order follows HashMap
          // iteration and is not fixed.
          String str5 = CollectionsKt.joinToString(arrayList, "&", str2, "", -1, "...", null);
          AuthManager authManager = pageDataSource.authManager;
          String tokenKey = AuthManager.accessTokenKey;
          Flowable flowable = listApi.fetchList(str5, authManager.buildHeaders(null));
          String dynamicKey = String.valueOf(i);
          // Unlike mode 0, the group is taken as given from the data source rather than derived
          // from a hash of the URL.
          String dynamicKeyGroup = pageDataSource.cacheKeyGroup;
          boolean networkAvailable = AppInfo.isNetworkAvailable();
          Intrinsics.checkNotNullParameter(flowable, "flowable");
          Intrinsics.checkNotNullParameter(dynamicKey, "dynamicKey");
          Intrinsics.checkNotNullParameter(dynamicKeyGroup, "dynamicKeyGroup");
          TimeUnit unit = TimeUnit.DAYS;
          // The cache key has the same shape as in mode 0 but uses a different label, so the two
          // branches never share an entry for the same page and group.
          String cacheKey =
              CacheKeys.hash(
                  new StringBuilder("p:").append("video_captions").append("_dk:").append(dynamicKey).append("_dkg:")
                      .append(dynamicKeyGroup)
                      .toString());
          VideoCaptionsTask task = new VideoCaptionsTask(cacheStore, cacheKey, dynamicKey, dynamicKeyGroup);
          Flowable result;
          // Without the network flag, a fresh cached entry is served directly.
          if (networkAvailable) {
            ForwardingMapperW mapper = new ForwardingMapperW<>(task);
            result = flowable.map(mapper);
          } else {
            // Offline, the lookup then follows the same rules as mode 0: no row or an expired row
            // uses the network request, and a fresh row is parsed and emitted once.
            NetworkCacheEntity entity = CollectionsKt.firstOrNull(cacheStore.database.cacheDao().findByKey(cacheKey));
            if (entity == null) {
              ForwardingMapperX mapper = new ForwardingMapperX<>(task);
              result = flowable.map(mapper);
            } else if (entity.getExpiredAtMillisecond() < System.currentTimeMillis()) {
              ForwardingMapperY mapper = new ForwardingMapperY<>(task);
              result = flowable.map(mapper);
            } else {
              result = Flowable.just(cacheStore.parser.parse(entity.getContent(), new ProductTypeToken().getType()));
            }
          }
          return result;
        }
    }
  }
}
