/*
 * Mutable holder for one hourly weather record tied to a member ID. It carries both a
 * java.sql.Date and a separate String date, plus an hour and a record index, with a getter and
 * setter per field. Setters store their argument unchecked, and there is no toString or other
 * logic. Numeric fields read 0 and object fields read null until set.
 */
package telnelio;

import java.sql.Date;

public class HourByHour {

    private int MemberID;

    private Date SQLTime;

    /**
     * This String field is named Date, so inside this class the simple name Date in an expression
     * refers to the field, while in a type position it still means java.sql.Date. A call written
     * Date.valueOf(x) here compiles as String.valueOf on the field, not java.sql.Date.valueOf, so
     * the qualified name is needed.
     */
    private String Date;

    /**
     * Stored as given with no range check, so nothing in this class limits it to a clock hour or
     * ties it to Date or SQLTime.
     */
    private short Hour;

    private float Temperature;

    private short IconCode;

    private float DewPoint;

    private float RealFeel;

    private float RelativeHumidity;

    private short Visibility;

    private String WindDirection;

    private float WindSpeed;

    private float WindGust;

    private float CloudCover;

    private float UVIndex;

    private float Rain_In;

    private float Snow_In;

    private float Ice_In;

    private float LiqPrecipitation_In;

    /**
     * A short like Hour and Visibility, so a caller holding an int must cast. Values above 32767
     * wrap on that cast; for example, 40000 becomes -25536.
     */
    private short RecordIndex;

    public HourByHour() {
    }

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
     * Keeps the caller's Date reference as is, so this object and the caller share one mutable
     * instance.
     */
    public void setSQLTime(Date SQLTime) {
        this.SQLTime = SQLTime;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public short getHour() {
        return Hour;
    }

    public void setHour(short Hour) {
        this.Hour = Hour;
    }

    public float getTemperature() {
        return Temperature;
    }

    public void setTemperature(float Temperature) {
        this.Temperature = Temperature;
    }

    public short getIconCode() {
        return IconCode;
    }

    public void setIconCode(short IconCode) {
        this.IconCode = IconCode;
    }

    public float getDewPoint() {
        return DewPoint;
    }

    public void setDewPoint(float DewPoint) {
        this.DewPoint = DewPoint;
    }

    public float getRealFeel() {
        return RealFeel;
    }

    public void setRealFeel(float RealFeel) {
        this.RealFeel = RealFeel;
    }

    public float getRelativeHumidity() {
        return RelativeHumidity;
    }

    public void setRelativeHumidity(float RelativeHumidity) {
        this.RelativeHumidity = RelativeHumidity;
    }

    public short getVisibility() {
        return Visibility;
    }

    public void setVisibility(short Visibility) {
        this.Visibility = Visibility;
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

    public float getWindGust() {
        return WindGust;
    }

    public void setWindGust(float WindGust) {
        this.WindGust = WindGust;
    }

    public float getCloudCover() {
        return CloudCover;
    }

    public void setCloudCover(float CloudCover) {
        this.CloudCover = CloudCover;
    }

    public float getUVIndex() {
        return UVIndex;
    }

    public void setUVIndex(float UVIndex) {
        this.UVIndex = UVIndex;
    }

    public float getRain_In() {
        return Rain_In;
    }

    public void setRain_In(float Rain_In) {
        this.Rain_In = Rain_In;
    }

    public float getSnow_In() {
        return Snow_In;
    }

    public void setSnow_In(float Snow_In) {
        this.Snow_In = Snow_In;
    }

    public float getIce_In() {
        return Ice_In;
    }

    public void setIce_In(float Ice_In) {
        this.Ice_In = Ice_In;
    }

    public float getLiqPrecipitation_In() {
        return LiqPrecipitation_In;
    }

    public void setLiqPrecipitation_In(float LiqPrecipitation_In) {
        this.LiqPrecipitation_In = LiqPrecipitation_In;
    }

    public short getRecordIndex() {
        return RecordIndex;
    }

    public void setRecordIndex(short RecordIndex) {
        this.RecordIndex = RecordIndex;
    }
}
