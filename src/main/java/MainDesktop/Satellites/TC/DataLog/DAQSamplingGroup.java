/*
 * Chooses which RPM-to-TZipPont table DAQGroupParameters builds for a group.
 */
package MainDesktop.Satellites.TC.DataLog;

public enum DAQSamplingGroup {
    T_100HZ, T_ADCSIN, T_ADCSOUT, T_TOLDAL, T_TEGYEB, T_UBUS, T_IFUTES, T_REF2
}
