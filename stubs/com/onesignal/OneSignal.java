package com.onesignal;

import android.content.Context;

/**
 * Stand-in for OneSignal's {@code com.onesignal.OneSignal} (push, 4.x API; not served): keeps what
 * the app hands it. No push service runs here, so no notification arrives and no handler is called.
 */
public class OneSignal {
    static Context appContext;
    static String appId;
    static OSNotificationOpenedHandler notificationOpenedHandler;
    static OSNotificationWillShowInForegroundHandler notificationWillShowInForegroundHandler;
    static boolean unsubscribeWhenNotificationsAreDisabled;

    /** Told when the user opens a notification. */
    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    /** Told when a notification arrives while the app is in front. */
    public interface OSNotificationWillShowInForegroundHandler {
        void notificationWillShowInForeground(OSNotificationReceivedEvent notificationReceivedEvent);
    }

    /** Told when a notification arrives, before it shows. */
    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent);
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler callback) {
        notificationOpenedHandler = callback;
    }

    public static void setNotificationWillShowInForegroundHandler(OSNotificationWillShowInForegroundHandler callback) {
        notificationWillShowInForegroundHandler = callback;
    }

    public static void unsubscribeWhenNotificationsAreDisabled(boolean set) {
        unsubscribeWhenNotificationsAreDisabled = set;
    }
}
