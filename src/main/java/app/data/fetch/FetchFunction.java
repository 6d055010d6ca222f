/*
 * Maps one upstream item to the next request in an RxJava chain, with the selector picking the
 * owner type and the step. Selector 0 stores a freshly received access token, then requests the
 * URL from the owner's constants. Selector 1 fetches a category list limited to five items and
 * maps the result together with the books data. Selector 2 saves a text list to the local database
 * and re-emits it. Any other selector builds a form for an account-deletion request and returns
 * that upload call. Each case casts owner, so the selector must be paired with a matching
 * controller type.
 */
package app.data.fetch;

import app.account.DeleteAccountViewModel;
import app.api.CategoryParams;
import app.base.RequestController;
import app.core3.LocaleUtils;
import app.mimetec.WordSaveViewModel;
import app.database.local.LocalDatabase;
import app.handlers.DictionaryTask;
import app.network.api.UploadApi;
import app.util.EventNameMapper;
import app.util.StringJoiner;
import books.BooksData;
import com.midalia.core.mvvm.model.data.auth.CoreAuthData;
import com.midalia.core.mvvm.model.data.text.CoreTextListData;

import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.garratra.constant.Constant;
import org.garratra.dict.R;
import io.reactivex.rxjava3.core.Flowable;

public final class FetchFunction implements io.reactivex.rxjava3.functions.Function {
    public final int selector;
    public final RequestController owner;

    public FetchFunction(RequestController requestController, int i) {
        this.selector = i;
        this.owner = requestController;
    }

    @Override
    public final Object apply(Object item) {
        switch (selector) {
            case 0:
                RequestController session4 = (LoginSession) owner;
                CoreAuthData coreAuthData = (CoreAuthData) item;
                Intrinsics.checkNotNullParameter(session4, "this$0");
                String accessToken = coreAuthData.getData().getAccessToken();
                // The token is stored in the auth center before the follow-up request, and the
                // same token builds that request's parameters.
                session4.getCoreAuthCenter().setAccessToken(accessToken);
                return session4.getCoreDownloadCenter().getFlow().flatMap(session4.getCoreConstant().getUrl(), session4.getRequestParams(accessToken));
            case 1:
                CategoryParams categoryParams = (CategoryParams) owner;
                BooksData booksData2 = (BooksData) item;
                Intrinsics.checkNotNullParameter(categoryParams, "this$0");
                // The URL built from the category base gets "&limit=5" appended; the fetched
                // result is then mapped through a DictionaryTask that also holds the incoming
                // books data.
                Flowable first = categoryParams.getApi().getDownloader().fetch(StringJoiner.concat(Constant.buildUrl(categoryParams.getBase(), null, null, 3, null), "&limit=5"), categoryParams.getParams(null), CategoryParams.buildCategoryData(categoryParams, false));
                DictionaryTask dictionaryTask = new DictionaryTask(booksData2, categoryParams, 1);
                return first.map(dictionaryTask);
            case 2:
                WordSaveViewModel viewModel = (WordSaveViewModel) owner;
                CoreTextListData coreTextListData = (CoreTextListData) item;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                LocalDatabase localDatabase = viewModel.getStorage().getDatabase();
                Intrinsics.checkNotNullExpressionValue(coreTextListData, "textDefinitionData");
                // Saving happens synchronously inside apply, before the list is re-emitted, so
                // downstream receives the list only after it is stored.
                localDatabase.saveTextList(coreTextListData);
                return Flowable.just(coreTextListData);
            default:
                DeleteAccountViewModel accountViewModel = (DeleteAccountViewModel) owner;
                String str = (String) item;
                Intrinsics.checkNotNullParameter(accountViewModel, "this$0");
                Object userApi = accountViewModel.getCoreKit().userApi.get();
                Intrinsics.checkNotNullExpressionValue(userApi, "<get-userApi>(...)");
                UploadApi uploadApi = (UploadApi) userApi;
                String accessToken2 = accountViewModel.getAuthToken().getAccessToken();
                HashMap requestParams = accountViewModel.getRequestParams(null);
                HashMap hashMap = new HashMap();
                String versionName = LocaleUtils.getVersionName(accountViewModel.getContext());
                // A missing version name becomes an empty string, so the version field and the tag
                // text are still built.
                if (versionName == null) {
                    versionName = "";
                }
                String platform = "android-dict";
                // Every form value passes through EventNameMapper.map before it goes into the map.
                hashMap.put("platform", EventNameMapper.map(platform));
                String version = versionName;
                hashMap.put("version", EventNameMapper.map(version));
                String type = "account_deletion";
                hashMap.put("type", EventNameMapper.map(type));
                String language = accountViewModel.getUser().getLanguage();
                Locale locale = Locale.ROOT;
                // Builds a tag of the form [dict,android,<version>,account_deletion,<language>],
                // with the language lowercased using Locale.ROOT so the device locale does not
                // change the result; for example, version 2.1 and language EN give
                // [dict,android,2.1,account_deletion,en].
                StringBuilder sb = new StringBuilder();
                sb.append("[dict,android,");
                sb.append(version);
                sb.append(",");
                sb.append("account_deletion,");
                String lowerLanguage = language.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerLanguage, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                sb.append(lowerLanguage);
                sb.append(']');
                hashMap.put("tags[]", EventNameMapper.map(sb.toString()));
                hashMap.put("userId", EventNameMapper.map(String.valueOf(accountViewModel.getUser().getId())));
                String content = LocaleUtils.getLocalizedResources().getString(R.string.dialog_delete_user_account_zendesk_description);
                Intrinsics.checkNotNullExpressionValue(content, "getResourceByLanguage().…ount_zendesk_description)");
                hashMap.put("content", EventNameMapper.map(content));
                // String.valueOf turns a null email into the text "null" rather than throwing.
                hashMap.put("email", EventNameMapper.map(String.valueOf(accountViewModel.getUser().getEmail())));
                accountViewModel.attachMultipart(hashMap);
                // The access token and the request params travel as separate arguments from the
                // form map.
                return uploadApi.deleteUpload(accessToken2, requestParams, hashMap);
        }
    }
}
