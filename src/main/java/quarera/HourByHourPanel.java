package quarera;

import biz.misara.util.ThreadUtils;

import quarera.telnelio.HourlyForecast;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.swing.ImageIcon;

/**
 * One hour of the hourly forecast, in the braretor tile's layout: the hour, the icon, the
 * temperature, and the short sky text over the chance of precipitation.
 */
public class HourByHourPanel extends braretor.HourByHourPanel {

    public HourByHourPanel(final HourlyForecast forecast) {
        // Swing components are changed on the event dispatch thread, as in DailyForecastPanel.
        ThreadUtils.invokeLaterOnEDT(new Runnable() {
            @Override
            public void run() {
                _safe_updateComponents(forecast);
            }
        });
    }

    private void _safe_updateComponents(HourlyForecast forecast) {
        try {
            ImageIcon icon;
            try {
                icon = Utils.getTWCImageIcon(forecast.getIconCode());
            } catch (Exception exception) {
                System.err.println("Missing resource");
                icon = new ImageIcon(getClass().getResource(Utils.getBadIconPath()));
            }
            String hour = new SimpleDateFormat("h a", Locale.US).format(forecast.getLocalCalendar().getTime());
            showValues(hour, icon, forecast.getTempF() + "\u00baF",
                    "<html><p align='center'>" + forecast.getSkyShort() + "<br>" + forecast.getPrecipChance() + "%</p></html>");
        } catch (Exception err) {
            err.printStackTrace();
        }
    }
}
