package com.google.android.gms.auth.api.signin;

import android.content.Context;

/** Stand-in for Play services' {@code GoogleSignIn} (sign-in service): hands out sign-in clients. */
public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }
}
