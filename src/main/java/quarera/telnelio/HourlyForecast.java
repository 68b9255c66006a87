/*
 * Holds one hour of forecast data for a city as bean properties, with paired unit readings for
 * temperature, wind, heat index, wind chill, visibility and dew point. Setters other than
 * setValidDateLocal store their argument as given, with no checks and no conversion between units.
 * setValidDateLocal keeps the local date text and parses it into a Calendar that getLocalCalendar
 * hands out; until that setter runs the Calendar is null. DayOfWeek and ReportTime are plain
 * strings set on their own, so nothing keeps DayOfWeek in step with the parsed date.
 */
package quarera.telnelio;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class HourlyForecast {
    /**
     * Record identifier; the one-argument constructor sets this field, not ForCity as the daily
     * forecast's constructor does.
     */
    private int id;
    private int ForCity;
    /**
     * Stored as given; nothing ties it to ValidDateLocal or ReportTime.
     */
    private int HourNum;
    private String ReportTime;
    /**
     * Free text set only through its setter; never derived from localDate.
     */
    private String DayOfWeek;
    /**
     * Kept only as text; never parsed.
     */
    private String ValidDateUtc;
    private String ValidDateLocal;
    /**
     * TempF and TempC are independent; setting one leaves the other unchanged.
     */
    private int TempF;
    private int TempC;
    private int SkyCode;
    private int SkyCodeExt;
    private int IconCode;
    private String SkyLong;
    private String SkyMedium;
    private String SkyShort;
    private int PrecipChance;
    private int SnowChance;
    private int RelHumidity;
    private int WndSpdMph;
    private int WndSpdKm;
    private int WndSpdKn;
    private int WndDirDegr;
    private String WndDirCardinal;
    private int HeatIdxF;
    private int HeatIdxC;
    private int WndChillF;
    private int WndChillC;
    private int VisibilityMi;
    private int VisibilityKm;
    private int CloudCoverage;
    private int DewPtF;
    private int DewPtC;
    private int UvIdx;
    private String UvDescr;
    private int UvWarn;
    
    /**
     * Shared by every instance with the same pattern as the daily forecast, reading text in the
     * JVM's default time zone. SimpleDateFormat is unsynchronized, so concurrent setValidDateLocal
     * calls on any instances need outside locking.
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
    public HourlyForecast() {}

    /**
     * Sets only id; ForCity stays 0 until setForCity is called.
     */
    public HourlyForecast(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getForCity() {
        return ForCity;
    }

    public void setForCity(int ForCity) {
        this.ForCity = ForCity;
    }

    public int getHourNum() {
        return HourNum;
    }

    public void setHourNum(int HourNum) {
        this.HourNum = HourNum;
    }

    public String getReportTime() {
        return ReportTime;
    }

    public void setReportTime(String ReportTime) {
        this.ReportTime = ReportTime;
    }

    public String getDayOfWeek() {
        return DayOfWeek;
    }

    public void setDayOfWeek(String DayOfWeek) {
        this.DayOfWeek = DayOfWeek;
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
     * with the parsed instant. Parsing is lenient, so month 13 rolls into January of the next
     * year, text after the seconds is ignored, and text lacking the date part, such as "12:00",
     * raises ParseException.
     */
    public void setValidDateLocal(String ValidDateLocal) {
        this.ValidDateLocal = ValidDateLocal;
        try {
            this.localDate = Calendar.getInstance();
            this.localDate.setTime(sdf.parse(ValidDateLocal));
        } 
        catch (ParseException ex) {
            // The failure is logged at SEVERE and localDate keeps the current time, so
            // getLocalCalendar returns that instant instead of null while ValidDateLocal still
            // holds the unparsed text.
            Logger.getLogger(HourlyForecast.class.getName()).log(Level.SEVERE, 
                                                                 null, 
                                                                 ex);
        }
    }

    public int getTempF() {
        return TempF;
    }

    public void setTempF(int TempF) {
        this.TempF = TempF;
    }

    public int getTempC() {
        return TempC;
    }

    public void setTempC(int TempC) {
        this.TempC = TempC;
    }

    public int getSkyCode() {
        return SkyCode;
    }

    public void setSkyCode(int SkyCode) {
        this.SkyCode = SkyCode;
    }

    public int getSkyCodeExt() {
        return SkyCodeExt;
    }

    public void setSkyCodeExt(int SkyCodeExt) {
        this.SkyCodeExt = SkyCodeExt;
    }

    public int getIconCode() {
        return IconCode;
    }

    public void setIconCode(int IconCode) {
        this.IconCode = IconCode;
    }

    public String getSkyLong() {
        return SkyLong;
    }

    public void setSkyLong(String SkyLong) {
        this.SkyLong = SkyLong;
    }

    public String getSkyMedium() {
        return SkyMedium;
    }

    public void setSkyMedium(String SkyMedium) {
        this.SkyMedium = SkyMedium;
    }

    public String getSkyShort() {
        return SkyShort;
    }

    public void setSkyShort(String SkyShort) {
        this.SkyShort = SkyShort;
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

    public int getHeatIdxF() {
        return HeatIdxF;
    }

    public void setHeatIdxF(int HeatIdxF) {
        this.HeatIdxF = HeatIdxF;
    }

    public int getHeatIdxC() {
        return HeatIdxC;
    }

    public void setHeatIdxC(int HeatIdxC) {
        this.HeatIdxC = HeatIdxC;
    }

    public int getWndChillF() {
        return WndChillF;
    }

    public void setWndChillF(int WndChillF) {
        this.WndChillF = WndChillF;
    }

    public int getWndChillC() {
        return WndChillC;
    }

    public void setWndChillC(int WndChillC) {
        this.WndChillC = WndChillC;
    }

    public int getVisibilityMi() {
        return VisibilityMi;
    }

    public void setVisibilityMi(int VisibilityMi) {
        this.VisibilityMi = VisibilityMi;
    }

    public int getVisibilityKm() {
        return VisibilityKm;
    }

    public void setVisibilityKm(int VisibilityKm) {
        this.VisibilityKm = VisibilityKm;
    }

    public int getCloudCoverage() {
        return CloudCoverage;
    }

    public void setCloudCoverage(int CloudCoverage) {
        this.CloudCoverage = CloudCoverage;
    }

    public int getDewPtF() {
        return DewPtF;
    }

    public void setDewPtF(int DewPtF) {
        this.DewPtF = DewPtF;
    }

    public int getDewPtC() {
        return DewPtC;
    }

    public void setDewPtC(int DewPtC) {
        this.DewPtC = DewPtC;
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
     * Returns the field's own Calendar rather than a copy, so a caller that calls add or set on it
     * changes this forecast's parsed date; returns null before setValidDateLocal.
     */
    public Calendar getLocalCalendar() {
        return this.localDate;
    }
}
