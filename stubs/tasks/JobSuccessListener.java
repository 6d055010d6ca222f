package tasks;

/** Stand-in for Play services' success listener: given a job's result. */
public interface JobSuccessListener<T> {
    void onSuccess(T result);
}
