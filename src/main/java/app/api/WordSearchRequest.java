/*
 * Runs a paged word search when applied. Language, resource type "word", limit and offset always
 * go into the body. Keyword, category, public and saved are added only when non-null, so a null
 * leaves the key out rather than sending a null value. The MainApi.getList result is mapped
 * through a LambdaHandler built on the owner.
 */
package app.api;

import app.base.RequestController;
import content.ContentType;
import app.core.CoreKitAccessor;
import app.handler.LambdaHandler;
import app.network.api.MainApi;
import app.util.functional.ThrowingFunction;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.garratra.constant.Constant;

public final class WordSearchRequest implements ThrowingFunction {
    public final CategoryPresenter owner;
    public final String keyword;
    public final int limit;
    public final int offset;
    public final ContentType category;
    public final Boolean isPublic;
    public final Boolean isSaved;

    public WordSearchRequest(CategoryPresenter categoryPresenter, String str, int limit, int offset, ContentType contentType, Boolean bool, Boolean bool2) {
        this.owner = categoryPresenter;
        this.keyword = str;
        this.limit = limit;
        this.offset = offset;
        this.category = contentType;
        this.isPublic = bool;
        this.isSaved = bool2;
    }

    @Override
    public final Object apply(Object obj) {
        CoreKitAccessor coreKitAccessor = this.owner;
        String str = this.keyword;
        int limit = this.limit;
        int offset = this.offset;
        ContentType contentType = this.category;
        Boolean bool = this.isPublic;
        Boolean bool2 = this.isSaved;
        String str2 = (String) obj;
        Intrinsics.checkNotNullParameter(coreKitAccessor, "this$0");
        MainApi mainApi = coreKitAccessor.getBridge().getMainApi();
        // The word-search URL comes from the owner's constant, with the other arguments passed as
        // null and 3.
        String wordSearchUrl = Constant.getWordSearchUrl(coreKitAccessor.getConstant(), null, null, 3, null);
        HashMap params = coreKitAccessor.getRequestParams(null);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("language", coreKitAccessor.getSettings().getLanguage());
        hashMap.put("resourceType", "word");
        // Paging values go in as given with no range check: limit 20 and offset 40 send limit=20
        // and offset=40.
        hashMap.put("limit", Integer.valueOf(limit));
        hashMap.put("offset", Integer.valueOf(offset));
        if (str != null) {
            hashMap.put("keyword", str);
        }
        if (contentType != null) {
            // The category is sent as its getValue() result.
            hashMap.put("category", contentType.getValue());
        }
        if (bool != null) {
            // Re-boxing puts only true or false in the body; a null Boolean never reaches this
            // line.
            hashMap.put("public", Boolean.valueOf(bool.booleanValue()));
        }
        if (bool2 != null) {
            hashMap.put("saved", Boolean.valueOf(bool2.booleanValue()));
        }
        return mainApi.getList(wordSearchUrl, params, hashMap).map(new LambdaHandler(coreKitAccessor, 1));
    }
}
