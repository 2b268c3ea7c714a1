/*
 * Creates each pool thread as a plain Thread that runs the given runnable, with no name, priority
 * or daemon setting of its own.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;

// Makes the threads of an AppExecutor's pool
public final class PoolThreadFactory implements ThreadFactory
{
    public final AppExecutor executor;

    public PoolThreadFactory(AppExecutor executor)
    {
        this.executor = executor;
    }

    @Override
    public Thread newThread(Runnable runnable)
    {
        return new Thread(runnable);
    }
}
