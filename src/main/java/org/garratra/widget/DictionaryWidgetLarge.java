/*
 * Drives a home screen widget that pages through the favorite vocabulary list one word at a time.
 * A shared PositionCounter holds the current index. The previous and next buttons move it by one.
 * refreshWidgets then rebuilds every instance's views from the favorites query, taking the index
 * modulo the list size. Button taps come back to onReceive as broadcasts whose actions
 * setClickIntents binds. The more button, and the open target when the list is empty, hand off to
 * the app by broadcasting an open action with or without the current key.
 */
package org.garratra.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import io.realm.RealmResults;

import java.util.HashMap;

import org.garratra.analytics.Analytics;
import org.garratra.database.VocabularyRepository;
import org.garratra.data.VocabularyItemFavorite;
import org.garratra.dict.R;
import org.garratra.preference.PositionCounter;

public class DictionaryWidgetLarge extends AppWidgetProvider {

    private static String TAG = "DictionaryWidgetLarge";
    /**
     * Holds one RemoteViews per widget id. refreshWidgets replaces it with fresh views carrying
     * the click intents and text, so actions do not pile up. Being static, it lasts only as long
     * as the process.
     */
    private static HashMap<Integer, RemoteViews> remoteViewsCache;

    /**
     * initWidgets runs first so each instance has bound buttons before refreshWidgets fills in the
     * current word.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.i(TAG, "onUpdate");
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        initWidgets(context, appWidgetManager);
        refreshWidgets(context);
    }

    /**
     * The action checks below are separate ifs, not a chain. The widget's own actions arrive here
     * because setClickIntent wraps them in broadcast PendingIntents. super.onReceive still hands
     * standard widget broadcasts, such as updates, to onUpdate.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // Runs on every broadcast, so instances missing from the static cache get their buttons
        // bound again. This happens, for example, after the process restarts and the cache is
        // empty.
        initWidgets(context, AppWidgetManager.getInstance(context));
        Log.i(TAG, "onReceive");

        if (intent.getAction().equals("ORG.GARRATRA.DICT.ACTION_MORE")) {
            RealmResults<VocabularyItemFavorite> data = VocabularyRepository.queryFavorites("date");

            int position = PositionCounter.getInstance().getPosition();
            if (data.size() > 0) {
                // Reduces the counter into range only for this lookup. For example, a counter of
                // 12 with 5 favorites logs the item at index 2, the same index refreshWidgets
                // displays.
                position %= data.size();
                Log.i(TAG, "onReceive\tmore\t" + data.get(position).getKey());
                Analytics.getInstance().track("widget word book", "click more", data.get(position).getKey());
            }
            // Also called with no favorites, in which case openApp broadcasts the keyless open
            // action.
            openApp(context);

        }

        if (intent.getAction().equals("ORG.GARRATRA.DICT.ACTION_PREVIOUS")) {
            Analytics.getInstance().track("widget word book", "click previous");
            showPreviousWord(context);
        }

        if (intent.getAction().equals("ORG.GARRATRA.DICT.ACTION_NEXT")) {
            Analytics.getInstance().track("widget word book", "click next");
            showNextWord(context);
        }

        if (intent.getAction().equals("ORG.GARRATRA.DICT.ACTION_UPDATE")) {
            refreshWidgets(context);
        }

        // This tap opens the app only when the favorites list is empty; with words present it does
        // nothing here.
        if (intent.getAction().equals("ORG.GARRATRA.DICT.ACTION_OPEN")) {
            RealmResults<VocabularyItemFavorite> data = VocabularyRepository.queryFavorites("date");
            if (data.size() == 0) {
                Analytics.getInstance().track("widget word book", "click no vocabulary");
                openApp(context);
            }

        }

    }

    private void showNextWord(Context context) {
        // The counter has no upper bound here. refreshWidgets takes it modulo the list size, so
        // with 5 favorites, stepping from 4 to 5 shows index 0.
        PositionCounter.getInstance().setPosition(PositionCounter.getInstance().getPosition() + 1);
        refreshWidgets(context);
    }

    private void showPreviousWord(Context context) {
        // Stepping back from 0 gives -1, which refreshWidgets turns into the last index and
        // stores.
        PositionCounter.getInstance().setPosition(PositionCounter.getInstance().getPosition() - 1);
        refreshWidgets(context);
    }

    private static void refreshWidgets(Context context) {
        RealmResults<VocabularyItemFavorite> results = VocabularyRepository.queryFavorites("date");
        // wrap a negative position around to the last word
        if (PositionCounter.getInstance().getPosition() < 0) {
            // An empty list has no last index, so the counter is set to 999. No item is read with
            // it while the list stays empty. With 5 favorites, -1 becomes 4.
            if (results.size() == 0) {
                PositionCounter.getInstance().setPosition(999);
            } else {
                PositionCounter.getInstance().setPosition(results.size() - 1);
            }
        }

        int position = PositionCounter.getInstance().getPosition();
        int total = results.size();

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, DictionaryWidgetLarge.class));
        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];
            // A new RemoteViews replaces the cached one for each instance, so the click intents
            // must be bound again on it.
            getViewCache().put(appWidgetId, new RemoteViews(context.getPackageName(), R.layout.bk));
            RemoteViews views = getViewCache().get(appWidgetId);
            setClickIntents(context, views);
            if (total != 0) {
                // The reduced index is not written back, so the counter keeps its raw value.
                // Applying the modulo again on later loop passes leaves the index unchanged.
                position %= total;
                Log.i(TAG, "showResult\tposition:" + position);
                VocabularyItemFavorite item = results.get(position);
                Log.i(TAG, "showResult\tkey:" + item.getKey());
                // A pronunciation counts only when it is non-null and not blank after trimming;
                // otherwise its view is hidden.
                boolean phoneticUS = (item.getPronunciation_us() != null && !item.getPronunciation_us().trim().isEmpty());
                boolean phoneticUK = (item.getPronunciation_uk() != null && !item.getPronunciation_uk().trim().isEmpty());

                views.setViewVisibility(R.id.et, View.VISIBLE);
                views.setViewVisibility(R.id.eu, View.VISIBLE);
                views.setViewVisibility(R.id.ew, View.VISIBLE);
                views.setViewVisibility(R.id.ec, phoneticUS ? View.VISIBLE : View.GONE); //美式音標
                views.setViewVisibility(R.id.eh, phoneticUK ? View.VISIBLE : View.GONE); //英式音標
                views.setViewVisibility(R.id.ex, View.VISIBLE);
                views.setViewVisibility(R.id.ez, View.GONE);
                views.setViewVisibility(R.id.gc, View.VISIBLE);

                views.setTextViewText(R.id.et, item.getKey());
                // The text is set whether or not the pronunciation exists; only the visibility set
                // above depends on that.
                views.setTextViewText(R.id.ed, "[" + item.getPronunciation_us() + "]");
                views.setTextViewText(R.id.ei, "[" + item.getPronunciation_uk() + "]");
                views.setTextViewText(R.id.gc, item.getType1() + " " + item.getExplain1());

                Log.i(TAG, "showResult\tdone key:" + item.getKey());
                appWidgetManager.updateAppWidget(appWidgetId, views);
            } else {
                views.setViewVisibility(R.id.et, View.GONE);
                views.setViewVisibility(R.id.eu, View.GONE);
                views.setViewVisibility(R.id.ew, View.GONE);
                views.setViewVisibility(R.id.ec, View.GONE);
                views.setViewVisibility(R.id.eh, View.GONE);
                views.setViewVisibility(R.id.ex, View.GONE);
                views.setViewVisibility(R.id.ez, View.VISIBLE);
                views.setViewVisibility(R.id.gc, View.GONE);
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }
        }


    }

    /**
     * Recomputes the index from the counter and the same favorites query that refreshWidgets uses,
     * so with unchanged data it picks the word on screen.
     */
    private void openApp(Context context) {
        RealmResults<VocabularyItemFavorite> results = VocabularyRepository.queryFavorites("date");
        int total = results.size();
        int position = PositionCounter.getInstance().getPosition();

        if (total == 0) {
            Intent intent = new Intent();
            intent.setAction("ORG.GARRATRA.DICT.WIDGET_LARGE.OPEN_ACTIVITY_WITHOUT_KEY");
            context.sendBroadcast(intent);
        } else {
            position %= total;
            Log.i(TAG, "openApp position:" + position);
            String key = results.get(position).getKey();
            Log.i(TAG, "open App : " + key);

            Intent intent = new Intent();
            intent.setAction("ORG.GARRATRA.DICT.WIDGET_LARGE.OPEN_ACTIVITY");
            // The key travels under the extra name "IEK", the same name the small widget's openApp
            // uses.
            intent.putExtra("IEK", key);
            context.sendBroadcast(intent);
        }

    }

    /**
     * Binds the buttons of a large widget only when its views are first cached, and pushes the
     * cached views, so text already set stays.
     */
    public static void initWidgets(Context context, AppWidgetManager appWidgetManager) {
        Log.i(TAG, "onWidgetUpdate");
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, DictionaryWidgetLarge.class));
        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];
            if (!getViewCache().containsKey(appWidgetId)) {
                getViewCache().put(appWidgetId, new RemoteViews(context.getPackageName(), R.layout.bk));
                setClickIntents(context, getViewCache().get(appWidgetId));
            }
            RemoteViews views = getViewCache().get(appWidgetId);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    /**
     * Maps each of four views to an action string that onReceive matches exactly. Changing a
     * string here needs the same change in onReceive.
     */
    private static void setClickIntents(Context context, RemoteViews views) {
        setClickIntent(context, views, R.id.ex, "ORG.GARRATRA.DICT.ACTION_MORE");
        setClickIntent(context, views, R.id.ew, "ORG.GARRATRA.DICT.ACTION_NEXT");
        setClickIntent(context, views, R.id.eu, "ORG.GARRATRA.DICT.ACTION_PREVIOUS");
        setClickIntent(context, views, R.id.d8, "ORG.GARRATRA.DICT.ACTION_OPEN");
    }

    public static void setClickIntent(Context context, RemoteViews rv,
                                      int id, String action) {
        Intent intent = new Intent(action);
        // The request code is a random integer from 0 to 9998.
        rv.setOnClickPendingIntent(id, PendingIntent.getBroadcast(context, (int) (Math.random() * 9999.0), intent, 0));
    }

    private static HashMap<Integer, RemoteViews> getViewCache() {
        if (remoteViewsCache == null)
            remoteViewsCache = new HashMap<>();
        return remoteViewsCache;
    }
}
