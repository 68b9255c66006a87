/*
 * Builds one scrollable dashboard that shows a city's current conditions, hourly forecast and
 * extended forecast above two radar images, and passes a weather service ID and a city code down
 * to those children. initComponents creates and lays out every child. The constructor then pushes
 * the default IDs into the three forecast panels, and the public setters forward later changes.
 * The service ID reaches all five children, while the city code reaches only the three forecast
 * panels. startChildren is a separate step that starts the children with whatever IDs they hold at
 * that moment.
 */
package quarera.nqs;

import biz.misara.beans.gui.DatabaseImage.DatabaseImage;
import biz.misara.lang.MisaraException;

import quarera.CurrentConditionsPanel;
import quarera.ExtendedForecastPanel;
import quarera.HourlyForecastPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class WeatherPanelNQS extends JPanel
{
    /**
     * Default service ID, pushed to the three forecast panels by the constructor; the radar images
     * receive a service ID only through set_WeatherServiceID.
     */
    private       String                  weatherServiceID            =      "N/A-WEATHER";
    /**
     * Default city code, pushed to the forecast panels by the constructor and returned by
     * getCityCode until set_CityCode replaces it.
     */
    private       String                  cityCode                    =      "N/A";
    /**
     * Color returned by get_BackGround; it is painted onto jPanel1 only through set_BackGround,
     * not during construction.
     */
    private       Color                   backGround                  =      Color.RED;
    private       CurrentConditionsPanel  currentConditionsPanel1;
    private       ExtendedForecastPanel   extendedForecastPanel1;
    private       HourlyForecastPanel     hourlyForecastPanel1;
    private       JLabel                  jLabel1;
    private       JLabel                  jLabel2;
    private       JPanel                  jPanel1;
    private       JPanel                  jPanel2;
    private       JPanel                  jPanel3;
    private       JScrollPane             jScrollPane1;
    private       DatabaseImage           localRadarImage;
    private       DatabaseImage           regionalRadarImage;

/**
 * Constructor...  Creates new form WeatherPanelNQS
 */
    public WeatherPanelNQS() 
    {
        // Must run first: every child field is null until initComponents creates it, so the set_
        // calls below would throw NullPointerException if moved above it.
        initComponents ();
        // Inside a GUI builder, where Beans.isDesignTime is true, the panel is only laid out and
        // the children are left without the default IDs.
        if(java.beans.Beans.isDesignTime() == true)
            return;
        currentConditionsPanel1.set_WeatherServiceID(weatherServiceID);
        currentConditionsPanel1.set_CityCode(cityCode);
        hourlyForecastPanel1.set_WeatherServiceID(weatherServiceID);
        hourlyForecastPanel1.set_CityCode(cityCode);
        extendedForecastPanel1.set_WeatherServiceID(weatherServiceID);
        extendedForecastPanel1.set_CityCode(cityCode);
    }
    
    /**
     * Forwards the code to the three forecast panels only; the radar images are not told and keep
     * the RadarID set in initComponents.
     */
    private void updateCityCode(String cityCode)
    {
        currentConditionsPanel1.set_CityCode(cityCode);
        hourlyForecastPanel1.set_CityCode(cityCode);
        extendedForecastPanel1.set_CityCode(cityCode);
    }
    
    /**
     * Forwards the ID to all five children; this is the only place the two radar images receive a
     * service ID.
     */
    private void updateWeatherServiceID(String serviceId)
    {
        currentConditionsPanel1.set_WeatherServiceID(serviceId);
        hourlyForecastPanel1.set_WeatherServiceID(serviceId);
        extendedForecastPanel1.set_WeatherServiceID(serviceId);
        regionalRadarImage.setWebServiceID(serviceId);
        localRadarImage.setWebServiceID(serviceId);
    }

    
/**
 *  Start the children of the weatherPanel object.  This will start the current conditions,
 *  hourly forecasts, daily forecast, and the radar images.
 * @throws MisaraException : thrown when one of the children fails to start.
 */
    public void startChildren()throws MisaraException
    {
        // Children start in this fixed order; if one throws MisaraException, the ones after it
        // never get startObject called, while those before it already have.
        currentConditionsPanel1.startObject();
        hourlyForecastPanel1.startObject();
        extendedForecastPanel1.startObject();
        regionalRadarImage.startObject();
        localRadarImage.startObject();
    }
    
//---------------------- Initialize the compenets to layout --------------
    private void initComponents ()//GEN-BEGIN:initComponents
    {
        // Every child is created before any layout call, because each GroupLayout below refers to
        // these fields.
        jScrollPane1 = new JScrollPane();
        jPanel1 = new JPanel();
        jPanel3 = new JPanel();
        currentConditionsPanel1 = new CurrentConditionsPanel();
        extendedForecastPanel1 = new ExtendedForecastPanel();
        hourlyForecastPanel1 = new HourlyForecastPanel();
        jPanel2 = new JPanel();
        regionalRadarImage = new DatabaseImage();
        localRadarImage = new DatabaseImage();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();

        // The scroll pane is added in CENTER, so it takes the whole area of this panel.
        setLayout(new BorderLayout());

        jScrollPane1.setBorder(null);
        // jPanel1 is the scrolled content; its black fill shows behind jPanel2 and jPanel3 because
        // both are made non-opaque.
        jPanel1.setBackground(new Color(0, 0, 0));
        // A fixed preferred size of 1350 by 1000 makes the scroll pane show scroll bars whenever
        // this panel is displayed smaller than that.
        jPanel1.setPreferredSize(new Dimension(1350, 1000));
        jPanel3.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        jPanel3.setOpaque(false);
        currentConditionsPanel1.setBorder(new SoftBevelBorder(BevelBorder.RAISED));

        extendedForecastPanel1.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        // Selects at most seven rows, DayNum 1 through 7 in ascending order, for the city whose
        // Quarera.Cities CityID equals the '_ID_' token, which stays literal text here.
        extendedForecastPanel1.set_ForecastQuery("Select * From Quarera.DailyForecast WHERE ForCity=(SELECT id from Quarera.Cities WHERE CityID='_ID_') AND DayNum BETWEEN 1 AND 7 oRder by DayNum");

        hourlyForecastPanel1.setBorder(new SoftBevelBorder(BevelBorder.RAISED));

        // Current conditions, fixed at 246 wide, sit beside the extended forecast, with the hourly
        // forecast below; the non-resizable group takes the hourly panel's preferred 1296 width,
        // so the extended forecast stretches to fill the rest of its row.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel3Layout.createParallelGroup(GroupLayout.TRAILING, false)
                    .add(GroupLayout.LEADING, hourlyForecastPanel1, GroupLayout.DEFAULT_SIZE, 1296, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, jPanel3Layout.createSequentialGroup()
                        .add(currentConditionsPanel1, GroupLayout.PREFERRED_SIZE, 246, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(extendedForecastPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .add(0, 0, Short.MAX_VALUE))
        );
        // The top row is as tall as the extended forecast's preferred 224, with current conditions
        // stretched to match; the hourly forecast is fixed at 190, and the trailing gap absorbs
        // any extra height.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(extendedForecastPanel1, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .add(currentConditionsPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(hourlyForecastPanel1, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel2.setOpaque(false);
        // Both radar images share colors, border, font, the 640 by 490 size, refresh rate,
        // transition delay and query ID, and differ only in set_RadarID.
        regionalRadarImage.setBackground(new Color(153, 204, 255));
        regionalRadarImage.setBorder(BorderFactory.createEtchedBorder(new Color(102, 102, 255),null));
        regionalRadarImage.setForeground(Color.white);
        regionalRadarImage.set_ImageDataRefreshRate("350");
        regionalRadarImage.set_ImageTransitionDelay(600);
        regionalRadarImage.set_NQS_QueryID("RADAR_IMAGES_4NAME");
        regionalRadarImage.set_RadarID("NorthEast Satellite-Radar Combo-Large");
        // Font style 1 is Font.BOLD; the captions below use 0, which is Font.PLAIN.
        regionalRadarImage.setFont(new Font ("Verdana", 1, 12));
        regionalRadarImage.setPreferredSize(new Dimension(640, 490));

        localRadarImage.setBackground(new Color(153, 204, 255));
        localRadarImage.setBorder(BorderFactory.createEtchedBorder(new Color(102, 102, 255),null));
        localRadarImage.setForeground(Color.white);
        localRadarImage.set_ImageDataRefreshRate("350");
        localRadarImage.set_ImageTransitionDelay(600);
        localRadarImage.set_NQS_QueryID("RADAR_IMAGES_4NAME");
        // This RadarID matches jLabel1's caption, which is set separately, so changing one does
        // not change the other.
        localRadarImage.set_RadarID("NorthEast Enhanced Infrared-Large");
        localRadarImage.setFont(new Font ("Verdana", 1, 12));
        localRadarImage.setPreferredSize(new Dimension(640, 490));
        jLabel1.setFont(new Font ("Verdana", 0, 12));
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("NorthEast Enhanced Infrared");
        jLabel2.setFont(new Font ("Verdana", 0, 12));
        jLabel2.setForeground(new Color(255, 255, 255));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("NorthEast Satellite-Radar Combo");
        // Two columns 20 pixels apart: localRadarImage with jLabel1 on the left and
        // regionalRadarImage with jLabel2 on the right; each non-resizable column takes its
        // image's 640 width, so the centered caption sits under its own image.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING, false)
                    .add(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(localRadarImage, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .add(20, 20, 20)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(regionalRadarImage, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The images sit on top at their preferred 490 height, the two captions share a baseline
        // just below them, and the bottom gap is at least 323 pixels.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(regionalRadarImage, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(localRadarImage, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel1)
                    .add(jLabel2))
                .addContainerGap(323, Short.MAX_VALUE))
        );
        // jPanel3 is stacked above jPanel2, and both are stretched to the wider of their two
        // preferred widths, leaving at least 41 pixels on the right.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(41, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // jPanel1 becomes the scroll pane's view, and the scroll pane becomes the only direct
        // child of this panel.
        jScrollPane1.setViewportView(jPanel1);

        add(jScrollPane1, BorderLayout.CENTER);

    }//GEN-END:initComponents

/**
 * Method name : void set_WeatherServiceID(String homeServiceID)
 * @param homeServiceID       a String weatherServiceID;
 */
    public void set_WeatherServiceID(String homeServiceID)
    {
        // Stores the value for get_WeatherServiceID and pushes it to all five children at once,
        // whether or not startChildren has already run.
        weatherServiceID = homeServiceID;
        updateWeatherServiceID(homeServiceID);
    }

/**
 * Method name : String getCityCode()
 * @return the city code.
 */
    public String getCityCode()
    {
        // Returns the last code passed to set_CityCode, or N/A if none was.
        return cityCode;
    }

/**
 * Method name : void set_CityCode ()
 * @param code  a String cityID
 */
    public void set_CityCode(String code)
    {
        // The field is stored before forwarding, so getCityCode and the forecast panels hold the
        // same value.
        cityCode=code;
        updateCityCode(cityCode);
    }

/**
 * method name : String get_WeatherServiceID ()
 * @return String name of weather service 
 */
    public String get_WeatherServiceID()
    {
        // Returns the last value given to set_WeatherServiceID, or N/A-WEATHER if none was.
        return weatherServiceID;
    }
/**
 * Method name: get_BackGround()
 * @return background color of panel
 */
    public Color get_BackGround()
    {
        // Returns the stored field, which is Color.RED until set_BackGround is called.
        return backGround;
    }
/**
 * Method name: set_BackGround ()
 * @param   backGround  the new background color of the panel.
 */
    public void set_BackGround(Color backGround)
    {
        this.backGround=backGround;
        // Only jPanel1 is recolored; the non-opaque jPanel2 and jPanel3 let the new color show
        // behind both groups, while the radar images keep the background set on them in
        // initComponents.
        jPanel1.setBackground(backGround);
    }




}
