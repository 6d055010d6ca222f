package com.google.firebase.messaging;

import android.content.Intent;

/**
 * Stand-in for Firebase Messaging's {@code WithinAppServiceConnection}: only its bind request, an
 * intent handed to the messaging service that finishes once handled.
 */
public class WithinAppServiceConnection {
    /** An intent waiting for the messaging service. */
    public static class BindRequest {
        public final Intent intent;
        public BindRequest(Intent intent) {
            this.intent = intent;
        }

        /** No service waits on it here. */
        public void finish() {
        }
    }
}
