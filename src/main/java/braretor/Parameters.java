package braretor;

import biz.misara.util.iTimer;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Shared state of the braretor weather panels.
 */
public class Parameters {

    // The one timer on which every braretor panel runs its updates.
    public static iTimer UpdateTimer = new iTimer("iTimer_BraretorWeatherData", 5000);

    // At most one decimal: 72 gives "72" and 72.46 gives "72.5".
    public static NumberFormat NumFormater = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * The classpath path of an icon: code 7 of type 2 is "/icons/2/07.png".
     */
    public static String getIconPath(int iconCode, int iconType) {
        return "/icons/" + iconType + "/" + String.format("%02d", iconCode) + ".png";
    }
}
