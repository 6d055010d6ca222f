/*
 * Declares an abstract ApiCall of T that is also a Subscriber and an ApiListener of T.
 */
package app.base.result;

import app.reactive.Subscriber;

import reactive.ApiCall;
import reactive.ApiListener;

public abstract class AbstractCachedResult<T> extends ApiCall<T> implements Subscriber, ApiListener<T> {
}
