package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's {@code com.facebook.login.LoginManager}, with the members this
 * tree calls. Facebook sign-in is a service that does not run here: a login ends as cancelled,
 * with nobody signed in.
 */
public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /** Tells the registered callback that the login was cancelled. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    /** Nobody is signed in here, so there is nothing to sign out. */
    public void logOut() {
    }
}
