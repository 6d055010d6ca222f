package task;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import app.tasks2.ActionRunnable;

import results.ContentResult;

import scheduler.MainThreadScheduler;

/**
 * Runs onRun at most once. On the main thread it runs inline; from any other thread it is posted
 * to the main-thread scheduler.
 */
public abstract class OnceTask implements ContentResult {
  public final AtomicBoolean started = new AtomicBoolean();

  public abstract void onRun();

  @Override
  public final void run() {
    // Only the first call to run proceeds, even across threads. Later calls do nothing.
    if(this.started.compareAndSet(false, true)) {
      if(Looper.myLooper() == Looper.getMainLooper()) {
        this.onRun();
      }
      else {
        MainThreadScheduler.getInstance().post(new ActionRunnable(this, 7));
      }
    }
  }

  @Override
  public final boolean isDisposed() {
    // Reports true as soon as run is first called, even before onRun has executed.
    return this.started.get();
  }
}
