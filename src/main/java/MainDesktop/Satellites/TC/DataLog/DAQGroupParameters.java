/*
 * Builds, for one DAQSamplingGroup, a fixed table of ten DAQRpm entries keyed by RPM id 0 to 9.
 * Each entry pairs an RPM value with a TZipPont value. DAQGroup takes its initial RPM from this
 * list, and the combo box editor offers the list as choices. DAQTableModel shows the selected
 * entry's TZipPont as the sample time and divides the acquisition time by it to count samples. The
 * table is filled once in the constructor and not changed afterwards.
 */
package MainDesktop.Satellites.TC.DataLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DAQGroupParameters {

    /**
     * Maps an RPM id to its entry. Each key equals the rpmId of the DAQRpm stored under it.
     */
    private Map<Integer, DAQRpm> TZIP_PONT;

    public DAQGroupParameters(DAQSamplingGroup type) {

        TZIP_PONT = new HashMap<>();

        setTPoints(type);
    }

    public double getTZipPont(int rpmId) {
        // An id outside 0 to 9 finds no entry, so get returns null and this call throws
        // NullPointerException.
        return TZIP_PONT.get(rpmId).getTZipPont();
    }

    public List<DAQRpm> getRpmValues() {

        // A new list is built on each call, in the map's iteration order. For these small Integer
        // keys, that order is ascending id.
        List<DAQRpm> list = new ArrayList<>();

        for (Map.Entry<Integer, DAQRpm> entry : TZIP_PONT.entrySet()) {
            list.add(entry.getValue());
        }

        return list;
    }

    private void setTPoints(DAQSamplingGroup gn) {

        // Every DAQSamplingGroup constant has a case, so every table gets all ten ids. The RPM
        // values are the same in every table; only the TZipPont values differ. A null type would
        // make the switch throw.
        switch (gn) {

            case T_100HZ:
                // From id 1 to id 8 the value halves at each step (12.8, 6.4 and so on down to
                // 0.1). Id 0 is 51.2 and id 9 is 0.01. With an acquisition time of 10, id 2 gives
                // 10 / 6.4 = 1.5625, which is counted as 2 samples.
                TZIP_PONT.put(0, new DAQRpm(0, 0.1, 51.2));
                TZIP_PONT.put(1, new DAQRpm(1, 0.5, 12.8));
                TZIP_PONT.put(2, new DAQRpm(2, 1.0, 6.4));
                TZIP_PONT.put(3, new DAQRpm(3, 2.0, 3.2));
                TZIP_PONT.put(4, new DAQRpm(4, 4.0, 1.6));
                TZIP_PONT.put(5, new DAQRpm(5, 8.0, 0.8));
                TZIP_PONT.put(6, new DAQRpm(6, 15.0, 0.4));
                TZIP_PONT.put(7, new DAQRpm(7, 30.0, 0.2));
                TZIP_PONT.put(8, new DAQRpm(8, 60.0, 0.1));
                TZIP_PONT.put(9, new DAQRpm(9, 120.0, 0.01));
                break;

            case T_ADCSIN:
                // Same as T_100HZ except id 9, which stays at 0.1.
                TZIP_PONT.put(0, new DAQRpm(0, 0.1, 51.2));
                TZIP_PONT.put(1, new DAQRpm(1, 0.5, 12.8));
                TZIP_PONT.put(2, new DAQRpm(2, 1.0, 6.4));
                TZIP_PONT.put(3, new DAQRpm(3, 2.0, 3.2));
                TZIP_PONT.put(4, new DAQRpm(4, 4.0, 1.6));
                TZIP_PONT.put(5, new DAQRpm(5, 8.0, 0.8));
                TZIP_PONT.put(6, new DAQRpm(6, 15.0, 0.4));
                TZIP_PONT.put(7, new DAQRpm(7, 30.0, 0.2));
                TZIP_PONT.put(8, new DAQRpm(8, 60.0, 0.1));
                TZIP_PONT.put(9, new DAQRpm(9, 120.0, 0.1));

                break;

            case T_ADCSOUT:
                // Ids 0 to 8 are five times the T_100HZ values, for example 51.2 × 5 = 256 and 0.1
                // × 5 = 0.5. Id 9 repeats 0.5.
                TZIP_PONT.put(0, new DAQRpm(0, 0.1, 256.0));
                TZIP_PONT.put(1, new DAQRpm(1, 0.5, 64.0));
                TZIP_PONT.put(2, new DAQRpm(2, 1.0, 32.0));
                TZIP_PONT.put(3, new DAQRpm(3, 2.0, 16.0));
                TZIP_PONT.put(4, new DAQRpm(4, 4.0, 8.0));
                TZIP_PONT.put(5, new DAQRpm(5, 8.0, 4.0));
                TZIP_PONT.put(6, new DAQRpm(6, 15.0, 2.0));
                TZIP_PONT.put(7, new DAQRpm(7, 30.0, 1.0));
                TZIP_PONT.put(8, new DAQRpm(8, 60.0, 0.5));
                TZIP_PONT.put(9, new DAQRpm(9, 120.0, 0.5));

                break;

            case T_TOLDAL:
                // From here on, each table uses one value for every RPM, so the RPM choice changes
                // neither the sample time nor the sample count. Every group that DAQTableModel
                // builds on these tables is created with rpmEditable false.
                TZIP_PONT.put(0, new DAQRpm(0, 0.1, 12.8));
                TZIP_PONT.put(1, new DAQRpm(1, 0.5, 12.8));
                TZIP_PONT.put(2, new DAQRpm(2, 1.0, 12.8));
                TZIP_PONT.put(3, new DAQRpm(3, 2.0, 12.8));
                TZIP_PONT.put(4, new DAQRpm(4, 4.0, 12.8));
                TZIP_PONT.put(5, new DAQRpm(5, 8.0, 12.8));
                TZIP_PONT.put(6, new DAQRpm(6, 15.0, 12.8));
                TZIP_PONT.put(7, new DAQRpm(7, 30.0, 12.8));
                TZIP_PONT.put(8, new DAQRpm(8, 60.0, 12.8));
                TZIP_PONT.put(9, new DAQRpm(9, 120.0, 12.8));

                break;

            case T_TEGYEB:
                TZIP_PONT.put(0, new DAQRpm(0, 0.1, 25.6));
                TZIP_PONT.put(1, new DAQRpm(1, 0.5, 25.6));
                TZIP_PONT.put(2, new DAQRpm(2, 1.0, 25.6));
                TZIP_PONT.put(3, new DAQRpm(3, 2.0, 25.6));
                TZIP_PONT.put(4, new DAQRpm(4, 4.0, 25.6));
                TZIP_PONT.put(5, new DAQRpm(5, 8.0, 25.6));
                TZIP_PONT.put(6, new DAQRpm(6, 15.0, 25.6));
                TZIP_PONT.put(7, new DAQRpm(7, 30.0, 25.6));
                TZIP_PONT.put(8, new DAQRpm(8, 60.0, 25.6));
                TZIP_PONT.put(9, new DAQRpm(9, 120.0, 25.6));

                break;

            case T_UBUS:
                TZIP_PONT.put(0, new DAQRpm(0, 0.1, 51.2));
                TZIP_PONT.put(1, new DAQRpm(1, 0.5, 51.2));
                TZIP_PONT.put(2, new DAQRpm(2, 1.0, 51.2));
                TZIP_PONT.put(3, new DAQRpm(3, 2.0, 51.2));
                TZIP_PONT.put(4, new DAQRpm(4, 4.0, 51.2));
                TZIP_PONT.put(5, new DAQRpm(5, 8.0, 51.2));
                TZIP_PONT.put(6, new DAQRpm(6, 15.0, 51.2));
                TZIP_PONT.put(7, new DAQRpm(7, 30.0, 51.2));
                TZIP_PONT.put(8, new DAQRpm(8, 60.0, 51.2));
                TZIP_PONT.put(9, new DAQRpm(9, 120.0, 51.2));

                break;

            case T_IFUTES:
                TZIP_PONT.put(0, new DAQRpm(0, 0.1, 0.8));
                TZIP_PONT.put(1, new DAQRpm(1, 0.5, 0.8));
                TZIP_PONT.put(2, new DAQRpm(2, 1.0, 0.8));
                TZIP_PONT.put(3, new DAQRpm(3, 2.0, 0.8));
                TZIP_PONT.put(4, new DAQRpm(4, 4.0, 0.8));
                TZIP_PONT.put(5, new DAQRpm(5, 8.0, 0.8));
                TZIP_PONT.put(6, new DAQRpm(6, 15.0, 0.8));
                TZIP_PONT.put(7, new DAQRpm(7, 30.0, 0.8));
                TZIP_PONT.put(8, new DAQRpm(8, 60.0, 0.8));
                TZIP_PONT.put(9, new DAQRpm(9, 120.0, 0.8));

                break;

            case T_REF2:
                // This table uses 51.0 throughout, not the 51.2 of T_UBUS.
                TZIP_PONT.put(0, new DAQRpm(0, 0.1, 51.0));
                TZIP_PONT.put(1, new DAQRpm(1, 0.5, 51.0));
                TZIP_PONT.put(2, new DAQRpm(2, 1.0, 51.0));
                TZIP_PONT.put(3, new DAQRpm(3, 2.0, 51.0));
                TZIP_PONT.put(4, new DAQRpm(4, 4.0, 51.0));
                TZIP_PONT.put(5, new DAQRpm(5, 8.0, 51.0));
                TZIP_PONT.put(6, new DAQRpm(6, 15.0, 51.0));
                TZIP_PONT.put(7, new DAQRpm(7, 30.0, 51.0));
                TZIP_PONT.put(8, new DAQRpm(8, 60.0, 51.0));
                TZIP_PONT.put(9, new DAQRpm(9, 120.0, 51.0));

                break;

        }

    }

}
