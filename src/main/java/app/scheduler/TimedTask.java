package app.scheduler;

import functions.Action;

/**
 * Task that invokes its callback each time it runs and returns -1.
 */
public final class TimedTask extends Task {

    final Action callback;

    /**
     * The callback is invoked on every getDelay call, not when it is scheduled.
     */
    public TimedTask(String key, boolean isCancelled, Action callback) {
        super(key, isCancelled);
        this.callback = callback;
    }

    @Override
    public long getDelay() {

        this.callback.invoke();
        // -1 is the value returned every time, after the callback has run.
        return -1;
    }

}
