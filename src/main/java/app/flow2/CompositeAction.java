/*
 * Packs four Rx steps into one function object that switches on kind and casts target and input to
 * the types that kind expects. Kind 0 checks an auth response's access token and either fails with
 * error 35800 or stores it as the guest token, with a three-hour expiry, in the manager's fields
 * and preferences. Kind 1 builds a registration body from the session's profile and referrer
 * fields and calls signIn. Kind 2, and every other kind, reduces trending or history entries to
 * texts with new ids and either searches them, passing the response to SwitchFunction, or emits
 * the input unchanged.
 */
package app.flow2;

import android.content.SharedPreferences;

import app.data.fetch.LoginSession;
import app.mimetec.FilterViewModel;
import app.error.ApiException;
import app.error.Strings;
import app.network.api.SearchApi;
import app.network.api2.AuthApi;
import app.rx.PagedViewModel;
import app.rx.SwitchFunction;
import app.text.data.LatestTrendingTextsData;
import app.text.data.SearchHistoryData;
import app.text.data.TextInfoData;
import app.core3.DateUtils;
import app.util.functional.ThrowingFunction;


import com.midalia.core.module.constants.CoreConstant;
import com.midalia.core.mvvm.model.data.auth.CoreAuthData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import io.reactivex.rxjava3.core.Flowable;
import kotlin.collections.CollectionsKt;

/**
 * kind picks the branch in apply and fixes the runtime types of target and input, so a mismatched
 * pair fails with ClassCastException on the first cast.
 */
public final class CompositeAction implements ThrowingFunction {
    public final int kind;
    public final Object target;

    public CompositeAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every branch returns a Flowable; any kind other than 0, 1 and 2, such as 3 or -1, falls to
     * the default history branch.
     */
    @Override
    public final Object apply(Object input) {
        // Holds the result for the two search branches, kind 2 and default.
        Flowable search;
        switch (this.kind) {
            case 0: {
                AuthManager authManager = (AuthManager) this.target;
                CoreAuthData authData = (CoreAuthData) input;
                String accessToken = authData.getData().getAccessToken();
                Flowable result;
                // A null or empty token yields an error Flowable built from code 35800 and its
                // string, rather than a thrown exception, so the failure travels down the stream
                // to the subscriber.
                if (accessToken == null || accessToken.length() == 0) {
                    ApiException.Factory factory = ApiException.factory;
                    String message = Strings.instance.get(35800);
                    result = Flowable.error(factory.create(35800, message));
                } else {
                    // The token is set in memory and then saved with commit, which writes
                    // synchronously, before the expiry is computed.
                    authManager.guestToken = authData.getData().getAccessToken();
                    String newToken = authData.getData().getAccessToken();
                    SharedPreferences.Editor editor = authManager.preferences.edit();
                    editor.putString(AuthManager.guestTokenKey, newToken);
                    editor.commit();
                    // the guest token is treated as valid for three hours
                    authManager.guestTokenExpiryTime = System.currentTimeMillis() + 10800000L;
                    // The saved expiry comes from a second clock read, so it can be a millisecond
                    // or two later than the in-memory guestTokenExpiryTime.
                    long expiresAt = System.currentTimeMillis() + 10800000L;
                    SharedPreferences.Editor expiryEditor = authManager.preferences.edit();
                    expiryEditor.putLong(AuthManager.guestAccessTokenExpiredAtKey, expiresAt);
                    expiryEditor.commit();
                    String savedToken = authData.getData().getAccessToken();
                    // The empty-string fallback keeps null out of Flowable.just, which RxJava
                    // rejects.
                    result = Flowable.just(savedToken == null ? "" : savedToken);
                }
                return result;
            }
            case 1: {
                LoginSession loginSession = (LoginSession) this.target;
                CoreAuthData authData = (CoreAuthData) input;
                String accessToken = authData.getData().getAccessToken();
                AuthApi authApi = loginSession.getApiProvider().getAuthApi();
                CoreConstant constant = loginSession.getCoreConstant();
                // The endpoint is the base URL followed by whatever the constant's
                // v9998c15827c117e6 returns for registerPath.
                String url = constant.getBaseUrl() + constant.v9998c15827c117e6(constant.registerPath);
                // Headers are built from the incoming token; nothing in this branch checks it for
                // null or emptiness as kind 0 does.
                HashMap<String, String> headers = loginSession.buildHeaders(accessToken);
                // The profile fields go in unconditionally, so a null email or birthday is sent as
                // a null value; HashMap accepts nulls.
                HashMap<String, Object> body = new HashMap<>();
                body.put("clientId", loginSession.getClientId());
                body.put("email", loginSession.email);
                body.put("password", loginSession.password);
                body.put("name", loginSession.name);
                body.put("gender", loginSession.gender);
                body.put("birthday", loginSession.birthday);
                // attribution fields are only sent when present
                String utmSource = loginSession.getReferrerInfo().getUtmSource();
                // Each referrer getter is called once to test and once to store; an empty string
                // counts as absent, so a key is only present with a non-empty value.
                if (utmSource != null && utmSource.length() != 0) {
                    body.put("utm_source", loginSession.getReferrerInfo().getUtmSource());
                }
                String utmMedium = loginSession.getReferrerInfo().getUtmMedium();
                if (utmMedium != null && utmMedium.length() != 0) {
                    body.put("utm_medium", loginSession.getReferrerInfo().getUtmMedium());
                }
                String utmCampaign = loginSession.getReferrerInfo().getUtmCampaign();
                if (utmCampaign != null && utmCampaign.length() != 0) {
                    body.put("utm_campaign", loginSession.getReferrerInfo().getUtmCampaign());
                }
                String utmTerm = loginSession.getReferrerInfo().getUtmTerm();
                if (utmTerm != null && utmTerm.length() != 0) {
                    body.put("utm_term", loginSession.getReferrerInfo().getUtmTerm());
                }
                String utmContent = loginSession.getReferrerInfo().getUtmContent();
                if (utmContent != null && utmContent.length() != 0) {
                    body.put("utm_content", loginSession.getReferrerInfo().getUtmContent());
                }
                String referrer = loginSession.getReferrerInfo().getReferrer();
                if (referrer != null && referrer.length() != 0) {
                    body.put("referrer", loginSession.getReferrerInfo().getReferrer());
                }
                return authApi.signIn(url, headers, body);
            }
            case 2:
                PagedViewModel pagedViewModel = (PagedViewModel) this.target;
                LatestTrendingTextsData latestTrendingTextsData = (LatestTrendingTextsData) input;
                Collection trendingItems = latestTrendingTextsData.getData();
                // A null or empty list emits the input as is, with no network call.
                if (trendingItems == null || trendingItems.isEmpty()) {
                    search = Flowable.just(latestTrendingTextsData);
                } else {
                    // drop duplicate ids, then texts that are already known
                    HashSet<Object> trendingIds = new HashSet<>();
                    ArrayList<TextInfoData> distinctTrending = new ArrayList<>();
                    for (Object item : latestTrendingTextsData.getData()) {
                        TextInfoData textInfoData = (TextInfoData) item;
                        // HashSet.add returns false for an id already seen, so the first item with
                        // each id wins and input order is kept; ids a, b, a leave the items for a
                        // and b.
                        if (trendingIds.add(textInfoData.getId())) {
                            distinctTrending.add(textInfoData);
                        }
                    }
                    ArrayList<TextInfoData> newTrending = new ArrayList<>();
                    for (TextInfoData textInfoData : distinctTrending) {
                        // getRepository().getKnownIds() is fetched again for each item; items
                        // whose id the repository already holds are dropped.
                        if (!pagedViewModel.getRepository().getKnownIds().contains(textInfoData.getId())) {
                            newTrending.add(textInfoData);
                        }
                    }
                    // The capacity is the size of newTrending, since it is a collection; 10 is the
                    // fallback only for non-collections.
                    ArrayList<String> trendingTexts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(newTrending, 10));
                    for (TextInfoData textInfoData : newTrending) {
                        trendingTexts.add(textInfoData.getText());
                    }
                    // When every entry was a duplicate or already known, the original data is
                    // emitted and no search is made.
                    if (trendingTexts.isEmpty()) {
                        search = Flowable.just(latestTrendingTextsData);
                    } else {
                        SearchApi trendingSearchApi = pagedViewModel.getApiProvider().getSearchApi();
                        String trendingLanguage = pagedViewModel.getPreferences().getLanguage();
                        // Headers are built with a null token argument, unlike kind 1, which
                        // passes the session's token.
                        HashMap<String, String> trendingHeaders = pagedViewModel.getAuthManager().buildHeaders(null);
                        HashMap<String, Object> trendingBody = new HashMap<>();
                        trendingBody.put("noCollect", Boolean.TRUE);
                        ArrayList<HashMap<String, Object>> trendingWords = new ArrayList<>();
                        for (String text : trendingTexts) {
                            HashMap<String, Object> word = new HashMap<>();
                            // Words keep the order of newTrending; all of them carry the same
                            // fromProduct value.
                            word.put("text", text);
                            // Each word gets its own DateUtils.currentTimestamp() timestamp.
                            word.put("inquiredAt", DateUtils.currentTimestamp());
                            word.put("fromProduct", "Dictionary");
                            trendingWords.add(word);
                        }
                        trendingBody.put("words", trendingWords);
                        // switchMap passes each search response to SwitchFunction mode 0 together
                        // with the original trending data, and drops the previous inner stream
                        // whenever a new response arrives.
                        search = trendingSearchApi.searchText(trendingLanguage, trendingHeaders, trendingBody).switchMap(new SwitchFunction(pagedViewModel, latestTrendingTextsData, 0));
                    }
                }
                return search;
            default:
                FilterViewModel filterViewModel = (FilterViewModel) this.target;
                SearchHistoryData searchHistoryData = (SearchHistoryData) input;
                // Only emptiness is checked here, so getData must be non-null before this branch
                // runs.
                if (searchHistoryData.getData().isEmpty()) {
                    search = Flowable.just(searchHistoryData);
                } else {
                    // drop duplicate ids, then texts that are already known
                    HashSet<Object> historyIds = new HashSet<>();
                    ArrayList<TextInfoData> distinctHistory = new ArrayList<>();
                    for (Object item : searchHistoryData.getData()) {
                        TextInfoData textInfoData = (TextInfoData) item;
                        // Same first-wins dedup by id as the trending branch, keeping input order.
                        if (historyIds.add(textInfoData.getId())) {
                            distinctHistory.add(textInfoData);
                        }
                    }
                    ArrayList<TextInfoData> newHistory = new ArrayList<>();
                    for (TextInfoData textInfoData : distinctHistory) {
                        // As in kind 2, the known-id set is fetched per item and entries the
                        // repository already holds are removed.
                        if (!filterViewModel.getRepository().getKnownIds().contains(textInfoData.getId())) {
                            newHistory.add(textInfoData);
                        }
                    }
                    ArrayList<String> historyTexts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(newHistory, 10));
                    for (TextInfoData textInfoData : newHistory) {
                        historyTexts.add(textInfoData.getText());
                    }
                    // If nothing new remains, the history data is emitted unchanged and no request
                    // is made.
                    if (historyTexts.isEmpty()) {
                        search = Flowable.just(searchHistoryData);
                    } else {
                        SearchApi historySearchApi = filterViewModel.getApiProvider().getSearchApi();
                        String historyLanguage = filterViewModel.getPreferences().getLanguage();
                        HashMap<String, String> historyHeaders = filterViewModel.getAuthManager().buildHeaders(null);
                        HashMap<String, Object> historyBody = new HashMap<>();
                        historyBody.put("noCollect", Boolean.TRUE);
                        ArrayList<HashMap<String, Object>> historyWords = new ArrayList<>();
                        for (String text : historyTexts) {
                            HashMap<String, Object> word = new HashMap<>();
                            word.put("text", text);
                            // Each word takes its own DateUtils.currentTimestamp() call, so words
                            // in one request can carry different inquiredAt values.
                            word.put("inquiredAt", DateUtils.currentTimestamp());
                            word.put("fromProduct", "Dictionary");
                            historyWords.add(word);
                        }
                        historyBody.put("words", historyWords);
                        // Same search request as kind 2, but the response goes to SwitchFunction
                        // mode 3 together with the history data.
                        search = historySearchApi.searchText(historyLanguage, historyHeaders, historyBody).switchMap(new SwitchFunction(filterViewModel, searchHistoryData, 3));
                    }
                }
                return search;
        }
    }
}
