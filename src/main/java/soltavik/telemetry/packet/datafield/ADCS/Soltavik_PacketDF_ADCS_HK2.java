/*
 * Decodes a 28-byte ADCS housekeeping datafield into sixteen calibrated sensor values. The
 * constructor hands the bytes to the superclass, then calls each getter once and stores the result
 * with an ID and the received time in TMDataValueList, so list order follows the add calls.
 * Two-byte fields at 0 to 11 are read little-endian unsigned through getLong, those at 12 to 23
 * big-endian signed through getLongRev, and bytes 24 to 27 are single unsigned bytes. The three
 * 45-degree gyro formulas also read the shared ADCS_BOARD_TEMP.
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
public final class Soltavik_PacketDF_ADCS_HK2 extends Soltavik_TCTMPacketDatafield implements Serializable {

    /**
     * Shared by every instance and read at call time by the 45-degree gyro formulas, so it must
     * hold the wanted temperature before the constructor runs; left at 0, each formula reduces to
     * slope times raw plus offset.
     */
    public static double ADCS_BOARD_TEMP = 0.;

    /**
     * Default constructor.
     */
    public Soltavik_PacketDF_ADCS_HK2() {
    }

    /**
     * Constructor, if datafield is being created from an existing order of
     * bytes.
     *
     * @param data data of datafield in order of bytes to be parsed.
     * @param receivedTime time, when the TM packet was received.
     */
    public Soltavik_PacketDF_ADCS_HK2(byte[] data, Timestamp receivedTime) {
        // A null or wrongly sized array is swapped for 28 zero bytes, so every value below is then
        // computed from zeros, e.g. each bridge current becomes -21.02.
        super(data);
        TMDataValueList.add(new Soltavik_TMDataValue(137, getGyroSensor_X(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(138, getGyroSensor_45X(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(139, getGyroSensor_Y(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(140, getGyroSensor_45Y(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(133, getGyroSensor_Z(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(134, getGyroSensor_45Z(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(141, getAcceleration_X(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(142, getAcceleration_Y(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(143, getAcceleration_Z(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(144, getMagnetic_X(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(145, getMagnetic_Y(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(146, getMagnetic_Z(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(129, getBridge_1_Voltage(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(130, getBridge_2_Voltage(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(131, getBridge_1_Current(),
                receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(132, getBridge_2_Current(),
                receivedTime));
    }

    public double getGyroSensor_X() {
        // Raw little-endian unsigned count from 0 to 65535, returned without scaling.
        return getLong(4, 2);
    }

    public double getGyroSensor_45X() {
        double retval = getLong(6, 2);
        // Linear calibration whose slope and offset shift with board temperature; at temperature 0
        // a raw 2300 gives 3.26835 * 2300 - 7495.83, about 21.38.
        retval = (-0.005431744953414*ADCS_BOARD_TEMP + 3.268352515170869)*retval 
                + 16.720591664221075*ADCS_BOARD_TEMP
                - 7495.82610748568;
        return retval;
    }

    public double getGyroSensor_Y() {
        return getLong(8, 2);
    }

    public double getGyroSensor_45Y() {
        double retval = getLong(10, 2);
        retval = (-0.004680519480511*ADCS_BOARD_TEMP + 3.186991596223349)*retval 
                + 15.810864159251485*ADCS_BOARD_TEMP
                - 7210.075533155414;
        return retval;
    }

    public double getGyroSensor_Z() {
        return getLong(0, 2);
    }

    public double getGyroSensor_45Z() {
        double retval = getLong(2, 2);
        retval = (-0.004805316812167*ADCS_BOARD_TEMP + 3.384954045214374)*retval 
                + 11.048058094338955*ADCS_BOARD_TEMP
                - 7433.227254811572;
        return retval;
    }

    public double getAcceleration_X() {
        double retval = getLongRev(14, 2);
        return retval*0.;
    }

    public double getAcceleration_Y() {
        double retval = getLongRev(16, 2);
        return retval*0.;
    }

    public double getAcceleration_Z() {
        double retval = getLongRev(12, 2);
        return retval*0.;
    }

    public double getMagnetic_X() {
        // getLongRev treats the first byte as a signed high byte, so bytes 0xFF 0x00 give -256 and
        // X becomes -256 * 0.8069 + 3120, about 2913.43.
        double retval = getLongRev(20, 2);
        return retval*0.8069+3120.;
    }

    public double getMagnetic_Y() {
        double retval = getLongRev(22, 2);
        return retval*0.8016+434.;
    }

    public double getMagnetic_Z() {
        double retval = getLongRev(18, 2);
        return retval*0.8231+3035.;
    }

    public double getBridge_1_Voltage() {
        // Scales an unsigned byte to the range 0 to just under 2.5: 128 gives 1.25.
        return (data[24] & 0xff) * 2.5 / 256.0;
    }

    public double getBridge_2_Voltage() {
        return (data[25] & 0xff) * 2.5 / 256.0;
    }

    public double getBridge_1_Current() {
        // Byte 0 maps to -21.02 and byte 255 to about 728.94.
        return (data[26] & 0xff) * 2.941 - 21.02;
    }

    public double getBridge_2_Current() {
        return (data[27] & 0xff) * 2.941 - 21.02;
    }
    
}
