/*
 * Provides helpers for the tests: writing rows over JDBC, making PNG bytes, building and starting
 * an HMI frame with one manager, and switching NQS on through system properties. It also reads
 * label texts and components breadth first, reads private fields by reflection, polls for
 * conditions and runs Swing work on the event dispatch thread. startHMI, texts and find go through
 * onEDT, so they can be called from the test thread. Conditions given to await run on the test
 * thread and hop to the event dispatch thread through those helpers.
 */
package testsupport;

import static org.junit.jupiter.api.Assertions.fail;

import biz.misara.beans.hmi.mysqlCommManager;
import biz.misara.hmiutils.HMIInitializer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.apache.commons.dbutils.QueryRunner;

/**
 * Rows in the local database (db/setup.sh), HMI frames linked by HMIInitializer, and what panels show.
 */
public class Fixtures {

    /**
     * The same URL serves for direct writes and as nqs.url, so NQS reads the rows the tests wrote.
     */
    public static final String NQS_URL = "jdbc:mariadb://127.0.0.1:3306/";

    /** Runs one statement with the login the tests write with. */
    public static void sql(String statement, Object... params) throws Exception {
        // Each statement opens its own connection and closes it. QueryRunner binds the params to
        // the ? marks in order.
        try (Connection conn = DriverManager.getConnection(NQS_URL, "weatherTest", "weatherTest")) {
            new QueryRunner().update(conn, statement, params);
        }
    }

    /**
     * Makes a 20×10 image in one colour, encoded as PNG, so rows given different colours hold
     * different bytes.
     */
    public static byte[] png(Color color) throws Exception {
        BufferedImage image = new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 20, 10);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A shown frame holding the beans and one mysqlCommManager, as an HMI program builds it, started. */
    public static HMIInitializer startHMI(String commName, String database, Component... beans) throws Exception {
        return onEDT(() -> {
            JFrame frame = new JFrame(commName);
            mysqlCommManager manager = new mysqlCommManager();
            manager.set_Database(database);
            manager.set_mysqlCommName(commName);
            manager.set_mysqlUsername("imageReader");
            manager.set_mysqlPassword("PASSWORD_PLACEHOLDER");
            // Any machine matches "*", so the server is this host unless the host system property
            // names another, as mysqlCommManagerTest shows.
            manager.set_mySQLHostAddr("*:db-server.invalid");
            // The content pane's default BorderLayout would stack every unconstrained add in the
            // centre, showing only the last one. FlowLayout keeps all of them visible.
            frame.getContentPane().setLayout(new java.awt.FlowLayout());
            frame.getContentPane().add(manager);
            for (Component bean : beans) {
                frame.getContentPane().add(bean);
            }
            frame.setSize(1400, 900);
            frame.setVisible(true);
            HMIInitializer initializer = new HMIInitializer(frame, 0, new String[0]);
            initializer.startHMI();
            return initializer;
        });
    }

    /** Points NQS at the local database and turns the given *.prop_usewebservices settings on. */
    public static void useNQS(String... settings) {
        System.setProperty("nqs.url", NQS_URL);
        System.setProperty("nqs.user", "imageReader");
        System.setProperty("nqs.password", "PASSWORD_PLACEHOLDER");
        for (String setting : settings) {
            // Each setting is set to an empty value, and clear removes it again.
            System.setProperty(setting, "");
        }
    }

    public static void clear(String... settings) {
        for (String setting : settings) {
            System.clearProperty(setting);
        }
    }

    /** The texts of all labels under the container, breadth first. */
    public static List<String> texts(Container container) throws Exception {
        return onEDT(() -> {
            List<String> texts = new ArrayList<>();
            // Label order follows find, so it is breadth first.
            for (JLabel label : find(container, JLabel.class)) {
                texts.add(label.getText());
            }
            return texts;
        });
    }

    /** The components of that type under the container (itself included), breadth first. */
    public static <T> List<T> find(Container container, Class<T> type) throws Exception {
        return onEDT(() -> {
            List<T> found = new ArrayList<>();
            List<Component> all = new ArrayList<>();
            all.add(container);
            // The list grows while it is walked by index, which gives a breadth-first walk without
            // a separate queue. A for-each loop would throw ConcurrentModificationException here.
            for (int i = 0; i < all.size(); i++) {
                if (type.isInstance(all.get(i))) {
                    found.add(type.cast(all.get(i)));
                }
                if (all.get(i) instanceof Container) {
                    all.addAll(List.of(((Container) all.get(i)).getComponents()));
                }
            }
            return found;
        });
    }

    public static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so a field declared in a
        // superclass gives NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Waits up to 20 s for the condition. */
    public static void await(String what, Check condition) throws Exception {
        // 200 checks 100 ms apart make about 20 s, plus the time the checks themselves take.
        for (int i = 0; i < 200; i++) {
            if (condition.holds()) {
                return;
            }
            Thread.sleep(100);
        }
        fail("timed out waiting until " + what);
    }

    public interface Check {
        boolean holds() throws Exception;
    }

    /** Runs the task on the event dispatch thread, or right away when already there. */
    public static <T> T onEDT(java.util.concurrent.Callable<T> task) throws Exception {
        // invokeAndWait throws an Error when called on the event dispatch thread, so the task runs
        // directly there.
        if (SwingUtilities.isEventDispatchThread()) {
            return task.call();
        }
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        // An exception from the task is caught inside the runnable and rethrown on the calling
        // thread, so callers see it as thrown rather than wrapped by invokeAndWait.
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception ex) {
                failure.set(ex);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }
}
