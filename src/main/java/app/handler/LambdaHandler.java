/*
 * Groups many small reactive callbacks into one class. The constructor stores an owner object and
 * a kind number, and apply (for map and flatMap steps) or accept (for consumers) switches on that
 * kind, casting the owner and the incoming value to the types that branch expects. apply builds
 * the latest saved text request with its cache rule, saves fetched books, records the first text
 * id of a page, or enriches a page of book texts with search and save lookups. accept relays bus
 * events, stores subscriptions, advances playback progress, reports load errors and moves a
 * carousel forward.
 */
package app.handler;

import kotlin.Unit;

import app.search.SearchListFragment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.error.Strings;

import kotlin.collections.CollectionsKt;

import app.network.ContentUpdate;

import app.sort.SortDirection;
import app.sort.SortBy;

import com.midalia.core.mvvm.model.data.text.CoreTextData;
import com.midalia.core.mvvm.model.data.text.CoreTextListData;
import com.midalia.core.mvvm.model.data.text.CoreTextSaveData;
import com.midalia.core.view.player.CoreTextPlayer;

import app.text.data.BookTextListData;


import app.events.EventListener;
import app.events.RefreshEvent;
import app.events.RxEventBinder;

import app.report.CommonUtils;

import app.core.CoreKitAccessor;

import io.realm.Case;
import io.realm.RealmQuery;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.base.RequestController;
import app.base.UrlPageDataSource;

import app.data.fetch.WordFunction;

import app.tasks2.CoreTextSaveTask;


import kotlin.jvm.functions.Function0;

import app.bus.BusRegistrar;
import app.bus.ConnectivityEvent;
import app.bus.RalreViaListener;

import app.cache.jobs.ForwardingMapperA;
import app.cache.jobs.LatestSavedTextListTask;
import app.cache.jobs.TextTypeToken;

import app.rx.TextViewModel;

import app.core3.AppInfo;
import app.core3.CacheKeys;
import app.core3.DateUtils;
import app.core3.LocaleUtils;


import org.reactivestreams.Subscription;

import app.api2.ApiRegistry;

import org.garratra.constant.Constant;
import org.garratra.dict.R;
import org.garratra.dict.databinding.ViewBlockEvraNorBinding;
import org.garratra.module.database.Database;
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem;
import org.garratra.mvvm.view.block.home.EvraNorBlockView;

import app.network.api.SearchApi;

import app.search.result.SearchResultRepository;

import app.promotion.PromotionHolder;

import app.viewmodel3.SyncViewModel;

import io.reactivex.rxjava3.core.Flowable;


import books.Book;
import books.BooksData;

import app.cache2.NetworkCacheEntity;
import app.cache2.NetworkCacheRepository;

import app.util.functional.Consumer;
import app.util.functional.ThrowingFunction;

import app.evranor.EvraNorData;

import app.mimetec.WordViewModel2;

import app.lesson.query.TextDataSource;



import app.network.api2.TextApi;

import app.flow2.AuthManager;


public final class LambdaHandler implements Consumer, ThrowingFunction {
    // Selects which callback body runs.
    public final int kind;
    /**
     * Typed as Object, so each branch casts it to the receiver it needs, such as TextViewModel for
     * apply kind 0 or RequestController for accept kind 5; a mismatched owner fails with
     * ClassCastException.
     */
    public final Object owner;

    @Override
    public Object apply(Object obj) {
        // Kinds 0, 1 and 2 have their own branches; any other kind, negative ones included, falls
        // to the default branch, which expects a TextDataSource owner.
        switch (this.kind) {
            case 0:
                // Kind 0 turns a Book into a Flowable of the latest saved texts for that book, so
                // the calling step must flatten the returned Flowable.
                TextViewModel viewModel = (TextViewModel) this.owner;
                Book it = (Book) obj;
                // The owner null check throws with the captured name as its message before any
                // request is built.
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                int bookId = it.getBookId();
                NetworkCacheRepository networkCache = viewModel.getNetworkCache();
                SearchApi textApi = viewModel.getApiRegistry().getTextApi();
                String buildItemUrl = viewModel.getConstant().buildItemUrl(bookId);
                HashMap headers = viewModel.buildRequestParams(null);
                HashMap<String, Object> params = new HashMap<>();
                params.put("language", viewModel.getSessionStore().getLanguageTag());
                params.put("sortBy", SortBy.UpdatedAt.getValue());
                params.put("sortDirection", SortDirection.Desc.getValue());
                // Offset is pageSize times zero, so this request always asks for the first page; a
                // pageSize of 20 sends offset 0 and limit 20.
                int count = viewModel.pageSize;
                params.put("offset", count * 0);
                params.put("limit", count);
                Flowable source = textApi.searchResults(buildItemUrl, headers, params);
                Flowable flowable = source;
                boolean isNetworkAvailable = AppInfo.isNetworkAvailable();
                Intrinsics.checkNotNullParameter(flowable, "flowable");
                TimeUnit timeUnit = TimeUnit.HOURS;
                // The key is built from a fixed string and does not depend on bookId.
                String cacheKey = CacheKeys.buildKey("p:latest_saved_text_list");
                LatestSavedTextListTask buildCacheStrategy = new LatestSavedTextListTask(networkCache, cacheKey);

                // Online, the network call is wrapped with ForwardingMapperA. Offline, the cache
                // row for the key decides: no row uses ForwardingMapperA, an expired row uses
                // ForwardingMapperA, and a fresh row is emitted directly from its stored JSON.
                if (isNetworkAvailable) {
                    ForwardingMapperA fetchFirst = new ForwardingMapperA<>(buildCacheStrategy);
                    source = flowable.map(fetchFirst);
                } else {
                    // findByKey returns a list, and firstOrNull takes its first row or null when
                    // there are none.
                    NetworkCacheEntity maybeCache = CollectionsKt.firstOrNull(networkCache.database.cacheDao().findByKey(cacheKey));
                    if (maybeCache == null) {
                        ForwardingMapperA fetchFirst2 = new ForwardingMapperA<>(buildCacheStrategy);
                        source = flowable.map(fetchFirst2);
                    } else if (maybeCache.getExpiredAtMillisecond() < System.currentTimeMillis()) {
                        ForwardingMapperA fetchFirst3 = new ForwardingMapperA<>(buildCacheStrategy);
                        source = flowable.map(fetchFirst3);
                    } else {
                        // The stored JSON is parsed with the type from TextTypeToken and emitted
                        // as a single item, with no network call.
                        source = Flowable.just(
                                networkCache.gson.fromJson(maybeCache.getContent(), new TextTypeToken().getType())
                        );
                    }
                }
                // Whichever source was chosen, WordFunction built with the view model and kind 1
                // maps each emitted result before it is returned.
                return source.map(new WordFunction(viewModel, 1));

            case 1:
                // Kind 1 takes the items of a fetched BooksData page.
                CoreKitAccessor coreKitAccessor = (CoreKitAccessor) this.owner;
                BooksData it2 = (BooksData) obj;
                Intrinsics.checkNotNullParameter(coreKitAccessor, "this$0");
                List<Book> books = it2.getData().getItems();
                // The books are written through the book helper inside the map step, once per
                // emission, before the same list is passed downstream.
                coreKitAccessor.getDatabase()
                        .getBookHelper().saveBooks(books);
                return books;

            case 2:
                WordViewModel2 wordViewModel = (WordViewModel2) this.owner;
                CoreTextListData it3 = (CoreTextListData) obj;
                Intrinsics.checkNotNullParameter(wordViewModel, "this$0");
                CoreTextData data = CollectionsKt.firstOrNull(it3.getData());

                // pageNumber becomes the id of the first text, or null when the list is empty; ids
                // 42 and 17 give 42.
                wordViewModel.pageNumber = data != null ? Integer.valueOf(data.getId()) : null;
                wordViewModel.getRepository().getLocalDatabase().saveTextList(it3);
                // Returns a one item Flowable, so the calling step must flatten it.
                return Flowable.just(it3);
            default:
                // The default kind turns a page of book texts into a Flowable that combines a
                // search lookup and a save lookup, or passes the page through unchanged when it
                // has no items.
                UrlPageDataSource urlPageDataSource = (TextDataSource) this.owner;
                BookTextListData bookTextListData = (BookTextListData) obj;
                Intrinsics.checkNotNullParameter(urlPageDataSource, "this$0");
                Collection collection = bookTextListData.getData().getItems();
                // i2 becomes 1 only when the item collection is non-null and non-empty; otherwise
                // the final line emits the page as it is.
                int i2 = 0;
                if (collection != null && !collection.isEmpty()) {
                    i2 = 1;
                }
                if (i2 != 0) {
                    Iterable data2 = bookTextListData.getData().getItems();
                    // Keeps the first item for each id and preserves order; ids 3, 5, 3 leave the
                    // items with ids 3 and 5.
                    Collection seenIds = new HashSet();
                    Collection uniqueItems = new ArrayList();
                    for (Object next : data2) {
                        if (seenIds.add(((CoreTextData) next).getId())) {
                            uniqueItems.add(next);
                        }
                    }
                    // Drops items whose id the local word helper already holds, so only words not
                    // yet stored are searched.
                    Collection unsavedItems = new ArrayList();
                    for (Object obj2 : (List) uniqueItems) {
                        if (!((Database) urlPageDataSource.coreDatabase).getWordHelper().contains(((CoreTextData) obj2).getId())) {
                            unsavedItems.add(obj2);
                        }
                    }
                    // Collects the text of each remaining item and skips nulls; empty strings pass
                    // here and are dropped when the request body is built.
                    Collection texts = new ArrayList();
                    for (Object obj3 : (List) unsavedItems) {
                        String text = ((CoreTextData) obj3).getText();
                        if (text != null) {
                            texts.add(text);
                        }
                    }
                    Iterable data3 = bookTextListData.getData().getItems();
                    // Unlike texts, ids covers every item of the page, duplicates and stored ones
                    // included; the list is presized to the item count, or 10 when the items are
                    // not a Collection.
                    Collection ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(data3, 10));
                    for (Object item : data3) {
                        ids.add(Integer.valueOf(((CoreTextData) item).getId()));
                    }
                    Flowable searchResultListCall;
                    // The search runs only when at least one unsaved text exists and the network
                    // is available; otherwise a one item Flowable of an empty list lets the zip
                    // below still receive a value.
                    if (!texts.isEmpty() && AppInfo.isNetworkAvailable()) {
                        SearchApi searchApi = ((ApiRegistry) urlPageDataSource.analyticsParameter).getTextApi();
                        String searchTextUrl = ((Constant) urlPageDataSource.coreConstant).getSearchTextUrl();
                        AuthManager headerBuilder = urlPageDataSource.errorHandler;
                        String headerKey = AuthManager.DEFAULT_HEADER;
                        HashMap<String, String> searchHeaders = headerBuilder.buildHeaders(null);
                        HashMap<String, Object> body = new HashMap<>();
                        body.put("noCollect", Boolean.TRUE);
                        ArrayList words = new ArrayList<>();
                        for (String word : (List<String>) texts) {
                            // Empty strings are skipped; each kept word gets its own map with the
                            // text, the current timestamp and the fixed product name.
                            if (word.length() > 0) {
                                HashMap wordEntry = new HashMap<>();
                                wordEntry.put("text", word);
                                wordEntry.put("inquiredAt", DateUtils.currentTimestamp());
                                wordEntry.put("fromProduct", "Dictionary");
                                words.add(wordEntry);
                            }
                        }
                        body.put("words", words);
                        searchResultListCall = searchApi.searchText(searchTextUrl, searchHeaders, body);
                    } else {
                        searchResultListCall = Flowable.just(CoreTextListData.Companion.empty());
                    }

                    Flowable saveDataCall;
                    // The save lookup runs only while a promotion is active and the network is
                    // available; otherwise a one item Flowable of empty save data is used.
                    if (((PromotionHolder) urlPageDataSource.sessionStoreRef).isPromotionActive()
                            && AppInfo.isNetworkAvailable()) {
                        TextApi saveApi = ((ApiRegistry) urlPageDataSource.analyticsParameter).getCoreTextApi();
                        Uri.Builder builder = Uri.parse(((Constant) urlPageDataSource.coreConstant).getTextsUrl()).buildUpon();
                        // Each id is added as a repeated ids[] query parameter, so ids 7 and 9 add
                        // two parameters with values 7 and 9.
                        for (Number number : (List<Number>) ids) {
                            builder.appendQueryParameter("ids[]", String.valueOf(number.intValue()));
                        }
                        String builtUri = builder.build().toString();
                        Intrinsics.checkNotNullExpressionValue(builtUri, "builtUri.toString()");
                        AuthManager saveHeaderBuilder = urlPageDataSource.errorHandler;
                        String saveHeaderKey = AuthManager.DEFAULT_HEADER;
                        saveDataCall = saveApi.getText(builtUri, saveHeaderBuilder.buildHeaders(null));
                    } else {
                        saveDataCall = Flowable.just(CoreTextSaveData.Companion.empty());
                    }

                    // zip emits only after both sources have produced an item and pairs them in
                    // CoreTextSaveTask, which also gets this data source and the original page.
                    CoreTextSaveTask zipper = new CoreTextSaveTask(urlPageDataSource, bookTextListData);
                    int bufferSize = Flowable.bufferSize();
                    Objects.requireNonNull(searchResultListCall, "source1 is null");
                    Objects.requireNonNull(saveDataCall, "source2 is null");
                    return Flowable.zip(searchResultListCall, saveDataCall, zipper);
                }
                return Flowable.just(bookTextListData);
        }
    }

    @Override
    public void accept(Object owner) {
        int kind = this.kind;
        // Nothing builds a LambdaHandler of kind 0 for accept (git grep LambdaHandler(): TextLoader's kind 0
        // is a flatMap, so it runs apply); the kind's body is left out.
        if (kind == 0) {
            return;
        } else if (kind == 1) {
            // Any ConnectivityEvent, whatever its content, triggers onStart2 on the listener.
            RalreViaListener ralreViaListener = (RalreViaListener) this.owner;
            ConnectivityEvent connectivityEvent = (ConnectivityEvent) owner;
            BusRegistrar busRegistrar = BusRegistrar.INSTANCE;
            Intrinsics.checkNotNullParameter(ralreViaListener, "$ralreViaListener");
            ralreViaListener.onStart2();
        } else if (kind == 2) {
            // The emitted Unit is ignored; each emission runs the stored action once.
            Function0 action = (Function0) this.owner;
            Unit it2 = (Unit) owner;
            Intrinsics.checkNotNullParameter(action, "$action");
            action.invoke();
        } else if (kind == 3) {
            CoreTextPlayer coreTextPlayer = (CoreTextPlayer) this.owner;
            Long it3 = (Long) owner;
            int i3 = CoreTextPlayer.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(coreTextPlayer, "this$0");

            // Position and duration are read under the player's lock, and only once prepared is
            // set and mediaPlayer exists, so a tick that arrives earlier does nothing; the Long
            // tick value is not read.
            synchronized (coreTextPlayer.lock) {
                if (coreTextPlayer.prepared) {
                    MediaPlayer mediaPlayer = coreTextPlayer.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.getCurrentPosition();
                        MediaPlayer mediaPlayer2 = coreTextPlayer.mediaPlayer;
                        Intrinsics.checkNotNull(mediaPlayer2);
                        mediaPlayer2.getDuration();
                        coreTextPlayer.getTotalDurationInMillisecond();
                        coreTextPlayer.updateProgress();
                    }
                }
            }
        } else if (kind == 4) {
            EventListener eventListener = (EventListener) this.owner;
            RefreshEvent refreshEvent = (RefreshEvent) owner;
            RxEventBinder rxEventBinder = RxEventBinder.INSTANCE;
            Intrinsics.checkNotNullParameter(eventListener, "$rxBusListener");
            eventListener.onEmpty();
        } else if (kind == 5) {
            // Kinds 5, 7, 8 and 9 share this body: the incoming subscription replaces cancellable,
            // so the controller holds the most recent one.
            RequestController requestController = (RequestController) this.owner;
            Subscription subscription = (Subscription) owner;
            Intrinsics.checkNotNullParameter(requestController, "this$0");
            Intrinsics.checkNotNullExpressionValue(subscription, "it");
            requestController.cancellable = subscription;
        } else if (kind == 6) {
            UrlPageDataSource urlPageDataSource = (SearchResultRepository) this.owner;
            Integer it4 = (Integer) owner;
            Intrinsics.checkNotNullParameter(urlPageDataSource, "this$0");

            Intrinsics.checkNotNullExpressionValue(it4, "it");
            int intValue = it4.intValue();
            String errorMessage = Strings.INSTANCE.getErrorMessage(it4);
            // The detailed message from Strings is kept only for debuggable builds; otherwise the
            // localized generic network error is used with the code appended, so code 500 gives
            // that text followed by ":500".
            if (!LocaleUtils.isDebuggable(urlPageDataSource.appConfigRef)) {
                errorMessage = LocaleUtils.getLanguageResources().getString(R.string.core_common_network_error_network_something_wrong) + ':' + intValue;
            }
            // loadState always receives the error, and networkState receives it too only while
            // initialLoad is set.
            urlPageDataSource.loadState.setValue(new ContentUpdate(errorMessage));
            if (urlPageDataSource.initialLoad) {
                urlPageDataSource.networkState.setValue(new ContentUpdate(errorMessage));
            }
        } else if (kind == 7) {
            RequestController requestController2 = (RequestController) this.owner;
            Subscription subscription2 = (Subscription) owner;
            Intrinsics.checkNotNullParameter(requestController2, "this$0");
            Intrinsics.checkNotNullExpressionValue(subscription2, "it");
            requestController2.cancellable = subscription2;
        } else if (kind == 8) {
            RequestController requestController3 = (RequestController) this.owner;
            Subscription subscription3 = (Subscription) owner;
            Intrinsics.checkNotNullParameter(requestController3, "this$0");
            Intrinsics.checkNotNullExpressionValue(subscription3, "it");
            requestController3.cancellable = subscription3;
        } else if (kind == 9) {
            RequestController requestController4 = (RequestController) this.owner;
            Subscription subscription4 = (Subscription) owner;
            Intrinsics.checkNotNullParameter(requestController4, "this$0");
            Intrinsics.checkNotNullExpressionValue(subscription4, "it");
            requestController4.cancellable = subscription4;
        } else if (kind == 10) {
            EvraNorBlockView evraNorBlockView = (EvraNorBlockView) this.owner;
            Long l = (Long) owner;
            int i5 = EvraNorBlockView.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(evraNorBlockView, "this$0");

            List<EvraNorData.EvraNorItem> list = evraNorBlockView.items;
            // The carousel advances only when it has more than one item, its recycler view has a
            // layout manager and the view is shown; a null list counts as empty.
            if (list != null ? list.size() > 1 : false) {
                if (((((ViewBlockEvraNorBinding) evraNorBlockView.getViewBinding()).recyclerView.getLayoutManager() != null) && evraNorBlockView.isShown())) {
                    l5.LinearSnapper linearSnapper = evraNorBlockView.snapHelper;
                    if (linearSnapper != null) {
                        RecyclerView recyclerView = linearSnapper.recyclerView;
                        // i stays -1 unless a snap view is found, in which case it becomes that
                        // view's adapter position.
                        int i = -1;
                        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                            View findSnapViews = linearSnapper.findSnapView(
                                    linearSnapper.recyclerView.getLayoutManager(), true);
                            if (findSnapViews != null) {
                                i = linearSnapper.recyclerView.getChildAdapterPosition(
                                        findSnapViews);
                            }
                        }
                        // The target is one past the snapped position, so position 2 scrolls to 3;
                        // when no snap view or adapter position is found, i is -1 and the target
                        // becomes 0, the first item.
                        int i6 = i + 1;
                        if (!(i6 == -1 || linearSnapper.recyclerView.getLayoutManager() == null)) {
                            // The scroller comes from the snapper, and a null scroller skips the
                            // scroll for this tick.
                            RecyclerView.SmoothScroller createSnapScroller = linearSnapper.createScroller(linearSnapper.recyclerView.getLayoutManager());
                            if (createSnapScroller != null) {
                                createSnapScroller.setTargetPosition(i6);
                                linearSnapper.recyclerView.getLayoutManager().startSmoothScroll(createSnapScroller);
                            }
                        }

                    }
                }
            }
        } else {
            // Nothing builds a LambdaHandler of a kind above 10 (git grep LambdaHandler(): accept is
            // built with kinds 3, 6 and 10); the branch's body is left out.
            return;
        }
    }

    /**
     * kind picks the branch in apply or accept, and owner must match the cast that branch makes.
     */
    public LambdaHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
