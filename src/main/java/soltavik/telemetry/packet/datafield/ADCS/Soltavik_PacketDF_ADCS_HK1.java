package soltavik.telemetry.packet.datafield.ADCS;

import java.io.Serializable;
import java.sql.Timestamp;

import soltavik.telemetry.packet.datafield.Soltavik_TCTMPacketDatafield;
import soltavik.telemetry.packet.datafield.Soltavik_TMDataValue;

/**
 *
 * Packet Datafield class for Housekeeping 1 of ADCS subsystem in MASAT-1
 * mission. It provides processing/storing of raw received data into more
 * understandable and easy-to-use format.
 */
public final class Soltavik_PacketDF_ADCS_HK1 extends Soltavik_TCTMPacketDatafield implements Serializable {

    /**
     * Default constructor.
     */
    public Soltavik_PacketDF_ADCS_HK1() {
    }

    /**
     * Constructor, if datafield is being created from an existing order of
     * bytes.
     *
     * @param data data of datafield in order of bytes to be parsed.
     * @param receivedTime Time, when the TM packet was received.
     */
    public Soltavik_PacketDF_ADCS_HK1(byte[] data, Timestamp receivedTime) {
        super(data);
        // Each value is paired with its numeric id and the shared receive time, and added in the
        // order written here.
        TMDataValueList.add(new Soltavik_TMDataValue(164, getADCSTimerCounter(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(163, getADCSStatus(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(162, getADCSChannelStatus2(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(165, getCAMStatus2(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(136, getCAMCurrent(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(135, getADCSBoardTemperature(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(128, getADCSRef2(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(166, getADCSCoulombIntegratorValue(),
                receivedTime));
    }

    public long getADCSTimerCounter() {
        return getLong(0, 4);
    }

    public int getADCSStatus() {
        // Masking with 0xff reads the byte as unsigned (0..255) instead of Java's signed
        // -128..127.
        return data[4] & 0xff;
    }

    public byte[] getADCSChannelStatus() {
        byte[] status = new byte[4];
        System.arraycopy(data, 5, status, 0, 4);
        return status;
    }

    /**
     * These are the same four bytes as getADCSChannelStatus, returned as one number.
     */
    public long getADCSChannelStatus2() {
        return getLong(5, 4);
    }

    public byte[] getCAMStatus() {
        byte[] status = new byte[1];
        System.arraycopy(data, 10, status, 0, 1);
        return status;
    }

    public long getCAMStatus2() {
        return getLong(10, 1);
    }

    public double getCAMCurrent() {
        // For example, raw 100 gives 100*0.5742-3.0368 = 54.3832.
        return (data[11] & 0xff) * 0.5742 - 3.0368;
    }

    public double getADCSBoardTemperature() {
        // Raw 0..255 spans -50 to about 199.02, and raw 128 gives 75.0.
        return (data[12] & 0xff) * 250.0 / 256.0 - 50.0;
    }

    public double getADCSRef2() {
        // Raw 0..255 maps to 0 up to just under 2.5, and 128 gives 1.25.
        return (data[13] & 0xff) * 2.5 / 256.0;
    }

    public long getADCSCoulombIntegratorValue() {
        // Bytes 14..19 are read as a 48-bit value with byte 19 most significant.
        long coulombValue = ((long)(data[19] & 0xff) << 40) + ((long)(data[18] & 0xff) << 32)
                + ((long)(data[17] & 0xff) << 24) + ((long)(data[16] & 0xff) << 16)
                + ((long)(data[15] & 0xff) << 8) + ((long)data[14] & 0xff);
        // Top bit of byte 19 marks a negative value
        if((data[19] & 0x80) != 0){
            // Adding the top 16 bits sign-extends to 64 bits, so six 0xFF bytes give -1.
            coulombValue += 0xFFFF000000000000L;
        }
        return coulombValue;
    }
}
