package com.onesignal;

/** Stand-in for OneSignal's {@code com.onesignal.OSNotificationOpenedResult}: the notification the user opened. */
public class OSNotificationOpenedResult {
    private final OSNotification notification;

    public OSNotificationOpenedResult(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }
}
