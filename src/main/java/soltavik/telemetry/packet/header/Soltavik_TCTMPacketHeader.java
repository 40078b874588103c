/*
 * Holds the four header bytes of a packet and reads or writes its fields as bit ranges. Each
 * getter turns the raw number into one of the header enums through that enum's lookup. All field
 * access goes through getBits and setBits, using the byte, shift and width listed in the class
 * comment. The array is copied in and cloned out, so only the setters change it.
 */
package soltavik.telemetry.packet.header;

import java.io.Serializable;

/**
 * The 4-byte header of a Masat-1 packet.
 * <pre>
 * byte 0: bit 7 packet type (TM 0, TC 1), bit 6 acceptance acknowledge, bit 5 execution acknowledge,
 *         bit 4 zero, bits 3..0 APID
 * byte 1: bits 7..6 sequence flag, bits 5..0 sequence counter
 * byte 2: bits 5..0 service type
 * byte 3: bits 5..0 service subtype
 * </pre>
 */
public class Soltavik_TCTMPacketHeader implements Serializable {

    public static final int HEADER_LENGTH = 4;
    private final byte[] data;

    /**
     * Creates an empty header.
     */
    public Soltavik_TCTMPacketHeader() {
        data = new byte[HEADER_LENGTH];
    }

    /**
     * Creates a header from its 4 received bytes.
     *
     * @param data header bytes
     */
    public Soltavik_TCTMPacketHeader(byte[] data) {
        this();
        // A null array, or one of any length other than 4, is ignored. That leaves the all-zero
        // header, which decodes as TM with both flags clear and with the sequence flag, service
        // type and subtype all ERROR.
        if (data != null && data.length == HEADER_LENGTH) {
            System.arraycopy(data, 0, this.data, 0, HEADER_LENGTH);
        }
    }

    public byte[] getData() {
        // Returns a copy, so changing the returned bytes does not alter the header.
        return data.clone();
    }

    public void printBytes() {
        for (byte b : data) {
            System.out.print(String.format("0x%02X ", b));
        }
        System.out.println("");
    }

    public void print() {
        System.out.println("Packet type:     " + getPacketType());
        System.out.println("Acceptance ack:  " + getAcceptanceAcknowledge());
        System.out.println("Execution ack:   " + getExecutionAcknowledge());
        System.out.println("APID:            " + getApid());
        System.out.println("Sequence flag:   " + getSequenceFlag());
        System.out.println("Sequence count:  " + getSequenceCounter());
        System.out.println("Service type:    " + getServiceType());
        System.out.println("Service subtype: " + getServiceSubType());
    }

    /* reads bits [shift, shift + width) of header byte i */
    private int getBits(int i, int shift, int width) {
        // Shifts the field down and masks it; the mask also drops the sign extension of a negative
        // byte. For example, byte 0x80 read at shift 7, width 1, gives -1 & 1 = 1.
        return (data[i] >> shift) & ((1 << width) - 1);
    }

    /* writes bits [shift, shift + width) of header byte i */
    private void setBits(int i, int shift, int width, int value) {
        int mask = ((1 << width) - 1) << shift;
        // Clears the field, then ORs in the value shifted into place and cut to the field width.
        // The other bits of the byte stay untouched, and only the value's low bits are kept:
        // sequence counter 65 (binary 1000001) is stored as 1.
        data[i] = (byte) ((data[i] & ~mask) | ((value << shift) & mask));
    }

    public Soltavik_PacketType getPacketType() {
        return Soltavik_PacketType.getPacketType(getBits(0, 7, 1));
    }

    public void setPacketType(Soltavik_PacketType type) {
        setBits(0, 7, 1, type.getNumber());
    }

    public Soltavik_Acknowledgement getAcceptanceAcknowledge() {
        // A set bit reads as the acknowledge constant and a clear bit as the no-acknowledge one;
        // ERROR is never returned.
        return getBits(0, 6, 1) == 1 ? Soltavik_Acknowledgement.ACK_ACCEPTANCE_FLAG
                : Soltavik_Acknowledgement.NACK_ACCEPTANCE_FLAG;
    }

    public void setAcceptanceAcknowledge(Soltavik_Acknowledgement ack) {
        // Only ACK_ACCEPTANCE_FLAG sets the bit; every other constant, the execution flags
        // included, clears it.
        setBits(0, 6, 1, ack == Soltavik_Acknowledgement.ACK_ACCEPTANCE_FLAG ? 1 : 0);
    }

    public Soltavik_Acknowledgement getExecutionAcknowledge() {
        return getBits(0, 5, 1) == 1 ? Soltavik_Acknowledgement.ACK_EXECUTION_FLAG
                : Soltavik_Acknowledgement.NACK_EXECUTION_FLAG;
    }

    public void setExecutionAcknowledge(Soltavik_Acknowledgement ack) {
        setBits(0, 5, 1, ack == Soltavik_Acknowledgement.ACK_EXECUTION_FLAG ? 1 : 0);
    }

    public Soltavik_ApplicationProcessID getApid() {
        return Soltavik_ApplicationProcessID.getApid(getBits(0, 0, 4));
    }

    public void setApid(Soltavik_ApplicationProcessID apid) {
        setBits(0, 0, 4, apid.getNumber());
    }

    public Soltavik_SequenceFlag getSequenceFlag() {
        return Soltavik_SequenceFlag.getSequenceFlag(getBits(1, 6, 2));
    }

    public void setSequenceFlag(Soltavik_SequenceFlag flag) {
        setBits(1, 6, 2, flag.getNumber());
    }

    public int getSequenceCounter() {
        return getBits(1, 0, 6);
    }

    public void setSequenceCounter(int counter) {
        setBits(1, 0, 6, counter);
    }

    public Soltavik_ServiceType getServiceType() {
        return Soltavik_ServiceType.getServiceType(getBits(2, 0, 6));
    }

    public void setServiceType(Soltavik_ServiceType type) {
        setBits(2, 0, 6, type.getNumber());
    }

    public Soltavik_ServiceSubType getServiceSubType() {
        // Decodes byte 2 again to get the service type, because the same subtype number means
        // different things under different services.
        return Soltavik_ServiceSubType.getServiceSubType(getServiceType(), getBits(3, 0, 6));
    }

    public void setServiceSubType(Soltavik_ServiceSubType subType) {
        setBits(3, 0, 6, subType.getNumber());
    }
}
