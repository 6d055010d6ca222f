package task;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import app.tasks2.ActionRunnable;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Runs onRun at most once. On the main thread it runs inline; from any other thread it is posted
 * to the main-thread scheduler.
 */
public abstract class OnceTask implements Disposable {
  public final AtomicBoolean started = new AtomicBoolean();

  public abstract void onRun();

  @Override
  public final void dispose() {
    // Only the first call to dispose proceeds, even across threads. Later calls do nothing.
    if(this.started.compareAndSet(false, true)) {
      if(Looper.myLooper() == Looper.getMainLooper()) {
        this.onRun();
      }
      else {
        AndroidSchedulers.mainThread().scheduleDirect(new ActionRunnable(this, 7));
      }
    }
  }

  @Override
  public final boolean isDisposed() {
    // Reports true as soon as dispose is first called, even before onRun has executed.
    return this.started.get();
  }
}
