/*
 * Turns an upstream item into the next request for one of several owners, picked by selector.
 * Selector 0 records whether the user is new, stores the access token and requests the URL from
 * the owner's constants. Selector 2 fills a tags URL with the settings' language and country. The
 * default branch filters incoming texts and searches the remaining words, then applies the results
 * with a TextListApplier. When there is nothing to request, the default branch re-emits the
 * incoming data with Flowable.just.
 */
package app.data.fetch;

import app.util.StringJoiner;

import com.midalia.core.module.constants.CoreConstant;
import com.midalia.core.mvvm.model.data.auth.CoreAuthData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import app.base.RequestController;
import app.core3.DateUtils;
import app.mimetec.TextListApplier;
import app.mimetec.VocabularyViewModel;
import app.enroll.PageViewModel;
import app.flow2.AuthManager;
import app.network.api.SearchApi;
import app.network.api.TagApi;
import app.text.data.TelescopeTextsData;
import app.text.data.TextInfoData;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.collections.CollectionsKt;

public final class WordListFunction implements io.reactivex.rxjava3.functions.Function {
    public final int selector;
    public final RequestController owner;

    public WordListFunction(RequestController requestController, int i) {
        this.selector = i;
        this.owner = requestController;
    }

    @Override
    public final Object apply(Object item) {
        switch (selector) {
            case 0:
                FacebookLoginViewModel loginViewModel = (FacebookLoginViewModel) owner;
                CoreAuthData coreAuthData = (CoreAuthData) item;
                Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                CoreAuthData.Data data = coreAuthData.getData();
                String accessToken = data.getAccessToken();
                // isNewUser is written before the follow-up request is built, so later steps on
                // the view model can read it.
                loginViewModel.isNewUser = data.isNewUser();
                loginViewModel.getCoreAuthCenter().setAccessToken(accessToken);
                return loginViewModel.getCoreDownloadCenter().getFlow().flatMap(loginViewModel.getCoreConstant().getUrl(), loginViewModel.getRequestParams(accessToken));
            case 1:
                // Nothing builds kind 1 (a BookmarkPresenter owner); its body is dropped.
                return null;
            case 2:
                PageViewModel pageViewModel = (PageViewModel) owner;
                String str = (String) item;
                Intrinsics.checkNotNullParameter(pageViewModel, "this$0");
                Object cplApi = pageViewModel.getCoreKit().cplApi.get();
                Intrinsics.checkNotNullExpressionValue(cplApi, "<get-cplApi>(...)");
                TagApi tagApi = (TagApi) cplApi;
                CoreConstant constant = pageViewModel.getCoreConstant();
                // The format string joins a base URL with a suffix taken from the constants and
                // receives the language and country as its two arguments, in that order.
                String format = StringJoiner.concat(constant.getBaseUrl(2), constant.v180f9a95c847fba3(constant.key));
                return tagApi.fetchTags(String.format(format, new Object[]{constant.settings.getLanguage(), constant.settings.getCountry()}), pageViewModel.getRequestParams(null));
            default:
                VocabularyViewModel viewModel = (VocabularyViewModel) owner;
                TelescopeTextsData telescopeTextsData = (TelescopeTextsData) item;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Collection textsData = telescopeTextsData.getData();
                // A null or empty list skips all work and falls through to re-emitting the data
                // unchanged.
                if (textsData != null && !textsData.isEmpty()) {
                    Iterable collection = telescopeTextsData.getData();
                    HashSet hashSet = new HashSet();
                    ArrayList arrayList = new ArrayList();
                    // keep only the first entry for each id
                    Iterator it4 = collection.iterator();
                    while (it4.hasNext()) {
                        Object next = it4.next();
                        // HashSet.add returns false for an id already seen, so the first entry per
                        // id wins; for example, ids 4, 9, 4 keep the first 4 and the 9.
                        if (hashSet.add(((TextInfoData) next).getId())) {
                            arrayList.add(next);
                        }
                    }
                    // drop entries already stored locally
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it5 = arrayList.iterator();
                    while (it5.hasNext()) {
                        Object next2 = it5.next();
                        TextInfoData textInfoData = (TextInfoData) next2;
                        // Each remaining entry costs one database lookup; saved ids are removed,
                        // so only unsaved texts are searched.
                        if (!viewModel.getStorage().getDatabase().isSaved(textInfoData.getId())) {
                            arrayList2.add(next2);
                        }
                    }
                    // The initial capacity comes from the filtered list's size.
                    ArrayList texts = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                    Iterator it6 = arrayList2.iterator();
                    while (it6.hasNext()) {
                        TextInfoData textInfoData2 = (TextInfoData) it6.next();
                        texts.add(textInfoData2.getText());
                    }
                    // When every text was a duplicate or already saved, no search request is sent.
                    if (texts.isEmpty()) {
                        return Flowable.just(telescopeTextsData);
                    }
                    SearchApi searchApi = viewModel.getCoreKit().getSearchApi();
                    String languageCode = viewModel.getSettings().getLanguageCode();
                    AuthManager authManager = viewModel.getAuthManager();
                    String tag = AuthManager.TAG;
                    HashMap<String, String> requestParams = authManager.getRequestParams(null);
                    HashMap hashMap = new HashMap();
                    Boolean bool = Boolean.TRUE;
                    // The noCollect flag is sent as a boolean next to the word list in the request
                    // body.
                    hashMap.put("noCollect", bool);
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it7 = texts.iterator();
                    while (it7.hasNext()) {
                        String str2 = (String) it7.next();
                        HashMap hashMap2 = new HashMap();
                        hashMap2.put("text", str2);
                        // Every word gets its own inquiredAt timestamp and a fixed fromProduct
                        // value of Dictionary.
                        hashMap2.put("inquiredAt", DateUtils.currentTimestamp());
                        hashMap2.put("fromProduct", "Dictionary");
                        arrayList3.add(hashMap2);
                    }
                    hashMap.put("words", arrayList3);
                    // The search uses the settings' language code and the auth params, and its
                    // result goes through a TextListApplier that also receives the original texts
                    // data.
                    return searchApi.searchResults(languageCode, requestParams, hashMap).flatMap(new TextListApplier(viewModel, telescopeTextsData));
                }
                return Flowable.just(telescopeTextsData);
        }
    }
}
