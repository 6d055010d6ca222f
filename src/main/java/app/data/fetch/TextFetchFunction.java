/*
 * Maps an upstream item to the next network Flowable, chosen by selector. Selector 0 stores the
 * new access token and requests the URL from the owner's constants. Selector 1 ignores the emitted
 * string and requests the user profile from the settings' profile URL. Any other selector fetches
 * the text for the owner's page number and passes it to a TextListHandler together with the
 * incoming list. It instead re-emits the list unchanged when there is no page number or no
 * connection.
 */
package app.data.fetch;

import android.net.Uri;

import com.midalia.core.mvvm.model.data.auth.CoreAuthData;
import com.midalia.core.mvvm.model.data.text.CoreTextListData;

import app.base.RequestController;
import app.mimetec.TextListHandler;
import app.mimetec.WordViewModel2;
import app.flow2.AuthManager;
import app.network.api2.TextApi;
import viewmodel3.SettingsViewModel;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Flowable;

public final class TextFetchFunction implements io.reactivex.rxjava3.functions.Function {
    public final int selector;
    public final RequestController owner;

    public TextFetchFunction(RequestController requestController, int i) {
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
                session4.getCoreAuthCenter().setAccessToken(accessToken);
                return session4.getCoreDownloadCenter().getFlow().flatMap(session4.getCoreConstant().getUrl(), session4.getRequestParams(accessToken));
            case 1:
                SettingsViewModel profileController = (SettingsViewModel) owner;
                String str = (String) item;
                Intrinsics.checkNotNullParameter(profileController, "this$0");
                String tag = AuthManager.TAG;
                return profileController.getCoreDownloadCenter().getCoreAuthApi().getUserProfile(profileController.getSettings().getProfileUrl(), profileController.getAuthManager().getRequestParams(null));
            default:
                WordViewModel2 viewModel = (WordViewModel2) owner;
                CoreTextListData coreTextListData = (CoreTextListData) item;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Either condition short-circuits to the unchanged list, so an offline device or a
                // missing page number produces no network call.
                if (viewModel.pageNumber == null || !viewModel.getCoreConfig().isConnected()) {
                    return Flowable.just(coreTextListData);
                }
                TextApi textApi = viewModel.getCoreDownloadCenter().getCoreTextApi();
                Integer pageNumber = viewModel.pageNumber;
                Intrinsics.checkNotNull(pageNumber);
                int intValue = pageNumber;
                // Parsing and then calling buildUpon keeps any existing query parameters on the
                // texts URL and appends ids[]; for example, page 7 adds ids[]=7, with the brackets
                // percent-encoded by Uri.Builder.
                Uri.Builder builder = Uri.parse(viewModel.getConstant().getTextsUrl()).buildUpon();
                builder.appendQueryParameter("ids[]", String.valueOf(intValue));
                String builtUri = builder.build().toString();
                Intrinsics.checkNotNullExpressionValue(builtUri, "builtUri.toString()");
                AuthManager authManager = viewModel.getAuthManager();
                String tag2 = AuthManager.TAG;
                // The flatMap hands each fetched text to a TextListHandler built with the view
                // model and the incoming list.
                return textApi.getText(builtUri, authManager.getRequestParams(null)).flatMap(new TextListHandler(viewModel, coreTextListData, 1));
        }
    }
}
