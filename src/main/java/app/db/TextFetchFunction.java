/*
 * RxJava Function that maps each incoming String to a call on the text service: saveTexts when
 * saved is true, unsaveTexts otherwise, both for the id list fixed at construction. The owning
 * repository supplies the API manager, the user token and the request parameters, and the
 * service's return value becomes the result of apply.
 */
package app.db;

import app.base.RequestController;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TextFetchFunction implements Function {
    public final boolean saved;
    public final TextExtraInfoRepository owner;
    public final List textIds;

    @Override
    public final Object apply(Object item) {
        boolean isSaved = this.saved;
        RequestController controller = this.owner;
        List list = this.textIds;
        String text = (String) item;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        // A null owner or id list throws NullPointerException here, before any request is built.
        Intrinsics.checkNotNullParameter(list, "$textIds");
        // the params argument is built with its default value
        return isSaved ? controller.getApiManager().getTextService().saveTexts(controller.getUserManager().getToken(), controller.getRequestParams(null), new TextIdsRequest(list)) : controller.getApiManager().getTextService().unsaveTexts(controller.getUserManager().getToken(), controller.getRequestParams(null), new TextIdsRequest(list));
    }

    public TextFetchFunction(boolean saved, TextExtraInfoRepository owner, List textIds) {
        this.saved = saved;
        this.owner = owner;
        this.textIds = textIds;
    }
}
