/*
 * Shows a city's daily forecast as a header label over a row of day tiles. Once started, it runs
 * on the shared Utils.UpdateTimer every UpdateIntervalSecs, and also runs once right away on its
 * own daemon thread. Each run reads the days either from the NQS service or from the database
 * login that HMIInitializer passed to setMysqlHMI, depending on whether a system property is set.
 * Either way the rows become DailyForecast objects, and the tiles are then rebuilt on the EDT.
 * CityCode and the query may be changed between runs.
 */
package quarera;

import biz.misara.interfaces.Startable;
import biz.misara.interfaces.mySQLHMIEnabled;
import biz.misara.io.mysql.mySQLHMI;
import biz.misara.lang.MisaraException;
import biz.misara.util.ThreadUtils;

import com.misara.io.nqs.NQSClient;
import com.misara.io.nqs.thrift.ResultSet;

import quarera.telnelio.DailyForecast;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.apache.thrift.TException;

/**
 * The daily twin of HourlyForecastPanel: each run reloads the days of CityCode and rebuilds the
 * row of day tiles. It is meant to be run from the shared timer thread, not the EDT.
 */
public class ExtendedForecastPanel extends JPanel implements Startable, mySQLHMIEnabled, Runnable {

    /**
     * Only presence is tested, so any value, even empty, selects the NQS path.
     */
    public static final String PROP_USEWEBSERVICES = "extendedforecast.prop_usewebservices";

    /**
     * The period in seconds passed to the timer in startObject.
     */
    private Integer UpdateIntervalSecs = 300;
    /**
     * This default matches the manager that WeatherHMI names Quarera.
     */
    private String gSQLSourceName = "Quarera";
    /**
     * Stays null until startHMI finds a manager of this name; a SQL run before that fails inside
     * run's catch and is only logged.
     */
    private mySQLHMI gSQLSource = null;

    /**
     * The quoted token '_ID_' is bound to CityCode for each place it occurs.
     */
    private String Query = "Select * From Quarera.DailyForecast WHERE ForCity=(SELECT id from Quarera.Cities WHERE CityID='_ID_') AND DayNum BETWEEN 1 AND 7 ORDER BY DayNum";
    private String CityCode = "USMA0066";

    /**
     * Created on the first NQS run and reused by later runs.
     */
    private NQSClient nQSClient;
    private String weatherServiceID = "WEATHER";

    /**
     * The name of the statement the NQS service runs; it stands in place of Query on that path.
     */
    private static final String DAILYFORECAST_STMT = "QUARERA_DAILYFORECAST_STMT";

    public ExtendedForecastPanel() {
        initComponents();
    }

    public void run() {
        // The property is checked on every run, so setting or clearing it switches the path from
        // the next run onward.
        if (System.getProperty(PROP_USEWEBSERVICES) != null) {
            if (nQSClient == null) nQSClient = new NQSClient(weatherServiceID);
            updateWeatherDataNQS();
        } else {
            Connection sqlConn = null;
            try {
                // The connection comes from the login's pool, and closing it in finally hands it
                // back.
                sqlConn = gSQLSource.getPooledDataSource().getConnection();
                updateWeatherDataSQL(sqlConn);
            } catch (Exception err) {
                Logger.getLogger(ExtendedForecastPanel.class.getName()).log(Level.SEVERE, null, err);
            } finally {
                if (sqlConn != null) try { sqlConn.close(); } catch (Exception e) {}
            }
        }
    }

    private void updateWeatherDataNQS() {
        try {
            // The NQS statement receives the city as the "_ID_" argument, the same token that the
            // SQL path binds.
            Map<String, String> arguments = new HashMap<String, String>();
            arguments.put("_ID_", CityCode);
            ResultSet resultSet = nQSClient.runSelect(DAILYFORECAST_STMT, arguments);

            // Columns are read by position, in DailyForecast's field order: 0 (ForCity) through
            // 25 (UvWarn).
            List<DailyForecast> forecastDataList = new ArrayList<DailyForecast>();
            // Every row must have at least 26 columns, numbered 0 to 25.
            for (int i = 0; i < resultSet.getRows().size(); i++) {
                List<String> list = resultSet.getRows().get(i).getData();
                DailyForecast forecast = new DailyForecast(Utils.parseInt(list.get(0)));
                forecast.setDayNum(Utils.parseInt(list.get(1)));
                forecast.setValidDateUtc(list.get(2));
                forecast.setValidDateLocal(list.get(3));
                forecast.setHiTempF(Utils.parseInt(list.get(4)));
                forecast.setLoTempF(Utils.parseInt(list.get(5)));
                forecast.setHiTempC(Utils.parseInt(list.get(6)));
                forecast.setLoTempC(Utils.parseInt(list.get(7)));
                forecast.setShortPhrase(list.get(8));
                forecast.setPhraseDay(list.get(9));
                forecast.setPhraseNight(list.get(10));
                forecast.setIconCode(Utils.parseInt(list.get(11)));
                forecast.setSkyCode(Utils.parseInt(list.get(12)));
                forecast.setSkyText(list.get(13));
                forecast.setPrecipChance(Utils.parseInt(list.get(14)));
                forecast.setSnowChance(Utils.parseInt(list.get(15)));
                forecast.setRelHumidity(Utils.parseInt(list.get(16)));
                forecast.setWndSpdMph(Utils.parseInt(list.get(17)));
                forecast.setWndSpdKm(Utils.parseInt(list.get(18)));
                forecast.setWndSpdKn(Utils.parseInt(list.get(19)));
                forecast.setWndDirDegr(Utils.parseInt(list.get(20)));
                forecast.setWndDirCardinal(list.get(21));
                forecast.setCloudCoverage(Utils.parseInt(list.get(22)));
                forecast.setUvIdx(Utils.parseInt(list.get(23)));
                forecast.setUvDescr(list.get(24));
                forecast.setUvWarn(Utils.parseInt(list.get(25)));
                forecastDataList.add(forecast);
            }
            // The tiles are replaced only after every row has been read, so a
            // NumberFormatException in any row drops the whole update and keeps the old tiles.
            updateForecastPanel(forecastDataList);
        } catch (TException | NumberFormatException ex) {
            Logger.getLogger(ExtendedForecastPanel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Builds a parameterised statement from Query. The default Query has one quoted '_ID_', so the
     * split gives 2 pieces joined by one "?", and one copy of CityCode is bound. A query with no
     * token gives 1 piece and no parameters. The -1 limit keeps a trailing empty piece, so a token
     * at the very end still counts. BeanListHandler maps each column to the DailyForecast property
     * of the same name.
     */
    private void updateWeatherDataSQL(Connection sqlConn) {
        try {
            // One parameter per quoted '_ID_', each bound to CityCode.
            String[] pieces = Query.split("'_ID_'", -1);
            List<DailyForecast> forecastDataList = new QueryRunner().query(sqlConn, String.join("?", pieces),
                    new BeanListHandler<DailyForecast>(DailyForecast.class),
                    Collections.nCopies(pieces.length - 1, CityCode).toArray());
            updateForecastPanel(forecastDataList);
        } catch (SQLException ex) {
            Logger.getLogger(ExtendedForecastPanel.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Replaces the row of day tiles on the EDT.
     */
    private void updateForecastPanel(final List<DailyForecast> forecastDataList) {
        // run executes on timer or daemon threads, so the Swing changes are queued onto the EDT.
        ThreadUtils.invokeLaterOnEDT(new Runnable() {
            public void run() {
                // Old tiles are removed first, so a shorter list leaves no stale days behind.
                ForecastPanel.removeAll();
                for (DailyForecast forecast : forecastDataList) {
                    ForecastPanel.add(new DailyForecastPanel(forecast, true, true));
                }
                // Lays the new tiles out again after they are swapped in.
                ForecastPanel.validate();
                // With the default city this reads "[USMA0066] EXTENDED FORECAST".
                lbl_extendedForecast.setText(String.format("[%s] EXTENDED FORECAST", CityCode));
            }
        });
    }

    /**
     * A query must contain the quoted token '_ID_' for CityCode to be bound to it.
     */
    public void set_ForecastQuery(String query) {
        Query = query;
    }

    public void startObject() throws MisaraException {
        // The first timed run comes one interval later, so the immediate run on the next line
        // fills the panel without waiting 300 seconds.
        Utils.UpdateTimer.addTask(this, UpdateIntervalSecs);
        ThreadUtils.invokeLater("Init_ExtendedForecastPanel", this);
    }

    public void stopObject() throws MisaraException {
        // Later timer ticks skip this panel; a new startObject would add it again.
        Utils.UpdateTimer.removeTask(this);
    }

    public void set_mySQLCommName(String myqlcomm) {
        gSQLSourceName = myqlcomm;
    }

    public String get_mySQLCommName() {
        return gSQLSourceName;
    }

    public void setMysqlHMI(mySQLHMI mysqlHMI) {
        gSQLSource = mysqlHMI;
    }

    public void set_CityCode(String code) {
        // Picked up by the next run; the header shows it once the tiles are rebuilt.
        CityCode = code;
    }

    public void set_WeatherServiceID(String id) {
        // Has effect only before the first NQS run creates the client.
        weatherServiceID = id;
    }

    private void initComponents() {
        lbl_extendedForecast = new JLabel();
        ForecastPanel = new JPanel();

        setBackground(new Color(255, 255, 255));
        setLayout(new BorderLayout());

        lbl_extendedForecast.setBackground(new Color(0, 153, 204));
        lbl_extendedForecast.setFont(new Font("Verdana", 0, 12));
        lbl_extendedForecast.setForeground(new Color(255, 255, 255));
        lbl_extendedForecast.setText("   EXTENDED FORECAST");
        lbl_extendedForecast.setOpaque(true);
        add(lbl_extendedForecast, BorderLayout.PAGE_START);

        ForecastPanel.setOpaque(false);
        // One row with as many columns as there are tiles, spaced 5 pixels apart, so every day
        // gets the same width.
        ForecastPanel.setLayout(new GridLayout(1, 0, 5, 0));
        add(ForecastPanel, BorderLayout.CENTER);
    }

    private JPanel ForecastPanel;
    private JLabel lbl_extendedForecast;
}
