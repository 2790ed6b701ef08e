/*
 * Gives access to an IO scheduler, a main-thread executor and a serial executor, plus a call that
 * runs work on the main thread.
 */
package app.concurrent.executors;

import scheduling.ListenableScheduler;

import java.util.concurrent.Executor;

public interface TaskExecutor {

    ListenableScheduler getIoDispatcher();

    Executor getMainExecutor();

    MainThreadExecutor getSerialExecutor();

    void executeOnMainThread(Runnable runnable);
}
