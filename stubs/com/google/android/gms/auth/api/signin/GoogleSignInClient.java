package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Play services' {@code GoogleSignInClient} (sign-in service). No Google account
 * service runs here: the sign-in intent names Play services' sign-in action, which nothing on this
 * host answers, and sign-out has no account to drop.
 */
public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage("com.google.android.gms");
    }

    public void signOut() {
    }
}
