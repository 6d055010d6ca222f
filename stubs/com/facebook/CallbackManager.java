package com.facebook;

/**
 * Stand-in for the Facebook SDK's {@code com.facebook.CallbackManager}: the manager login callbacks
 * are registered with. The tree calls none of its members.
 */
public interface CallbackManager {
    /** Creates callback managers. */
    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
