package app.scheduler;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Declares no members of its own; everything comes from Scheduler.
 */
public final class HandlerScheduler extends Scheduler {
}
