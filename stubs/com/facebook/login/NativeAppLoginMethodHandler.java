package com.facebook.login;

import android.os.Bundle;

import com.facebook.FacebookException;

/**
 * Stand-in for the Facebook SDK's {@code com.facebook.login.NativeAppLoginMethodHandler}, with the
 * steps this tree calls. Facebook sign-in is not available here: no access token comes back, so
 * processing a reply fails and the error ends the login with nobody signed in.
 */
public class NativeAppLoginMethodHandler {
    public void processAccessToken(LoginClient.Request request, Bundle extras) {
        throw new FacebookException("Facebook login is not available");
    }

    public void processAuthenticationToken(LoginClient.Request request, Bundle extras) {
    }

    /** Ends the request with nobody signed in. */
    public void handleError(LoginClient.Request request, String errorType, String errorMessage, String errorCode) {
    }
}
