/*
 * Holds one day of forecast data for a city as bean properties, with paired unit readings
 * (Fahrenheit and Celsius; mph, km and knots) stored side by side. Apart from setValidDateLocal,
 * every setter stores its argument unchanged, with no range check and no conversion between paired
 * units, so a caller that sets one unit must set the other itself. setValidDateLocal keeps the raw
 * text and also parses it into a private Calendar that getDayName reads. getDayName therefore
 * needs setValidDateLocal to have run first, because until then that Calendar is null.
 */
package quarera.telnelio;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DailyForecast {
    /**
     * City key, set by the one-argument constructor or by setForCity and never derived from other
     * fields.
     */
    private int ForCity;
    private int DayNum;
    /**
     * Kept only as text; unlike ValidDateLocal it is never parsed.
     */
    private String ValidDateUtc;
    /**
     * Raw local date text; its parsed form lives in localDate.
     */
    private String ValidDateLocal;
    private int HiTempF;
    private int LoTempF;
    private int HiTempC;
    private int LoTempC;
    private String ShortPhrase;
    private String PhraseDay;
    private String PhraseNight;
    private int IconCode;
    private int SkyCode;
    private String SkyText;
    private int PrecipChance;
    private int SnowChance;
    private int RelHumidity;
    private int WndSpdMph;
    private int WndSpdKm;
    private int WndSpdKn;
    private int WndDirDegr;
    private String WndDirCardinal;
    private int CloudCoverage;
    private int UvIdx;
    private String UvDescr;
    private int UvWarn;
    
    /**
     * One formatter is shared by every instance and reads text as year-month-day
     * hour:minute:second in the JVM's default time zone. SimpleDateFormat is unsynchronized, so
     * parsing from several threads at once needs outside locking.
     */
    private static final SimpleDateFormat sdf =
                                            new SimpleDateFormat(
                                                    "yyyy-MM-dd HH:mm:ss",
                                                    Locale.US
                                                    );
    
    /**
     * Parsed form of ValidDateLocal; null until setValidDateLocal first runs.
     */
    private Calendar localDate;

    /**
     * Leaves every int at zero and every String, and localDate, null.
     */
    public DailyForecast() {}
    
    /**
     * Sets only ForCity; all other fields keep their defaults.
     */
    public DailyForecast(int forCIty) {
        this.ForCity = forCIty;
    }

    public int getForCity() {
        return ForCity;
    }

    public void setForCity(int ForCity) {
        this.ForCity = ForCity;
    }

    public int getDayNum() {
        return DayNum;
    }

    public void setDayNum(int DayNum) {
        this.DayNum = DayNum;
    }

    public String getValidDateUtc() {
        return ValidDateUtc;
    }

    public void setValidDateUtc(String ValidDateUtc) {
        this.ValidDateUtc = ValidDateUtc;
    }

    public String getValidDateLocal() {
        return ValidDateLocal;
    }

    /**
     * The text is stored first, then a Calendar is created at the current time and overwritten
     * with the parsed instant. The formatter is lenient by default, so out-of-range fields roll
     * over, for example hour 25 becomes 01:00 on the following day, and any text after the seconds
     * is ignored.
     */
    public void setValidDateLocal(String ValidDateLocal) {
        this.ValidDateLocal = ValidDateLocal;
        try {
            this.localDate = Calendar.getInstance();
            this.localDate.setTime(sdf.parse(ValidDateLocal));
        } 
        catch (ParseException ex) {
            // On a ParseException the error is logged at SEVERE and localDate keeps the current
            // time from getInstance, so getDayName then names the current weekday rather than the
            // text's; the raw string stays stored.
            Logger.getLogger(DailyForecast.class.getName()).log(Level.SEVERE, 
                                                                null, 
                                                                ex);
        }
    }

    public int getHiTempF() {
        return HiTempF;
    }

    public void setHiTempF(int HiTempF) {
        this.HiTempF = HiTempF;
    }

    public int getLoTempF() {
        return LoTempF;
    }

    public void setLoTempF(int LoTempF) {
        this.LoTempF = LoTempF;
    }

    public int getHiTempC() {
        return HiTempC;
    }

    public void setHiTempC(int HiTempC) {
        this.HiTempC = HiTempC;
    }

    public int getLoTempC() {
        return LoTempC;
    }

    public void setLoTempC(int LoTempC) {
        this.LoTempC = LoTempC;
    }

    public String getShortPhrase() {
        return ShortPhrase;
    }

    public void setShortPhrase(String ShortPhrase) {
        this.ShortPhrase = ShortPhrase;
    }

    public String getPhraseDay() {
        return PhraseDay;
    }

    public void setPhraseDay(String PhraseDay) {
        this.PhraseDay = PhraseDay;
    }

    public String getPhraseNight() {
        return PhraseNight;
    }

    public void setPhraseNight(String PhraseNight) {
        this.PhraseNight = PhraseNight;
    }

    public int getIconCode() {
        return IconCode;
    }

    public void setIconCode(int IconCode) {
        this.IconCode = IconCode;
    }

    public int getSkyCode() {
        return SkyCode;
    }

    public void setSkyCode(int SkyCode) {
        this.SkyCode = SkyCode;
    }

    public String getSkyText() {
        return SkyText;
    }

    public void setSkyText(String SkyText) {
        this.SkyText = SkyText;
    }

    public int getPrecipChance() {
        return PrecipChance;
    }

    public void setPrecipChance(int PrecipChance) {
        this.PrecipChance = PrecipChance;
    }

    public int getSnowChance() {
        return SnowChance;
    }

    public void setSnowChance(int SnowChance) {
        this.SnowChance = SnowChance;
    }

    public int getRelHumidity() {
        return RelHumidity;
    }

    public void setRelHumidity(int RelHumidity) {
        this.RelHumidity = RelHumidity;
    }

    public int getWndSpdMph() {
        return WndSpdMph;
    }

    public void setWndSpdMph(int WndSpdMph) {
        this.WndSpdMph = WndSpdMph;
    }

    public int getWndSpdKm() {
        return WndSpdKm;
    }

    public void setWndSpdKm(int WndSpdKm) {
        this.WndSpdKm = WndSpdKm;
    }

    public int getWndSpdKn() {
        return WndSpdKn;
    }

    public void setWndSpdKn(int WndSpdKn) {
        this.WndSpdKn = WndSpdKn;
    }

    public int getWndDirDegr() {
        return WndDirDegr;
    }

    public void setWndDirDegr(int WndDirDegr) {
        this.WndDirDegr = WndDirDegr;
    }

    public String getWndDirCardinal() {
        return WndDirCardinal;
    }

    public void setWndDirCardinal(String WndDirCardinal) {
        this.WndDirCardinal = WndDirCardinal;
    }

    public int getCloudCoverage() {
        return CloudCoverage;
    }

    public void setCloudCoverage(int CloudCoverage) {
        this.CloudCoverage = CloudCoverage;
    }

    public int getUvIdx() {
        return UvIdx;
    }

    public void setUvIdx(int UvIdx) {
        this.UvIdx = UvIdx;
    }

    public String getUvDescr() {
        return UvDescr;
    }

    public void setUvDescr(String UvDescr) {
        this.UvDescr = UvDescr;
    }

    public int getUvWarn() {
        return UvWarn;
    }

    public void setUvWarn(int UvWarn) {
        this.UvWarn = UvWarn;
    }
    
    /**
     * Returns a three-letter US English weekday such as "Mon" or "Sat". Formatter and Calendar
     * both use the default time zone, so the weekday matches the date written in ValidDateLocal.
     * Throws NullPointerException if setValidDateLocal was never called.
     */
    public String getDayName() {
        String dayName = this.localDate.getDisplayName(Calendar.DAY_OF_WEEK, 
                                                       Calendar.SHORT, 
                                                       Locale.US);
        return dayName;
    }
}
