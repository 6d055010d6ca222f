/*
 * Shows a single word on a small home screen widget. refreshWidgets looks up items by
 * VocabularyRepository.getMimeTecKey and writes the first result's key into every instance.
 * Tapping the root view sends ACTION_LINEARLAYOUT_ROOT back to onReceive, which tracks the tap and
 * broadcasts an open action carrying the same key. ACTION_UPDATE triggers a refresh. Views are
 * cached per widget id in a static map, so initWidgets binds the tap intent only for ids not yet
 * cached.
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
import org.garratra.data.VocabularyItem;
import org.garratra.dict.R;

public class DictionaryWidgetSmall extends AppWidgetProvider {

    private static String TAG = "DictionaryWidgetSmall";

    /**
     * Holds one RemoteViews per widget id. refreshWidgets overwrites entries with fully built
     * views, while initWidgets only fills missing ones.
     */
    private static HashMap<Integer, RemoteViews> remoteViewsCache;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.i(TAG, "onUpdate");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        initWidgets(context, appWidgetManager);
        refreshWidgets(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // Runs on every broadcast, so instances missing from the static cache regain their tap
        // binding, as after a process restart.
        initWidgets(context, AppWidgetManager.getInstance(context));

        // Both checks are independent ifs comparing against the action string bound in initWidgets
        // and refreshWidgets.
        if (intent.getAction().equals("ORG.GARRATRA.DICT.ACTION_LINEARLAYOUT_ROOT")) {
            Log.i(TAG, "onReceive\tllRoot Click");
            Analytics.getInstance().track("widget daily word", "click", VocabularyRepository.getMimeTecKey(context));
            openApp(context);
        }

        if (intent.getAction().equals("ORG.GARRATRA.DICT.ACTION_UPDATE")) {
            Log.i(TAG, "onReceive\tupdate");
            refreshWidgets(context);
        }

    }

    public static void initWidgets(Context context, AppWidgetManager appWidgetManager) {
        Log.i(TAG, "onWidgetUpdate");
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, DictionaryWidgetSmall.class));
        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];
            if (!getViewCache().containsKey(appWidgetId)) {
                getViewCache().put(appWidgetId, new RemoteViews(context.getPackageName(), R.layout.bl));
                setClickIntent(context, getViewCache().get(appWidgetId), R.id.d8, "ORG.GARRATRA.DICT.ACTION_LINEARLAYOUT_ROOT");
            }
            RemoteViews views = getViewCache().get(appWidgetId);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    public static void setClickIntent(Context context, RemoteViews rv,
                                      int id, String action) {
        Intent intent = new Intent(action);
        // The request code is a random integer from 0 to 9998.
        rv.setOnClickPendingIntent(id, PendingIntent.getBroadcast(context, (int) (Math.random() * 9999.0), intent, 0));
    }

    private void openApp(Context context) {
        Log.i(TAG, "openApp");

        // The key is read again at tap time rather than taken from the displayed views, so it
        // reflects the repository's current value.
        String KEY = VocabularyRepository.getMimeTecKey(context);
        Intent intent = new Intent();
        intent.setAction("ORG.GARRATRA.DICT.WIDGET_SMALL.OPEN_ACTIVITY");
        intent.putExtra("IEK", KEY);
        context.sendBroadcast(intent);
    }

    private static void refreshWidgets(Context context) {
        Log.i(TAG, "showResult");
        RealmResults<VocabularyItem> results = VocabularyRepository.findItems(VocabularyRepository.getMimeTecKey(context));
        // The item is fetched once, and the same key is written into every instance.
        VocabularyItem item = results.get(0);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, DictionaryWidgetSmall.class));
        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];
            // A fresh RemoteViews replaces the cached one, so the root click intent must be bound
            // again before the views are pushed.
            getViewCache().put(appWidgetId, new RemoteViews(context.getPackageName(), R.layout.bl));
            RemoteViews views = getViewCache().get(appWidgetId);
            setClickIntent(context, views, R.id.d8, "ORG.GARRATRA.DICT.ACTION_LINEARLAYOUT_ROOT");
            views.setViewVisibility(R.id.ea, View.VISIBLE);
            views.setTextViewText(R.id.ea, item.getKey());
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }


    }

    private static HashMap<Integer, RemoteViews> getViewCache() {
        if (remoteViewsCache == null)
            remoteViewsCache = new HashMap<>();
        return remoteViewsCache;
    }
}
