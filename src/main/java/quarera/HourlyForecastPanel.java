/*
 * Shows an hour-by-hour weather forecast for one city as a row of hour panels under a title label.
 * Each refresh runs in run(), which a shared update timer triggers after startObject(). It fetches
 * rows either from a web-service client or from a pooled SQL connection and turns each row into an
 * HourlyForecast. Both paths hand their list to updateForecastPanel, which rebuilds the row on the
 * Swing event thread. The city code, query, interval and service ID are plain settable fields,
 * read afresh on each refresh except where noted.
 */
package quarera;

import biz.misara.interfaces.Startable;
import biz.misara.interfaces.mySQLHMIEnabled;
import biz.misara.io.mysql.mySQLHMI;
import biz.misara.lang.MisaraException;
import biz.misara.util.ThreadUtils;

import com.misara.io.nqs.NQSClient;
import com.misara.io.nqs.thrift.ResultSet;
import com.misara.io.nqs.thrift.SingleRow;

import quarera.telnelio.HourlyForecast;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.ResultSetHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.apache.thrift.TException;

public class HourlyForecastPanel extends javax.swing.JPanel implements Startable, mySQLHMIEnabled, Runnable{

    /**
     * Only the presence of this system property matters; any value, even an empty one, switches
     * run() to the web-service path.
     */
    public static final String PROP_USEWEBSERVICES   = "hourlyforecast.prop_usewebservices";         //If not null, then get data from webservices
    
    /**
     * Read once by startObject(), so a change only takes effect if set before the panel is
     * started.
     */
    private Integer UpdateIntervalSecs=120;                          //Query mysql for updates every 2 min
    
    ///  variables related to MySQL HMI Object [Linked using name identifier]
    //
    private String gSQLSourceName = "Quarera";                   //name of mySQL object presence on NQS
    private mySQLHMI  gSQLSource = null;                             //the mySQL object which shall be used to query

    /**
     * The quoted token '_ID_' is the city placeholder: updateWeatherDataSQL binds each occurrence,
     * quotes included, as a JDBC parameter holding CityCode. It does not splice the text into the
     * query.
     */
    private String Query="Select * From Quarera.HourlyForecast WHERE ForCity=(SELECT id from Quarera.Cities WHERE CityID='_ID_') AND HourNum BETWEEN 1 AND 8 ORDER BY HourNum"; //hourly forecast, hours 1 to 8

    Hashtable<String, HourlyForecast> ForecastHash=new Hashtable<String, HourlyForecast>();
    private String CityCode="USMA0066";
    
    private NQSClient nQSClient; // Websevice client interface....
    private String weatherServiceID = "WEATHER";         //The weather service ID to look up in the object registry....
    
    /**
     * Name of the statement the web service runs; its "_ID_" argument (no quotes) carries
     * CityCode.
     */
    private static final String HOURLYFORECAST_STMT   = "QUARERA_HOURLYFORECAST_STMT";

    /** Creates new form HourlyForecastPanel */
    public HourlyForecastPanel() {
        
        // initComponents fills the grid with six placeholder hour units; the block below clears
        // them.
        initComponents();
        ScrollPane.getViewport().setOpaque(true);
        ScrollPane.getViewport().setBackground(java.awt.Color.WHITE);
        
        // When a GUI is available, the placeholders are removed on the event thread, so the grid
        // stays empty until the first refresh supplies real hours.
        if(java.beans.Beans.isGuiAvailable()) {            
            
            ThreadUtils.invokeLaterOnEDT(new Runnable(){
                 public void run() {
                     ForecastPanel.removeAll();
                     ForecastPanel.validate();
                         
                 }
             });

        }
    }
    
    /////////////////////////////////////////////////////////////////////
    //Start of implementation for runnable
    //DB update thread
    public void run(){
        
        // The client is created lazily on the first web-service refresh and then reused. A later
        // set_WeatherServiceID therefore has no effect once it exists.
        if(System.getProperty(PROP_USEWEBSERVICES)!=null){
            if(nQSClient == null)nQSClient=new NQSClient(weatherServiceID);
            updateWeatherDataNQS();
        }
        else {
            Connection sqlConn = null;
            try{

                // gSQLSource must be set through setMysqlHMI before the first SQL refresh;
                // otherwise this line throws, and the catch below only logs it.
                sqlConn = gSQLSource.getPooledDataSource().getConnection();
                updateWeatherDataSQL(sqlConn);

            } catch(Exception err){
                Logger.getLogger(HourlyForecastPanel.class.getName()).log(Level.SEVERE, null, err);
           } finally {
                // Closing in finally releases the pooled connection on every refresh, including
                // failed ones; errors on close are ignored.
                if (sqlConn != null) try { sqlConn.close(); } catch (Exception e) {} 
           }
        }
    }
    
    //// NQS support 
    private void updateWeatherDataNQS(){
        
         List<SingleRow> rowList;
         
            try {
            List<HourlyForecast> forecastDataList=new ArrayList<HourlyForecast>(); 

            Map<String,String> arguments = new HashMap<String,String>();
             arguments.put("_ID_", CityCode);
             ResultSet resultSet = nQSClient.runSelect(HOURLYFORECAST_STMT, arguments );
             
             rowList = resultSet.getRows();
             // Columns are read by position, 0 (id) through 34 (UvWarn), so the statement must
             // return at least 35 columns in this order. Utils.parseInt reads a missing value as 0;
             // other non-numeric text throws NumberFormatException, which is logged below.
             for(int i=0; i<rowList.size();i++){
                    
                    List<String> list = rowList.get(i).getData();
                    
                    // Each row's strings become one HourlyForecast, whose constructor takes the id
                    // column.
                    HourlyForecast hourlyForecast=new HourlyForecast(Utils.parseInt(list.get(0)));
                    hourlyForecast.setForCity(Utils.parseInt(list.get(1)));
                    hourlyForecast.setHourNum(Utils.parseInt(list.get(2)));
                    hourlyForecast.setReportTime(list.get(3));
                    hourlyForecast.setDayOfWeek(list.get(4));
                    hourlyForecast.setValidDateUtc(list.get(5));
                    hourlyForecast.setValidDateLocal(list.get(6));
                    hourlyForecast.setTempF(Utils.parseInt(list.get(7)));
                    hourlyForecast.setTempC(Utils.parseInt(list.get(8)));
                    hourlyForecast.setSkyCode(Utils.parseInt(list.get(9)));
                    hourlyForecast.setSkyCodeExt(Utils.parseInt(list.get(10)));
                    hourlyForecast.setIconCode(Utils.parseInt(list.get(11)));
                    hourlyForecast.setSkyLong(list.get(12));
                    hourlyForecast.setSkyMedium(list.get(13));
                    hourlyForecast.setSkyShort(list.get(14));
                    hourlyForecast.setPrecipChance(Utils.parseInt(list.get(15)));
                    hourlyForecast.setSnowChance(Utils.parseInt(list.get(16)));
                    hourlyForecast.setRelHumidity(Utils.parseInt(list.get(17)));
                    hourlyForecast.setWndSpdMph(Utils.parseInt(list.get(18)));
                    hourlyForecast.setWndSpdKm(Utils.parseInt(list.get(19)));
                    hourlyForecast.setWndSpdKn(Utils.parseInt(list.get(20)));
                    hourlyForecast.setWndDirDegr(Utils.parseInt(list.get(21)));
                    hourlyForecast.setWndDirCardinal(list.get(22));
                    hourlyForecast.setHeatIdxF(Utils.parseInt(list.get(23)));
                    hourlyForecast.setHeatIdxC(Utils.parseInt(list.get(24)));
                    hourlyForecast.setWndChillF(Utils.parseInt(list.get(25)));
                    hourlyForecast.setWndChillC(Utils.parseInt(list.get(26)));
                    hourlyForecast.setVisibilityMi(Utils.parseInt(list.get(27)));
                    hourlyForecast.setVisibilityKm(Utils.parseInt(list.get(28)));
                    hourlyForecast.setCloudCoverage(Utils.parseInt(list.get(29)));
                    hourlyForecast.setDewPtF(Utils.parseInt(list.get(30)));
                    hourlyForecast.setDewPtC(Utils.parseInt(list.get(31)));
                    hourlyForecast.setUvIdx(Utils.parseInt(list.get(32)));
                    hourlyForecast.setUvDescr(list.get(33));
                    hourlyForecast.setUvWarn(Utils.parseInt(list.get(34)));
                       
                    forecastDataList.add(hourlyForecast);
             }
            
            updateForecastPanel(forecastDataList);
                    
            } catch (TException | NumberFormatException ex) {
               Logger.getLogger(HourlyForecastPanel.class.getName()).log(Level.SEVERE, null, ex);
           }
    }

    //SQL support.

   /**
    * private method to execute query
    */
    private void updateWeatherDataSQL(Connection sqlConn){

        try {
            // Map each row of the result onto a HourlyForecast bean.
            QueryRunner runner = new QueryRunner();
            // BeanListHandler turns each result row into a new HourlyForecast, matching column
            // names to bean property names.
            ResultSetHandler rsHandler = new BeanListHandler(HourlyForecast.class);
            
            List<Object> params = new ArrayList<Object>();
            // Counts every '_ID_' token and adds one CityCode parameter per token. The replace
            // below turns each token into "?", so parameters and markers line up one to one. The
            // default query has one token, giving one parameter; a query with none runs with no
            // parameters.
            int idx = Query.indexOf("'_ID_'");
            while (idx >= 0) {
                params.add(CityCode);
                idx = Query.indexOf("'_ID_'", idx + "'_ID_'".length());
            }
            String stmt=Query.replace("'_ID_'", "?");
            
            // The cast relies on the handler above, which yields a list of HourlyForecast beans.
            List<HourlyForecast> forecastDataList = (List<HourlyForecast>) runner.query(sqlConn, stmt, params.toArray(), rsHandler);
            
            updateForecastPanel(forecastDataList);           

        } catch (SQLException ex) {
               Logger.getLogger(HourlyForecastPanel.class.getName()).log(Level.SEVERE, null, ex);
        }
   }
    
    private void updateForecastPanel(final List<HourlyForecast> forecastDataList){

        // Swing components may only be changed on the event dispatch thread, so the rebuild is
        // queued there instead of running on the thread that fetched the data.
        ThreadUtils.invokeLaterOnEDT(new Runnable(){

         public void run() {

             String thisDate=null;

            // Clearing first means each refresh replaces the shown hours rather than appending to
            // them.
            ForecastPanel.removeAll(); //iterate over data

             Iterator<HourlyForecast> iter=forecastDataList.iterator();

             while(iter.hasNext()){

                 HourlyForecast thisHour = iter.next();

                 HourByHourPanel hour_panel=new HourByHourPanel(thisHour);
                 // The title uses the report time of the first row only; on the SQL path, ORDER BY
                 // HourNum makes that hour 1.
                 if(thisDate==null)thisDate=thisHour.getReportTime();
                 // With the one-row grid, each forecast hour gets an equal-width column; eight
                 // rows give eight columns.
                 ForecastPanel.add(hour_panel);
             }
             // validate() relays out the grid after children were removed and added.
             ForecastPanel.validate();
             
             // An empty list leaves thisDate null, so the panel is cleared and the title ends in
             // "as of null".
             String title = String.format("[%s] HOUR-BY-HOUR FORECAST as of %s", get_CityCode(), thisDate);
             
             lbl_updateTime.setText(title);    
             
         }
   
       });
        
     
    }
    

    /**
     * Used on the next SQL refresh only; keep the quoted '_ID_' token or the city code is not
     * bound. The web-service path ignores this query.
     */
    public void set_ForecastQuery(String query){
        Query=query;
    }
    
    public String get_ForecastQuery(){
        return Query;
    }
    
    public void startObject() throws MisaraException {
        
        // Registers this Runnable with the shared timer, using the interval value at this moment.
        Utils.UpdateTimer.addTask(this, get_UpdateIntervalSecs());//add this to the master timer for execution at the speficied interval
        
        // Also hands this Runnable to ThreadUtils.invokeLater under a name, so a refresh is
        // requested at start rather than only when the timer fires.
        ThreadUtils.invokeLater("Init_HourByHourPanel", this);
        
    }
    
    /**
     * Only unregisters from the timer; a refresh already underway can still finish and update the
     * panel.
     */
    public void stopObject() throws MisaraException{
        //run in own thread, each panel execute for itself...
        
        Utils.UpdateTimer.removeTask(this);//remove from the timer....
    }

    /// The following methods should remain the same for unit that interface mySQL HMI  [Start]
    public void set_mySQLCommName(String myqlcomm) {  //for mySQL
        // Stored and returned here but not otherwise read by this class.
        gSQLSourceName = myqlcomm;
    }

    public String get_mySQLCommName() {
        return gSQLSourceName;
    }

    /**
     * Supplies the data source the SQL path draws connections from.
     */
    public void setMysqlHMI(mySQLHMI mysqlHMI) {
        gSQLSource = mysqlHMI;
    }
    
    public Integer get_UpdateIntervalSecs() {
        return UpdateIntervalSecs;
    }
    
    public void set_UpdateIntervalSecs(Integer updateRate) {
        UpdateIntervalSecs = updateRate;
    }
    
    //Setter method for properties used by ForecastPanel
    // ACCESS METHOD: get/set /////////////////////////////
     public String   get_CityCode(){
        // Also shown in brackets at the start of the title.
        return CityCode;
     }

     public void set_CityCode(String code){
        // Takes effect on the next refresh on both paths.
        CityCode=code;
     }
     
    public String   get_WeatherServiceID(){
        return weatherServiceID;
     }
     
    public void set_WeatherServiceID(String id){
        // Only used when the web-service client has not been created yet.
        weatherServiceID=id;
     }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    //GEN-BEGIN:initComponents
    private void initComponents() {

        // Form-editor generated: builds the header label and the grid of hour units.
        ScrollPane = new JScrollPane();
        lbl_updateTime = new JLabel();
        ForecastPanel = new JPanel();
        hourByHourUnit2 = new braretor.HourByHourPanel();
        hourByHourUnit3 = new braretor.HourByHourPanel();
        hourByHourUnit1 = new braretor.HourByHourPanel();
        hourByHourUnit4 = new braretor.HourByHourPanel();
        hourByHourUnit5 = new braretor.HourByHourPanel();
        hourByHourUnit6 = new braretor.HourByHourPanel();

        // White background behind the header and the grid.
        setBackground(new Color(255, 255, 255));
        setLayout(new BorderLayout());

        // The label is opaque so its blue background paints behind the white text;
        // updateForecastPanel later overwrites this text with the city and report time.
        lbl_updateTime.setBackground(new Color(0, 153, 204));
        lbl_updateTime.setFont(new Font("Verdana", 0, 12));
        lbl_updateTime.setForeground(new Color(255, 255, 255));
        lbl_updateTime.setText("   HOUR-BY-HOUR FORECAST");
        lbl_updateTime.setOpaque(true);
        add(lbl_updateTime, BorderLayout.PAGE_START);

        ForecastPanel.setBackground(new Color(223, 237, 255));
        ForecastPanel.setOpaque(false);
        // One row with any number of columns and a 5-pixel gap between hour panels.
        ForecastPanel.setLayout(new GridLayout(1, 0, 5, 0));
        ForecastPanel.add(hourByHourUnit2);
        ForecastPanel.add(hourByHourUnit3);
        ForecastPanel.add(hourByHourUnit1);
        ForecastPanel.add(hourByHourUnit4);
        ForecastPanel.add(hourByHourUnit5);
        ForecastPanel.add(hourByHourUnit6);

        add(ForecastPanel, BorderLayout.CENTER);

    }// </editor-fold>//GEN-END:initComponents

    ////GEN-BEGIN:variables
    private JPanel ForecastPanel;
    private JScrollPane ScrollPane;
    private braretor.HourByHourPanel hourByHourUnit1;
    private braretor.HourByHourPanel hourByHourUnit2;
    private braretor.HourByHourPanel hourByHourUnit3;
    private braretor.HourByHourPanel hourByHourUnit4;
    private braretor.HourByHourPanel hourByHourUnit5;
    private braretor.HourByHourPanel hourByHourUnit6;
    private JLabel lbl_updateTime;
    ////GEN-END:variables

}
