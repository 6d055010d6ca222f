package com.onesignal;

/**
 * Stand-in for OneSignal's {@code com.onesignal.OneSignalAPIClient}, the client its outcome
 * requests go through. No OneSignal server is reached here, and the tree calls none of its members.
 */
public interface OneSignalAPIClient {
}
