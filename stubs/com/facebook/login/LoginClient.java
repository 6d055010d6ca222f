package com.facebook.login;

/**
 * Stand-in for the Facebook SDK's {@code com.facebook.login.LoginClient}: only its login request
 * type, which this tree passes on.
 */
public class LoginClient {
    /** One login request. */
    public static class Request {
    }
}
