package com.facebook.appevents.ml;

/**
 * Stand-in for the Facebook SDK's on-device model manager: no model is fetched on this host, so
 * a prediction has no result (null), as the SDK gives before its model is loaded.
 */
public final class ModelManager {
    public enum Task { MTML_INTEGRITY_DETECT }

    public static String[] predict(Task task, float[][] denses, String[] texts) {
        return null;
    }
}
