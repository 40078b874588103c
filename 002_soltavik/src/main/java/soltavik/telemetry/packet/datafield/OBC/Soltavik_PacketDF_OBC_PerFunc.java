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
        return OBCFunctions.getFunction(getFunctionIDNumber());
    }
}
