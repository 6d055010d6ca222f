/*
 * Sends a call naming a source book, a target book and a set of item ids when applied. The
 * captured ReaderPresenter and id list are checked for null. The URL joins base URL slot 3 with
 * the path from constant.v4d57d03e141e64ee, and params come from createParams(null). The result of
 * MainApi.getStatus is returned.
 */
package app.api;

import app.util.StringJoiner;

import app.network.api.MainApi;
import app.util.functional.ThrowingFunction;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import org.garratra.constant.Constant;

public final class MoveItemsRequest implements ThrowingFunction {
    public final ReaderPresenter owner;
    public final int fromBookId;
    public final int toBookId;
    public final List itemIds;

    public MoveItemsRequest(ReaderPresenter readerPresenter, int fromBookId, int toBookId, List list) {
        this.owner = readerPresenter;
        this.fromBookId = fromBookId;
        this.toBookId = toBookId;
        this.itemIds = list;
    }

    @Override
    public final Object apply(Object obj) {
        ReaderPresenter readerPresenter = this.owner;
        int fromBookId = this.fromBookId;
        int toBookId = this.toBookId;
        List textIds = this.itemIds;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(readerPresenter, "this$0");
        Intrinsics.checkNotNullParameter(textIds, "$textIds");
        MainApi mainApi = readerPresenter.getBridge().getMainApi();
        Constant constant = readerPresenter.getConstant();
        // The path is read from constant.context2 each time apply runs, not when the function is
        // constructed.
        String url = StringJoiner.join(constant.getBaseUrl(3), constant.v4d57d03e141e64ee(constant.context2));
        HashMap params = readerPresenter.createParams(null);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("fromBookId", Integer.valueOf(fromBookId));
        hashMap.put("toBookId", Integer.valueOf(toBookId));
        hashMap.put("itemIds", textIds);
        return mainApi.getStatus(url, params, hashMap);
    }
}
