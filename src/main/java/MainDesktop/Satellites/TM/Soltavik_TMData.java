package MainDesktop.Satellites.TM;

/**
 * Definition of one telemetry value (id, name, unit, display format, bar range) and its last value.
 */
public class Soltavik_TMData {

    private final int dataID;
    private final String dataName;
    private final String dataUnit;
    private final String dataFormat;
    private final double dataMinValue;
    private final double dataMaxValue;
    private final boolean bar;
    /**
     * The only mutable field, and it stays null until setDataValue is called. The value itself is
     * not checked against the format or the bar range.
     */
    private Object dataValue;

    /**
     * @param dataID telemetry id
     * @param dataName name shown
     * @param dataUnit unit shown (empty for none)
     * @param dataFormat String.format pattern of the value
     * @param dataMinValue lowest value of the bar
     * @param dataMaxValue highest value of the bar
     * @param bar whether the value is shown with a bar
     */
    public Soltavik_TMData(int dataID, String dataName, String dataUnit, String dataFormat,
            double dataMinValue, double dataMaxValue, boolean bar) {
        this.dataID = dataID;
        this.dataName = dataName;
        this.dataUnit = dataUnit;
        this.dataFormat = dataFormat;
        this.dataMinValue = dataMinValue;
        this.dataMaxValue = dataMaxValue;
        this.bar = bar;
    }

    public int getDataID() {
        return dataID;
    }

    public String getDataName() {
        return dataName;
    }

    public String getDataUnit() {
        return dataUnit;
    }

    /**
     * dataUnit must not be null. An empty unit means none, and the panel then widens the value
     * cell over the unit column.
     */
    public boolean hasUnit() {
        return !dataUnit.isEmpty();
    }

    public String getDataFormat() {
        return dataFormat;
    }

    public double getDataMinValue() {
        return dataMinValue;
    }

    public double getDataMaxValue() {
        return dataMaxValue;
    }

    public boolean hasBar() {
        return bar;
    }

    public Object getDataValue() {
        return dataValue;
    }

    public void setDataValue(Object dataValue) {
        this.dataValue = dataValue;
    }

    /**
     * Wherever the definition is turned into text, its name is shown.
     */
    @Override
    public String toString() {
        return dataName;
    }
}
