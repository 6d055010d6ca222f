package com.facebook;

import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's {@code com.facebook.GraphRequest}, with the members this tree
 * calls. The Graph API is not reached here: an executed request gets no answer.
 */
public class GraphRequest {
    private Bundle parameters = new Bundle();

    /** Told the requested profile; the tree calls none of its members. */
    public interface GraphJSONObjectCallback {
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest();
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
    }
}
