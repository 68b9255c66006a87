/*
 * Shows a row of DailyForecastPanel objects under an "extended forecast" banner, filled from a
 * database query. startObject registers the panel with Parameters.UpdateTimer and queues a first
 * run. Each run borrows a connection from the mySQLHMI given through setMysqlHMI and reads
 * Forecast beans with ForecastQuery. A queued task then replaces the row's contents with one new
 * DailyForecastPanel per row. The show flags and icon type set here are copied to each new day
 * panel, so changes take effect on the next update; stopObject removes the timer task.
 */
package braretor;

import biz.misara.interfaces.Startable;
import biz.misara.interfaces.mySQLHMIEnabled;
import biz.misara.io.mysql.mySQLHMI;
import biz.misara.lang.MisaraException;
import biz.misara.util.ThreadUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.ResultSetHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;

import telnelio.Forecast;

public class ExtendedForecastPanel extends javax.swing.JPanel implements Startable,mySQLHMIEnabled,Runnable {

    /**
     * Kept only for get_/set_mySQLCommName; the source actually queried is the one passed to
     * setMysqlHMI.
     */
    private     String                      gSQLSourceName = "WeatherDB";
    private     mySQLHMI                    gSQLSource = null;
    /**
     * Read once in startObject when the timer task is added; changing it afterwards does not
     * re-register the task.
     */
    private     Integer                     updateRate = new Integer(300);
    /**
     * LIMIT 5 caps the result at five rows, so at most five day panels appear. The ForecastOrder
     * sort sets their left-to-right order, since panels are added in list order.
     */
    private     String                      ForecastQuery   = "SELECT * FROM ForecastData "
                                                +"where StationCode=[$code] order by ForecastOrder LIMIT 5"; 

    Hashtable <String,Forecast>         ForecastHash = new Hashtable <String,Forecast>();

    /**
     * These flags are not pushed to panels already shown; each update copies them into the newly
     * built day panels.
     */
    private boolean                     showTemp = true;
    private boolean                     showDetail = true;
    private boolean                     showIcon = true;
    private boolean                     showDayName = true;

    private int                         iconType = 1;

    
    /**
     * Creates new form ExtendedForecastPanel
     */
    public ExtendedForecastPanel() {
        initComponents();
        // At runtime the seven placeholder day panels built by initComponents are cleared on a
        // queued task. The row then stays empty until the first query result arrives.
        if (java.beans.Beans.isGuiAvailable()) {
            ThreadUtils.invokeLaterOnEDT(new Runnable() {
                @Override
                public void run() {
                    ForecastPanel.removeAll();
                    ForecastPanel.validate();
                }
            });
        }
    }

    

    @Override
    public void run() {

        Connection sqlConn = null;
        try {
            // setMysqlHMI must have been called first. If gSQLSource is null the resulting
            // exception is caught and logged below, and no update happens.
            sqlConn = gSQLSource.getPooledDataSource().getConnection();
            updateWeatherData(sqlConn);
        } catch (Exception err) {
            Logger.getLogger(ExtendedForecastPanel.class.getName()).log(Level.SEVERE, null, err);
            err.printStackTrace();
        } finally {
            // The connection is closed in finally whether the update succeeded or failed; errors
            // from close are ignored.
            if (sqlConn!=null) {
                try {
                    sqlConn.close();                
                } catch (Exception ex) {}
            }
        }

    }

     private void updateWeatherData(Connection sqlConn) {

         try {
             QueryRunner runner = new QueryRunner();
             // BeanListHandler builds one Forecast per result row, setting the bean properties
             // whose names match the column names.
             ResultSetHandler rsHandler = new BeanListHandler(Forecast.class);

             // The query runs on the thread that called run(). The list is final so the queued
             // Runnable below can read it.
             final List<Forecast> forecastDataList = 
                        (List<Forecast>) runner.query(sqlConn, ForecastQuery, rsHandler);
            System.out.println("ExtendedForecastPanel -> Adding "+forecastDataList.size()+" DailyForecastPanel objects");
             // All changes to Swing components are done in this queued task rather than on the
             // query thread.
             ThreadUtils.invokeLaterOnEDT(new Runnable() {
                 @Override
                 public void run() {
                     
                     lbl_extendedForecast.setToolTipText("<html><b>ExtendedForecaast Query</b> = <br>"
                             +ForecastQuery);
                     // Clearing first makes each update replace the row instead of appending to
                     // it. For example, five result rows give five panels laid out as five equal
                     // columns with 5-pixel gaps.
                     ForecastPanel.removeAll();
                     Iterator<Forecast> iter = forecastDataList.iterator();
                     
                     while (iter.hasNext()) {
                         Forecast aForecast = iter.next();
                         DailyForecastPanel  df_panel = new DailyForecastPanel();
                         // Flags and icon type are set before setForecast, because setForecast
                         // queues the update that reads them. The show setters also set label
                         // visibility at once.
                         df_panel.set_ShowDayName(showDayName);
                         df_panel.set_ShowDetail(showDetail);
                         df_panel.set_ShowIcon(showIcon);
                         df_panel.set_ShowTemp(showTemp);
                         df_panel.set_IconType(iconType);
                         df_panel.setForecast(aForecast);
                         ForecastPanel.add(df_panel);
                     }
                    // validate re-lays out the row after its children were replaced.
                    ForecastPanel.validate();
                 }
             });
         } catch (SQLException ex) {
             Logger.getLogger(ExtendedForecastPanel.class.getName()).log(Level.SEVERE, null, ex);
         }
     }

    /**
     * @param ForecastQuery the ForecastQuery to set
     */
    public void set_ForecastQuery(String ForecastQuery) {
        this.ForecastQuery = ForecastQuery;
    }

    /**
     * @return the ForecastQuery
     */
    public String get_ForecastQuery() {
        return ForecastQuery;
    }




    @Override
    public void startObject() throws MisaraException {
        // The current update rate is handed to the timer once, at start.
        Parameters.UpdateTimer.addTask(this, get_CheckUpdateRate());
        // Queues one run straight away, so the first load is requested at start and not only
        // through the timer task.
        ThreadUtils.invokeLater("Init_ExtendedForecastPanel", this);

    }

    @Override
    public void stopObject() throws MisaraException {
        // The panels already shown stay on screen with their last data.
        Parameters.UpdateTimer.removeTask(this);
     }

    /**
     * @param myqlcomm the myqlcomm to set
     */
    public void set_mySQLCommName(String myqlcomm) {
        this.gSQLSourceName = myqlcomm;
    }

    /**
     * @return the myqlcomm
     */
    public String get_mySQLCommName() {
        return gSQLSourceName;
    }

    
    @Override
    public void setMysqlHMI(mySQLHMI mysqlHMI) {
        this.gSQLSource = mysqlHMI;
    }

    /**
     * @return the updateRate
     */
    public Integer get_CheckUpdateRate() {
        return updateRate;
    }

    /**
     * @param updateRate the updateRate to set
     */
    public void set_CheckUpdateRate(Integer updateRate) {
        this.updateRate = updateRate;
    }

    /**
     * @return the showTemp
     */
    public boolean is_ShowTemp() {
        return showTemp;
    }

    /**
     * @param showTemp the showTemp to set
     */
    public void set_ShowTemp(boolean showTemp) {
        this.showTemp = showTemp;
    }

    /**
     * @return the showDetail
     */
    public boolean is_ShowDetail() {
        return showDetail;
    }

    /**
     * @param showDetail the showDetail to set
     */
    public void set_ShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }

    /**
     * @return the showIcon
     */
    public boolean is_ShowIcon() {
        return showIcon;
    }

    /**
     * @param showIcon the showIcon to set
     */
    public void set_ShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    /**
     * @return the showDayName
     */
    public boolean is_ShowDayName() {
        return showDayName;
    }

    /**
     * @param showDayName the showDayName to set
     */
    public void set_ShowDayName(boolean showDayName) {
        this.showDayName = showDayName;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        ForecastPanel = new javax.swing.JPanel();
        dailyForecastPanel1 = new braretor.DailyForecastPanel();
        dailyForecastPanel2 = new braretor.DailyForecastPanel();
        dailyForecastPanel3 = new braretor.DailyForecastPanel();
        dailyForecastPanel4 = new braretor.DailyForecastPanel();
        dailyForecastPanel5 = new braretor.DailyForecastPanel();
        dailyForecastPanel6 = new braretor.DailyForecastPanel();
        dailyForecastPanel7 = new braretor.DailyForecastPanel();
        lbl_extendedForecast = new javax.swing.JLabel();

        setBackground(new java.awt.Color(255, 255, 255));
        setLayout(new java.awt.BorderLayout());

        ForecastPanel.setBackground(new java.awt.Color(223, 237, 255));
        ForecastPanel.setOpaque(false);
        // One row whose column count grows with the number of children, with a 5-pixel horizontal
        // gap between them.
        ForecastPanel.setLayout(new java.awt.GridLayout(1, 0, 5, 0));
        ForecastPanel.add(dailyForecastPanel1);
        ForecastPanel.add(dailyForecastPanel2);
        ForecastPanel.add(dailyForecastPanel3);
        ForecastPanel.add(dailyForecastPanel4);
        ForecastPanel.add(dailyForecastPanel5);
        ForecastPanel.add(dailyForecastPanel6);
        ForecastPanel.add(dailyForecastPanel7);

        add(ForecastPanel, java.awt.BorderLayout.CENTER);

        lbl_extendedForecast.setBackground(new java.awt.Color(0, 153, 204));
        lbl_extendedForecast.setForeground(new java.awt.Color(255, 255, 255));
        lbl_extendedForecast.setText("   EXTENDED FORECAST");
        lbl_extendedForecast.setOpaque(true);
        // Banner sits above the forecast row; it is opaque so its blue background is painted.
        add(lbl_extendedForecast, java.awt.BorderLayout.PAGE_START);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * @return the iconType
     */
    public int get_IconType() {
        return iconType;
    }

    /**
     * @param iconType the iconType to set
     */
    public void set_IconType(int iconType) {
        this.iconType = iconType;
    }
    


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel ForecastPanel;
    private braretor.DailyForecastPanel dailyForecastPanel1;
    private braretor.DailyForecastPanel dailyForecastPanel2;
    private braretor.DailyForecastPanel dailyForecastPanel3;
    private braretor.DailyForecastPanel dailyForecastPanel4;
    private braretor.DailyForecastPanel dailyForecastPanel5;
    private braretor.DailyForecastPanel dailyForecastPanel6;
    private braretor.DailyForecastPanel dailyForecastPanel7;
    private javax.swing.JLabel lbl_extendedForecast;
    // End of variables declaration//GEN-END:variables
}
