package soltavik.telemetry.packet.datafield.FILE;

import java.io.Serializable;

import soltavik.telemetry.packet.datafield.Soltavik_TCTMPacketDatafield;

/**
 * Repeat parts telecommand datafield of a file downlink.
 */
public class Soltavik_PacketDF_FILE_RepeatParts extends Soltavik_TCTMPacketDatafield implements Serializable {

    /**
     * Adds no accessors. The bytes are reached through the base class.
     */
    public Soltavik_PacketDF_FILE_RepeatParts(byte[] data) {
        super(data);
    }
}
