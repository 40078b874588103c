/*
 * Decodes a 28-byte SUN housekeeping datafield into ten values: a 32-bit timer, status and channel
 * bytes, six two-byte sensor channels and a reference voltage. After the superclass stores the
 * bytes, the constructor calls each getter once and appends the results, tagged with an ID and the
 * received time, to TMDataValueList; only bytes 0 to 18 are read.
 */
package soltavik.telemetry.packet.datafield.ADCS;

import java.io.Serializable;
import java.sql.Timestamp;

import soltavik.telemetry.packet.datafield.Soltavik_TCTMPacketDatafield;
import soltavik.telemetry.packet.datafield.Soltavik_TMDataValue;

/**
 * Packet Datafield class for %Telemetry Packet in MASAT-1
 * mission. It provides processing/storing of raw received data into more
 * understandable and easy-to-use format. Child of Soltavik_TCTMPacketDatafield
 * class.
 */
public final class Soltavik_PacketDF_ADCS_HK3 extends Soltavik_TCTMPacketDatafield implements Serializable {

    /**
     * Default constructor.
     */
    public Soltavik_PacketDF_ADCS_HK3() {
    }

    /**
     * Constructor, if datafield is being created from an existing order of
     * bytes.
     *
     * @param data data of datafield in order of bytes to be parsed.
     * @param receivedTime time, when the TM packet was received.
     */
    public Soltavik_PacketDF_ADCS_HK3(byte[] data, Timestamp receivedTime) {
        // Input that is null or not 28 bytes long is replaced by zeros, so the sensors then report
        // only their offsets, e.g. 0.2097 for X_p.
        super(data);
        TMDataValueList.add(new Soltavik_TMDataValue(203, getSUNTimerCounter(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(202, getSUNStatus(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(201, getSUNChannelStatus2(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(195, getSunSensorX_p(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(196, getSunSensorX_m(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(194, getSunSensorY_p(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(197, getSunSensorY_m(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(193, getSunSensorZ_p(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(198, getSunSensorZ_m(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(192, getSunRef2(),
                receivedTime));
    }

    public long getSUNTimerCounter() {
        // Bytes 0 to 3, little-endian and unsigned, so the result runs from 0 to 4294967295 and is
        // never negative.
        return getLong(0, 4);
    }

    public int getSUNStatus() {
        return data[4] & 0xff;
    }

    public byte[] getSUNChannelStatus() {
        // Returns a copy, so changing the returned array leaves the datafield untouched;
        // getSUNChannelStatus2 gives the same byte as a number from 0 to 255.
        byte[] status = new byte[1];
        System.arraycopy(data, 5, status, 0, 1);
        return status;
    }

    public long getSUNChannelStatus2() {
        return getLong(5, 1);
    }

    public double getSunSensorX_p() {
        double calibration = getLong(6, 2);
        // A raw reading of 100 gives 100 * 6.7024 + 0.2097 = 670.4497.
        calibration = calibration * 6.7024 + 0.2097;
        return calibration;
    }

    public double getSunSensorX_m() {
        double calibration = getLong(8, 2);
        calibration = calibration * 6.7024 + 0.2097;
        return calibration;
    }

    public double getSunSensorY_p() {
        double calibration = getLong(10, 2);
        // Y_p and Z_p use slope 6.4576 with no offset, unlike the other four channels.
        calibration = calibration * 6.4576 + 0.;
        return calibration;
    }

    public double getSunSensorY_m() {
        double calibration = getLong(12, 2);
        calibration = calibration * 6.7024 + 0.2097;
        return calibration;
    }

    public double getSunSensorZ_p() {
        double calibration = getLong(14, 2);
        calibration = calibration * 6.4576 + 0.;
        return calibration;
    }

    public double getSunSensorZ_m() {
        double calibration = getLong(16, 2);
        calibration = calibration * 6.7024 + 0.2097;
        return calibration;
    }

    public double getSunRef2() {
        // Byte 255 gives 255 * 2.5 / 256, about 2.490, the largest possible value.
        return (data[18] & 0xff) * 2.5 / 256.0;
    }
}
