package tasks;

/** Stand-in for Play services' failure listener: told why a job failed. */
public interface JobFailureListener {
    void onFailure(Exception e);
}
