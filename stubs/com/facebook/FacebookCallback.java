package com.facebook;

/** Stand-in for the Facebook SDK's {@code com.facebook.FacebookCallback}: how a login ends. */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
