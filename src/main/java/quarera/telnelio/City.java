/*
 * Mutable bean for one city row, with a no-argument constructor and a get/set pair per field, so a
 * record is built empty and filled one property at a time, and each getter returns exactly the
 * value last stored.
 */
package quarera.telnelio;

/**
 * Plain holder for one city record; no value is checked. id is the number that forecast rows store
 * in ForCity. CityID is the string code matched in the Quarera.Cities subquery of
 * WeatherPanelNQS.
 */
public class City
{
    private             int                 id;
    private             String              CityID;
    private             String              CityName;
    private             String              StateAbbr;
    /**
     * StnIcao is also held by each CurrentConditions row.
     */
    private             String              StateName;
    private             String              StnIcao;
    /**
     * Lattitude and Longitude are stored as given, with no range check, and a float keeps only
     * about seven significant digits.
     */
    private             float               Lattitude;
    private             float               Longitude;
    /**
     * TimeZone and ObservesDaylight are plain ints; no allowed set of values is enforced, so any
     * int is kept.
     */
    private             int                 TimeZone;
    private             int                 ObservesDaylight;
    private             int                 PreferredZipCode;


   /**
    * Leaves the numbers at 0 and the strings null, so an id of 0 cannot be told apart from an id
    * that was never set.
    */
   public City() {

   }

   public int getId() {
       return id;
   }

   public void setId(int id) {
       this.id = id;
   }

   public String getCityID()
   {
        return CityID;
   }

   public void setCityID(String CityID)
   {
        this.CityID=CityID;
  }

   public String getCityName()
   {
        return CityName;
   }

   public void setCityName(String CityName)
   {
        this.CityName = CityName;
   }

   public String getStateAbbr()
   {
        return StateAbbr;
   }

   public void setStateAbbr(String StateAbbr)
   {
        this.StateAbbr = StateAbbr;
   }

   public String getStateName()
   {
        return StateName;
   }

   public void setStateName(String StateName)
   {
        this.StateName = StateName;
   }

   public String getStnIcao()
   {
        return StnIcao;
   }

   public void setStnIcao(String StnIcao)
   {
        this.StnIcao = StnIcao;
   }

   public float getLattitude()
   {
        return Lattitude;
   }

   public void setLattitude(float Lattitude)
   {
        this.Lattitude = Lattitude;
   }

   public float getLongitude()
   {
        return Longitude;
   }

   public void setLongitude(float Longitude)
   {
        this.Longitude = Longitude;
   }

   public int getTimeZone()
   {
        return TimeZone;
   }

   public void setTimeZone(int TimeZone)
   {
        this.TimeZone = TimeZone;
   }

   public int getObservesDaylight()
   {
        return ObservesDaylight;
   }

   public void setObservesDaylight(int ObservesDaylight)
   {
        this.ObservesDaylight = ObservesDaylight;
   }

   public int getPreferredZipCode()
   {
        return PreferredZipCode;
   }

   public void setPreferredZipCode(int PreferredZipCode)
   {
        this.PreferredZipCode = PreferredZipCode;
   }

}
