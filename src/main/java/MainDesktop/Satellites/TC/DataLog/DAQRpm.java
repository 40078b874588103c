/*
 * Pairs an RPM id, its RPM value and its TZipPont value, which are never changed after
 * construction, and displays itself by its RPM value.
 */
package MainDesktop.Satellites.TC.DataLog;

public class DAQRpm {

    private int rpmId;
    private double rpmValue;
    private double TZipPont;

    public DAQRpm(int rpmId, double rpmValue, double TZipPont) {
        this.rpmId = rpmId;
        this.rpmValue = rpmValue;
        this.TZipPont = TZipPont;
    }

    public int getRpmId() {
        return rpmId;
    }

    public double getRpmValue() {
        return rpmValue;
    }

    public double getTZipPont() {
        return TZipPont;
    }

    @Override
    public String toString() {
        // Uses one decimal in the default locale, so 0.5 gives "0.5" and 120.0 gives "120.0".
        return String.format("%1.1f", rpmValue);
    }

}
