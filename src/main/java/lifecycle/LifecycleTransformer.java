/*
 * Wraps one stored u52e and pairs it with each source it is given. Ϳ builds a u78b from the source
 * and the stored u52e, and toFlowable builds a u78e from a u528 source and the result of the
 * stored u52e's ރ. Equality and hash code depend only on the stored u52e, so transformers over
 * equal u52e values match as keys.
 */
package lifecycle;

import af.u78b;

import java.util.Objects;

import app.reactive.u37f;
import re.u52e;
import re.u528;
import re.u58f;
import re.u620;

import ze.u78e;

public final class LifecycleTransformer<T> implements u620<T, T> {

    public final u52e<?> observable;

    public LifecycleTransformer(u52e<?> observable) {
        this.observable = observable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || LifecycleTransformer.class != other.getClass()) {
            return false;
        }
        LifecycleTransformer that = (LifecycleTransformer) other;
        return observable.equals(that.observable);
    }

    @Override
    public final String toString() {
        return "LifecycleTransformer{" +
                "observable=" + observable +
                '}';
    }

    @Override
    public final u58f<T> Ϳ(u52e<T> source) {
        u52e<?> other = observable;
        Objects.requireNonNull(source);
        // The stored u52e is checked here on every call, not in the constructor, so a null one
        // fails only when Ϳ runs, with the message "other is null".
        Objects.requireNonNull(other, "other is null");
        return new u78b<>(source, other);
    }

    public final u37f<T> toFlowable(u528<T> source) {
        u528 flowable = observable.ރ();
        return new u78e<>(source, flowable);
    }

    @Override
    public final int hashCode() {
        return observable.hashCode();
    }
}
