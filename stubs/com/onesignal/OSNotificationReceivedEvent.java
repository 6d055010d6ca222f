package com.onesignal;

/** Stand-in for OneSignal's {@code com.onesignal.OSNotificationReceivedEvent}: a notification on arrival. */
public class OSNotificationReceivedEvent {
    private final OSNotification notification;
    private OSNotification completed;

    public OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    /** Ends the handling: the given notification shows, or none when it is null. */
    public void complete(OSNotification notification) {
        completed = notification;
    }
}
