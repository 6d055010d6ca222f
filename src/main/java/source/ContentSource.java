/*
 * Abstract base whose subclasses must implement subscribe, which takes a consumer, and
 * unsubscribe.
 */
package source;

import re.u52e;

import se.u528;

import app.util.functional.u52a;

public abstract class ContentSource<T> extends u52e<T> {
    public abstract void subscribe(u52a<? super u528> consumer);
    public abstract void unsubscribe();
}
