/*
 * Executor that answers main-thread checks through its own AppExecutor, which is created once with
 * each holder instance.
 */
package app.concurrent;

import executor.BaseExecutor;

// delegates to a default AppExecutor
public final class AppExecutorHolder extends BaseExecutor
{
    public static volatile AppExecutorHolder instance;
    public final AppExecutor executor = new AppExecutor();

    @Override
    public boolean isMainThread()
    {
        return executor.isMainThread();
    }
}
