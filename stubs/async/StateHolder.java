package async;

import android.app.Activity;

import tasks.JobFailureListener;
import tasks.JobSuccessListener;

/**
 * Stand-in for Play services' Task as the dynamic-links registry returns it: an already finished
 * job that tells its success or failure listeners.
 */
public final class StateHolder<T> {
    private final T result;
    private final Exception failure;

    public StateHolder(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public StateHolder<T> observe(Activity activity, JobSuccessListener<? super T> listener) {
        if (failure == null) listener.onSuccess(result);
        return this;
    }

    public StateHolder<T> observeError(Activity activity, JobFailureListener listener) {
        if (failure != null) listener.onFailure(failure);
        return this;
    }
}
