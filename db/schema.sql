-- Tables the weather beans read. Columns are named after the bean properties (commons-dbutils
-- maps columns to properties by name) and stand in the beans' field order (NQS reads columns by
-- position).

CREATE DATABASE IF NOT EXISTS AccuWeather;
CREATE DATABASE IF NOT EXISTS Quarera;

-- DatabaseImage, LaunchVision
CREATE TABLE IF NOT EXISTS AccuWeather.RadarImages (
    name         VARCHAR(100) NOT NULL,
    InsertTime   DATETIME     NOT NULL,
    image_binary MEDIUMBLOB,
    KEY (name, InsertTime)
);

-- telnelio.CurrentConditions: origWeatherPanel (ClientID Wilmington_DE), braretor.CurrentConditionsPanel
CREATE TABLE IF NOT EXISTS AccuWeather.Wilmington_DE_Current (
    MemberID            INT,
    SQLTime             DATETIME NOT NULL,
    SkyConditions       VARCHAR(64),
    Temperature         FLOAT,
    ApparentTemperature FLOAT,
    WindChill           FLOAT,
    RelativeHumidity    FLOAT,
    WindDirection       VARCHAR(8),
    WindSpeed           FLOAT,
    PressureInHg        FLOAT,
    Visibility          SMALLINT,
    IconCode            SMALLINT
);

-- telnelio.HourByHour: origWeatherPanel's hour units
CREATE TABLE IF NOT EXISTS AccuWeather.Wilmington_DE_HByH (
    MemberID            INT,
    SQLTime             DATETIME NOT NULL,
    Date                VARCHAR(20),
    Hour                SMALLINT,
    Temperature         FLOAT,
    IconCode            SMALLINT,
    DewPoint            FLOAT,
    RealFeel            FLOAT,
    RelativeHumidity    FLOAT,
    Visibility          SMALLINT,
    WindDirection       VARCHAR(8),
    WindSpeed           FLOAT,
    WindGust            FLOAT,
    CloudCover          FLOAT,
    UVIndex             FLOAT,
    Rain_In             FLOAT,
    Snow_In             FLOAT,
    Ice_In              FLOAT,
    LiqPrecipitation_In FLOAT,
    RecordIndex         SMALLINT
);

-- telnelio.Forecast (its properties are high and low): braretor.ExtendedForecastPanel
CREATE TABLE IF NOT EXISTS AccuWeather.ForecastData (
    StationCode   VARCHAR(16) NOT NULL,
    ForecastOrder SMALLINT    NOT NULL,
    DayName       VARCHAR(16),
    high          FLOAT,
    low           FLOAT,
    Detail        VARCHAR(255),
    IconCode      SMALLINT,
    LastUpdated   DATETIME
);

-- quarera.telnelio.City
CREATE TABLE IF NOT EXISTS Quarera.Cities (
    id               INT AUTO_INCREMENT PRIMARY KEY,
    CityID           VARCHAR(16) NOT NULL UNIQUE,
    CityName         VARCHAR(64),
    StateAbbr        VARCHAR(4),
    StateName        VARCHAR(64),
    StnIcao          VARCHAR(8),
    Lattitude        FLOAT,
    Longitude        FLOAT,
    TimeZone         INT,
    ObservesDaylight INT,
    PreferredZipCode INT
);

-- quarera.telnelio.CurrentConditions: quarera.CurrentConditionsPanel
CREATE TABLE IF NOT EXISTS Quarera.CurrentConditions (
    id                 INT AUTO_INCREMENT PRIMARY KEY,
    ForCity            INT NOT NULL,
    StnIcao            VARCHAR(8),
    ReportTime         DATETIME,
    TempF              INT,
    TempC              INT,
    DewPtF             INT,
    DewPtC             INT,
    RelHumidity        INT,
    WndSpdMph          INT,
    WndDirDegr         INT,
    WndDirCardinal     VARCHAR(8),
    WndGustMph         INT,
    Pressure           FLOAT,
    Sky                VARCHAR(64),
    IconCode           INT,
    Ceiling            VARCHAR(32),
    Visibility         VARCHAR(16),
    HeatIdxF           INT,
    HeatIdxC           INT,
    WndChillF          INT,
    WndChillC          INT,
    FeelsLikeF         INT,
    FeelsLikeC         INT,
    SixHrMax           INT,
    TwentyFourHrMax    INT,
    SixHrMin           INT,
    TwentyFourHrMin    INT,
    ThreeHrPrecip      VARCHAR(16),
    SixHrPrecip        VARCHAR(16),
    TwentyFourHrPrecip VARCHAR(16)
);

-- quarera.telnelio.HourlyForecast: quarera.HourlyForecastPanel
CREATE TABLE IF NOT EXISTS Quarera.HourlyForecast (
    id             INT AUTO_INCREMENT PRIMARY KEY,
    ForCity        INT NOT NULL,
    HourNum        INT NOT NULL,
    ReportTime     DATETIME,
    DayOfWeek      VARCHAR(16),
    ValidDateUtc   DATETIME,
    ValidDateLocal DATETIME,
    TempF          INT,
    TempC          INT,
    SkyCode        INT,
    SkyCodeExt     INT,
    IconCode       INT,
    SkyLong        VARCHAR(64),
    SkyMedium      VARCHAR(32),
    SkyShort       VARCHAR(16),
    PrecipChance   INT,
    SnowChance     INT,
    RelHumidity    INT,
    WndSpdMph      INT,
    WndSpdKm       INT,
    WndSpdKn       INT,
    WndDirDegr     INT,
    WndDirCardinal VARCHAR(8),
    HeatIdxF       INT,
    HeatIdxC       INT,
    WndChillF      INT,
    WndChillC      INT,
    VisibilityMi   INT,
    VisibilityKm   INT,
    CloudCoverage  INT,
    DewPtF         INT,
    DewPtC         INT,
    UvIdx          INT,
    UvDescr        VARCHAR(32),
    UvWarn         INT
);

-- quarera.telnelio.DailyForecast: quarera.ExtendedForecastPanel
CREATE TABLE IF NOT EXISTS Quarera.DailyForecast (
    ForCity        INT NOT NULL,
    DayNum         INT NOT NULL,
    ValidDateUtc   DATETIME,
    ValidDateLocal DATETIME,
    HiTempF        INT,
    LoTempF        INT,
    HiTempC        INT,
    LoTempC        INT,
    ShortPhrase    VARCHAR(64),
    PhraseDay      VARCHAR(255),
    PhraseNight    VARCHAR(255),
    IconCode       INT,
    SkyCode        INT,
    SkyText        VARCHAR(64),
    PrecipChance   INT,
    SnowChance     INT,
    RelHumidity    INT,
    WndSpdMph      INT,
    WndSpdKm       INT,
    WndSpdKn       INT,
    WndDirDegr     INT,
    WndDirCardinal VARCHAR(8),
    CloudCoverage  INT,
    UvIdx          INT,
    UvDescr        VARCHAR(32),
    UvWarn         INT,
    PRIMARY KEY (ForCity, DayNum)
);
