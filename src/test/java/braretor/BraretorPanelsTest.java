/*
 * Fills the AccuWeather tables that the braretor panels read, and checks what the panels show once
 * linked to a WeatherDB manager. The current-conditions and extended-forecast panels are driven by
 * queries set on them, and origWeatherPanel loops over current conditions and the coming hours.
 * rows and currentRow are shared with WeatherHMITest, which calls rows before starting the whole
 * program.
 */
package braretor;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static testsupport.Fixtures.*;

import biz.misara.hmiutils.HMIInitializer;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class BraretorPanelsTest {

    @BeforeAll
    public static void rows() throws Exception {
        currentRow();
        sql("DELETE FROM AccuWeather.Wilmington_DE_HByH");
        // Nine future hours, 1 to 9, get temperatures of 60 + hour, so from 61 up to 69.
        for (int hour = 1; hour <= 9; hour++) {
            sql("INSERT INTO AccuWeather.Wilmington_DE_HByH (MemberID, SQLTime, Hour, Temperature, IconCode, RealFeel)"
                    + " VALUES (1, NOW() + INTERVAL ? HOUR, ?, ?, 3, 50)", hour, hour, 60 + hour);
        }
        // A past row (hour 0) with only its key columns set, which the hour units must not show.
        sql("INSERT INTO AccuWeather.Wilmington_DE_HByH (MemberID, SQLTime, Hour) VALUES (1, NOW() - INTERVAL 1 HOUR, 0)");
        sql("DELETE FROM AccuWeather.ForecastData WHERE StationCode='TST'");
        // The second day keeps a decimal temperature, expected as "75.5ºF".
        sql("INSERT INTO AccuWeather.ForecastData VALUES ('TST', 1, 'Monday', 80, 60, 'Sunny', 1, NOW()),"
                + " ('TST', 2, 'Tuesday', 75.5, 55, 'Rain', 12, NOW())");
    }

    static void currentRow() throws Exception {
        sql("DELETE FROM AccuWeather.Wilmington_DE_Current");
        // The temperature 72.46 is expected as "72.5ºF", rounded to one decimal place.
        sql("INSERT INTO AccuWeather.Wilmington_DE_Current VALUES (1, NOW(), 'Cloudy', 72.46, 70, 68, 55, 'NE', 9.5, 30.1, 10, 7)");
    }

    @Test
    void currentConditionsAndDayTilesShowTheRowsTheirQueriesName() throws Exception {
        CurrentConditionsPanel current = onEDT(CurrentConditionsPanel::new);
        current.set_CurrentConditionsQuery("Select * From AccuWeather.Wilmington_DE_Current Order By SQLTime Desc LIMIT 1");
        ExtendedForecastPanel days = onEDT(ExtendedForecastPanel::new);
        days.set_ForecastQuery("SELECT * FROM ForecastData where StationCode='TST' order by ForecastOrder LIMIT 5");
        // With this off, the test still expects the day names, but cut to three capitals such as
        // "MON".
        days.set_ShowDayName(false);
        HMIInitializer hmi = startHMI("WeatherDB", "AccuWeather", current, days);

        await("current conditions show", () -> texts(current).containsAll(List.of("72.5ºF", "70ºF", "Cloudy", " at 9.5mph")));
        await("the days show, their names cut short", () -> texts(days).containsAll(List.of("MON", "80ºF", "TUE", "75.5ºF")));
        hmi.requestHMILogout();
        hmi.die();
    }

    @Test
    void theWeatherPanelLoopShowsCurrentConditionsAndSixOfTheNextNineHours() throws Exception {
        // The forecast shows while the current-conditions table is still empty.
        sql("DELETE FROM AccuWeather.Wilmington_DE_Current");
        origWeatherPanel panel = onEDT(origWeatherPanel::new);
        panel.set_mySQLCommName("WeatherDB");
        panel.set_UpdateIntervalSecs(1);
        HMIInitializer hmi = startHMI("WeatherDB", "AccuWeather", panel);

        List<HourByHourPanel> units = find(panel, HourByHourPanel.class);
        // The six units are expected to show the first three hours and then every second hour up
        // to nine.
        await("the six units show hours 1, 2, 3, 5, 7 and 9", () -> {
            List<String> hours = new ArrayList<>();
            for (HourByHourPanel unit : units) {
                hours.add(texts(unit).get(0));
            }
            return hours.equals(List.of("01:00", "02:00", "03:00", "05:00", "07:00", "09:00"));
        });
        // The last unit is hour 9: a temperature of 60 + 9 = 69 and a RealFeel of 50.
        assertTrue(texts(units.get(5)).containsAll(List.of("69ºF", "RealFeel 50ºF")));
        currentRow();
        // Once the row is back, the loop must pick it up. The expected text uses the degree sign
        // °, not the º expected from the other panels.
        await("current conditions show", () -> texts(panel).contains("72.5°F"));
        hmi.requestHMILogout();
        hmi.die();
    }
}
