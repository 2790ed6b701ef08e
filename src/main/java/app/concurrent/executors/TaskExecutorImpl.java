/*
 * Implements TaskExecutor around a caller-supplied executor. It wraps that executor in a
 * SerialExecutorWrapper and builds the IO scheduler on top of the wrapper, so IO work and serial
 * work both pass through the same wrapper. Main-thread work is posted to a Handler on the main
 * Looper, while executeOnMainThread hands this instance to ExecutorUtils.
 */
package app.concurrent.executors;

import serial.SerialExecutorWrapper;

import android.os.Handler;
import android.os.Looper;

import scheduling.ListenableScheduler;
import scheduling.SchedulerFactory;

import java.util.concurrent.Executor;

public class TaskExecutorImpl implements TaskExecutor {
    /**
     * Bound to the main Looper, so the handler targets the main thread no matter which thread
     * constructs this object.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // post queues the command for later even when called on the main thread, so it never
            // runs inline.
            mainHandler.post(command);
        }
    };

    private final SerialExecutorWrapper serialExecutor;
    private final ListenableScheduler ioDispatcher;

    public TaskExecutorImpl(Executor executor) {
        serialExecutor = new SerialExecutorWrapper(executor);
        // This must follow the wrapper assignment, because the scheduler is built from the
        // wrapper.
        ioDispatcher = SchedulerFactory.createScheduler(serialExecutor);
    }

    @Override
    public ListenableScheduler getIoDispatcher() {
        return ioDispatcher;
    }

    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    public void executeOnMainThread(Runnable command) {
        ExecutorUtils.executeOnMainThread(this, command);
    }

    @Override
    public SerialExecutorWrapper getSerialExecutor() {
        return serialExecutor;
    }
}
