package app.scheduler;

import android.os.Handler;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Runs its work on the looper of the handler it is given, through RxAndroid's scheduler for that
 * looper.
 */
public final class HandlerScheduler extends Scheduler {
    private final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Worker createWorker() {
        return io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.from(handler.getLooper()).createWorker();
    }
}
