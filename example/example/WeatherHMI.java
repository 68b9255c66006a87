/*
 * Builds the weather HMI's Swing window on the event dispatch thread. It puts three
 * mysqlCommManager beans along the bottom of the frame and a tabbed pane in the centre: one tab
 * holds a WeatherPanelNQS, the other holds the braretor panels for Wilmington. Only after the
 * frame is packed and shown does HMIInitializer walk its component tree. That walk opens each
 * manager's login, hands every mySQLHMIEnabled bean the login whose name it carries, and then
 * starts every Startable bean.
 */
package example;

import biz.misara.beans.hmi.mysqlCommManager;
import biz.misara.hmiutils.HMIInitializer;

import braretor.CurrentConditionsPanel;
import braretor.ExtendedForecastPanel;
import braretor.origWeatherPanel;

import quarera.Logo;
import quarera.nqs.WeatherPanelNQS;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Example HMI frame for the weather beans: the quarera panels (WeatherPanelNQS) for the city code
 * given as the first argument in one tab, the braretor panels for Wilmington, DE in the other.
 */
public class WeatherHMI {

    /**
     * Beans are matched to a manager by its name, not by its database, so two managers may share a
     * database, as WeatherDB and ImageDatabase both do.
     */
    private static mysqlCommManager manager(String name, String database) {
        mysqlCommManager manager = new mysqlCommManager();
        manager.set_mysqlCommName(name);
        manager.set_Database(database);
        manager.set_mysqlUsername("imageReader");
        manager.set_mysqlPassword("PASSWORD_PLACEHOLDER");
        // White space is stripped and the rules are split on commas, so the embedded newline does
        // not matter; the first pattern that matches a local IPv4 address picks the server.
        manager.set_mySQLHostAddr("192.168.100.*:192.168.100.100,\n*:db-server.example");
        return manager;
    }

    public static void main(final String[] args) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame("Weather HMI");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

                JPanel managers = new JPanel(new GridLayout(1, 0));
                managers.add(manager("Quarera", "Quarera"));
                managers.add(manager("WeatherDB", "AccuWeather"));
                managers.add(manager("ImageDatabase", "AccuWeather"));
                // The managers must sit inside the frame, since startHMI finds them only by
                // walking the frame's components.
                frame.getContentPane().add(managers, BorderLayout.SOUTH);

                WeatherPanelNQS city = new WeatherPanelNQS();
                // With no argument, set_CityCode is never called.
                if (args.length > 0) {
                    city.set_CityCode(args[0]);
                }

                origWeatherPanel wilmington = new origWeatherPanel();
                // This equals the name of the manager built as WeatherDB, which is how startHMI
                // pairs a mySQLHMIEnabled bean with a login.
                wilmington.set_mySQLCommName("WeatherDB");
                CurrentConditionsPanel current = new CurrentConditionsPanel();
                current.set_CurrentConditionsQuery("Select * From AccuWeather.Wilmington_DE_Current Order By SQLTime Desc LIMIT 1");
                ExtendedForecastPanel days = new ExtendedForecastPanel();
                days.set_ForecastQuery("SELECT * FROM ForecastData where StationCode='KILG' order by ForecastOrder LIMIT 5");
                JPanel below = new JPanel(new GridLayout(1, 0, 5, 0));
                below.add(current);
                below.add(days);
                below.add(new Logo());
                JPanel braretorTab = new JPanel(new BorderLayout());
                braretorTab.add(wilmington, BorderLayout.NORTH);
                braretorTab.add(below, BorderLayout.CENTER);

                JTabbedPane tabs = new JTabbedPane();
                tabs.addTab("City", city);
                tabs.addTab("Wilmington, DE", braretorTab);
                frame.getContentPane().add(tabs, BorderLayout.CENTER);
                frame.pack();
                frame.setVisible(true);

                // The constructor reads neither the 0 nor args.
                HMIInitializer initializer = new HMIInitializer(frame, 0, args);
                initializer.maximizeFrame();
                // A manager that cannot connect is logged rather than thrown, so the window stays
                // up.
                initializer.startHMI();
            }
        });
    }
}
