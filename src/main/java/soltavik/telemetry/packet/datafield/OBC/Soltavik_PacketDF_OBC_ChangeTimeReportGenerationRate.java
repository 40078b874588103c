package soltavik.telemetry.packet.datafield.OBC;

import java.io.Serializable;

import soltavik.telemetry.packet.datafield.Soltavik_TCTMPacketDatafield;

/**
 * Change time report generation rate telecommand datafield of the OBC.
 */
public class Soltavik_PacketDF_OBC_ChangeTimeReportGenerationRate extends Soltavik_TCTMPacketDatafield implements Serializable {

    /**
     * Adds no accessors. The bytes are reached through the base class.
     */
    public Soltavik_PacketDF_OBC_ChangeTimeReportGenerationRate(byte[] data) {
        super(data);
    }
}
