/*
 * An Executor that can also report whether the calling thread is the main thread.
 */
package app.concurrent.executors;

import java.util.concurrent.Executor;

public interface MainThreadExecutor extends Executor {
    boolean isMainThread();
}
