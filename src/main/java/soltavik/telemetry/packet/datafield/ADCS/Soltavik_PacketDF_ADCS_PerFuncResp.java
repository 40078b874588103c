package soltavik.telemetry.packet.datafield.ADCS;

import java.io.Serializable;

import soltavik.telemetry.packet.datafield.General.Soltavik_PacketDF_PerFunc;
import soltavik.telemetry.packet.datafield.generalMasat1FunctionEnumInterface;

/**
 * Packet&#39;s DataField container class for periodic task in ADCS
 * subsystem in MASAT-1 mission.
 */
public class Soltavik_PacketDF_ADCS_PerFuncResp extends Soltavik_PacketDF_PerFunc implements Serializable {

    /**
     * Default constructor.
     */
    public Soltavik_PacketDF_ADCS_PerFuncResp() {
    }

    /**
     * Constructor from existing data
     *
     * @param data Data containing a Packet&#39;s Datafield in form of byte
     * array.
     */
    public Soltavik_PacketDF_ADCS_PerFuncResp(byte[] data) {
        super(data);
    }
    
    /**
     * Returns name of function, which must be defined in Enum format. Most
     * likely all subsystems will have different set of functions for their
     * packets. This function is defined to return function specific to
     * corresponding subsystem. Must be overrided in all subsystem classes.
     *
     * @return name of function, that was ran
     */
    @Override
    public generalMasat1FunctionEnumInterface getFunctions() {
        return ADCSFunctions.getFunction(this.getFunctionIDNumber());
    }

    public void setAdcsMatrixMux(int d) {
        // Only the low 8 bits of d are stored.
        data[5] = (byte)(d & 0xFF);
    }

    public int getAdcsMatrixMux() {
        return data[5] & 0xFF;
    }

    public void setAdcsMatrixData(byte[] b) {
        // Only exactly 24 bytes are accepted, written to bytes 6..29. A null or wrong-length array
        // is ignored.
        if (b != null && b.length == 24) {
            System.arraycopy(b, 0, data, 6, b.length);
        }
    }

    public byte[] getAdcsMatrixData() {
        byte[] retval = new byte[24];
        System.arraycopy(data, 6, retval, 0, retval.length);
        return retval;
    }
    
    public void setControlRegisterData(byte[] b) {
        // Only exactly 25 bytes are accepted, written to 5..29. This covers the matrix mux byte
        // and all 24 matrix data bytes.
        if (b != null && b.length == 25) {
            System.arraycopy(b, 0, data, 5, b.length);
        }
    }

    public byte[] getControlRegisterData() {
        byte[] retval = new byte[25];
        System.arraycopy(data, 5, retval, 0, retval.length);
        return retval;
    }
}
