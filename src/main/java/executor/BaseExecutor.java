package executor;

/**
 * AppExecutor and AppExecutorHolder both answer isMainThread through this type.
 */
public abstract class BaseExecutor
{
    // Whether the caller runs on the main thread
    public abstract boolean isMainThread();
}
