/*
 * Sends a delete call for items of one book when applied. The captured NotePresenter and id list
 * are checked for null first. The URL is base URL slot 3 joined with constant.v8a76129f087587c5,
 * and params come from createParams(null). A body of bookId and itemIds goes to
 * MainApi.deleteItems, whose result is returned unchanged.
 */
package app.api;

import app.util.StringJoiner;

import app.network.api.MainApi;
import app.util.functional.ThrowingFunction;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import org.garratra.constant.Constant;

public final class DeleteBookItemsRequest implements ThrowingFunction {
    public final NotePresenter owner;
    public final int bookId;
    public final List itemIds;

    public DeleteBookItemsRequest(NotePresenter notePresenter, int bookId, List list) {
        this.owner = notePresenter;
        this.bookId = bookId;
        this.itemIds = list;
    }

    @Override // app.util.functional.ThrowingFunction
    public final Object apply(Object obj) {
        NotePresenter notePresenter = this.owner;
        int bookId = this.bookId;
        List textIds = this.itemIds;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(notePresenter, "this$0");
        Intrinsics.checkNotNullParameter(textIds, "$textIds");
        MainApi mainApi = notePresenter.getBridge().getMainApi();
        Constant constant = notePresenter.getConstant();
        String url = StringJoiner.join(constant.getBaseUrl(3), constant.v8a76129f087587c5(constant.context2));
        HashMap params = notePresenter.createParams(null);
        HashMap<String, Object> hashMap = new HashMap<>();
        // The int id is boxed, so for book 12 the body holds bookId=12 as an Integer next to the
        // list as given.
        hashMap.put("bookId", Integer.valueOf(bookId));
        hashMap.put("itemIds", textIds);
        return mainApi.deleteItems(url, params, hashMap);
    }
}
