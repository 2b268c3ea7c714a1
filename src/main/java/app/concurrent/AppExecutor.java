/*
 * Executor that answers whether the calling thread is Android's main thread by comparing it with
 * the thread of the main Looper.
 */
package app.concurrent;

import android.os.Looper;

import java.util.concurrent.Executors;

import executor.BaseExecutor;

public final class AppExecutor extends BaseExecutor
{
    public final Object lock;

    public AppExecutor()
    {
        lock = new Object();
        Executors.newFixedThreadPool(4, new PoolThreadFactory(this));
    }

    @Override
    public boolean isMainThread()
    {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
