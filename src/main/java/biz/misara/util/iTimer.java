package biz.misara.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A timer shared by several tasks. Its one daemon thread wakes every tick and runs, one after the
 * other, each task whose interval has passed since its last run.
 */
public class iTimer {

    private final int tickMillis;
    /** task -> { interval, next due time }, both in milliseconds */
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();

    public iTimer() {
        this("iTimer", 1000);
    }

    public iTimer(String name, int tickMillis) {
        this.tickMillis = tickMillis;
        Thread thread = new Thread(this::timerLoop, name);
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Runs the task every given number of seconds, the first time one interval from now.
     */
    public synchronized void addTask(Runnable task, Integer seconds) {
        long interval = seconds * 1000L;
        tasks.put(task, new long[]{interval, System.currentTimeMillis() + interval});
    }

    public synchronized void removeTask(Runnable task) {
        tasks.remove(task);
    }

    private void timerLoop() {
        while (true) {
            try {
                Thread.sleep(tickMillis);
            } catch (InterruptedException ex) {
                return;
            }
            List<Runnable> due = new ArrayList<>();
            long now = System.currentTimeMillis();
            synchronized (this) {
                for (Map.Entry<Runnable, long[]> entry : tasks.entrySet()) {
                    long[] schedule = entry.getValue();
                    if (now >= schedule[1]) {
                        schedule[1] = now + schedule[0];
                        due.add(entry.getKey());
                    }
                }
            }
            for (Runnable task : due) {
                try {
                    task.run();
                } catch (RuntimeException ex) {
                    Logger.getLogger(iTimer.class.getName()).log(Level.SEVERE, "task failed: " + task, ex);
                }
            }
        }
    }
}
