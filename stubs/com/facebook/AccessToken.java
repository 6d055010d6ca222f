package com.facebook;

/** Stand-in for the Facebook SDK's {@code com.facebook.AccessToken}. No login succeeds here, so none is made. */
public final class AccessToken {
    private AccessToken() {
    }
}
