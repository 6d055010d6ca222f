/*
 * Builds a request naming a source book, a target book and a set of item ids when applied. The
 * input is cast to String. The URL joins base URL slot 3 with the path from
 * constant.v68704612b0734a26, and the default params come from
 * ProgressPresenter.createParams(null). The body goes through MainApi.getSummary, and that call's
 * result is returned unchanged.
 */
package app.api;

import app.util.StringJoiner;

import app.network.api.MainApi;
import app.util.functional.ThrowingFunction;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import org.garratra.constant.Constant;

public final class CopyItemsRequest implements ThrowingFunction {
    public final ProgressPresenter owner;
    public final int fromBookId;
    public final int toBookId;
    public final List itemIds;

    public CopyItemsRequest(ProgressPresenter progressPresenter, int fromBookId, int toBookId, List list) {
        this.owner = progressPresenter;
        this.fromBookId = fromBookId;
        this.toBookId = toBookId;
        this.itemIds = list;
    }

    @Override // app.util.functional.ThrowingFunction
    public final Object apply(Object obj) {
        ProgressPresenter progressPresenter = this.owner;
        int fromBookId = this.fromBookId;
        int toBookId = this.toBookId;
        List textIds = this.itemIds;
        // A non-String input fails here with ClassCastException, while null passes the cast.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(progressPresenter, "this$0");
        Intrinsics.checkNotNullParameter(textIds, "$textIds");
        MainApi mainApi = progressPresenter.getBridge().getMainApi();
        Constant constant = progressPresenter.getConstant();
        String url = StringJoiner.join(constant.getBaseUrl(3), constant.v68704612b0734a26(constant.context2));
        HashMap params = progressPresenter.createParams(null);
        HashMap<String, Object> hashMap = new HashMap<>();
        // Both ids are boxed into the body: 4 and 9 become fromBookId=4 and toBookId=9. The id
        // list is put in by reference as given.
        hashMap.put("fromBookId", Integer.valueOf(fromBookId));
        hashMap.put("toBookId", Integer.valueOf(toBookId));
        hashMap.put("itemIds", textIds);
        return mainApi.getSummary(url, params, hashMap);
    }
}
