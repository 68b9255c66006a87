/*
 * Checks iTimer's schedule by sleeping and counting runs. A task added with interval 1 first runs
 * about a second after it is added and then each second. A throwing task keeps the timer going for
 * the other tasks, and a removed task runs no more.
 */
package biz.misara.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class iTimerTest {

    @Test
    void runsEachTaskEveryIntervalFromOneIntervalAfterItIsAddedUntilRemoved() throws Exception {
        iTimer timer = new iTimer("test", 20);
        AtomicInteger runs = new AtomicInteger();
        AtomicInteger failures = new AtomicInteger();
        Runnable counter = runs::incrementAndGet;
        timer.addTask(() -> {
            failures.incrementAndGet();
            throw new IllegalStateException("a failing task");
        }, 1);
        timer.addTask(counter, 1);

        // Tracing the timing: at 0.8 s nothing has run, and by 2.6 s the runs at 1 s and 2 s give
        // a count of 2.
        Thread.sleep(800);
        assertEquals(0, runs.get(), "nothing runs before the first interval has passed");
        Thread.sleep(1800);
        assertEquals(2, runs.get(), "runs once a second after the first interval");
        assertTrue(failures.get() >= 2, "a task that throws does not stop the timer");

        timer.removeTask(counter);
        // A wait of 1.3 s would cover at least one more run if the task were still scheduled.
        Thread.sleep(1300);
        assertEquals(2, runs.get(), "a removed task runs no more");
    }
}
