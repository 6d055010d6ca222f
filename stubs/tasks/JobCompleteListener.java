package tasks;

/** Stand-in for Play services' completion listener: told when a job finishes, whatever its outcome. */
public interface JobCompleteListener {
    void onComplete(Job job);
}
