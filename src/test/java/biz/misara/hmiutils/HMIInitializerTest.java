/*
 * Builds a frame by hand and checks that HMIInitializer links each mySQLHMIEnabled bean to the
 * manager with the same comm name, wherever the bean sits in the component tree. It also checks
 * that every Startable bean is started and that logout stops them. The nested Bean records its
 * link and running state. One instance throws on start, showing that a failing bean does not keep
 * the others from being linked or started.
 */
package biz.misara.hmiutils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import biz.misara.beans.hmi.mysqlCommManager;
import biz.misara.interfaces.Startable;
import biz.misara.interfaces.mySQLHMIEnabled;
import biz.misara.io.mysql.mySQLHMI;
import biz.misara.lang.MisaraException;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;

class HMIInitializerTest {

    /**
     * Records the mySQLHMI handed to it and whether it is running. When failsToStart is set,
     * startObject throws before running is set.
     */
    static class Bean extends JPanel implements Startable, mySQLHMIEnabled {
        String commName;
        mySQLHMI linked;
        boolean running;
        boolean failsToStart;

        Bean(String commName, boolean failsToStart) {
            this.commName = commName;
            this.failsToStart = failsToStart;
        }

        public void startObject() throws MisaraException {
            if (failsToStart) {
                throw new MisaraException();
            }
            running = true;
        }

        public void stopObject() {
            running = false;
        }

        public void set_mySQLCommName(String name) {
            commName = name;
        }

        public String get_mySQLCommName() {
            return commName;
        }

        public void setMysqlHMI(mySQLHMI mysqlHMI) {
            linked = mysqlHMI;
        }
    }

    /**
     * Builds a manager under the given name. The "*" rule matches any machine, so the host is the
     * local one.
     */
    private static mysqlCommManager manager(String name) {
        mysqlCommManager manager = new mysqlCommManager();
        manager.set_mysqlCommName(name);
        manager.set_Database("AccuWeather");
        manager.set_mySQLHostAddr("*:127.0.0.1");
        return manager;
    }

    @Test
    void linksEachBeanToTheManagerOfItsNameStartsThemAndStopsThemOnLogout() {
        JFrame frame = new JFrame();
        mysqlCommManager images = manager("ImageDatabase");
        mysqlCommManager weather = manager("WeatherDB");
        Bean inTab = new Bean("ImageDatabase", false);
        Bean nested = new Bean("WeatherDB", false);
        // "NA" names no manager, so this bean should stay unlinked while still being started.
        Bean unknown = new Bean("NA", false);
        // Shares WeatherDB with the nested bean but throws on start.
        Bean broken = new Bean("WeatherDB", true);
        JPanel panel = new JPanel();
        panel.add(nested);
        panel.add(broken);
        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab("one", inTab);
        tabs.addTab("two", panel);
        frame.getContentPane().add(tabs);
        frame.getContentPane().add(unknown);
        // The managers come after the beans in the tree.
        frame.getContentPane().add(images);
        frame.getContentPane().add(weather);

        HMIInitializer initializer = new HMIInitializer(frame, 6, new String[0]);
        initializer.startHMI();

        assertNotNull(images.getMysqlHMI());
        assertSame(images.getMysqlHMI(), inTab.linked);
        assertSame(weather.getMysqlHMI(), nested.linked);
        // The broken bean is linked even though its start fails.
        assertSame(weather.getMysqlHMI(), broken.linked);
        assertNull(unknown.linked);
        // The broken bean is left out because its startObject throws, so running stays false.
        assertTrue(inTab.running && nested.running && unknown.running);

        initializer.requestHMILogout();
        // Logout runs stopObject on each bean, which clears running.
        assertFalse(inTab.running || nested.running || unknown.running);
        initializer.die();
        initializer.dispose();
        frame.dispose();
    }
}
