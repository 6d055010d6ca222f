package com.onesignal;

/** Stand-in for OneSignal's {@code com.onesignal.OSMutableNotification}: a copy of a notification to show. */
public class OSMutableNotification extends OSNotification {
    public OSMutableNotification(OSNotification notification) {
        super(notification.getTitle(), notification.getAdditionalData(), notification.getLaunchURL(), notification.getBigPicture());
    }
}
