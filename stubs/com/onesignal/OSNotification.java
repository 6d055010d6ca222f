package com.onesignal;

import org.json.JSONObject;

/** Stand-in for OneSignal's {@code com.onesignal.OSNotification}: the parts of a push the app reads. */
public class OSNotification {
    private final String title;
    private final JSONObject additionalData;
    private final String launchURL;
    private final String bigPicture;

    /**
     * Fields are given directly here; OneSignal builds its notifications from the received push
     * payload.
     */
    public OSNotification(String title, JSONObject additionalData, String launchURL, String bigPicture) {
        this.title = title;
        this.additionalData = additionalData;
        this.launchURL = launchURL;
        this.bigPicture = bigPicture;
    }

    public String getTitle() {
        return title;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }

    public String getLaunchURL() {
        return launchURL;
    }

    public String getBigPicture() {
        return bigPicture;
    }
}
