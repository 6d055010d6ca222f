package com.facebook;

/**
 * Stand-in for the Facebook SDK's {@code com.facebook.CallbackManager}: the manager login callbacks
 * are registered with. It hands activity results to no one: no Facebook login answers here.
 */
public interface CallbackManager {
    default boolean onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        return false;
    }

    /** Creates callback managers. */
    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
