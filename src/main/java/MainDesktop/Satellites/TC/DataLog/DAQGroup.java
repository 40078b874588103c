/*
 * Holds the table state of one acquisition group: its global and selected flags, its chosen
 * DAQRpm, its acquisition time and the sample count that DAQTableModel computes. It also holds an
 * OBCGroupConfig, which is updated with the current RPM id and sample count each time it is read.
 */
package MainDesktop.Satellites.TC.DataLog;

import soltavik.telemetry.packet.datafield.OBC.OBCGroupConfig;

public class DAQGroup {

    private boolean global, selected;
    private String groupName;
    private boolean rpmEditable;
    private int acqTime;
    private DAQRpm rpm;
    private int samples;

    private double fs;

    private OBCGroupConfig groupConfig;

    private DAQGroupParameters parameters;

    public DAQGroup(int groupId, String groupName, boolean rpmEditable, DAQSamplingGroup gp, double fs) {
        // The group id goes in as the config's second argument. The RPM id and the samples are
        // written later by getGroupConfig.
        groupConfig = new OBCGroupConfig(0, groupId, 0);
        parameters = new DAQGroupParameters(gp);
        this.groupName = groupName;
        this.rpmEditable = rpmEditable;
        this.acqTime = 0;
        this.selected = false;
        // New groups start global, so DAQTableModel keeps their RPM and acquisition time read-only
        // until Global is cleared.
        this.global = true;
        // Starts on the first entry of the group's RPM list. For the Integer keys 0 to 9 in a
        // HashMap, that entry is RPM id 0.
        this.rpm = parameters.getRpmValues().get(0);
        this.samples = 0;

        this.fs = fs;
    }

    public int getAcqTime() {
        return acqTime;
    }

    public void setAcqTime(int time) {
        this.acqTime = time;
    }

    public void setGlobal(boolean b) {
        this.global = b;
    }

    public boolean isGlobal() {
        return global;
    }

    public OBCGroupConfig getGroupConfig() {
        // The same config object is updated and returned on every call. Its sample count is only
        // as current as the last DAQTableModel.updateSamples.
        groupConfig.setRpm(rpm.getRpmId());
        groupConfig.setSamples(samples);

        return groupConfig;
    }

    public String getGroupName() {
        return groupName;
    }

    public DAQGroupParameters getParameters() {
        return parameters;
    }

    public boolean isRpmEditable() {
        return rpmEditable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean b) {
        selected = b;
    }

    public DAQRpm getRpm() {
        return rpm;
    }

    public void setRpm(DAQRpm rpm) {
        this.rpm = rpm;
    }

    public int getSamples() {
        return samples;
    }

    public void setSamples(int s) {
        samples = s;
    }

    public double getFs() {
        return fs;
    }

    public void setFs(double fs) {
        this.fs = fs;
    }

}
