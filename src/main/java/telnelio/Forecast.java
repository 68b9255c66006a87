/*
 * Mutable holder for one forecast entry of a station, with a getter and setter per field and a
 * single-line toString. Setters store values unchecked, and nothing is derived from them.
 */
package telnelio;

import java.sql.Date;

/**
 * Forecast holds the forecast for a specific day of the week.
 */
public class Forecast {

    public Forecast() {
    }

    private String StationCode;
    /**
     * Only stored and printed in this class; nothing here sorts by it or checks it.
     */
    private short ForecastOrder;
    private String DayName;
    private float HighTemperature;
    private float LowTemperature;
    private String Detail;
    private short IconCode;
    private Date LastUpdated;


    public Date getLastUpdated() {
        return LastUpdated;
    }

    public void setLastUpdated(Date LastUpdated) {
        this.LastUpdated = LastUpdated;
    }

    public String getDayName() {
        return DayName;
    }

    public void setDayName(String DayName) {
        this.DayName = DayName;
    }

    public String getStationCode() {
        return StationCode;
    }

    public void setStationCode(String StationCode) {
        this.StationCode = StationCode;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String Detail) {
        this.Detail = Detail;
    }

    /**
     * The high and low accessors use the short names getHigh/setHigh and getLow/setLow, but they
     * read and write HighTemperature and LowTemperature.
     */
    public float getHigh() {
        return HighTemperature;
    }

    public void setHigh(float temp) {
        this.HighTemperature = temp;
    }

    public float getLow() {
        return LowTemperature;
    }

    public void setLow(float temp) {
        this.LowTemperature = temp;
    }

    public short getForecastOrder() {
        return ForecastOrder;
    }

    public void setForecastOrder(short ForecastOrder) {
        this.ForecastOrder = ForecastOrder;
    }

    public short getIconCode() {
        return IconCode;
    }

    public void setIconCode(short IconCode) {
        this.IconCode = IconCode;
    }

    @Override
    public String toString() {
        // Renders everything on one line: the station code in parentheses, then each field as
        // Name=value with a space on both sides. Neighbouring fields are therefore separated by
        // two spaces, and LastUpdated ends directly before the closing bracket. With nothing set,
        // the output begins ExtendedForcast(null) [ ForecastOrder=0 followed by two spaces and
        // DayName=null.
        StringBuffer buf = new StringBuffer();
        buf.append("ExtendedForcast(" + getStationCode() + ") [");
        buf.append(" ").append("ForecastOrder=").append(getForecastOrder()).append(" ");
        buf.append(" ").append("DayName=").append(getDayName()).append(" ");
        buf.append(" ").append("High=").append(getHigh()).append(" ");
        buf.append(" ").append("Low=").append(getLow()).append(" ");
        buf.append(" ").append("Detail=").append(getDetail()).append(" ");
        buf.append(" ").append("IconCode=").append(getIconCode()).append(" ");
        buf.append(" ").append("LastUpdated=").append(getLastUpdated()).append("");
        buf.append("]");
        return buf.toString();
    }
}
