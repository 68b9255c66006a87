/*
 * Fills the Quarera tables for a test city with id 9001, plus one radar image row. It then checks
 * the quarera panels four ways: through SQL in an HMI frame, through NQS in WeatherPanelNQS,
 * through the debug frame of CurrentConditionsPanel.main, and by loading icons and the logo.
 * awaitCityShown expects the same texts on the SQL and NQS paths, so both paths must format a row
 * alike. rows is public because WeatherHMITest reuses it.
 */
package quarera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static testsupport.Fixtures.*;

import biz.misara.beans.gui.DatabaseImage.DatabaseImage;
import biz.misara.hmiutils.HMIInitializer;

import quarera.nqs.WeatherPanelNQS;

import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class QuareraPanelsTest {

    static final String CITY = "USMA0066";
    /**
     * Holds the setting of each of the three panels and of DatabaseImage, so the NQS test can
     * switch all four on and clear them all afterwards.
     */
    static final String[] NQS_SETTINGS = {CurrentConditionsPanel.PROP_USEWEBSERVICES,
        HourlyForecastPanel.PROP_USEWEBSERVICES, ExtendedForecastPanel.PROP_USEWEBSERVICES, DatabaseImage.PROP_USEWEBSERVICES};

    @BeforeAll
    public static void rows() throws Exception {
        // A value a report leaves out (wind chill, heat index, UV warning) is NULL: NQS hands it over as null.
        sql("REPLACE INTO Quarera.Cities (id, CityID, CityName) VALUES (9001, ?, 'Testville')", CITY);
        for (String table : new String[]{"CurrentConditions", "HourlyForecast", "DailyForecast"}) {
            // Table names cannot be bound as parameters, so they come only from the fixed list
            // above.
            sql("DELETE FROM Quarera." + table + " WHERE ForCity=9001");
        }
        sql("INSERT INTO Quarera.CurrentConditions (ForCity, ReportTime, TempF, Pressure, RelHumidity, WndSpdMph,"
                + " WndDirCardinal, Sky, Visibility, WndChillF, FeelsLikeF, IconCode)"
                + " VALUES (9001, '2026-12-17 09:00:00', 72, 29.92, 40, 12, 'NW', 'Sunny', '10', NULL, 74, 32)");
        for (int hour = 1; hour <= 2; hour++) {
            // Hour 1 builds the time "15:00:00" and 61, and hour 2 builds "16:00:00" and 62. They
            // are expected as "3 PM"/"61ºF" and "4 PM"/"62ºF".
            sql("INSERT INTO Quarera.HourlyForecast VALUES (NULL, 9001, ?, '2026-12-17 09:00:00', 'Thu',"
                    + " '2026-12-17 20:00:00', ?, ?, 20, 30, 1, 30, 'Partly Cloudy', 'P Cloudy', 'Cloudy', ?,"
                    + " 0, 50, 5, 8, 4, 180, 'S', NULL, 21, 70, 21, 10, 16, 40, 50, 10, 3, 'Moderate', 0)",
                    hour, "2026-12-17 1" + (4 + hour) + ":00:00", 60 + hour, 10 * hour);
        }
        for (int day = 1; day <= 2; day++) {
            // Day 1 and day 2 get 51 and 52 in this column, expected as "51ºF" and "52ºF".
            sql("INSERT INTO Quarera.DailyForecast VALUES (9001, ?, '2026-12-21 12:00:00', ?, 80, ?, 28, 10,"
                    + " 'Sunny', 'Sunny all day', 'Clear', 32, 1, 'Clear', 20, 0, 45, 10, 16, 9, 270, 'W', 20, 4,"
                    + " 'Moderate', NULL)", day, "2026-12-2" + day + " 07:00:00", 50 + day);
        }
        sql("DELETE FROM AccuWeather.RadarImages WHERE name='NorthEast Enhanced Infrared-Large'");
        sql("INSERT INTO AccuWeather.RadarImages VALUES ('NorthEast Enhanced Infrared-Large', NOW(), ?)", png(Color.RED));
    }

    static void awaitCityShown(Container panel) throws Exception {
        await("current conditions show", () -> texts(panel).contains("72ºF") && texts(panel).contains("Sunny"));
        // The header joins the city code in brackets with the report time of the
        // current-conditions row.
        await("the hours show", () -> texts(panel).contains("[" + CITY + "] HOUR-BY-HOUR FORECAST as of 2026-12-17 09:00:00")
                && texts(panel).containsAll(List.of("3 PM", "61ºF", "4 PM", "62ºF")));
        await("the days show", () -> texts(panel).contains("[" + CITY + "] EXTENDED FORECAST")
                && texts(panel).containsAll(List.of("<html> Mon<p align='center'>Sunny</p></html>", "51ºF",
                        "<html> Tue<p align='center'>Sunny</p></html>", "52ºF")));
    }

    @Test
    void throughSQLEachPanelShowsTheRowsOfItsCity() throws Exception {
        CurrentConditionsPanel current = onEDT(CurrentConditionsPanel::new);
        HourlyForecastPanel hourly = onEDT(HourlyForecastPanel::new);
        ExtendedForecastPanel daily = onEDT(ExtendedForecastPanel::new);
        current.set_CityCode(CITY);
        hourly.set_CityCode(CITY);
        daily.set_CityCode(CITY);
        HMIInitializer hmi = startHMI("Quarera", "Quarera", current, hourly, daily);
        // startHMI put the beans into its own frame, which is reached through the top-level
        // ancestor.
        Container frame = current.getTopLevelAncestor();

        awaitCityShown(frame);
        // There is one unit per row: two hourly rows and two daily rows.
        assertEquals(2, find(frame, quarera.HourByHourPanel.class).size());
        assertEquals(2, find(frame, DailyForecastPanel.class).size());
        hmi.requestHMILogout();
        hmi.die();
    }

    @Test
    void throughNQSWeatherPanelShowsItsCityAndRadarImage() throws Exception {
        useNQS(NQS_SETTINGS);
        try {
            WeatherPanelNQS panel = onEDT(WeatherPanelNQS::new);
            panel.set_CityCode(CITY);
            panel.set_WeatherServiceID("WEATHER");
            // No HMI frame links this panel, so its children are started directly.
            panel.startChildren();

            awaitCityShown(panel);
            DatabaseImage infrared = find(panel, DatabaseImage.class).stream()
                    .filter(image -> image.get_RadarID().equals("NorthEast Enhanced Infrared-Large")).findFirst().get();
            // Only one row has this name, so the caption ends in "(1 of 1)".
            await("the infrared radar image shows", () -> ((String) field(infrared, "CurrentImage_LBL")).endsWith("(1 of 1)"));
        } finally {
            clear(NQS_SETTINGS);
        }
    }

    @Test
    void theDebugFrameShowsCurrentConditionsThroughNQS() throws Exception {
        useNQS(CurrentConditionsPanel.PROP_USEWEBSERVICES);
        try {
            onEDT(() -> {
                CurrentConditionsPanel.main(new String[0]);
                return null;
            });
            // The frame is looked up right after main returns, so main must have built it by then.
            Frame frame = Arrays.stream(Frame.getFrames()).filter(f -> "Debug WeathePanel".equals(f.getTitle())).findFirst().get();
            // These come from the current row: 72 for the temperature, 74 for feels-like, 12 mph
            // for the wind and 29.92 for the pressure.
            await("current conditions show", () -> texts(frame).containsAll(List.of("72ºF", "74ºF", " at 12mph", "29.92 Hg")));
            frame.dispose();
        } finally {
            clear(CurrentConditionsPanel.PROP_USEWEBSERVICES);
        }
    }

    @Test
    void iconsAndTheLogoAreFoundOnTheClasspath() throws Exception {
        // The icon for code 5 must load from the classpath at a width of 60 pixels.
        assertEquals(60, Utils.getTWCImageIcon(5).getIconWidth());

        BufferedImage image = onEDT(() -> {
            Logo logo = new Logo();
            logo.setSize(400, 300);
            // Laying out by hand places the children without showing the component, before
            // painting it off screen.
            logo.doLayout();
            BufferedImage painted = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
            logo.paint(painted.getGraphics());
            return painted;
        });
        // The pixel at the centre is white and the one at (20, 20) is not, so the logo is drawn in
        // the middle and not repeated into the corner.
        assertEquals(Color.WHITE.getRGB(), image.getRGB(200, 150), "the logo is painted in the middle");
        assertNotEquals(Color.WHITE.getRGB(), image.getRGB(20, 20), "and once only");
    }
}
