package com.facebook.login;

import com.facebook.AccessToken;

/** Stand-in for the Facebook SDK's {@code com.facebook.login.LoginResult}. No login succeeds here, so none is made. */
public final class LoginResult {
    private final AccessToken accessToken;

    private LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
