/*
 * Background service that watches the clipboard and, while neither the main nor the book screen is
 * showing, looks up short copied text in the vocabulary store and posts a notification built from
 * the first match. onCreate sets up the notification manager and clipboard listener and prepares
 * the audio player. Each onStartCommand registers a broadcast receiver for system events and for
 * app-defined actions from the notification and widgets. The receiver adds the notified word to
 * the book or opens ActivityMain with extras. onDestroy removes both listeners and starts the
 * service again, and START_STICKY asks the system to recreate it after being killed.
 */
package org.garratra.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import io.realm.RealmResults;

import org.garratra.analytics.Analytics;
import org.garratra.database.VocabularyRepository;
import org.garratra.data.VocabularyItem;
import org.garratra.dict.ActivityBook;
import org.garratra.dict.ActivityMain;
import org.garratra.utils.AudioPlayer2;
import org.garratra.utils.NotificationUtil;
import org.garratra.utils.PowerUtil;

public class VTDService extends Service {

    /**
     * Set in initNotificationManager during onCreate; showWordNotification and closeSystemDialogs
     * depend on it being set first.
     */
    private Context context;
    private NotificationManager notificationManager;
    private ClipboardManager clipboardManager;
    private EventReceiver eventReceiver;
    private ClipboardManager.OnPrimaryClipChangedListener clipChangedListener;

    @Override
    public IBinder onBind(Intent arg0) {
        // Returns no binder, so clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initNotificationManager();
        registerClipboardListener();
        
        // Warmed up at creation and again on every screen-on broadcast.
        AudioPlayer2.getInstance().prepare();
    }

    private void initNotificationManager() {
        context = this;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void registerClipboardListener() {
        clipboardManager  = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The listener is kept in a field so onDestroy can remove this same instance.
        clipboardManager.addPrimaryClipChangedListener(clipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                Log.i("clipboardManager", "onPrimaryClipChanged");
                    // Copies are ignored while ActivityMain is in the foreground or ActivityBook
                    // is visible.
                    if(!ActivityMain.isForeground && !ActivityBook.visible){
                        // An empty clipboard or a clip with no text makes this chain throw; the
                        // empty catch drops such changes silently.
                        try {
                            String tmp = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().trim();
                            // Only trimmed text of at most 44 characters is looked up; a
                            // 45-character string is ignored.
                            if( tmp.length() < 45 ) {
                                showWordNotification(tmp);
                            }
                        } catch (Exception e){
                        }
                    }
                }
        });
    }

    private void showWordNotification(String key){
        VocabularyItem vocabularyItem = null;
        // Only the first search result is used; no result means no notification.
        RealmResults<VocabularyItem> vocabularyItems =  VocabularyRepository.search(key);
        if ( vocabularyItems != null && vocabularyItems.size() != 0 ) {
            vocabularyItem = vocabularyItems.get(0);
        } else {
            return;
        }

        boolean hasType1 = vocabularyItem.getExplain1()!=null && !vocabularyItem.getExplain1().isEmpty() ? true : false;
        boolean hasType2 = vocabularyItem.getExplain2()!=null && !vocabularyItem.getExplain2().isEmpty() ? true : false;
        boolean hasType3 = vocabularyItem.getExplain3()!=null && !vocabularyItem.getExplain3().isEmpty() ? true : false;
        // Each present explanation becomes its type followed by its text, joined by newlines; with
        // only explanations 1 and 3 the result is type1explain1, a newline, then type3explain3,
        // and with only explanation 2 it starts with a newline.
        String explainString = hasType1 ? vocabularyItem.getType1()+vocabularyItem.getExplain1() : "";
        explainString = hasType2 ? explainString + "\n" + vocabularyItem.getType2()+vocabularyItem.getExplain2() : explainString;
        explainString = hasType3 ? explainString + "\n" + vocabularyItem.getType3()+vocabularyItem.getExplain3() : explainString;
        Analytics.getInstance().logEvent("notification search word","open");
        // Passes the stored key of the match rather than the copied text.
        NotificationUtil.showNotification(context, vocabularyItem.getKey(), explainString);
    }

    @Override
    public void onDestroy() {
        unregisterEventReceiver();
        // clipboardManager is assigned in onCreate, so this assumes onCreate ran.
        clipboardManager.removePrimaryClipChangedListener(clipChangedListener);
        // Requests a fresh start of this service as it is being destroyed.
        restartService();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request, so the receiver is re-registered each time rather than only
        // once.
        registerEventReceiver();
        return START_STICKY;
    }

    private void registerEventReceiver() {
        // Drops any earlier receiver so repeated start commands do not register twice; failures
        // here, including when none was registered yet, are swallowed.
        unregisterEventReceiver();
        try {
            eventReceiver = new EventReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_LOCALE_CHANGED);
            filter.addAction(Intent.ACTION_POWER_CONNECTED);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction("ORG.GARRATRA.DICT.NOTIFICATION.ADD_TO_BOOK");
            filter.addAction("ORG.GARRATRA.DICT.NOTIFICATION.OPEN_ACTIVITY");
            filter.addAction("ORG.GARRATRA.DICT.WIDGET_LARGE.OPEN_ACTIVITY");
            filter.addAction("ORG.GARRATRA.DICT.WIDGET_LARGE.OPEN_ACTIVITY_WITHOUT_KEY");
            filter.addAction("ORG.GARRATRA.DICT.WIDGET_SMALL.OPEN_ACTIVITY");
            registerReceiver(eventReceiver, filter);
        } catch (Exception e) {
        }
    }

    private void unregisterEventReceiver() {
        try {
            unregisterReceiver(eventReceiver);
        } catch (Exception e) {
        }
    }

    private void restartService() {
        Intent restartService = new Intent(getApplicationContext(), VTDService.class);
        restartService.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(restartService);
    }

    private class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions are compared by separate checks; since they are all distinct, at most one
            // branch runs per broadcast.
            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                Log.i("EventService", "on language changed");
            }

            if (intent.getAction().equals(Intent.ACTION_POWER_CONNECTED)) {
                Log.i("EventService", "on charging");
                PowerUtil.handleCharging();
            }

            if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                Log.i("EventService", "on screen On");
                AudioPlayer2.getInstance().prepare();
            }

            if (intent.getAction().equals("ORG.GARRATRA.DICT.NOTIFICATION.ADD_TO_BOOK")) {
                Log.i("EventService", "on user add vocabulary to book\tINTENT_ACTION_NOTIFICATION_ADD_TO_BOOK");
                Analytics.getInstance().logEvent("notification search word","add to book");
                // The word to add arrives in the IEK extra and is searched again in the store.
                String notficationKey = intent.getStringExtra("IEK");
                VocabularyItem vocabularyItem = null;
                RealmResults<VocabularyItem> vocabularyItems =  VocabularyRepository.search(notficationKey);
                if ( vocabularyItems != null && vocabularyItems.size() != 0 ) {
                    vocabularyItem = VocabularyItem.valueOf(vocabularyItems.get(0));
                } else {
                    // When the word is no longer found, dialogs are still closed but the
                    // notification stays posted.
                    closeSystemDialogs();
                    return;
                }

                // The item is added only if absent, while its book state is updated in either
                // case.
                if (!VocabularyRepository.isInBook(vocabularyItem)) {
                    VocabularyRepository.addToBook(vocabularyItem);
                }
                VocabularyRepository.updateBookState(vocabularyItem);


                // Clears the notification posted under id 0.
                notificationManager.cancel(0);

                closeSystemDialogs();
            }

            if (intent.getAction().equals("ORG.GARRATRA.DICT.NOTIFICATION.OPEN_ACTIVITY")) {
                Log.i("EventService", "on user want to open main activity\tINTENT_ACTION_NOTIFICATION_OPEN_ACTIVITY");
                Analytics.getInstance().logEvent("notification search word","get detail");
                String key = intent.getStringExtra("IEK");

                Intent startApp = new Intent(context, ActivityMain.class);
                startApp.putExtra("ISK", key);
                // ActivityMain receives the key under ISK and an integer under IS; the widget
                // branches below pass 4 and 5 instead of 6.
                startApp.putExtra("IS", 6);

                // A new-task flag is required to start an activity from a non-activity context
                // such as this receiver.
                startApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startApp);

                notificationManager.cancel(0);

                closeSystemDialogs();
            }


            if (intent.getAction().equals("ORG.GARRATRA.DICT.WIDGET_SMALL.OPEN_ACTIVITY")) {
                Log.i("EventService", "on user want to open main activity\tINTENT_ACTION_WIDGET_SMALL_OPEN_ACTIVITY");
                String key = intent.getStringExtra("IEK");
                Intent startApp = new Intent(context, ActivityMain.class);
                startApp.putExtra("IS", 4);
                startApp.putExtra("ISK", key);

                startApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startApp);

            }

            if (intent.getAction().equals("ORG.GARRATRA.DICT.WIDGET_LARGE.OPEN_ACTIVITY")) {
                Log.i("EventService", "on user want to open main activity\tINTENT_ACTION_WIDGET_LARGE_OPEN_ACTIVITY");
                String key = intent.getStringExtra("IEK");
                Intent startApp = new Intent(context, ActivityMain.class);
                startApp.putExtra("ISK", key);
                startApp.putExtra("IS", 5);

                startApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startApp);

            }

            if (intent.getAction().equals("ORG.GARRATRA.DICT.WIDGET_LARGE.OPEN_ACTIVITY_WITHOUT_KEY")) {
                Log.i("EventService", "on user want to open main activity\tINTENT_ACTION_WIDGET_LARGE_OPEN_ACTIVITY_WITHOUT_KEY");
                String key = intent.getStringExtra("IEK");
                Intent startApp = new Intent(context, ActivityMain.class);
                // Opens ActivityMain with no ISK or IS extras.
                startApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startApp);

            }
        }
    }

    private void closeSystemDialogs() {
        // ACTION_CLOSE_SYSTEM_DIALOGS collapses open system dialogs, including the notification
        // shade.
        Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.sendBroadcast(it);
    }

}
