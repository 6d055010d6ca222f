/*
 * Builds and sends one book-items request when applied. The input is cast to String, and the
 * captured presenter and id list are checked for null. The URL joins base URL slot 3 with the path
 * from constant.v4872ed9cc7d17747, and params come from createParams(null). A body of bookId and
 * itemIds goes to MainApi.getCount, whose result is returned.
 */
package app.api;

import app.util.StringJoiner;

import app.network.api.MainApi;
import app.util.functional.ThrowingFunction;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import org.garratra.constant.Constant;

public final class AddBookItemsRequest implements ThrowingFunction {
    public final ShelfPresenter owner;
    public final int bookId;
    public final List itemIds;

    public AddBookItemsRequest(ShelfPresenter shelfPresenter, int bookId, List list) {
        this.owner = shelfPresenter;
        this.bookId = bookId;
        this.itemIds = list;
    }

    @Override
    public final Object apply(Object obj) {
        ShelfPresenter shelfPresenter = this.owner;
        int bookId = this.bookId;
        List textIds = this.itemIds;
        String str = (String) obj;
        // Kotlin's null checks throw at once if the presenter or list is null, before any URL or
        // body is built.
        Intrinsics.checkNotNullParameter(shelfPresenter, "this$0");
        Intrinsics.checkNotNullParameter(textIds, "$textIds");
        MainApi mainApi = shelfPresenter.getBridge().getMainApi();
        Constant constant = shelfPresenter.getConstant();
        String url = StringJoiner.join(constant.getBaseUrl(3), constant.v4872ed9cc7d17747(constant.context2));
        HashMap params = shelfPresenter.createParams(null);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("bookId", Integer.valueOf(bookId));
        hashMap.put("itemIds", textIds);
        return mainApi.getCount(url, params, hashMap);
    }
}
