package soltavik.telemetry.packet.datafield.OBC;

import java.io.Serializable;

/**
 * Configuration of one OBC data acquisition group: the RPM setting, the group and the number of samples.
 */
public class OBCGroupConfig implements Serializable {

    private int rpm;
    private final int groupId;
    private int samples;

    /**
     * groupId is fixed here. rpm and samples can change later through their setters. None of the
     * three is range-checked.
     */
    public OBCGroupConfig(int rpm, int groupId, int samples) {
        this.rpm = rpm;
        this.groupId = groupId;
        this.samples = samples;
    }

    public int getRpm() {
        return rpm;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getSamples() {
        return samples;
    }

    public void setRpm(int rpm) {
        this.rpm = rpm;
    }

    public void setSamples(int samples) {
        this.samples = samples;
    }
}
