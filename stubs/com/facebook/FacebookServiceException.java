package com.facebook;

/** Stand-in for the Facebook SDK's {@code com.facebook.FacebookServiceException}: a request the service refused. */
public class FacebookServiceException extends FacebookException {
    private final FacebookRequestError requestError;

    public FacebookServiceException(FacebookRequestError requestError, String errorMessage) {
        super(errorMessage);
        this.requestError = requestError;
    }

    public FacebookRequestError getRequestError() {
        return requestError;
    }
}
