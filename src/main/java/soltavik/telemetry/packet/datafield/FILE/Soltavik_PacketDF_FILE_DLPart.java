package soltavik.telemetry.packet.datafield.FILE;

import java.io.Serializable;

import soltavik.telemetry.packet.datafield.Soltavik_TCTMPacketDatafield;

/**
 * Intermediate, last or repeated part of a file downlink: the sequence number of the part,
 * then 26 bytes of the file.
 */
public class Soltavik_PacketDF_FILE_DLPart extends Soltavik_TCTMPacketDatafield implements Serializable {

    public static final int PART_LENGTH = 26;

    public Soltavik_PacketDF_FILE_DLPart(byte[] data) {
        super(data);
    }

    /**
     * Bytes 0 and 1.
     */
    public int getSequenceNumber() {
        return (int) getLong(0, 2);
    }

    /**
     * Needs at least 2 + PART_LENGTH = 28 bytes, or arraycopy throws. Returns a new array on every
     * call.
     */
    public byte[] getPartData() {
        byte[] part = new byte[PART_LENGTH];
        System.arraycopy(data, 2, part, 0, PART_LENGTH);
        return part;
    }
}
