/*
 * Base Runnable that holds the manager's lock while runLocked runs, skipping it if the thread was
 * interrupted, which also clears the flag. A RuntimeException is sent to the core's handler as
 * message 2 instead of propagating, and the lock is released in every case.
 */
package app.connection;

public abstract class LockedTask implements Runnable {
    public final ApiClientImpl manager;

    public LockedTask(ApiClientImpl manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        this.manager.lock.lock();
        try {
            if (!Thread.interrupted()) {
                runLocked();
            }
        } catch (RuntimeException e) {
            ClientCore clientCore = this.manager.core;
            clientCore.handler.sendMessage(clientCore.handler.obtainMessage(2, e));
        } finally {
            this.manager.lock.unlock();
        }
    }

    public abstract void runLocked();
}
