package com.flurry.android;

/** Stand-in for Flurry's {@code com.flurry.android.FlurryEventRecordStatus}. */
public enum FlurryEventRecordStatus {
    kFlurryEventFailed,
    kFlurryEventRecorded
}
