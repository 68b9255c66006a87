/*
 * Shows current weather and six hourly forecast tiles read from two MySQL tables, and refreshes
 * them on a timer. startObject hands mainLoop to ThreadUtils.invokeLater. On each pass the loop
 * takes a fresh connection from the injected mySQLHMI source. updateWeatherData then runs both
 * queries on that connection, and updateWeatherDataGUI posts the results to
 * _safeUpdateWeatherDataGUI through ThreadUtils.invokeLaterOnEDT. Until setMysqlHMI supplies a
 * connected source, the loop only polls every 5 s. stopObject sets a volatile flag that is tested
 * at the top of each pass, so the loop ends after its current update or sleep.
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
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.net.URL;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.List;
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
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import telnelio.CurrentConditions;
import telnelio.HourByHour;

public class origWeatherPanel extends JPanel implements Startable, mySQLHMIEnabled{

    /**
     * Prefix of both table names. With this default the queries read
     * AccuWeather.Wilmington_DE_Current and AccuWeather.Wilmington_DE_HByH.
     */
    private String ClientID = "Wilmington_DE";
    private String RadarID = "__ID__";
    /**
     * Sleep between successful refreshes, in seconds. mainLoop multiplies it by 1000, so 120
     * becomes a 120000 ms sleep. It is read again on every pass, so a new value applies from the
     * next pass.
     */
    private int UpdateIntervalSecs = 120;
    /**
     * Volatile so that the write in stopObject, made on another thread, is seen by the loop's next
     * test.
     */
    private volatile boolean MainLoopDie = false;    
    
    private String gSQLSourceName = "NA";
    /**
     * Stays null until setMysqlHMI is called. mainLoop treats a null source and a disconnected one
     * the same way: it waits 5 s and checks again.
     */
    private mySQLHMI gSQLSource = null;    

    /**
     * Creates new form WeatherPanel
     */
    public origWeatherPanel() {
        // Builds every label and tile before anything else, so the fields used by
        // _safeUpdateWeatherDataGUI are never null when an update arrives.
        initComponents();
    }

    /**
     * Refresh loop that runs until MainLoopDie is true. A pass either waits 5 s for a usable
     * source, performs one full update and then sleeps the configured interval, or logs a failure
     * and waits 5 s.
     */
    private void mainLoop(){
        while(!MainLoopDie){
            // Recomputed on every pass, so a call to set_UpdateIntervalSecs made during a sleep
            // affects the sleep that follows the next update.
            int updateInterval = get_UpdateIntervalSecs() * 1000;
            
            Connection sqlConn = null;
            try{
                // With no source, or with one that reports itself disconnected, the pass leaves
                // the GUI untouched and retries after 5 s instead of the full interval.
                if (gSQLSource == null || !gSQLSource.isConnected()){
                    Thread.sleep(5000);
                }else{
                    // Takes a new connection on each pass and closes it before the long sleep, so
                    // no connection is held across the wait.
                    sqlConn = gSQLSource.getNewConnection();
                    updateWeatherData(sqlConn); //Actual GUI update happens in here
                    sqlConn.close();
                    // This sleep is reached only after a successful update, so failures never wait
                    // the full interval.
                    Thread.sleep(updateInterval);
                }                
            }catch (Exception err){
                err.printStackTrace();
                try{
                    Thread.sleep(5000);
                }catch(InterruptedException ex){
                    // An interrupt during the back-off is only logged and the while test runs
                    // again, so only MainLoopDie ends the loop.
                    Logger.getLogger(origWeatherPanel.class.getName()).log(Level.SEVERE, null, ex);
                }
            } finally {
                if (sqlConn != null)
                    try{
                        sqlConn.close();
                        }catch (Exception e2){
                
                        }
            }
         }
    }
    
    /**
     * Reads the newest current-conditions row and all future hourly rows on the caller's
     * connection, then hands both to updateWeatherDataGUI. It never closes the connection, because
     * mainLoop owns it. Any SQL error propagates to mainLoop's catch.
     */
    private void updateWeatherData(final Connection sqlConn) throws Exception{
        QueryRunner runner = new QueryRunner();
        // DbUtils BeanHandler maps the first row's columns onto CurrentConditions properties and
        // returns null when the query yields no rows. That null is the case
        // _safeUpdateWeatherDataGUI skips.
        ResultSetHandler CurrentConditionsHandler = new BeanHandler(CurrentConditions.class);
        // Sorting by SQLTime descending with LIMIT 1 keeps only the latest row. With ClientID
        // "Wilmington_DE" the text becomes "Select * From AccuWeather.Wilmington_DE_Current Order
        // By SQLTime Desc LIMIT 1".
        String stmt = "Select * From AccuWeather." + get_ClientID() 
                + "_Current Order By SQLTime Desc LIMIT 1";
                // Echoes each current-conditions query to standard output on every pass.
                System.out.println("stmt = " + stmt);
        final CurrentConditions currentConditions = (CurrentConditions)runner.query(sqlConn, stmt , CurrentConditionsHandler);

        // BeanListHandler turns every row into an HourByHour bean and returns an empty list rather
        // than null when no rows match. That is why the size check in _safeUpdateWeatherDataGUI
        // can call size() directly.
        ResultSetHandler HourByHourHandler = new BeanListHandler(HourByHour.class);
        // NOW() is evaluated by the MySQL server, so "future" follows the database clock.
        // Ascending order puts the nearest coming hour at index 0, which the tile mapping relies
        // on.
        stmt = "Select * From AccuWeather." + get_ClientID() 
                + "_HByH WHERE SQLTime > NOW() Order By SQLTime ASC";
        final List forecastDataList = (List)runner.query(sqlConn, stmt , HourByHourHandler);
        
        // The query thread only builds the data; all component changes are deferred to the event
        // dispatch thread.
        updateWeatherDataGUI(currentConditions, forecastDataList);
    }

    /**
     * Wraps the Swing update in a Runnable for ThreadUtils.invokeLaterOnEDT, so this method
     * returns without waiting for the update. The parameters are final so that the anonymous class
     * can capture them.
     */
    private void updateWeatherDataGUI(final CurrentConditions conditions, final List forecastData){
        ThreadUtils.invokeLaterOnEDT(new Runnable(){
            @Override
            public void run() {
                _safeUpdateWeatherDataGUI(conditions, forecastData);
            }
        });
        
    }
    
    /**
     * Runs on the event dispatch thread. conditions is null when the table has no row, which
     * leaves the labels as they are. forecastData must be non-null and hold HourByHour beans.
     */
    private void _safeUpdateWeatherDataGUI(CurrentConditions conditions, List forecastData) {
        if (conditions != null) {
            // "hh:mm a" is a 12-hour clock with an AM/PM marker, so a SQLTime of 14:05 shows as
            // "02:05 PM". The formatter is local to this call and is not shared between threads.
            SimpleDateFormat df = new SimpleDateFormat("hh:mm a");
            updateTime.setText(df.format(conditions.getSQLTime()));
            // Only the temperature goes through Parameters.NumFormater. The other readings are
            // joined to their unit text through plain string conversion, so they appear exactly as
            // the getters return them.
            temperature.setText(Parameters.NumFormater.format(conditions.getTemperature()) + "\u00B0F");
            feelslike.setText(conditions.getApparentTemperature() + "\u00B0F");
            // Appending "" converts the direction value to a String for setText.
            wind_direction.setText(conditions.getWindDirection() + "");
            wind_speed.setText(conditions.getWindSpeed() + "mph");
            wind_chill.setText(conditions.getWindChill() + "\u00B0F");
            sky_conditions.setText(conditions.getSkyConditions() + "");
            humidity.setText(conditions.getRelativeHumidity() + " %");
            pressure.setText(conditions.getPressureInHg() + " in");
            visibility.setText(conditions.getVisibility() + " mi"); 
        
            // The icon path comes from Parameters.getIconPath and is looked up as a classpath
            // resource relative to this class.
            String imagePath = Parameters.getIconPath(conditions.getIconCode(), 2);
            URL imageUrl = this.getClass().getResource(imagePath);
            // getResource returns null when the file is absent. In that case the label falls back
            // to /icons/no_image.png, the same placeholder initComponents installs, so the icon
            // from a previous update is not left in place.
            if (imageUrl != null) {
                icon_label.setIcon(new ImageIcon(imageUrl));
            } else {
                System.out.println("Missing resource for " + imagePath);
                icon_label.setIcon(new ImageIcon(this.getClass().getResource("/icons/no_image.png")));
            }
        }
        //Create forecast data
        if (forecastData.size() >= 9){
            
            // The six tiles take list positions 0, 1, 2, 4, 6 and 8: three consecutive entries,
            // then every other one. Index 8 is the highest position read, which is why at least
            // nine rows are required. With eight or fewer rows the whole block is skipped and
            // every tile keeps its previous contents.
            hourByHourUnit1.updateGUI( (HourByHour)forecastData.get(0));
            hourByHourUnit2.updateGUI( (HourByHour)forecastData.get(1));
            hourByHourUnit3.updateGUI( (HourByHour)forecastData.get(2));
            hourByHourUnit4.updateGUI( (HourByHour)forecastData.get(4));
            hourByHourUnit5.updateGUI( (HourByHour)forecastData.get(6));
            hourByHourUnit6.updateGUI( (HourByHour)forecastData.get(8));
            
        }
    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code. The content of this method is always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel3 = new JPanel();
        panel_CurrentConditions = new JPanel();
        temperature = new JLabel();
        jLabel2 = new JLabel();
        feelslike = new JLabel();
        jLabel4 = new JLabel();
        wind_direction = new JLabel();
        jLabel6 = new JLabel();
        wind_speed = new JLabel();
        icon_label = new JLabel();
        jLabel13 = new JLabel();
        wind_chill = new JLabel();
        sky_conditions = new JLabel();
        jLabel10 = new JLabel();
        humidity = new JLabel();
        jLabel11 = new JLabel();
        pressure = new JLabel();
        jLabel12 = new JLabel();
        visibility = new JLabel();
        jLabel1 = new JLabel();
        updateTime = new JLabel();
        jLabel3 = new JLabel();
        panel_ForwardOutlook = new JPanel();
        hourByHourUnit1 = new HourByHourPanel();
        hourByHourUnit2 = new HourByHourPanel();
        hourByHourUnit3 = new HourByHourPanel();
        hourByHourUnit4 = new HourByHourPanel();
        hourByHourUnit5 = new HourByHourPanel();
        hourByHourUnit6 = new HourByHourPanel();

        setBackground(Color.black);
        setLayout(new BorderLayout());

        jPanel3.setOpaque(false);
        // Preferred size is width 0 and height 260 px. The 260 leaves room below the 200 px blocks
        // placed at y 8.
        jPanel3.setPreferredSize(new Dimension(0, 260));
        jPanel3.setLayout(new AbsoluteLayout());

        panel_CurrentConditions.setBackground(new Color(183, 217, 251));

        // In java.awt.Font the style value 0 is PLAIN and 1 is BOLD. The numeric value labels are
        // 18 pt Arial and the captions are 11 pt Verdana.
        temperature.setFont(new Font("Arial", 0, 18)); // NOI18N
        temperature.setForeground(Color.black);
        // Placeholder text shown until the first update with a non-null CurrentConditions replaces
        // it.
        temperature.setText("xx.y \u00B0F");

        jLabel2.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel2.setForeground(Color.black);
        jLabel2.setText("Apparent");

        feelslike.setFont(new Font("Arial", 0, 18)); // NOI18N
        feelslike.setForeground(Color.black);
        feelslike.setText("xx.y \u00B0F");

        jLabel4.setFont(new Font("Verdana", 1, 11)); // NOI18N
        jLabel4.setForeground(new Color(51, 51, 0));
        jLabel4.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel4.setText("Winds");

        wind_direction.setFont(new Font("Verdana", 1, 11)); // NOI18N
        wind_direction.setForeground(Color.black);
        wind_direction.setHorizontalAlignment(SwingConstants.LEFT);
        wind_direction.setText("DIR");

        jLabel6.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel6.setForeground(Color.black);
        jLabel6.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel6.setText("@");

        wind_speed.setFont(new Font("Verdana", 1, 11)); // NOI18N
        wind_speed.setForeground(Color.black);
        wind_speed.setHorizontalAlignment(SwingConstants.TRAILING);
        wind_speed.setText("xx.x mph");

        // The resource /icons/no_image.png must be on the classpath, because ImageIcon cannot be
        // built from the null URL that getResource returns for a missing file, and the constructor
        // would fail.
        icon_label.setIcon(new ImageIcon(this.getClass().getResource("/icons/no_image.png"))); // NOI18N
        icon_label.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        icon_label.setIconTextGap(0);

        jLabel13.setFont(new Font("Verdana", 1, 11)); // NOI18N
        jLabel13.setForeground(new Color(51, 51, 0));
        jLabel13.setText("Wind Chill");

        wind_chill.setFont(new Font("Verdana", 1, 11)); // NOI18N
        wind_chill.setForeground(Color.black);
        wind_chill.setHorizontalAlignment(SwingConstants.LEFT);
        wind_chill.setText("xx.y \u00B0F");

        sky_conditions.setFont(new Font("Arial", 1, 18)); // NOI18N
        sky_conditions.setForeground(new Color(0, 0, 0));
        sky_conditions.setText("DescText");

        jLabel10.setFont(new Font("Verdana", 1, 11)); // NOI18N
        jLabel10.setForeground(new Color(51, 51, 0));
        jLabel10.setText("Humidity");

        humidity.setFont(new Font("Verdana", 1, 11)); // NOI18N
        humidity.setForeground(Color.black);
        humidity.setHorizontalAlignment(SwingConstants.LEFT);
        humidity.setText("xx%");

        jLabel11.setFont(new Font("Verdana", 1, 11)); // NOI18N
        jLabel11.setForeground(new Color(51, 51, 0));
        jLabel11.setText("Pressure");

        pressure.setFont(new Font("Verdana", 1, 11)); // NOI18N
        pressure.setForeground(Color.black);
        pressure.setHorizontalAlignment(SwingConstants.LEFT);
        pressure.setText("xx.yy in");

        jLabel12.setFont(new Font("Verdana", 1, 11)); // NOI18N
        jLabel12.setForeground(new Color(51, 51, 0));
        jLabel12.setText("Visibility");

        visibility.setFont(new Font("Verdana", 1, 11)); // NOI18N
        visibility.setForeground(Color.black);
        visibility.setHorizontalAlignment(SwingConstants.LEFT);
        visibility.setText("xx miles");

        jLabel1.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel1.setForeground(Color.black);
        jLabel1.setText("Currently At");

        updateTime.setFont(new Font("Verdana", 0, 11)); // NOI18N
        updateTime.setForeground(Color.black);
        // Placeholder text; it is replaced by the "hh:mm a" time from the first update.
        updateTime.setText("12:12TM");

        jLabel3.setFont(new Font("Verdana", 0, 11)); // NOI18N
        jLabel3.setForeground(Color.black);
        jLabel3.setText("Actual");

        // GroupLayout from org.jdesktop.layout needs every component in both the horizontal group
        // and the vertical group set below. A label added to only one of them breaks the layout.
        GroupLayout panel_CurrentConditionsLayout = new GroupLayout(panel_CurrentConditions);
        panel_CurrentConditions.setLayout(panel_CurrentConditionsLayout);
        panel_CurrentConditionsLayout.setHorizontalGroup(
            panel_CurrentConditionsLayout.createParallelGroup(GroupLayout.LEADING)
                .add(panel_CurrentConditionsLayout.createSequentialGroup()
                    .addContainerGap()
                    .add(panel_CurrentConditionsLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(panel_CurrentConditionsLayout.createSequentialGroup()
                            .add(panel_CurrentConditionsLayout.createParallelGroup(GroupLayout.LEADING)
                                .add(panel_CurrentConditionsLayout.createSequentialGroup()
                                    .addPreferredGap(LayoutStyle.RELATED)
                                    .add(icon_label))
                                .add(sky_conditions, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(panel_CurrentConditionsLayout.createParallelGroup(GroupLayout.LEADING)
                                .add(temperature)
                                .add(jLabel1)
                                .add(jLabel3))
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(panel_CurrentConditionsLayout.createParallelGroup(GroupLayout.LEADING)
                                .add(panel_CurrentConditionsLayout.createSequentialGroup()
                                    .add(2, 2, 2)
                                    .add(updateTime, GroupLayout.PREFERRED_SIZE, 64, GroupLayout.PREFERRED_SIZE))
                                .add(jLabel2)
                                .add(feelslike))
                            .add(11, 11, 11))
                        .add(panel_CurrentConditionsLayout.createSequentialGroup()
                            .add(panel_CurrentConditionsLayout.createParallelGroup(GroupLayout.LEADING)
                                .add(panel_CurrentConditionsLayout.createSequentialGroup()
                                    .add(jLabel11, GroupLayout.DEFAULT_SIZE, 58, Short.MAX_VALUE)
                                    .add(15, 15, 15))
                                .add(panel_CurrentConditionsLayout.createSequentialGroup()
                                    .add(jLabel12)
                                    .add(18, 18, 18))
                                .add(panel_CurrentConditionsLayout.createSequentialGroup()
                                    .add(jLabel4, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                                    .add(15, 15, 15))
                                .add(panel_CurrentConditionsLayout.createSequentialGroup()
                                    .add(jLabel13)
                                    .add(9, 9, 9))
                                .add(panel_CurrentConditionsLayout.createSequentialGroup()
                                    .add(jLabel10)
                                    .add(16, 16, 16)))
                            .add(18, 18, 18)
                            .add(panel_CurrentConditionsLayout.createParallelGroup(GroupLayout.LEADING)
                                .add(panel_CurrentConditionsLayout.createSequentialGroup()
                                    .add(2, 2, 2)
                                    .add(humidity, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                                .add(pressure, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .add(visibility, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                .add(panel_CurrentConditionsLayout.createSequentialGroup()
                                    .add(wind_direction)
                                    .addPreferredGap(LayoutStyle.RELATED)
                                    .add(jLabel6, GroupLayout.PREFERRED_SIZE, 11, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.RELATED)
                                    .add(wind_speed, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .add(wind_chill, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE))
                            .add(307, 307, 307))))
        );

        // linkSize makes humidity, pressure and visibility equally wide, using the largest
        // preferred width among the three, so their value columns line up.
        panel_CurrentConditionsLayout.linkSize(new Component[] {humidity, pressure, visibility}, GroupLayout.HORIZONTAL);

        panel_CurrentConditionsLayout.setVerticalGroup(
            panel_CurrentConditionsLayout.createParallelGroup(GroupLayout.LEADING)
                .add(panel_CurrentConditionsLayout.createSequentialGroup()
                    .add(panel_CurrentConditionsLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(panel_CurrentConditionsLayout.createSequentialGroup()
                            .add(icon_label)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(sky_conditions, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                        .add(panel_CurrentConditionsLayout.createSequentialGroup()
                            .add(panel_CurrentConditionsLayout.createParallelGroup(GroupLayout.BASELINE)
                                .add(jLabel1)
                                .add(updateTime))
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(panel_CurrentConditionsLayout.createParallelGroup(GroupLayout.BASELINE)
                                .add(jLabel3)
                                .add(jLabel2))
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(panel_CurrentConditionsLayout.createParallelGroup(GroupLayout.BASELINE)
                                .add(temperature)
                                .add(feelslike))))
                    .add(12, 12, 12)
                    .add(panel_CurrentConditionsLayout.createParallelGroup(GroupLayout.TRAILING)
                        .add(panel_CurrentConditionsLayout.createSequentialGroup()
                            .add(jLabel10, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                            .add(6, 6, 6)
                            .add(jLabel11, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                            .add(8, 8, 8)
                            .add(jLabel12, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                            .add(9, 9, 9)
                            .add(jLabel4)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(panel_CurrentConditionsLayout.createParallelGroup(GroupLayout.BASELINE)
                                .add(jLabel13)
                                .add(wind_chill)))
                        .add(panel_CurrentConditionsLayout.createSequentialGroup()
                            .add(humidity)
                            .add(6, 6, 6)
                            .add(pressure)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(visibility)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(panel_CurrentConditionsLayout.createParallelGroup(GroupLayout.BASELINE)
                                .add(wind_direction)
                                .add(jLabel6)
                                .add(wind_speed))
                            .add(21, 21, 21))))
        );

        // The current-conditions block sits at x 10, y 8 with a fixed size of 332 × 200 px.
        jPanel3.add(panel_CurrentConditions, new AbsoluteConstraints(10, 8, 332, 200));

        panel_ForwardOutlook.setBackground(new Color(183, 217, 251));

        // Each tile uses a slightly darker blue than its panel, and an etched border separates the
        // tiles. setOpaque(true) is needed for the background colour to be painted.
        hourByHourUnit1.setBackground(new Color(153, 204, 240));
        hourByHourUnit1.setBorder(BorderFactory.createEtchedBorder());
        hourByHourUnit1.setOpaque(true);

        hourByHourUnit2.setBackground(new Color(153, 204, 240));
        hourByHourUnit2.setBorder(BorderFactory.createEtchedBorder());
        hourByHourUnit2.setOpaque(true);

        hourByHourUnit3.setBackground(new Color(153, 204, 240));
        hourByHourUnit3.setBorder(BorderFactory.createEtchedBorder());
        hourByHourUnit3.setOpaque(true);

        hourByHourUnit4.setBackground(new Color(153, 204, 240));
        hourByHourUnit4.setBorder(BorderFactory.createEtchedBorder());
        hourByHourUnit4.setOpaque(true);

        hourByHourUnit5.setBackground(new Color(153, 204, 240));
        hourByHourUnit5.setBorder(BorderFactory.createEtchedBorder());
        hourByHourUnit5.setOpaque(true);

        hourByHourUnit6.setBackground(new Color(153, 204, 240));
        hourByHourUnit6.setBorder(BorderFactory.createEtchedBorder());
        hourByHourUnit6.setOpaque(true);

        GroupLayout panel_ForwardOutlookLayout = new GroupLayout(panel_ForwardOutlook);
        panel_ForwardOutlook.setLayout(panel_ForwardOutlookLayout);
        panel_ForwardOutlookLayout.setHorizontalGroup(
            panel_ForwardOutlookLayout.createParallelGroup(GroupLayout.LEADING)
                .add(panel_ForwardOutlookLayout.createSequentialGroup()
                    .addContainerGap()
                    .add(hourByHourUnit1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(hourByHourUnit2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(hourByHourUnit3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(hourByHourUnit4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(hourByHourUnit5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(hourByHourUnit6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Gives all six tiles the width of the widest one, so the row stays even whatever text
        // each tile holds.
        panel_ForwardOutlookLayout.linkSize(new Component[] {hourByHourUnit1, hourByHourUnit2, hourByHourUnit3, hourByHourUnit4, hourByHourUnit5, hourByHourUnit6}, GroupLayout.HORIZONTAL);

        // TRAILING alignment puts the bottom edges of the six tiles on one line when their heights
        // differ.
        panel_ForwardOutlookLayout.setVerticalGroup(
            panel_ForwardOutlookLayout.createParallelGroup(GroupLayout.LEADING)
                .add(panel_ForwardOutlookLayout.createSequentialGroup()
                    .addContainerGap()
                    .add(panel_ForwardOutlookLayout.createParallelGroup(GroupLayout.TRAILING)
                        .add(hourByHourUnit6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(hourByHourUnit2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(hourByHourUnit1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(hourByHourUnit3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(hourByHourUnit4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(hourByHourUnit5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Placed at x 364, which is 10 + 332 for the left block plus a 22 px gap. Width -1 tells
        // AbsoluteLayout to use the panel's preferred width; the height is fixed at 200 px to
        // match the left block.
        jPanel3.add(panel_ForwardOutlook, new AbsoluteConstraints(364, 8, -1, 200));

        add(jPanel3, BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * @param args the command line arguments
     */
    public static void main(final String args[]) {
        // Stand-alone preview. It never calls setMysqlHMI or startObject, so the window shows only
        // the initComponents placeholders.
        WindowUtilities.setJavaLookAndFeel();

        /* Create and display the form */
                JFrame aFrame = new JFrame("Debug WeathePanel");
                // Closing this preview window exits the JVM.
                aFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                aFrame.getContentPane().add(new origWeatherPanel());
                aFrame.setSize(700, 500);
                // Passing null centres the 700 × 500 frame on the screen.
                aFrame.setLocationRelativeTo(null);
                aFrame.setVisible(true);
    }

    /**
     * Stores a name only. mainLoop connects through the object given to setMysqlHMI.
     */
    public void set_mySQLCommName(String myqlcomm) {
        gSQLSourceName = myqlcomm;
    }

    public String get_mySQLCommName() {
        return gSQLSourceName;
    }

    @Override
    public void setMysqlHMI(mySQLHMI mysqlHMI) {
        // mainLoop reads gSQLSource at the start of every pass, so the source may be supplied
        // before or after startObject. Until then the loop keeps waiting in 5 s steps.
        gSQLSource = mysqlHMI;
    }

    @Override
    public void startObject() throws MisaraException {
        // Hands mainLoop, which blocks in sleeps until stopObject, to ThreadUtils.invokeLater
        // under the name "WeatherPanel_MainLoop". Calling startObject a second time hands over
        // another loop that reads the same flag.
        ThreadUtils.invokeLater("WeatherPanel_MainLoop", new Runnable(){
           @Override
            public void run() {
                mainLoop();
            }
        });
    }

    @Override
    public void stopObject() throws MisaraException {
        // Does not wait for the loop to end. A pass already under way finishes its query or sleep
        // first, and an update already posted to the event dispatch thread may still run after
        // this returns.
        MainLoopDie = true;
    }

    /**
     * @return the ClientID
     */
    public String get_ClientID() {
        // Read each time updateWeatherData builds its SQL text.
        return ClientID;
    }

    /**
     * @param ClientID the ClientID to set
     */
    public void set_ClientID(String ClientID) {
        // Takes effect on the next query, because the table names are rebuilt on every pass. The
        // value is joined straight into the SQL text as part of a table name.
        this.ClientID = ClientID;
    }

    /**
     * @return the UpdateIntervalSecs
     */
    public int get_UpdateIntervalSecs() {
        // Read once per pass by mainLoop and converted to milliseconds there.
        return UpdateIntervalSecs;
    }

    /**
     * @param UpdateIntervalSecs the UpdateIntervalSecs to set
     */
    public void set_UpdateIntervalSecs(int UpdateIntervalSecs) {
        // Zero makes the loop refresh again right away after each successful update. A new value
        // applies from the pass after the current sleep.
        this.UpdateIntervalSecs = UpdateIntervalSecs;
    }

    /**
     * @return the RadarID
     */
    public String get_RadarID() {
        return RadarID;
    }

    /**
     * @param RadarID the RadarID to set
     */
    public void set_RadarID(String RadarID) {
        this.RadarID = RadarID;
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel feelslike;
    /**
     * Tiles one to six are filled in this order from forecast positions 0, 1, 2, 4, 6 and 8 by
     * _safeUpdateWeatherDataGUI.
     */
    private HourByHourPanel hourByHourUnit1;
    private HourByHourPanel hourByHourUnit2;
    private HourByHourPanel hourByHourUnit3;
    private HourByHourPanel hourByHourUnit4;
    private HourByHourPanel hourByHourUnit5;
    private HourByHourPanel hourByHourUnit6;
    private JLabel humidity;
    /**
     * Holds either the icon for the current condition code or the no_image placeholder when no
     * matching resource is found.
     */
    private JLabel icon_label;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel6;
    private JPanel jPanel3;
    private JPanel panel_CurrentConditions;
    private JPanel panel_ForwardOutlook;
    private JLabel pressure;
    private JLabel sky_conditions;
    private JLabel temperature;
    private JLabel updateTime;
    private JLabel visibility;
    private JLabel wind_chill;
    private JLabel wind_direction;
    private JLabel wind_speed;
    // End of variables declaration//GEN-END:variables
}
