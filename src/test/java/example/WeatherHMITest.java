/*
 * Runs the WeatherHMI program for city USMA0066 after filling both the Quarera and the braretor
 * tables. It checks that its tabs show rows from both databases and the one combo radar image. The
 * frame is found among all AWT frames by its title.
 */
package example;

import static testsupport.Fixtures.*;

import biz.misara.beans.gui.DatabaseImage.DatabaseImage;

import braretor.BraretorPanelsTest;

import quarera.QuareraPanelsTest;

import java.awt.Color;
import java.awt.Frame;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class WeatherHMITest {

    @Test
    void bothTabsShowTheRowsOfTheirDatabases() throws Exception {
        QuareraPanelsTest.rows();
        BraretorPanelsTest.rows();
        sql("DELETE FROM AccuWeather.RadarImages WHERE name='NorthEast Satellite-Radar Combo-Large'");
        sql("INSERT INTO AccuWeather.RadarImages VALUES ('NorthEast Satellite-Radar Combo-Large', NOW(), ?)", png(Color.RED));

        WeatherHMI.main(new String[]{"USMA0066"});
        await("the frame shows", () -> Arrays.stream(Frame.getFrames()).anyMatch(f -> "Weather HMI".equals(f.getTitle()) && f.isShowing()));
        Frame frame = Arrays.stream(Frame.getFrames()).filter(f -> "Weather HMI".equals(f.getTitle())).findFirst().get();

        // "72ºF" and the header come from the Quarera rows; "72.5ºF" and "09:00" come from the
        // braretor rows.
        await("both tabs show their rows", () -> texts(frame).containsAll(List.of(
                "[USMA0066] HOUR-BY-HOUR FORECAST as of 2026-12-17 09:00:00", "72ºF", "72.5ºF", "09:00")));
        DatabaseImage combo = find(frame, DatabaseImage.class).stream()
                .filter(image -> image.get_RadarID().equals("NorthEast Satellite-Radar Combo-Large")).findFirst().get();
        await("the radar image shows", () -> ((String) field(combo, "CurrentImage_LBL")).endsWith("(1 of 1)"));
        // Disposing the frame keeps it from lingering into later tests that search all frames.
        frame.dispose();
    }
}
