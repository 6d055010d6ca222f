/*
 * A one-shot, thread-safe cancel flag with an optional callback. cancel() sets the flag and runs
 * the listener outside the lock. setOnCancelListener() first waits for any running callback. If
 * the signal is already cancelled, it then calls a newly set listener at once.
 */
package compat;

public final class CancellationSignal
{
    public boolean mCancelInProgress;
    public boolean mIsCanceled;
    public OnCancelListener mOnCancelListener;

    public interface OnCancelListener
    {
        void onCancel();
    }

    public final void cancel()
    {
        final OnCancelListener mOnCancelListener;
        synchronized (this) {
            if (mIsCanceled) {
                return;
            }
            mIsCanceled = true;
            mCancelInProgress = true;
            // The listener is copied under the lock but called after leaving it. A second cancel()
            // returns at the flag check above, so the callback runs at most once per cancel.
            mOnCancelListener = this.mOnCancelListener;
        }
        try {
            if (mOnCancelListener != null) {
                mOnCancelListener.onCancel();
            }
        }
        finally {
            // This runs even if the callback throws. Threads blocked in setOnCancelListener() are
            // therefore still woken.
            synchronized (this) {
                this.mCancelInProgress = false;
                this.notifyAll();
            }
        }
    }

    public final void setOnCancelListener(final OnCancelListener mOnCancelListener) {
        synchronized (this) {
            // Wait until a running cancellation has finished.
            while (this.mCancelInProgress) {
                try {
                    this.wait();
                }
                catch (InterruptedException ex) {}
            }
            // Setting the listener that is already set returns here, so it is not invoked a second
            // time after cancellation.
            if (this.mOnCancelListener == mOnCancelListener) {
                return;
            }
            this.mOnCancelListener = mOnCancelListener;
            if (!this.mIsCanceled || mOnCancelListener == null) {
                return;
            }
        }
        // Like in cancel(), the callback runs outside the lock. A null listener or an uncancelled
        // signal has already returned above.
        mOnCancelListener.onCancel();
    }
}
