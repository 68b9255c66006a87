/*
 * Shows the latest current-weather reading in a Swing panel and refreshes it on a schedule.
 * startObject registers the panel as a task with the shared update timer and also hands it to
 * ThreadUtils.invokeLater; each run borrows a pooled connection, reads one row into a
 * CurrentConditions bean and closes the connection. The bean is handed to the event dispatch
 * thread, which writes formatted values into the labels that initComponents built. The mySQL
 * source must be set through setMysqlHMI before the first run, and stopObject removes the timer
 * task.
 */
package braretor;

import biz.misara.interfaces.Startable;
import biz.misara.interfaces.mySQLHMIEnabled;
import biz.misara.io.mysql.mySQLHMI;
import biz.misara.lang.MisaraException;
import biz.misara.util.ThreadUtils;
import biz.misara.util.WindowUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.net.URL;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.ResultSetHandler;
import org.apache.commons.dbutils.handlers.BeanHandler;

import telnelio.CurrentConditions;

@SuppressWarnings("serial")
public class CurrentConditionsPanel extends JPanel implements Startable, mySQLHMIEnabled, Runnable {

    /**
     * Read only in startObject, so a new value set after the panel has started takes effect only
     * at the next start.
     */
    private Integer UpdateIntervalSecs = new Integer(120);
    private String gSQLSourceName = "WeatherDB";
    private mySQLHMI gSQLSource = null;

    /**
     * Read on every run and also shown in the time label's tooltip, so a new value set through the
     * setter is used from the next refresh on.
     */
    private String CurrentConditionsQuery = "Select * From AccuWeather.[$code]_Current Order By SQLTime Desc LIMIT 1";

    /**
     * Builds the component tree only; the labels keep their placeholder text until the first
     * successful run.
     */
    public CurrentConditionsPanel() {
        initComponents();
    }

    /**
     * Called by the timer and on start; it runs off the event dispatch thread, which is why label
     * updates are queued rather than made here.
     */
    @Override
    public void run() {
        Connection sqlConn = null;
        // If setMysqlHMI was never called, gSQLSource is null and the resulting exception lands in
        // the catch below like any query failure, so the labels keep their previous text.
        try {
            sqlConn = gSQLSource.getPooledDataSource().getConnection();
            updateWeatherData(sqlConn);
        } catch (Exception err) {
            Logger.getLogger(CurrentConditionsPanel.class
                    .getName()).log(Level.SEVERE, null, err);
            err.printStackTrace();
        } finally {
            // The connection is closed in finally so a failed query does not keep it from the
            // pool; errors on close are swallowed so they cannot replace the exception already
            // logged.
            if (sqlConn != null) {
                try {
                    sqlConn.close();
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Uses the caller's connection rather than opening its own, so opening and closing it stays
     * with run.
     */
    private void updateWeatherData(Connection sqlConn) throws Exception {
        // A QueryRunner built without a DataSource must be given a connection per call, and its
        // query(Connection, ...) form leaves that connection open for the caller to close.
        QueryRunner runner = new QueryRunner();
        // BeanHandler copies the first row of the result into a new CurrentConditions, matching
        // column names to bean properties; the query's LIMIT 1 and descending SQLTime order make
        // that row the newest one.
        ResultSetHandler CurrentConditionsHandler = new BeanHandler(CurrentConditions.class);
        // Execute query into a bean
        System.out.println("stmt = " + CurrentConditionsQuery);
        CurrentConditions currentConditions = (CurrentConditions) runner.query(sqlConn, CurrentConditionsQuery, CurrentConditionsHandler);
        // BeanHandler yields null when the table has no row; the labels then stay as they are.
        if (currentConditions != null) {
            updateWeatherDataGUI(currentConditions);
        }
    }

    /**
     * The parameter is final so the anonymous Runnable can capture it; the bean is not changed
     * afterwards, so passing it across threads needs no copy.
     */
    private void updateWeatherDataGUI(final CurrentConditions conditions) {
        // Swing components must only be changed on the event dispatch thread, so the label writes
        // are queued there instead of being made on the timer thread.
        ThreadUtils.invokeLaterOnEDT(new Runnable() {

            public void run() {
                _safeUpdateWeatherDataGUI(conditions);
            }
        });
    }

    /**
     * Runs on the event dispatch thread only; every value label except the icon is overwritten on
     * each call, so none of them keeps data from an earlier reading.
     */
    private void _safeUpdateWeatherDataGUI(CurrentConditions conditions) {
        // A new formatter each call, because SimpleDateFormat is not thread-safe; "hh:mm a" gives
        // 12-hour time, so a reading at 14:05 shows as "02:05 PM".
        SimpleDateFormat df = new SimpleDateFormat("hh:mm a");
        // The html prefix makes Swing render the tooltip as HTML, putting the query text on a
        // second line under a bold heading.
        updateTime.setToolTipText("<html><b>CurrentConditionsQuery</b> = <br>" + CurrentConditionsQuery);
        updateTime.setText("Current Conditions as of " + df.format(conditions.getSQLTime()));
        // Temperatures and humidity go through the shared NumFormater, while wind speed, pressure
        // and visibility are shown as their raw string form.
        temperature.setText(Parameters.NumFormater.format(conditions.getTemperature()) + "ºF");
        feelslike.setText(Parameters.NumFormater.format(conditions.getApparentTemperature()) + "ºF");
        wind_direction.setText(String.valueOf(conditions.getWindDirection()));
        // The leading " at " joins this label to the direction label placed just before it, so
        // direction NW and speed 12 read as "NW at 12mph".
        wind_speed.setText(" at " + conditions.getWindSpeed() + "mph");
        wind_chill.setText(Parameters.NumFormater.format(conditions.getWindChill()) + "ºF");
        sky_conditions.setText(String.valueOf(conditions.getSkyConditions()));
        humidity.setText(Parameters.NumFormater.format(conditions.getRelativeHumidity()) + "%");
        pressure.setText(String.valueOf(conditions.getPressureInHg()) + " \"Hg(F)");
        visibility.setText(String.valueOf(conditions.getVisibility()) + " mi");
        
        // Parameters.getIconPath maps the reading's icon code, with 2 as its second argument, to a
        // classpath resource path.
        String imagePath = Parameters.getIconPath(conditions.getIconCode(), 2);
        URL url = null;
        // getResource returns null when no resource exists at that path; the small placeholder
        // icon is then shown and the path printed, so an unknown code never leaves the previous
        // icon in place.
        if ((url = this.getClass().getResource(imagePath)) != null) {
            icon_label.setIcon(new ImageIcon(url));
        } else {
            System.out.println("Missing resource for " + imagePath);
            icon_label.setIcon(new ImageIcon(this.getClass().getResource("/icons/no_image_small.png")));
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Caption labels get fixed text below; only the value labels are rewritten later by
        // _safeUpdateWeatherDataGUI.
        panel_CurrentConditions = new JPanel();
        jPanel1 = new JPanel();
        icon_label = new JLabel();
        sky_conditions = new JLabel();
        temperature = new JLabel();
        jPanel2 = new JPanel();
        jPanel5 = new JPanel();
        jLabel15 = new JLabel();
        feelslike = new JLabel();
        jPanel6 = new JPanel();
        jLabel16 = new JLabel();
        humidity = new JLabel();
        jPanel7 = new JPanel();
        jLabel17 = new JLabel();
        pressure = new JLabel();
        jPanel4 = new JPanel();
        jLabel14 = new JLabel();
        wind_speed = new JLabel();
        wind_direction = new JLabel();
        jPanel8 = new JPanel();
        jLabel18 = new JLabel();
        visibility = new JLabel();
        jPanel3 = new JPanel();
        jLabel13 = new JLabel();
        wind_chill = new JLabel();
        updateTime = new JLabel();

        // The panel is non-opaque, so its black background is not painted and whatever lies behind
        // shows through.
        setBackground(new Color(0, 0, 0));
        setOpaque(false);
        setLayout(new BorderLayout());

        panel_CurrentConditions.setBackground(new Color(230, 217, 251));
        panel_CurrentConditions.setOpaque(false);
        panel_CurrentConditions.setLayout(new BorderLayout());

        jPanel1.setBackground(new Color(234, 242, 250));
        jPanel1.setLayout(new GridBagLayout());

        // Start-up placeholder icon; the first successful update replaces it with the icon for the
        // reading or with the small fallback.
        icon_label.setIcon(new ImageIcon(getClass().getResource("/icons/no_image.png"))); // NOI18N
        icon_label.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        icon_label.setIconTextGap(0);
        // The icon sits in column 0 and spans rows 3 and 4, so it stands beside both the
        // temperature and the sky-conditions text.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.1;
        jPanel1.add(icon_label, gridBagConstraints);

        // In Font's constructor style 0 is plain and 1 is bold; captions use bold, values plain.
        sky_conditions.setFont(new Font("Arial", 0, 11)); // NOI18N
        sky_conditions.setForeground(new Color(0, 0, 0));
        sky_conditions.setText("DescText");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        // Temperature anchored SOUTH in row 3 and sky conditions anchored NORTH in row 4 pull both
        // texts toward the shared row boundary, so they sit together level with the middle of the
        // icon.
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weighty = 0.1;
        jPanel1.add(sky_conditions, gridBagConstraints);

        temperature.setFont(new Font("Arial", 1, 12)); // NOI18N
        temperature.setForeground(new Color(0, 0, 0));
        temperature.setText("### \ufffdF");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.weighty = 0.1;
        jPanel1.add(temperature, gridBagConstraints);

        jPanel2.setBackground(new Color(244, 245, 255));
        jPanel2.setOpaque(false);
        // Three rows by two columns with a 5-pixel gap between columns; the six sub-panels fill it
        // in the order added, row by row: Real Feel and Humidity, then Barometer and Wind, then
        // Visibility and Wind Chill.
        jPanel2.setLayout(new GridLayout(3, 2, 5, 0));

        jPanel5.setOpaque(false);
        jPanel5.setLayout(new GridBagLayout());

        jLabel15.setFont(new Font("Arial", 1, 11)); // NOI18N
        jLabel15.setForeground(new Color(51, 51, 0));
        jLabel15.setText("Real Feel:");
        gridBagConstraints = new GridBagConstraints();
        // Each caption fills its cell horizontally and its value follows to the right in the same
        // GridBag row of the sub-panel.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.1;
        jPanel5.add(jLabel15, gridBagConstraints);

        feelslike.setFont(new Font("Verdana", 0, 11)); // NOI18N
        feelslike.setForeground(new Color(0, 0, 0));
        feelslike.setText("### \ufffdF");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.1;
        jPanel5.add(feelslike, gridBagConstraints);

        jPanel2.add(jPanel5);

        jPanel6.setOpaque(false);
        jPanel6.setLayout(new GridBagLayout());

        jLabel16.setFont(new Font("Arial", 1, 11)); // NOI18N
        jLabel16.setForeground(new Color(51, 51, 0));
        jLabel16.setText("Humidity:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.1;
        jPanel6.add(jLabel16, gridBagConstraints);

        humidity.setFont(new Font("Verdana", 0, 11)); // NOI18N
        humidity.setForeground(new Color(0, 0, 0));
        humidity.setHorizontalAlignment(SwingConstants.LEFT);
        humidity.setText("xx%");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.1;
        jPanel6.add(humidity, gridBagConstraints);

        jPanel2.add(jPanel6);

        jPanel7.setOpaque(false);
        jPanel7.setLayout(new GridBagLayout());

        jLabel17.setFont(new Font("Arial", 1, 11)); // NOI18N
        jLabel17.setForeground(new Color(51, 51, 0));
        jLabel17.setText("Barometer:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.1;
        jPanel7.add(jLabel17, gridBagConstraints);

        pressure.setFont(new Font("Verdana", 0, 11)); // NOI18N
        pressure.setForeground(new Color(0, 0, 0));
        pressure.setHorizontalAlignment(SwingConstants.LEFT);
        pressure.setText("xx.yy ''Hg (F)");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.1;
        jPanel7.add(pressure, gridBagConstraints);

        jPanel2.add(jPanel7);

        jPanel4.setOpaque(false);
        jPanel4.setLayout(new GridBagLayout());

        jLabel14.setFont(new Font("Arial", 1, 11)); // NOI18N
        jLabel14.setForeground(new Color(51, 51, 0));
        jLabel14.setText("Wind:");
        // The caption has no explicit gridx, so GridBag places it first in the row; the value
        // labels at gridx 2 and 3 then follow in that order.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.1;
        jPanel4.add(jLabel14, gridBagConstraints);

        wind_speed.setFont(new Font("Verdana", 0, 11)); // NOI18N
        wind_speed.setForeground(new Color(0, 0, 0));
        wind_speed.setHorizontalAlignment(SwingConstants.TRAILING);
        wind_speed.setText(" at xx mph");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.1;
        jPanel4.add(wind_speed, gridBagConstraints);

        wind_direction.setFont(new Font("Verdana", 0, 11)); // NOI18N
        wind_direction.setForeground(new Color(0, 0, 0));
        wind_direction.setHorizontalAlignment(SwingConstants.LEFT);
        wind_direction.setText("DIR");
        // Direction is placed at column 2, ahead of speed at column 3, which matches the " at "
        // prefix written into the speed label.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        jPanel4.add(wind_direction, gridBagConstraints);

        jPanel2.add(jPanel4);

        jPanel8.setOpaque(false);
        jPanel8.setLayout(new GridBagLayout());

        jLabel18.setFont(new Font("Arial", 1, 11)); // NOI18N
        jLabel18.setForeground(new Color(51, 51, 0));
        jLabel18.setText("Visibility:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.1;
        jPanel8.add(jLabel18, gridBagConstraints);

        visibility.setFont(new Font("Arial", 0, 11)); // NOI18N
        visibility.setForeground(new Color(0, 0, 0));
        visibility.setHorizontalAlignment(SwingConstants.LEFT);
        visibility.setText("xx miles");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.1;
        jPanel8.add(visibility, gridBagConstraints);

        jPanel2.add(jPanel8);

        jPanel3.setOpaque(false);
        jPanel3.setLayout(new GridBagLayout());

        jLabel13.setFont(new Font("Arial", 1, 11)); // NOI18N
        jLabel13.setForeground(new Color(51, 51, 0));
        jLabel13.setText("Wind Chill:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.1;
        jPanel3.add(jLabel13, gridBagConstraints);

        wind_chill.setFont(new Font("Verdana", 0, 11)); // NOI18N
        wind_chill.setForeground(new Color(0, 0, 0));
        wind_chill.setHorizontalAlignment(SwingConstants.LEFT);
        wind_chill.setText("xx.y \ufffdF");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.1;
        jPanel3.add(wind_chill, gridBagConstraints);

        jPanel2.add(jPanel3);

        // The details grid sits in column 3 across the same two rows as the icon, fills its cell
        // both ways and takes all extra width through weightx 1.0, with a 12-pixel gap to its
        // left.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(6, 12, 0, 0);
        jPanel1.add(jPanel2, gridBagConstraints);

        panel_CurrentConditions.add(jPanel1, BorderLayout.CENTER);

        // setOpaque(true) is required for this colored background to be painted; the label forms
        // the banner across the top of the panel.
        updateTime.setBackground(new Color(0, 153, 204));
        updateTime.setForeground(new Color(255, 255, 255));
        updateTime.setText("Current Conditions as of ");
        updateTime.setOpaque(true);
        panel_CurrentConditions.add(updateTime, BorderLayout.NORTH);

        add(panel_CurrentConditions, BorderLayout.CENTER);
    }

    /**
     * Shows the panel alone in a 700 by 500 frame centered on screen to check the layout; no data
     * source is set and startObject is not called, so only placeholder text appears.
     */
    public static void main(String args[]) {
        WindowUtilities.setJavaLookAndFeel();
        JFrame aFrame = new JFrame("Debug WeathePanel");
        aFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        aFrame.getContentPane().add(new CurrentConditionsPanel());
        aFrame.setSize(700, 500);
        aFrame.setLocationRelativeTo(null);
        aFrame.setVisible(true);
    }

    public void set_mySQLCommName(String myqlcomm) {
        gSQLSourceName = myqlcomm;
    }

    public String get_mySQLCommName() {
        return gSQLSourceName;
    }

    /**
     * Must be called before startObject; run reads gSQLSource on every refresh.
     */
    public void setMysqlHMI(mySQLHMI mysqlHMI) {
        gSQLSource = mysqlHMI;
    }

    /**
     * The interval is read once here when the task is registered, so changing it later does not
     * reschedule the timer.
     */
    public void startObject() throws MisaraException {
        Parameters.UpdateTimer.addTask(this, get_UpdateIntervalSecs());
        // The panel is also passed to ThreadUtils.invokeLater under a task name, in addition to
        // being registered with the timer.
        ThreadUtils.invokeLater("Init_CurrentConditionsPanel", this);
    }

    public void stopObject() throws MisaraException {
        // Removes only the timer task; a run already in progress finishes and still queues its
        // label update.
        Parameters.UpdateTimer.removeTask(this);
    }

    /**
     * Get the value of UpdateIntervalSecs
     *
     * @return the value of UpdateIntervalSecs
     */
    public Integer get_UpdateIntervalSecs() {
        return UpdateIntervalSecs;
    }

    /**
     * Set the value of UpdateIntervalSecs
     *
     * @param UpdateIntervalSecs new value of UpdateIntervalSecs
     */
    public void set_UpdateIntervalSecs(Integer UpdateIntervalSecs) {
        this.UpdateIntervalSecs = UpdateIntervalSecs;
    }

    /**
     * Get the value of CurrentConditionsQuery
     *
     * @return the value of CurrentConditionsQuery
     */
    public String get_CurrentConditionsQuery() {
        return CurrentConditionsQuery;
    }

    /**
     * Set the value of CurrentConditionsQuery
     *
     * @param CurrentConditionsQuery new value of CurrentConditionsQuery
     */
    public void set_CurrentConditionsQuery(String CurrentConditionsQuery) {
        this.CurrentConditionsQuery = CurrentConditionsQuery;
    }
    // Variables declaration - do not modify
    private JLabel feelslike;
    private JLabel humidity;
    private JLabel icon_label;
    /**
     * Caption labels for the detail rows; their text is set only in initComponents.
     */
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    /**
     * Layout containers only: jPanel1 holds the icon, temperature and details grid, jPanel2 is
     * that grid, and the others each pair one caption with its value.
     */
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel panel_CurrentConditions;
    /**
     * Value labels, each rewritten by _safeUpdateWeatherDataGUI when a reading arrives.
     */
    private JLabel pressure;
    private JLabel sky_conditions;
    private JLabel temperature;
    private JLabel updateTime;
    private JLabel visibility;
    private JLabel wind_chill;
    private JLabel wind_direction;
    private JLabel wind_speed;
    // End of variables declaration
}
