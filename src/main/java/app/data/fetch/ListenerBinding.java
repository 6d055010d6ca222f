/*
 * Bundles a login view model, a login result and a parent callback as final fields for a Graph API
 * JSON-object callback; the constructor just stores the three references.
 */
package app.data.fetch;

import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

public final class ListenerBinding implements GraphRequest.GraphJSONObjectCallback {
    public final FacebookLoginViewModel owner;
    public final LoginResult callback;
    public final FacebookLoginCallback parent;

    public ListenerBinding(FacebookLoginViewModel facebookLoginViewModel, LoginResult callback, FacebookLoginCallback facebookLoginCallback) {
        this.owner = facebookLoginViewModel;
        this.callback = callback;
        this.parent = facebookLoginCallback;
    }
}
