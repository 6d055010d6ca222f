package com.facebook;

/** Stand-in for the Facebook SDK's {@code com.facebook.FacebookException}: an error of the SDK. */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
