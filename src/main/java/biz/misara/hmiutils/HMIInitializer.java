package biz.misara.hmiutils;

import biz.misara.beans.hmi.mysqlCommManager;
import biz.misara.interfaces.Startable;
import biz.misara.interfaces.mySQLHMIEnabled;
import biz.misara.lang.MisaraException;

import java.awt.Component;
import java.awt.Container;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;

/**
 * Brings up the beans of an HMI frame: it opens the database login of every mysqlCommManager,
 * hands each mySQLHMIEnabled bean the login of the manager of its name, and starts every
 * Startable bean, wherever they sit in the frame's component tree.
 */
public class HMIInitializer {

    private static final Logger LOG = Logger.getLogger(HMIInitializer.class.getName());

    private JFrame frame;
    private final List<mysqlCommManager> managers = new ArrayList<>();
    private final List<Startable> started = new ArrayList<>();

    /**
     * Nothing reads the int or the arguments; they are taken as the HMI programs pass them.
     */
    public HMIInitializer(JFrame frame, int unread, String[] args) {
        this.frame = frame;
    }

    public void maximizeFrame() {
        frame.setExtendedState(frame.getExtendedState() | JFrame.MAXIMIZED_BOTH);
    }

    public void startHMI() {
        List<Component> components = new ArrayList<>();
        collect(frame, components);
        for (Component component : components) {
            if (component instanceof mysqlCommManager) {
                mysqlCommManager manager = (mysqlCommManager) component;
                managers.add(manager);
                try {
                    manager.connect();
                } catch (SQLException ex) {
                    LOG.log(Level.SEVERE, "cannot open " + manager.get_mysqlCommName(), ex);
                }
            }
        }
        for (Component component : components) {
            if (component instanceof mySQLHMIEnabled) {
                mySQLHMIEnabled bean = (mySQLHMIEnabled) component;
                for (mysqlCommManager manager : managers) {
                    if (Objects.equals(manager.get_mysqlCommName(), bean.get_mySQLCommName())) {
                        bean.setMysqlHMI(manager.getMysqlHMI());
                    }
                }
            }
        }
        for (Component component : components) {
            if (component instanceof Startable) {
                try {
                    ((Startable) component).startObject();
                    started.add((Startable) component);
                } catch (MisaraException ex) {
                    LOG.log(Level.SEVERE, "cannot start " + component.getClass().getName(), ex);
                }
            }
        }
    }

    private static void collect(Container container, List<Component> into) {
        for (Component component : container.getComponents()) {
            into.add(component);
            if (component instanceof Container) {
                collect((Container) component, into);
            }
        }
    }

    /**
     * Stops every bean that startHMI started.
     */
    public void requestHMILogout() {
        for (Startable bean : started) {
            try {
                bean.stopObject();
            } catch (MisaraException ex) {
                LOG.log(Level.SEVERE, "cannot stop " + bean, ex);
            }
        }
    }

    /**
     * Closes the managers' database logins.
     */
    public void die() {
        for (mysqlCommManager manager : managers) {
            manager.disconnect();
        }
    }

    public void dispose() {
        frame = null;
        managers.clear();
        started.clear();
    }
}
