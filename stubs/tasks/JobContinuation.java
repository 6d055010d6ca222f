package tasks;

/** Stand-in for Play services' continuation: given a finished job, returns what follows from it. */
public interface JobContinuation {
    Object then(Job job);
}
