/*
 * Checks that both AppExecutor and AppExecutorHolder report true on the test's own thread and
 * false on a freshly started thread.
 */
package app.concurrent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import executor.BaseExecutor;

@RunWith(RobolectricTestRunner.class)
public class AppExecutorTest {

    @Test
    public void mainThreadIsToldApart() throws Exception {
        for (BaseExecutor executor : new BaseExecutor[]{new AppExecutor(), new AppExecutorHolder()}) {
            assertTrue(executor.isMainThread());
            // A one-slot array lets the lambda store its result. It starts true, so the assertion
            // also fails if the other thread dies before writing it.
            boolean[] onOtherThread = {true};
            Thread other = new Thread(() -> onOtherThread[0] = executor.isMainThread());
            other.start();
            other.join();
            assertFalse(onOtherThread[0]);
        }
    }
}
