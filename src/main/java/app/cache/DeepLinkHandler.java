/*
 * Bundles several unrelated callbacks in one class; each method casts the shared owner to the type
 * it needs, so a given instance can only serve the callback that matches its owner. As an Action
 * it turns a deep-link Uri into DeepLinkData: it records the link for analytics, then tries route
 * rules in a fixed order. As a StateListener it forwards a result to a ResultCallback, and as a
 * tab strategy it labels tabs from a TabsController. As a Realm transaction it deletes stored
 * extra info for a list of events, and as a provider listener it installs the provided cache into
 * a DelegatingCache.
 */
package app.cache;

import android.net.Uri;
import android.net.UrlQuerySanitizer;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.midalia.core.mvvm.model.data.database.pool.CoreMidaLiaAnalyticExtraInfoEntity;
import com.midalia.core.mvvm.model.data.link.DeepLinkData;
import com.midalia.core.mvvm.model.data.pool.CoreMidaLiaAnalyticsEventData;

import concurrency.Threads;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import app.base.BaseViewModel;

import app.core3.AppInfo;
import app.core3.CacheKeys;

import viewmodel.DynamicLinkViewModel;

import state.ResultCallback;
import state.StateHolder;
import state.StateListener;

import function.Action;

import text.ParseIntKt;
import text.StringUtils;

import ui.tabs.TabsController;

import util.provider.Callbacks;
import util.provider.Provider;

// Shared callback class; owner is the object each callback works on.
public final class DeepLinkHandler implements Callbacks.Listener, StateListener, Realm.Transaction
        , TabLayoutMediator.TabConfigurationStrategy, Action {

    /**
     * Each method casts this on its own, to DynamicLinkViewModel, ResultCallback, TabsController,
     * an event ArrayList or DelegatingCache; a mismatch throws ClassCastException when that method
     * runs.
     */
    public final Object owner;

    public DeepLinkHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object o) {
        // The try only routes the checked MalformedURLException from the URL constructor through
        // sneakyThrow, since apply cannot declare it.
        try {
            BaseViewModel viewModel = (DynamicLinkViewModel) owner;
            Uri input = (Uri) o;
            DeepLinkData data;
            // A null Uri gives the "nothing" result and records no analytics.
            if (input == null) {
                data = DeepLinkData.Companion.callOnNothing();
            }
            else {
                // Parsing fails with MalformedURLException if the sanitized string is not a URL
                // that java.net.URL accepts; in that case nothing is tracked.
                String path = new URL(CacheKeys.sanitizeUrl(input.toString())).toString();
                //record deferrerLink
                viewModel.getCoreAnalyticsCenter().setLink(path);
                viewModel.getCoreAnalyticsCenter().trackLink(path);
                AppInfo.getClassName(viewModel);
                input.toString();
                // Built the same way as path; this copy feeds the query parser and the blog, hero
                // and fallback results.
                String deferrerLink = new URL(CacheKeys.sanitizeUrl(input.toString())).toString();
                String host = input.getHost();
                List<String> pathSegments = input.getPathSegments();
                input.getScheme();
                // If a parameter name repeats, the later pair in the parameter list overwrites the
                // earlier one in this map.
                HashMap<String, String> deepLinkQueryMap = new HashMap<>();
                UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(deferrerLink);
                // Unregistered parameters keep every character except NUL, so values are not
                // narrowed to a small legal set.
                sanitizer.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal());
                sanitizer.parseUrl(deferrerLink);
                for (UrlQuerySanitizer.ParameterValuePair valuePair : sanitizer.getParameterList()) {
                    deepLinkQueryMap.put(valuePair.mParameter, valuePair.mValue);
                }

                AppInfo.getClassName(viewModel);
                input.toString();
                AppInfo.getClassName(viewModel);
                AppInfo.getClassName(viewModel);
                AppInfo.getClassName(viewModel);
                Objects.toString(pathSegments);
                AppInfo.getClassName(viewModel);
                AppInfo.getClassName(viewModel);
                AppInfo.toJsonOrNull(deepLinkQueryMap);
                AppInfo.getClassName(viewModel);

                // Host rules come first: a missing, empty or dotless host (such as "localhost")
                // gives the "nothing" result and no route is tried.
                if (host == null || host.length() == 0) {
                    data = DeepLinkData.Companion.callOnNothing();
                }
                else if (!StringUtils.contains(host, ".")) {
                    data = DeepLinkData.Companion.callOnNothing();
                }
                else {
                    // Each route below runs only while data is still null, so the first matching
                    // rule wins and the order of the blocks sets priority.
                    data = null;
                    // Example: /definition/hello gives a text result for "hello"; /definition/123
                    // has no letter and falls through to the later rules.
                    if (pathSegments.size() >= 2 && Objects.equals(pathSegments.get(0), "definition")) {
                        String word = pathSegments.get(1);
                        // the word must contain at least one ASCII letter
                        boolean hasLetter = false;
                        for (int index = 0; index < word.length(); index++) {
                            char c = word.charAt(index);
                            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                                hasLetter = true;
                                break;
                            }
                        }
                        if (hasLetter) {
                            data = DeepLinkData.Companion.callOnText(pathSegments, deepLinkQueryMap, word);
                        }
                    }

                    // openInApp is true only when the parameter equals "true" ignoring case; if it
                    // is absent or holds any other value, it is false.
                    if (data == null && StringUtils.contains(host, "blog.examplebrand.example")) {
                        String openInApp = deepLinkQueryMap.get("openInApp");
                        data = DeepLinkData.Companion.callOnBlog(deferrerLink, pathSegments, deepLinkQueryMap,
                                deferrerLink, openInApp == null ? false : Boolean.parseBoolean(openInApp));
                    }

                    if (data == null && pathSegments.size() >= 2) {
                        // Example: /everyday/7 takes id "7" from segment 1, and
                        // /challenges/pronunciation/42 takes id "42" from segment 2; any other
                        // first segment leaves both flags false.
                        boolean isEveryday = Objects.equals(pathSegments.get(0), "everyday");
                        boolean isChallenge = pathSegments.size() >= 3
                                && Objects.equals(pathSegments.get(0), "challenges")
                                && Objects.equals(pathSegments.get(1), "pronunciation");
                        String id = isChallenge ? pathSegments.get(2) : pathSegments.get(1);
                        // The id must be non-empty and accepted by parseInt; the parsed number is
                        // discarded and the id string is passed on.
                        if (id.length() != 0 && ParseIntKt.parseInt(id) != null && (isEveryday || isChallenge)) {
                            data = DeepLinkData.Companion.callOnPronunciationChallenge(pathSegments,
                                    deepLinkQueryMap, id);
                        }
                    }

                    // Example: /videos/12/3 passes video 12 and extra 3, and /videos/12 passes a
                    // null extra; if parseInt gives null for the second segment, this rule is
                    // skipped.
                    if (data == null && pathSegments.size() >= 2 && Objects.equals(pathSegments.get(0), "videos")) {
                        Integer videoId = ParseIntKt.parseInt(pathSegments.get(1));
                        if (videoId != null) {
                            Integer extraId = pathSegments.size() >= 3
                                    ? ParseIntKt.parseInt(pathSegments.get(2)) : null;
                            data = DeepLinkData.Companion.callOnVideo(pathSegments, deepLinkQueryMap,
                                    videoId.intValue(), extraId);
                        }
                    }

                    if (data == null) {
                        // A non-empty appPage parameter routes to that page on any dotted host,
                        // once the path rules above have failed.
                        String appPage = deepLinkQueryMap.get("appPage");
                        if (appPage != null && appPage.length() != 0) {
                            data = DeepLinkData.Companion.callOnAppPage(pathSegments, deepLinkQueryMap, appPage);
                        }
                    }

                    // List.contains matches whole path segments only, so "hero" must be an exact
                    // segment unless the host itself contains it.
                    if (data == null && StringUtils.contains(host, "examplebrand")
                            && (StringUtils.contains(host, "hero") || pathSegments.contains("hero"))) {
                        String openInApp = deepLinkQueryMap.get("openInApp");
                        data = DeepLinkData.Companion.callOnHero(deferrerLink, pathSegments, deepLinkQueryMap,
                                deferrerLink, openInApp == null ? false : Boolean.parseBoolean(openInApp));
                    }

                    // Fallback, so every dotted host that reaches this point yields a non-null
                    // result.
                    if (data == null) {
                        data = DeepLinkData.Companion.callOnOther(deferrerLink, pathSegments, deepLinkQueryMap);
                    }
                }
            }
            return data;
        } catch (MalformedURLException e) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
            // original exception propagates unchanged.
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object onResult(StateHolder state) {
        ResultCallback callback = (ResultCallback) owner;
        ExecutorService service = Threads.EXECUTOR;
        // Exactly one of onSuccess or onError runs per result.
        if (state.isSuccess()) {
            callback.onSuccess(state.getValue());
        } else {
            // A failed state with a null error throws NullPointerException here instead of
            // reaching onError.
            callback.onError(Objects.requireNonNull(state.getError()));
        }

        return null;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        TabsController controller = (TabsController) owner;
        // position indexes titles directly, so the list must hold at least as many entries as
        // there are tabs, or get throws.
        tab.setText(controller.titles.get(position));
    }

    @Override
    public void execute(Realm realm) {
        // Unchecked cast; the owner must be a list of analytics events, and element types are only
        // checked as each element is read.
        ArrayList<CoreMidaLiaAnalyticsEventData> events = (ArrayList<CoreMidaLiaAnalyticsEventData>) owner;
        for (CoreMidaLiaAnalyticsEventData event : events) {
            // Extra-info rows store the id as a string, so insert id 42 matches only rows whose id
            // is exactly "42".
            String id = String.valueOf(event.getInsertId());
            // delete the extra info rows stored for this event
            RealmQuery query = realm.where(CoreMidaLiaAnalyticExtraInfoEntity.class);
            query.equalTo("id", id, Case.SENSITIVE);
            RealmResults results = query.findAll();
            // An event with no matching rows deletes nothing, and an empty list leaves the realm
            // unchanged.
            results.deleteAllFromRealm();
        }
    }

    @Override
    public void onProvided(Provider provider) {
        DelegatingCache cache = (DelegatingCache) owner;
        // Overwrites any earlier delegate; from then on, DelegatingCache reads go to the provided
        // cache.
        cache.delegate.set((Cache) provider.get());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked, and the checked exception escapes through
        // callers that do not declare it.
        throw (T) thrown;
    }
}
