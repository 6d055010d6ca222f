/*
 * Issues a single-item call against the items URL when applied, choosing the call by the captured
 * boolean: true calls MainApi.getDetail and false calls MainApi.deleteDetail. Both branches build
 * the same inputs. These are the items URL from the owner's constant, params from
 * getRequestParams(null), and a body whose "ids" entry is a one-element list holding itemId.
 */
package app.api;

import app.base.RequestController;
import app.content.NoContentData;
import app.network.api.MainApi;
import app.report.CommonUtils;
import app.util.functional.ThrowingFunction;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public final class ItemIdsFetchFunction implements ThrowingFunction {
    /**
     * Only selects which MainApi call apply makes.
     */
    public final boolean flowable;
    public final SettingsPresenter owner;
    public final int itemId;

    public ItemIdsFetchFunction(boolean flowable, SettingsPresenter settingsPresenter, int itemId) {
        this.flowable = flowable;
        this.owner = settingsPresenter;
        this.itemId = itemId;
    }

    @Override // app.util.functional.ThrowingFunction
    public final Object apply(Object obj) {
        Flowable<NoContentData> deleteDetail;
        boolean flowable = this.flowable;
        SettingsPresenter settingsPresenter = (SettingsPresenter) this.owner;
        int itemId = this.itemId;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(settingsPresenter, "this$0");
        // This flag is the only difference between the branches: for itemId 7 the body is
        // {ids=[7]} either way.
        if (flowable) {
            MainApi mainApi = settingsPresenter.getBridge().getMainApi();
            String itemsUrl = settingsPresenter.getConstant().getItemsUrl();
            HashMap params = settingsPresenter.getRequestParams(null);
            // The body takes a list of ids, so the single id is wrapped: 7 becomes [7].
            List singletonListOf = CommonUtils.singletonListOf(Integer.valueOf(itemId));
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("ids", singletonListOf);
            deleteDetail = mainApi.getDetail(itemsUrl, params, hashMap);
        } else {
            MainApi mainApi2 = settingsPresenter.getBridge().getMainApi();
            String itemsUrl2 = settingsPresenter.getConstant().getItemsUrl();
            HashMap params2 = settingsPresenter.getRequestParams(null);
            List singletonListOf2 = CommonUtils.singletonListOf(Integer.valueOf(itemId));
            HashMap<String, Object> hashMap2 = new HashMap<>();
            hashMap2.put("ids", singletonListOf2);
            deleteDetail = mainApi2.deleteDetail(itemsUrl2, params2, hashMap2);
        }
        return deleteDetail;
    }
}
