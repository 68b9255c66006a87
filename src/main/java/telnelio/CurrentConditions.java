/*
 * Mutable data holder for one set of current weather readings, tied to an integer member ID and a
 * date. It has a getter and setter per field and a toString that prints every field on its own
 * line. Nothing is checked or converted on the way in: each setter stores its argument as given
 * and each getter returns the stored value. Numeric fields therefore read 0, and the String and
 * Date fields read null, until set. The no-argument constructor does nothing, so an object is
 * filled only through the setters.
 */
package telnelio;

import java.sql.Date;

public class CurrentConditions {

    public CurrentConditions() {
    }

    private int MemberID;

    /**
     * Typed as java.sql.Date, which represents a calendar date; in the output of toString below it
     * renders as yyyy-mm-dd.
     */
    private Date SQLTime;

    private String SkyConditions;

    private float Temperature;

    private float ApparentTemperature;

    private float WindChill;

    private float RelativeHumidity;

    private String WindDirection;

    private float WindSpeed;

    private float PressureInHg;

    /**
     * Held as a short, so a caller with an int must cast it before setting, and anything outside
     * -32768..32767 is narrowed by that cast.
     */
    private short Visibility;

    private short IconCode;

    public int getMemberID() {
        return MemberID;
    }

    public void setMemberID(int MemberID) {
        this.MemberID = MemberID;
    }

    public Date getSQLTime() {
        return SQLTime;
    }

    /**
     * Stores the caller's Date reference itself rather than a copy, and getSQLTime hands back that
     * same reference.
     */
    public void setSQLTime(Date SQLTime) {
        this.SQLTime = SQLTime;
    }

    public String getSkyConditions() {
        return SkyConditions;
    }

    public void setSkyConditions(String SkyConditions) {
        this.SkyConditions = SkyConditions;
    }

    public float getTemperature() {
        return Temperature;
    }

    public void setTemperature(float Temperature) {
        this.Temperature = Temperature;
    }

    public float getApparentTemperature() {
        return ApparentTemperature;
    }

    public void setApparentTemperature(float ApparentTemperature) {
        this.ApparentTemperature = ApparentTemperature;
    }

    public float getWindChill() {
        return WindChill;
    }

    public void setWindChill(float WindChill) {
        this.WindChill = WindChill;
    }

    public float getRelativeHumidity() {
        return RelativeHumidity;
    }

    public void setRelativeHumidity(float RelativeHumidity) {
        this.RelativeHumidity = RelativeHumidity;
    }

    public String getWindDirection() {
        return WindDirection;
    }

    public void setWindDirection(String WindDirection) {
        this.WindDirection = WindDirection;
    }

    public float getWindSpeed() {
        return WindSpeed;
    }

    public void setWindSpeed(float WindSpeed) {
        this.WindSpeed = WindSpeed;
    }

    public float getPressureInHg() {
        return PressureInHg;
    }

    public void setPressureInHg(float PressureInHg) {
        this.PressureInHg = PressureInHg;
    }

    public short getVisibility() {
        return Visibility;
    }

    public void setVisibility(short Visibility) {
        this.Visibility = Visibility;
    }

    public short getIconCode() {
        return IconCode;
    }

    public void setIconCode(short IconCode) {
        this.IconCode = IconCode;
    }

    @Override
    public String toString() {
        // Builds a bracketed, multi-line listing: a header line, then one tab-indented Name=value
        // line per field in declaration order, then a closing bracket with no trailing newline.
        // Null Strings and a null Date print as the text null. A fresh object therefore shows
        // MemberID=0, SQLTime=null, SkyConditions=null and 0.0 for each float.
        StringBuffer buf = new StringBuffer();
        buf.append("CurrentConditions= [\n");
        buf.append("\t").append("MemberID=").append(getMemberID()).append("\n");
        buf.append("\t").append("SQLTime=").append(getSQLTime()).append("\n");
        buf.append("\t").append("SkyConditions=").append(getSkyConditions()).append("\n");
        buf.append("\t").append("Temperature=").append(getTemperature()).append("\n");
        buf.append("\t").append("ApparentTemperature=").append(getApparentTemperature()).append("\n");
        buf.append("\t").append("WindChill=").append(getWindChill()).append("\n");
        buf.append("\t").append("RelativeHumidity=").append(getRelativeHumidity()).append("\n");
        buf.append("\t").append("WindDirection=").append(getWindDirection()).append("\n");
        buf.append("\t").append("WindSpeed=").append(getWindSpeed()).append("\n");
        buf.append("\t").append("PressureInHg=").append(getPressureInHg()).append("\n");
        buf.append("\t").append("Visibility=").append(getVisibility()).append("\n");
        buf.append("\t").append("IconCode=").append(getIconCode()).append("\n");
        buf.append("]");
        return buf.toString();
    }






}
