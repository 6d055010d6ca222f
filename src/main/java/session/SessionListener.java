/*
 * A callback that receives a PerfSession through onSession.
 */
package session;

public interface SessionListener {
    void onSession(PerfSession sessionBuilderAndroid);
}
