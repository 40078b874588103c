package soltavik.telemetry.packet.datafield.OBC;

import java.io.Serializable;

import soltavik.telemetry.packet.datafield.General.Soltavik_PacketDF_PerFunc;
import soltavik.telemetry.packet.datafield.generalMasat1FunctionEnumInterface;

/**
 * Perform-function datafield of the OBC.
 */
public class Soltavik_PacketDF_OBC_PerFunc extends Soltavik_PacketDF_PerFunc implements Serializable {

    public Soltavik_PacketDF_OBC_PerFunc() {
        super();
    }

    public Soltavik_PacketDF_OBC_PerFunc(byte[] data) {
        super(data);
    }

    @Override
    public generalMasat1FunctionEnumInterface getFunctions() {
        // Looks the function ID up in OBCFunctions, so what this returns depends on that table and
        // not on the general one.
        return OBCFunctions.getFunction(getFunctionIDNumber());
    }

    /**
     * Sets a data acquisition group's configuration: group in byte 5, RPM setting in byte 6, number of
     * samples in bytes 7..10.
     *
     * @param config the group's configuration
     */
    public void setGroupConfig(OBCGroupConfig config) {
        // Only the low 8 bits of the group ID and the RPM are kept, so a value of 256 is stored as
        // 0.
        data[5] = (byte) config.getGroupId();
        data[6] = (byte) config.getRpm();
        setLong(config.getSamples(), 7, 4);
    }

    public OBCGroupConfig getGroupConfig() {
        // Reads byte 6 before byte 5, each masked to 0..255. The 4-byte sample count is narrowed
        // to int.
        return new OBCGroupConfig(data[6] & 0xFF, data[5] & 0xFF, (int) getLong(7, 4));
    }
}
