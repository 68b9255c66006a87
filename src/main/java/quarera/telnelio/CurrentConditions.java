/*
 * Holds one current-observation row for a city, as a bean with a get/set pair per column. Only
 * setReportTime does more than store: it keeps the raw text and also parses it into a Calendar
 * that getReportCalendar hands out. Paired values such as TempF and TempC, or WndDirDegr and
 * WndDirCardinal, are separate fields, so each must be set on its own and neither is derived from
 * the other.
 */
package quarera.telnelio;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CurrentConditions
{
    private             int                 id;
    private             int                 ForCity;
    private             String              StnIcao;
    private             String              ReportTime;
    private             int                 TempF;
    private             int                 TempC;
    private             int                 DewPtF;
    private             int                 DewPtC;
    private             int                 RelHumidity;
    private             int                 WndSpdMph;
    private             int                 WndDirDegr;
    private             String              WndDirCardinal;
    private             int                 WndGustMph;
    private             float               Pressure;
    private             String              Sky;
    private             int                 IconCode;
    /**
     * Ceiling and Visibility, like the three precipitation fields below, are kept as raw text and
     * never converted to numbers.
     */
    private             String              Ceiling;
    private             String              Visibility;
    private             int                 HeatIdxF;
    private             int                 HeatIdxC;
    private             int                 WndChillF;
    private             int                 WndChillC;
    private             int                 FeelsLikeF;
    private             int                 FeelsLikeC;
    /**
     * The six- and twenty-four-hour extremes are four independent ints; nothing checks that a
     * minimum lies below its maximum.
     */
    private             int                 SixHrMax;
    private             int                 TwentyFourHrMax;
    private             int                 SixHrMin;
    private             int                 TwentyFourHrMin;
    private             String              ThreeHrPrecip;
    private             String              SixHrPrecip;
    private             String              TwentyFourHrPrecip;

    /**
     * One formatter is shared by every instance; HH is the 24-hour field, so a time part of
     * 13:05:00 reads as 1:05 PM, and Locale.US keeps parsing independent of the JVM's default
     * locale.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /**
     * Parsed form of ReportTime; null until setReportTime is first called.
     */
    private             Calendar            localReportTime;


   /**
    * Leaves every field at 0, 0.0f or null, including localReportTime.
    */
   public CurrentConditions() {

   }
   /**
    * Only the id is set; ReportTime and its Calendar stay null until setReportTime runs.
    */
   public CurrentConditions(int id) {
       this.id = id;
   }

   public int getId() {
       return id;
   }

   public void setId(int id) {
       this.id = id;
   }

   public int getForCity()
   {
        return ForCity;
   }

   public void setForCity(int ForCity)
   {
        this.ForCity = ForCity;
   }

   public String getStnIcao()
   {
        return StnIcao;
   }

   public void setStnIcao(String StnIcao)
   {
        this.StnIcao = StnIcao;
   }

   public String getReportTime()
   {
        return ReportTime;
   }

   public void setReportTime(String ReportTime)
   {
        // The raw text is stored before parsing, so getReportTime returns it even when parsing
        // fails.
        this.ReportTime = ReportTime;
        try {
            // A new Calendar in the default time zone replaces the old one before parsing, so the
            // text is read as local time; if parse throws, localReportTime holds the current
            // instant instead of the previous report time.
            localReportTime = Calendar.getInstance();
            // parse(String) reads from the start of the text and ignores anything that follows the
            // seconds field.
            localReportTime.setTime(sdf.parse(ReportTime));
        } catch (ParseException ex) {
            // A ParseException is logged at SEVERE and not rethrown, so callers get no signal of
            // the failure beyond the log.
            Logger.getLogger(DailyForecast.class.getName()).log(Level.SEVERE, null, ex);
        }

   }


   public int getTempF()
   {
        return TempF;
   }

   /**
    * Setting one unit never updates the other, so TempF and TempC disagree if only one of them is
    * set.
    */
   public void setTempF(int TempF)
   {
        this.TempF = TempF;
   }


   public int getTempC()
   {
        return TempC;
   }

   public void setTempC(int TempC)
   {
        this.TempC = TempC;
   }


   public int getDewPtF()
   {
        return DewPtF;
   }

   public void setDewPtF(int DewPtF)
   {
        this.DewPtF = DewPtF;
   }


   public int getDewPtC()
   {
        return DewPtC;
   }

   public void setDewPtC(int DewPtC)
   {
        this.DewPtC = DewPtC;
   }


   public int getRelHumidity()
   {
        return RelHumidity;
   }

   public void setRelHumidity(int RelHumidity)
   {
        this.RelHumidity = RelHumidity;
   }


   public int getWndSpdMph()
   {
        return WndSpdMph;
   }

   public void setWndSpdMph(int WndSpdMph)
   {
        this.WndSpdMph = WndSpdMph;
   }


   public int getWndDirDegr()
   {
        return WndDirDegr;
   }

   public void setWndDirDegr(int WndDirDegr)
   {
        this.WndDirDegr = WndDirDegr;
   }


   public String getWndDirCardinal()
   {
        return WndDirCardinal;
   }

   public void setWndDirCardinal(String WndDirCardinal)
   {
        this.WndDirCardinal = WndDirCardinal;
   }


   public int getWndGustMph()
   {
        return WndGustMph;
   }

   public void setWndGustMph(int WndGustMph)
   {
        this.WndGustMph = WndGustMph;
   }


   public float getPressure()
   {
        return Pressure;
   }

   public void setPressure(float Pressure)
   {
        this.Pressure = Pressure;
   }


   public String getSky()
   {
        return Sky;
   }

   public void setSky(String Sky)
   {
        this.Sky = Sky;
   }


   public int getIconCode()
   {
        return IconCode;
   }

   public void setIconCode(int IconCode)
   {
        this.IconCode = IconCode;
   }


   public String getCeiling()
   {
        return Ceiling;
   }

   public void setCeiling(String Ceiling)
   {
        this.Ceiling = Ceiling;
   }


   public String getVisibility()
   {
        return Visibility;
   }

   public void setVisibility(String Visibility)
   {
        this.Visibility = Visibility;
   }


   public int getHeatIdxF()
   {
        return HeatIdxF;
   }

   public void setHeatIdxF(int HeatIdxF)
   {
        this.HeatIdxF = HeatIdxF;
   }


   public int getHeatIdxC()
   {
        return HeatIdxC;
   }

   public void setHeatIdxC(int HeatIdxC)
   {
        this.HeatIdxC = HeatIdxC;
   }


   public int getWndChillF()
   {
        return WndChillF;
   }

   public void setWndChillF(int WndChillF)
   {
        this.WndChillF = WndChillF;
   }


   public int getWndChillC()
   {
        return WndChillC;
   }

   public void setWndChillC(int WndChillC)
   {
        this.WndChillC = WndChillC;
   }


   public int getFeelsLikeF()
   {
        return FeelsLikeF;
   }

   public void setFeelsLikeF(int FeelsLikeF)
   {
        this.FeelsLikeF = FeelsLikeF;
   }


   public int getFeelsLikeC()
   {
        return FeelsLikeC;
   }

   public void setFeelsLikeC(int FeelsLikeC)
   {
        this.FeelsLikeC = FeelsLikeC;
   }


   public int getSixHrMax()
   {
        return SixHrMax;
   }

   public void setSixHrMax(int SixHrMax)
   {
        this.SixHrMax = SixHrMax;
   }


   public int getTwentyFourHrMax()
   {
        return TwentyFourHrMax;
   }

   public void setTwentyFourHrMax(int TwentyFourHrMax)
   {
        this.TwentyFourHrMax = TwentyFourHrMax;
   }


   public int getSixHrMin()
   {
        return SixHrMin;
   }

   public void setSixHrMin(int SixHrMin)
   {
        this.SixHrMin = SixHrMin;
   }


   public int getTwentyFourHrMin()
   {
        return TwentyFourHrMin;
   }

   public void setTwentyFourHrMin(int TwentyFourHrMin)
   {
        this.TwentyFourHrMin = TwentyFourHrMin;
   }


   public String getThreeHrPrecip()
   {
        return ThreeHrPrecip;
   }

   public void setThreeHrPrecip(String ThreeHrPrecip)
   {
        this.ThreeHrPrecip = ThreeHrPrecip;
   }


   public String getSixHrPrecip()
   {
        return SixHrPrecip;
   }

   public void setSixHrPrecip(String SixHrPrecip)
   {
        this.SixHrPrecip = SixHrPrecip;
   }


   public String getTwentyFourHrPrecip()
   {
        return TwentyFourHrPrecip;
   }

   public void setTwentyFourHrPrecip(String TwentyFourHrPrecip)
   {
        this.TwentyFourHrPrecip = TwentyFourHrPrecip;
   }
   /**
    * Returns the held Calendar itself, not a copy, so a caller's changes to it alter this object's
    * report time; returns null if setReportTime has never been called.
    */
   public Calendar getReportCalendar()
   {
       return localReportTime;
   }

}
