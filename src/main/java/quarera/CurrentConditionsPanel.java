/*
 * Shows the current weather for one city code in a Swing panel and refreshes it on a timer. Each
 * run picks a data source anew: when the system property is present it runs a named select on an
 * NQS client and builds a CurrentConditions from each returned row by column position; otherwise
 * it takes a pooled SQL connection from the injected mySQLHMI, substitutes the city code into the
 * query template and lets a dbutils BeanHandler fill the bean. Both paths end in
 * updateWeatherDataGUI, which hands the bean to the event thread to rewrite the labels.
 * Configuration setters, and setMysqlHMI for the SQL path, belong before startObject, which
 * registers this Runnable with the shared update timer and queues one extra run; stopObject
 * removes the timer task.
 */
package quarera;

import braretor.Parameters;

import biz.misara.interfaces.Startable;
import biz.misara.interfaces.mySQLHMIEnabled;
import biz.misara.io.mysql.mySQLHMI;
import biz.misara.lang.MisaraException;
import biz.misara.util.ThreadUtils;
import biz.misara.util.WindowUtilities;

import com.misara.io.nqs.NQSClient;
import com.misara.io.nqs.thrift.ResultSet;
import com.misara.io.nqs.thrift.SingleRow;

import quarera.telnelio.CurrentConditions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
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
import org.apache.thrift.TException;

/**
 *
 * Panel to show the current weather conditions. They are read either from a configured database
 * or, when the PROP_USEWEBSERVICES system property is set, from the NQS weather service,
 * and then shown on the Panel.
 * 
 * 
 */
public class CurrentConditionsPanel extends javax.swing.JPanel implements Startable, mySQLHMIEnabled, Runnable  {   
    /**
     * System property key. run only checks that it is present, so any value, even "false", selects
     * the NQS path.
     */
    public final static String PROP_USEWEBSERVICES = "currentconditions.prop_usewebservices";
    /**
     * Seconds between timer runs. startObject reads it once when it registers the task, so a later
     * set_UpdateIntervalSecs changes nothing until the object is stopped and started again.
     */
    private Integer UpdateIntervalSecs=300; //5 mins
    /**
     * Held only for the mySQLHMIEnabled accessors. Nothing in this class uses it to find a
     * connection; the SQL path uses gSQLSource.
     */
    private String gSQLSourceName = "Quarera";  //Default Name
    /**
     * Stays null until setMysqlHMI is called. If run takes the SQL path while it is null, the
     * NullPointerException is caught there and logged as SEVERE, and the display keeps its
     * previous values.
     */
    private mySQLHMI gSQLSource=null;
    /**
     * Template for the SQL path. String.replace swaps every "_ID_" for the escaped city code, so
     * the default code yields WHERE CityID='USMA0066'. The selected column names must match
     * CurrentConditions properties for BeanHandler to fill them.
     */
    private String CurrentConditionsQuery = 
            "Select * From Quarera.CurrentConditions WHERE ForCity=(SELECT id from Quarera.Cities WHERE CityID='_ID_')";
    private String cityCode = "USMA0066";
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /**
     * Created lazily on the first NQS run and reused afterwards. weatherServiceID is read only at
     * that moment.
     */
    private NQSClient nQSClient;
    private String weatherServiceID="WEATHER";
    /**
     * Name of the select that the NQS service runs. updateWeatherDataNQS passes it with an "_ID_"
     * argument holding the raw city code, which is not quote-escaped on this path.
     */
    private final static String CURRENTCONDITiONS_STMT = "QUARERA_CURRENTCONDITiONS_STMT";
    
    /** Creates new form CurrentConditionsPanel */
    public CurrentConditionsPanel() {
        initComponents();       
    }
    
    /**
     * Called both by the update timer and by the invokeLater queued in startObject. Because the
     * property is tested on every call, the source can change between runs.
     */
    public void run() {
        if (System.getProperty(PROP_USEWEBSERVICES)!=null) {
            if (nQSClient==null) {
                nQSClient = new NQSClient(weatherServiceID);
            }
            updateWeatherDataNQS();
        } else {
            // A fresh pooled connection is taken on each SQL run and closed in finally, whether
            // the query succeeds or throws. Errors from close are ignored so that they cannot hide
            // the logged one.
            Connection sqlConn=null;
            try {
                sqlConn = gSQLSource.getPooledDataSource().getConnection();
                updateWeatherDataSQL(sqlConn);                
            } catch (Exception err){
                 Logger.getLogger(CurrentConditionsPanel.class.getName()).log(Level.SEVERE, null, err);
            } finally {
                if (sqlConn!=null) {
                    try { sqlConn.close();  } catch (Exception er) {}
                }
            }
        }   
    }
    private void updateWeatherDataSQL(Connection sqlConn) throws Exception {
        // No DataSource is given, so query(Connection, ...) runs on the caller's connection and
        // leaves closing it to run.
        QueryRunner runner = new QueryRunner(); 
        // BeanHandler turns only the first result row into a CurrentConditions, matching column
        // names to bean properties. Any further rows are ignored.
        ResultSetHandler CurrentConditionsHandler = new BeanHandler(CurrentConditions.class);
        // the city code sits inside a quoted SQL literal, so single quotes are doubled
        String stmt = CurrentConditionsQuery.replace ("_ID_",cityCode.replace("'", "''"));
        CurrentConditions currentConditions = (CurrentConditions) runner.query(sqlConn, stmt ,CurrentConditionsHandler);
        // BeanHandler yields null when the city has no row; the display then keeps its values.
        if (currentConditions != null) {
            updateWeatherDataGUI(currentConditions);
        }
    }
    /**
     * Each returned row is turned into its own bean and display update, in row order, so with
     * several rows the last one is what stays on screen. An empty result changes nothing.
     */
    private void updateWeatherDataNQS() {
        try {
            Map<String,String> arguments=new HashMap<String,String>();
            arguments.put("_ID_", cityCode);
            ResultSet resultSet = nQSClient.runSelect(CURRENTCONDITiONS_STMT ,arguments);
            // Columns are read by fixed position 0 to 11. A row with fewer than twelve values
            // throws IndexOutOfBoundsException, which neither this catch nor run handles.
            List<SingleRow> rowList = resultSet.getRows();
            for (int i=0; i<rowList.size(); i++) {
                List<String> list = rowList.get(i).getData();
                // Column 0 is parsed to an int and passed to the constructor.
                CurrentConditions currentConditions = new CurrentConditions (Utils.parseInt(list.get(0)));
                // Utils.parseInt reads a missing value as 0 and a decimal by its whole part. Other
                // text throws NumberFormatException, which is logged below like a TException.
                currentConditions.setTempF(  Utils.parseInt(list.get(1)));
                // Unlike the int columns, pressure goes through Float.parseFloat, so a missing
                // value is not read as 0. Text such as "30.12" becomes 30.12f.
                currentConditions.setPressure( Float.parseFloat(list.get(2)));
                currentConditions.setRelHumidity( Utils.parseInt(list.get(3)));
                currentConditions.setWndSpdMph( Utils.parseInt(list.get(4)));
                // Columns 5 to 7 and 10 are stored as the raw strings, without parsing.
                currentConditions.setWndDirCardinal( list.get(5));
                currentConditions.setSky( list.get(6));
                currentConditions.setVisibility( list.get(7));
                currentConditions.setWndChillF( Utils.parseInt(list.get(8)));
                currentConditions.setFeelsLikeF( Utils.parseInt(list.get(9)));
                currentConditions.setReportTime(list.get(10));
                currentConditions.setIconCode( Utils.parseInt(list.get(11)));
                updateWeatherDataGUI(currentConditions);
            }
        } catch (TException | NumberFormatException ex) {
            Logger.getLogger(CurrentConditionsPanel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * run executes off the event thread, so the label updates are queued onto it through
     * ThreadUtils. conditions is final so that the anonymous Runnable can capture it.
     */
    private void updateWeatherDataGUI(final CurrentConditions conditions) {
        ThreadUtils.invokeLaterOnEDT(new Runnable() {
            public void run() {
                _safeUpdateWeatherDataGUI(conditions);
            }
        });
    }
    /**
     * Must run on the event thread. Numbers are formatted with a fixed unit suffix: TempF 72 gives
     * "72ºF", RelHumidity 65 gives "65%", and pressure 30.12f gives "30.12 Hg". A null visibility
     * string is rendered as "null mi" by string concatenation.
     */
    private void _safeUpdateWeatherDataGUI(CurrentConditions conditions) {
                // The report time appears only as a tooltip. The header label keeps its fixed "
                // Current Conditions" text.
                updateTime.setToolTipText(conditions.getReportTime());
                
                temperature.setText(conditions.getTempF() +"ºF");
                feelslike.setText(conditions.getFeelsLikeF() + "ºF");
                
                wind_direction.setText(conditions.getWndDirCardinal());
                // Speed sits beside the direction label, so "NW" and speed 10 read as "NW at
                // 10mph".
                wind_speed.setText(" at " + conditions.getWndSpdMph() + "mph");
                
                wind_chill.setText(conditions.getWndChillF() + "ºF");
                sky_conditions.setText(conditions.getSky());
                humidity.setText(conditions.getRelHumidity() + "%");
                pressure.setText(conditions.getPressure() + " Hg");
                visibility.setText(conditions.getVisibility() + " mi");
                // Any exception from the icon lookup swaps in the icon at Utils.getBadIconPath(),
                // after a short message on stderr.
                try {
                    icon_label.setIcon(Utils.getTWCImageIcon(conditions.getIconCode()));


                } catch (Exception exception) {
                    System.err.println("Missing resource " );

                    icon_label.setIcon(new ImageIcon(getClass().getResource(Utils.getBadIconPath())));
                }
    }
    
    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Builds a header label above a GridBag body. The weather icon sits in the body at column
        // 0, row 2, spanning 2 by 2, with the sky text below it. A one-column stack of seven
        // caption/value rows fills column 3. Every value label starts with placeholder text that
        // the first update overwrites.
        panel_CurrentConditions = new JPanel();
        jPanel1 = new JPanel();
        icon_label = new JLabel();
        sky_conditions = new JLabel();
        jPanel2 = new JPanel();
        jPanel9 = new JPanel();
        jLabel19 = new JLabel();
        temperature = new JLabel();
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

        setOpaque(false);
        setLayout(new BorderLayout());

        panel_CurrentConditions.setBackground(new Color(230, 217, 251));
        panel_CurrentConditions.setOpaque(false);
        panel_CurrentConditions.setLayout(new BorderLayout());

        jPanel1.setBackground(new Color(240, 250, 255));
        jPanel1.setLayout(new GridBagLayout());

        // Loaded from the classpath. If /icons/no_image.png is absent, getResource returns null
        // and the ImageIcon constructor throws, so the panel cannot be built.
        icon_label.setIcon(new ImageIcon(getClass().getResource("/icons/no_image.png"))); // NOI18N
        icon_label.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        icon_label.setIconTextGap(0);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.1;
        jPanel1.add(icon_label, gridBagConstraints);

        sky_conditions.setFont(new Font("Arial", 0, 11)); // NOI18N
        sky_conditions.setText("DescText");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weighty = 0.1;
        jPanel1.add(sky_conditions, gridBagConstraints);

        jPanel2.setBackground(new Color(244, 245, 255));
        jPanel2.setOpaque(false);
        // Zero rows lets GridLayout add a row per child, giving one row for each of the seven
        // sub-panels added below. The 5-pixel horizontal gap has no effect with a single column.
        jPanel2.setLayout(new GridLayout(0, 1, 5, 0));

        jPanel9.setOpaque(false);
        jPanel9.setLayout(new GridBagLayout());

        jLabel19.setFont(new Font("Arial", 1, 11)); // NOI18N
        jLabel19.setForeground(new Color(51, 51, 0));
        jLabel19.setText("Temp");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.1;
        // Each row panel follows this pattern: a bold caption anchored west, then its value label
        // right-aligned at the line end with a 5-pixel right inset.
        jPanel9.add(jLabel19, gridBagConstraints);

        temperature.setFont(new Font("Verdana", 0, 11));
        temperature.setHorizontalAlignment(SwingConstants.RIGHT);
        temperature.setText("### °F");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.insets = new Insets(0, 0, 0, 5);
        jPanel9.add(temperature, gridBagConstraints);

        jPanel2.add(jPanel9);

        jPanel5.setOpaque(false);
        jPanel5.setLayout(new GridBagLayout());

        jLabel15.setFont(new Font("Arial", 1, 11)); // NOI18N
        jLabel15.setForeground(new Color(51, 51, 0));
        jLabel15.setText("Real Feel:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.1;
        jPanel5.add(jLabel15, gridBagConstraints);

        feelslike.setFont(new Font("Verdana", 0, 11));
        feelslike.setHorizontalAlignment(SwingConstants.RIGHT);
        feelslike.setText("### °F");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.insets = new Insets(0, 0, 0, 5);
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

        humidity.setFont(new Font("Verdana", 0, 11));
        humidity.setHorizontalAlignment(SwingConstants.RIGHT);
        humidity.setText("### %");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.insets = new Insets(0, 0, 0, 5);
        jPanel6.add(humidity, gridBagConstraints);

        jPanel2.add(jPanel6);

        jPanel7.setOpaque(false);
        jPanel7.setLayout(new GridBagLayout());

        jLabel17.setFont(new Font("Arial", 1, 11)); // NOI18N
        jLabel17.setForeground(new Color(51, 51, 0));
        jLabel17.setText("Pressure:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.1;
        jPanel7.add(jLabel17, gridBagConstraints);

        pressure.setFont(new Font("Verdana", 0, 11));
        pressure.setHorizontalAlignment(SwingConstants.RIGHT);
        pressure.setText("xx.yy \"Hg");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.insets = new Insets(0, 0, 0, 5);
        jPanel7.add(pressure, gridBagConstraints);

        jPanel2.add(jPanel7);

        jPanel4.setOpaque(false);
        jPanel4.setLayout(new GridBagLayout());

        jLabel14.setFont(new Font("Arial", 1, 11)); // NOI18N
        jLabel14.setForeground(new Color(51, 51, 0));
        jLabel14.setText("Wind:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.1;
        jPanel4.add(jLabel14, gridBagConstraints);

        wind_speed.setFont(new Font("Verdana", 0, 11)); // NOI18N
        wind_speed.setHorizontalAlignment(SwingConstants.RIGHT);
        wind_speed.setText(" at xx mph");
        gridBagConstraints = new GridBagConstraints();
        // Speed is placed at column 3 and direction at column 2, so the direction text comes
        // before the speed text. The direction's weightx of 1.0 takes most of the spare width, and
        // its EAST anchor pushes it against the speed.
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.insets = new Insets(0, 0, 0, 5);
        jPanel4.add(wind_speed, gridBagConstraints);

        wind_direction.setFont(new Font("Verdana", 0, 11));
        wind_direction.setHorizontalAlignment(SwingConstants.LEFT);
        wind_direction.setText("DIR");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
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
        visibility.setHorizontalAlignment(SwingConstants.RIGHT);
        visibility.setText("## miles");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.insets = new Insets(0, 0, 0, 5);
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

        wind_chill.setFont(new Font("Verdana", 0, 11));
        wind_chill.setHorizontalAlignment(SwingConstants.RIGHT);
        wind_chill.setText("xx.y °F");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.insets = new Insets(0, 0, 0, 5);
        jPanel3.add(wind_chill, gridBagConstraints);

        jPanel2.add(jPanel3);

        // The value stack spans rows 1 to 5 of column 3 and fills both ways, with top and left
        // insets separating it from the icon.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridheight = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(6, 12, 0, 0);
        jPanel1.add(jPanel2, gridBagConstraints);

        panel_CurrentConditions.add(jPanel1, BorderLayout.CENTER);

        // setOpaque(true) is required for the blue background to paint, because a JLabel is not
        // opaque by default.
        updateTime.setBackground(new Color(0, 153, 204));
        updateTime.setFont(new Font("Verdana", 0, 12)); // NOI18N
        updateTime.setForeground(new Color(255, 255, 255));
        updateTime.setText(" Current Conditions");
        updateTime.setOpaque(true);
        panel_CurrentConditions.add(updateTime, BorderLayout.NORTH);

        add(panel_CurrentConditions, BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents
    
    
    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {

       // Stand-alone debug frame. No mySQLHMI is set, so without the property each run logs the
       // null-source error; launching with -Dcurrentconditions.prop_usewebservices=1 exercises the
       // NQS path instead.
       WindowUtilities.setJavaLookAndFeel();
       try {
           JFrame aFrame =new JFrame("Debug WeathePanel");
           aFrame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
           CurrentConditionsPanel p = new CurrentConditionsPanel();
           aFrame.getContentPane().add(p);
           aFrame.setSize(700, 500);
           aFrame.setLocationRelativeTo(null);
           aFrame.setVisible(true);
           // Called after the frame is shown, so that the first queued update lands on visible
           // labels.
           p.startObject();
       } catch (MisaraException ex) {
           Logger.getLogger(CurrentConditionsPanel.class.getName()).log(Level.SEVERE, null, ex);
       }
    }


    /*
    * Configuration and description properties of this object
    */


    public void set_mySQLCommName(String myqlcomm) {
        this.gSQLSourceName=myqlcomm;
    }

    public String get_mySQLCommName() {
        return this.gSQLSourceName;
    }

    /**
     * Needed before the first SQL-path run, since run dereferences gSQLSource directly.
     */
    public void setMysqlHMI(mySQLHMI mysqlHMI) {
        gSQLSource = mysqlHMI;
    }
    /**
     * Registers this object as a recurring timer task at get_UpdateIntervalSecs() seconds. It also
     * queues one run through ThreadUtils.invokeLater under the name "Init_CurrentConditionsPanel".
     */
    public void startObject() throws MisaraException {
        Parameters.UpdateTimer.addTask(this, this.get_UpdateIntervalSecs());
        ThreadUtils.invokeLater("Init_CurrentConditionsPanel", this);
    }
    public void stopObject() throws MisaraException {
        // Only removes the timer task. A run that is already queued, or label updates already
        // posted to the event thread, are not withdrawn here.
        Parameters.UpdateTimer.removeTask(this);
    }

    /**
     * @return the UpdateIntervalSecs
     */
    public Integer get_UpdateIntervalSecs() {
        return UpdateIntervalSecs;
    }

    /**
     * @param UpdateIntervalSecs the UpdateIntervalSecs to set
     */
    public void set_UpdateIntervalSecs(Integer UpdateIntervalSecs) {
        this.UpdateIntervalSecs = UpdateIntervalSecs;
    }

    /**
     * @return the CurrentConditionsQuery
     */
    public String get_CurrentConditionsQuery() {
        return CurrentConditionsQuery;
    }

    /**
     * @param CurrentConditionsQuery the CurrentConditionsQuery to set
     */
    public void set_CurrentConditionsQuery(String CurrentConditionsQuery) {
        // A replacement query must contain "_ID_" inside single quotes. The code escapes only by
        // doubling quotes, which keeps the value a single SQL literal only when it is placed
        // inside one.
        this.CurrentConditionsQuery = CurrentConditionsQuery;
    }

    /**
     * @return the cityCode
     */
    public String get_cityCode() {
        return cityCode;
    }

    /**
     * @param code the cityCode to set
     */
    public void set_CityCode(String code) {
       // Read on every run by both paths, so a new code takes effect at the next update without
       // restarting.
       this.cityCode = code;
    }

    /**
     * @return the weatherServiceID
     */
    public String get_WeatherServiceID() {
        return weatherServiceID;
    }

    /**
     * @param id the weatherServiceID to set
     */
    public void set_WeatherServiceID(String id) {
        // Has no effect once the NQS client exists, because run creates the client only when
        // nQSClient is null.
        this.weatherServiceID = id;
    }


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel feelslike;
    private JLabel humidity;
    private JLabel icon_label;
    /**
     * The caption labels jLabel13 to jLabel19 and the container panels are set up only in
     * initComponents. The update code never touches them.
     */
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JPanel panel_CurrentConditions;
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
