/*
 * Provides an RxJava Function whose body depends on type. Types 0 and default save the received
 * text list to the owner's local database inside apply, then emit the captured data; type 1
 * requests details for the captured book ids and maps the response through a FetchFunction; type 2
 * posts each captured book's id and title. owner and argument are cast to the classes each type
 * expects, so a mismatched combination fails with ClassCastException.
 */
package app.rx;

import app.api.BookmarkPresenter;
import app.api.HistoryPresenter;

import books.Book;

import com.midalia.core.mvvm.model.data.text.CoreTextListData;

import app.core.CoreKitAccessor;

import app.text.data.LatestTrendingTextsData;
import app.text.data.SearchHistoryData;

import app.database.local.LocalDatabase;

import app.data.fetch.FetchFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.network.api.MainApi;

import org.garratra.constant.Constant;

import app.mimetec.FilterViewModel;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.collections.CollectionsKt;

// One class for several lambdas: type picks the body, owner and argument are the captured values.
public final class SwitchFunction implements io.reactivex.rxjava3.functions.Function {
    /**
     * Values other than 0, 1 and 2 all run the default branch.
     */
    public final int type;
    public final CoreKitAccessor owner;
    /**
     * Its class depends on type: data to emit after saving, a list of ids, or a list of books.
     */
    public final Object argument;

    @Override
    public final Object apply(Object it) {
        switch (type) {
            case 0:
                {
                    // owner must be a PagedViewModel here.
                    CoreKitAccessor this$0 = (PagedViewModel) owner;
                    LatestTrendingTextsData result = (LatestTrendingTextsData) argument;
                    CoreTextListData textListData = (CoreTextListData) it;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    LocalDatabase localDatabase = this$0.getDatabase().getLocalDatabase();
                    // A null list throws here, before anything is written to the database.
                    Intrinsics.checkNotNullExpressionValue(textListData, "it");
                    localDatabase.saveTextList(textListData);
                    return Flowable.just(result);
                }
            case 1:
                {
                    BookmarkPresenter this$0 = (BookmarkPresenter) owner;
                    List bookIds = (List) argument;
                    String args = (String) it;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(bookIds, "$bookIds");
                    MainApi api = this$0.getBridge().getApi();
                    // By Kotlin's default-argument convention, mask 3 marks both leading
                    // parameters as defaulted, so the nulls passed for them are not used.
                    String url = Constant.buildItemUrl$default(this$0.getConstant(), null, null, 3, null);
                    HashMap params = this$0.getParams(null);
                    HashMap<String, Object> body = new HashMap<>();
                    // The whole captured id list goes into the body as a single value under "ids".
                    body.put("ids", bookIds);
                    Flowable flowable = api.getDetail(url, params, body);
                    FetchFunction fetchFunction = new FetchFunction(this$0, 1);
                    return flowable.map(fetchFunction);
                }
            case 2:
                {
                    HistoryPresenter this$0 = (HistoryPresenter) owner;
                    Iterable books = (List) argument;
                    String it2 = (String) it;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(books, "$books");
                    MainApi api = this$0.getBridge().getApi();
                    String url = this$0.getConstant().getApiVersionUrl();
                    HashMap params = this$0.getParams(null);
                    HashMap<String, Object> body = new HashMap<>();
                    // collectionSizeOrDefault pre-sizes the list to the collection's size, or to
                    // 10 when books is a plain Iterable.
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(books, 10));
                    // Each element is cast to Book, so an element of another class throws
                    // ClassCastException.
                    for (Book book : (Iterable<Book>) books) {
                        HashMap item = new HashMap<>();
                        item.put("id", book.getId());
                        String title = book.getTitle();
                        // A missing title is sent as an empty string, so every item carries both
                        // id and title keys.
                        if (title == null) {
                            title = "";
                        }
                        item.put("title", title);
                        list.add(item);
                    }
                    body.put("books", list);
                    return api.postDetail(url, params, body);
                }
            default:
                {
                    // Same steps as type 0, but the owner is a FilterViewModel (CompositeAction builds
                    // type 3 with one) and the value returned is the captured search history data.
                    CoreKitAccessor this$0 = (FilterViewModel) owner;
                    SearchHistoryData queryText = (SearchHistoryData) argument;
                    CoreTextListData data = (CoreTextListData) it;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    LocalDatabase localDatabase = this$0.getDatabase().getLocalDatabase();
                    Intrinsics.checkNotNullExpressionValue(data, "it");
                    localDatabase.saveTextList(data);
                    return Flowable.just(queryText);
                }
        }
    }

    public SwitchFunction(CoreKitAccessor owner, Object argument, int type) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }
}
