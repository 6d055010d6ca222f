/*
 * Wraps three owner-specific steps in one RxJava Function so any of them can be handed to flatMap.
 * caseIndex picks the step, owner supplies the database, API registry and constant, and captured
 * carries a value fixed at construction. Case 0 stores the incoming text list locally and then
 * emits the items of the captured book data. Case 1 sends a status deletion for a captured id
 * list. Any other index builds a category lookup URL for a captured text and returns that request.
 */
package app.rx;

import app.network.api.MainApi;
import app.network.api.SearchApi;

import app.api.ChapterPresenter;

import com.midalia.core.mvvm.model.data.text.CoreTextListData;

import app.core3.CacheKeys;
import app.core3.LocaleUtils;

import app.core.CoreKitAccessor;

import mimetec.TextLookupViewModel;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.database.local.LocalDatabase;

import org.garratra.constant.Constant;

import app.text.data.BookTextListData;

import app.util.StringJoiner;

// Several flatMap bodies share this class; caseIndex picks the one that runs.
public final class DictionaryLambda implements Function {
    /**
     * Fixed at construction: 0 and 1 pick their own branches, and every other value, negatives
     * included, falls to the default branch.
     */
    public final int caseIndex;
    public final CoreKitAccessor owner;
    /**
     * Its runtime type must match the chosen case (BookTextListData for 0, a List for 1, a String
     * otherwise), or the cast in apply throws ClassCastException.
     */
    public final Object captured;

    public DictionaryLambda(CoreKitAccessor owner, Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.captured = captured;
    }

    @Override
    public final Object apply(Object o) {
        switch (caseIndex) {
            case 0:
                {
                    CoreKitAccessor textViewModel = (TextViewModel) owner;
                    BookTextListData bookTextListData = (BookTextListData) captured;
                    CoreTextListData data = (CoreTextListData) o;
                    LocalDatabase wordIndexHelper = textViewModel.getDatabase().getLocalDatabase();
                    // The save runs synchronously while apply executes, so it finishes before the
                    // returned Flowable emits anything.
                    wordIndexHelper.saveTextList(data);
                    // The emitted items come from the captured book data, not from the incoming
                    // list o that was just saved.
                    return Flowable.just(bookTextListData.getData().getItems());
                }
            case 1:
                {
                    ChapterPresenter chapterPresenter = (ChapterPresenter) owner;
                    List ids = (List) captured;
                    MainApi bookApi = chapterPresenter.getApiRegistry().getBookApi();
                    String url = chapterPresenter.getConstant().getApiVersionUrl();
                    HashMap params = chapterPresenter.getRequestParams(null);
                    HashMap<String, Object> body = new HashMap<>();
                    // The id list goes into the body as it is, so an empty list is sent unchanged.
                    body.put("ids", ids);
                    return bookApi.deleteStatus(url, params, body);
                }
            default:
                {
                    TextLookupViewModel viewModel = (TextLookupViewModel) owner;
                    String text = (String) captured;
                    SearchApi textApi = viewModel.getApiRegistry().getTextApi();
                    Constant constant = viewModel.getConstant();
                    // The versioned base URL is built once and kept in the constant's cache.
                    String baseUrl;
                    if (constant.urlCache.containsKey("v1.0.0")) {
                        Object cachedUrl = constant.urlCache.get("v1.0.0");
                        // Guards against a key that is present but mapped to null, which
                        // containsKey alone does not rule out.
                        Objects.requireNonNull(cachedUrl);
                        baseUrl = (String) cachedUrl;
                    } else {
                        String host = constant.debugMode || !LocaleUtils.isDebuggable(constant.context)
                                ? constant.vf6c89b2234388616(constant.context) : constant.v0f362ae19a7736a8(constant.context);
                        // The key is also the path segment, so a host value that ends in a slash
                        // gives that host followed by v1.0.0/.
                        constant.urlCache.put("v1.0.0", host + "v1.0.0/");
                        Object storedUrl = constant.urlCache.get("v1.0.0");
                        Objects.requireNonNull(storedUrl);
                        baseUrl = (String) storedUrl;
                    }
                    String urlTemplate = StringJoiner.join(baseUrl, constant.vf9de5e8ffed8960c(constant.context));
                    // The joined string acts as a format template whose single placeholder
                    // receives the encoded text; Arrays.copyOf with length 1 only produces the
                    // one-element argument array.
                    return textApi.fetchCategories(String.format(urlTemplate, Arrays.copyOf(new Object[]{CacheKeys.encodeKey(text)}, 1)),
                            viewModel.getRequestParams(null));
                }
        }
    }
}
