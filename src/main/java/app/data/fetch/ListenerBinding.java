package app.data.fetch;

import app.browser.u793;

/**
 * Holds the view model and both callbacks together; it declares no behaviour of its own.
 */
public final class ListenerBinding implements f4.u791.u52c {
    public final FacebookLoginViewModel owner;
    public final u793 callback;
    public final FacebookLoginCallback parent;

    public ListenerBinding(FacebookLoginViewModel facebookLoginViewModel, u793 callback, FacebookLoginCallback facebookLoginCallback) {
        this.owner = facebookLoginViewModel;
        this.callback = callback;
        this.parent = facebookLoginCallback;
    }
}
