package soltavik.telemetry.packet.datafield.OBC;

import java.io.Serializable;

import soltavik.telemetry.packet.datafield.Soltavik_TCTMPacketDatafield;

/**
 * Set on-board time telecommand datafield of the OBC.
 */
public class Soltavik_PacketDF_OBC_SetOnBoardTime extends Soltavik_TCTMPacketDatafield implements Serializable {

    /**
     * All handling of the bytes is left to the base datafield, because this class adds no fields
     * of its own.
     */
    public Soltavik_PacketDF_OBC_SetOnBoardTime(byte[] data) {
        super(data);
    }
}
