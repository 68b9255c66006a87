package biz.misara.util;

import javax.swing.SwingUtilities;

public class ThreadUtils {

    /**
     * Queues the task on the Swing event dispatch thread.
     */
    public static void invokeLaterOnEDT(Runnable task) {
        SwingUtilities.invokeLater(task);
    }

    /**
     * Runs the task on a new daemon thread of the given name.
     */
    public static void invokeLater(String name, Runnable task) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        thread.start();
    }

    public static boolean isEventDispatchThread() {
        return SwingUtilities.isEventDispatchThread();
    }
}
