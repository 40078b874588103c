/*
 * Decodes the OBC housekeeping-1 telemetry payload, laid out as in the table above, into typed and
 * text values. The data constructor passes the bytes to the parent, then calls each decoder once
 * and appends its result, stamped with the receive time, to the inherited TMDataValueList under a
 * fixed parameter ID from 304 to 349; the no-argument constructor decodes nothing. Decoders read
 * the inherited data array and keep no state of their own, so they can be called again in any
 * order: bytes 4 to 7 are single-bit flags, 12 and 13 are nibble pairs, and 14 to 25 are one-byte
 * raw values scaled to physical units.
 */
package soltavik.telemetry.packet.datafield.OBC;

import java.io.Serializable;
import java.sql.Timestamp;

import soltavik.telemetry.packet.datafield.Soltavik_TCTMPacketDatafield;
import soltavik.telemetry.packet.datafield.Soltavik_TMDataValue;

/**
 * Datafield of type OBC-HK1
 * ---------------------------------------------------------------------------
 * |Byte:length| content
 * |    0:4   | OBC Timer counter
 * |    4     | Active OBC | Active COM | Normal/Debug | COM Power | ADCS Power | HK Power | COM OC | ADCS OC |
 * |    5     | HK OC | Power-on reset | Brown-out reset | WDT timeout reset | SW reset | External reset | Illegal opcode reset | Trap conflict reset |
 * |    6     | Started with closed antenna | Heater | Battery OK/Low Voltage | Antenna open | Open/Locked | CAM Power | Conn. lost ADCS | Conn. lost HK-1 |
 * |    7     | Conn. lost HK-2 | Conn. lost HK-3 | Data recording in progress | ...
 * |    8:2   | Program memory checksum
 * |   10:2   | Boot attempts counter
 * |   12     | Next operation mode (high nibble) / Current operation mode (low nibble)
 * |   13     | LP-HP change counter (high nibble) / Last LP-HP change (low nibble)
 * |   14     | Heater PWM
 * |   15     | µC Temp [C]
 * |   16     | Board Temp [C]
 * |   17     | Unreg Bus V [V]
 * |   18     | Battery Voltage [V]
 * |   19     | Battery Temperature [C]
 * |   20     | Antenna Sense [V]
 * |   21     | Ref-2 [V]
 * |   22     | Connection lost time ADCS
 * |   23     | Connection lost time HK-1
 * |   24     | Connection lost time HK-2
 * |   25     | Connection lost time HK-3
 */
public final class Soltavik_PacketDF_OBC_HK1 extends Soltavik_TCTMPacketDatafield implements Serializable {

    /**
     * Leaves the data and the TM value list as the parent's no-argument constructor sets them; no
     * parameter is decoded on this path.
     */
    public Soltavik_PacketDF_OBC_HK1() {
        super();
    }

    /**
     * The data must hold at least 26 bytes, because the decoders called here read up to index 25
     * and an out-of-range index throws before the list is complete.
     */
    public Soltavik_PacketDF_OBC_HK1(byte[] data, Timestamp receivedTime) {
        super(data);
        //now set all generated TM-data values
        TMDataValueList.add(new Soltavik_TMDataValue(304, getOBCTimerCounter(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(305, getActiveOBC(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(306, getActiveCOM(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(307, getDebugMode(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(308, getCOMPowerState(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(309, getADCSPowerState(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(310, getHKPowerState(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(311, getCOMOvercurrentState(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(312, getADCSOvercurrentState(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(313, getHKOvercurrentState(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(314, isPowerOnReset(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(315, isBrownOutReset(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(316, isWDTTimeOutReset(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(317, isSWReset(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(318, isExternalReset(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(319, isIllegalOpCodeReset(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(320, isTrapConflictReset(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(321, startedWithClosedAntenna(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(322, isHeaterEnabled(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(323, isBatteryLow(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(324, isAntennaOpenEnabled(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(325, isOperationModeLocked(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(326, getCAMPowerState(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(327, isConnectionLostToADCS(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(328, isConnectionLostToHK1(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(329, isConnectionLostToHK2(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(330, isConnectionLostToHK3(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(331, isDataRecordingInProgress(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(332, getProgramMemoryChecksum(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(333, getBootAttemptsCounter(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(334, getOperationMode(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(335, getNextOperationMode(), receivedTime));
        // ID 337 holds the LP-HP change status (low nibble of byte 13) and 336 the counter (high
        // nibble), which is why these two are added out of ID order.
        TMDataValueList.add(new Soltavik_TMDataValue(337, getLPHPChangeStatus(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(336, getLPHPChangeCounter(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(338, getHeaterPWM(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(339, getuControllerTemperature(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(340, getBoardTemperature(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(341, getUnregulatedBusVoltage(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(342, getBatteryVoltage(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(343, getBatteryTemperature(), receivedTime));
        // ID 344 stores the text classification from getAntennaSense2, not the numeric voltage
        // from getAntennaSense.
        TMDataValueList.add(new Soltavik_TMDataValue(344, getAntennaSense2(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(345, getRef2(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(346, getConnectionLostTimeADCS(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(347, getConnectionLostTimeHK1(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(348, getConnectionLostTimeHK2(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(349, getConnectionLostTimeHK3(), receivedTime));
    }

    //Generic methods -----------------------------------------------------------------
    public long getOBCTimerCounter() {
         return getLong(0, 4);
    }

    /**
     * Tests one flag in status bytes 4 to 7, with bit 0 being the most significant bit of byte 4;
     * for bit 10, byteNum is 1 and bitNum is 2, so it tests 0x20 of data[5], the brown-out flag.
     * Only bits 0 to 31 stay within the status bytes.
     */
    public boolean getOBCStatusBit(int bit) {
        int byteNum = bit / 8;
        int bitNum = bit % 8;
        return ((data[4 + byteNum] >> (7 - bitNum)) & 1) != 0;
    }

    //Methods per parameter -----------------------------------------------------------
    public String getActiveOBC() {
        // Each flag decoder masks one bit of the promoted byte and shifts it down to 0 or 1, so
        // sign extension never reaches the test, and 0 maps to the first label.
        return (((data[4] & 0x80) >> 7) == 0) ? "OBC-1" : "OBC-2";
    }

    public String getActiveCOM() {
        return (((data[4] & 0x40) >> 6) == 0) ? "COM-1" : "COM-2";
    }

    public String getDebugMode() {
        return (((data[4] & 0x20) >> 5) == 0) ? "Normal" : "Debug";
    }

    public String getCOMPowerState() {
        return (((data[4] & 0x10) >> 4) == 0) ? "Off" : "On";
    }

    public String getADCSPowerState() {
        return (((data[4] & 0x08) >> 3) == 0) ? "Off" : "On";
    }

    public String getHKPowerState() {
        return (((data[4] & 0x04) >> 2) == 0) ? "Off" : "On";
    }

    public String getCOMOvercurrentState() {
        return (((data[4] & 0x02) >> 1) == 0) ? "OK" : "Overcurrent";
    }

    public String getADCSOvercurrentState() {
        // The lowest bit needs no shift because the 0x01 mask already yields 0 or 1.
        return (((data[4] & 0x01)) == 0) ? "OK" : "Overcurrent";
    }

    public String getHKOvercurrentState() {
        // Byte 5 starts with the HK overcurrent flag, and its remaining seven bits are the
        // reset-cause flags below.
        return (((data[5] & 0x80) >> 7) == 0) ? "OK" : "Overcurrent";
    }

    public String isPowerOnReset() {
        return (((data[5] & 0x40) >> 6) == 0) ? "False" : "True";
    }

    public String isBrownOutReset() {
        return (((data[5] & 0x20) >> 5) == 0) ? "False" : "True";
    }

    public String isWDTTimeOutReset() {
        return (((data[5] & 0x10) >> 4) == 0) ? "False" : "True";
    }

    public String isSWReset() {
        return (((data[5] & 0x08) >> 3) == 0) ? "False" : "True";
    }

    public String isExternalReset() {
        return (((data[5] & 0x04) >> 2) == 0) ? "False" : "True";
    }

    public String isIllegalOpCodeReset() {
        return (((data[5] & 0x02) >> 1) == 0) ? "False" : "True";
    }

    public String isTrapConflictReset() {
        return (((data[5] & 0x01)) == 0) ? "False" : "True";
    }

    public String startedWithClosedAntenna() {
        // Byte 6 follows the same pattern; the label pair differs per flag, and the label, not the
        // bit, is what ends up in the TM list.
        return (((data[6] & 0x80) >> 7) == 0) ? "False" : "True";
    }

    public String isHeaterEnabled() {
        return (((data[6] & 0x40) >> 6) == 0) ? "Disabled" : "Enabled";
    }

    public String isBatteryLow() {
        return (((data[6] & 0x20) >> 5) == 0) ? "OK" : "Low Voltage";
    }

    public String isAntennaOpenEnabled() {
        return (((data[6] & 0x10) >> 4) == 0) ? "Disabled" : "Enabled";
    }

    public String isOperationModeLocked() {
        return (((data[6] & 0x08) >> 3) == 0) ? "Open" : "Locked";
    }

    public String getCAMPowerState() {
        return (((data[6] & 0x04) >> 2) == 0) ? "Off" : "On";
    }

    public String isConnectionLostToADCS() {
        return (((data[6] & 0x02) >> 1) == 0) ? "No" : "Yes";
    }

    public String isConnectionLostToHK1() {
        return (((data[6] & 0x01)) == 0) ? "No" : "Yes";
    }

    public String isConnectionLostToHK2() {
        // Only the top three bits of byte 7 are decoded; its lower five bits are not read by this
        // class.
        return (((data[7] & 0x80) >> 7) == 0) ? "No" : "Yes";
    }

    public String isConnectionLostToHK3() {
        return (((data[7] & 0x40) >> 6) == 0) ? "No" : "Yes";
    }

    public String isDataRecordingInProgress() {
        return (((data[7] & 0x20) >> 5) == 0) ? "No" : "Yes";
    }

    public int getProgramMemoryChecksum() {
        // Bytes 8 and 9 are read as one 2-byte value and narrowed to int.
        return (int)getLong(8, 2);
    }

    public int getBootAttemptsCounter() {
        return (int)getLong(10, 2);
    }

    public OBCOpMode getOperationMode() {
        // The low nibble of byte 12 is the current mode and the high nibble the next mode; for
        // 0xA5 this passes 5 here and 10 in the next method.
        return OBCOpMode.getMode(data[12] & 0xF);
    }

    public OBCOpMode getNextOperationMode() {
        // The shift acts on a sign-extended byte, so the 0xF mask is what keeps the result in 0 to
        // 15; for 0xA5 the shift gives -6 and the mask then gives 10.
        return OBCOpMode.getMode((data[12] >> 4) & 0xF);
    }

    public OBCLpHp getLPHPChangeStatus() {
        return OBCLpHp.getMode(data[13] & 0xF);
    }

    public int getLPHPChangeCounter() {
        // Same high-nibble extraction as the next operation mode, so the counter ranges from 0 to
        // 15.
        return (data[13] >>4) & 0xF;
    }

    public int getHeaterPWM() {
        // Masking with 0xFF turns the signed byte into 0 to 255, so 0xC8 reads as 200, not -56.
        return data[14] & 0xFF;
    }

    public double getuControllerTemperature() {
        // Maps raw 0 to 255 linearly onto -50 to about 199 degrees C: raw 0 gives -50.0, raw 128
        // gives 75.0 and raw 255 gives 199.02.
        return (((data[15] & 0xFF) * 250.0) / 256.0) - 50.0;
    }

    public double getBoardTemperature() {
        return (((data[16] & 0xFF) * 250.0) / 256.0) - 50.0;
    }

    public double getUnregulatedBusVoltage() {
        // Linear scale with no offset: raw 0 gives 0 V and raw 255 gives about 4.54 V.
        return (((data[17] & 0xFF) ) * 0.01779);
    }

    public double getBatteryVoltage() {
        // Linear scale plus offset: raw 200 gives 200 * 0.0174 + 0.0818 = 3.5618 V, and raw 0
        // still reads 0.0818 V.
        return (((data[18] & 0xFF) ) * 0.0174 + 0.0818);
    }

    public double getBatteryTemperature() {
        // U is the raw count in steps of 25/2560 V (raw 255 gives about 2.49 V), and the degree-15
        // polynomial below turns it into degrees C.
        final double U = ((data[19] & 0xFF)) * 25.0 / 2560.0; // Convert raw value to voltage

        // Compute battery temperature using the polynomial equation
        return 425.009428334282 * Math.pow(U, 15) - 7792.97838941656 * Math.pow(U, 14) + 64510.3105363728 * Math.pow(U, 13) -
                3.18757049508900000e5 * Math.pow(U, 12) + 1.04743529169465000e6 * Math.pow(U, 11) - 2.41400130676790000e6 * Math.pow(U, 10) +
                4.01063079439901000e6 * Math.pow(U, 9) - 4.86233300486424000e6 * Math.pow(U, 8) + 4.30681009019968000e6 * Math.pow(U, 7) -
                2.76411513882775000e6 * Math.pow(U, 6) + 1.26269801062565000e6 * Math.pow(U, 5) - 398987.070376948 * Math.pow(U, 4) +
                8.37310566694368000e4 * Math.pow(U, 3) -11123.7233152747 * Math.pow(U, 2) + 955.662336337726 * U - 82.8914764123053;
    }


    public double getAntennaSense() {
        // Same 2.5 V over 256 steps scale as getRef2: raw 128 gives 1.25 V.
        return ((data[20] & 0xFF) * 2.5) / 256.0;
    }

    public String getAntennaSense2() {
        // Sorts the voltage into four SWR/B label pairs using the bounds 0.4, 1.2 and 2.0 V, each
        // bound belonging to the lower bucket, and appends the value to one decimal; raw 100 gives
        // 0.977 V, so the result is "SWR-C | B-C (1.0)". String.format uses the default locale for
        // the decimal mark.
        double val = ((data[20] & 0xFF) * 2.5) / 256.0;

        if( val <= 0.4 ) {
            return "SWR-O | B-C "+String.format("(%1.1f)", val);
        } else if( val <= 1.2 ) {
            return  "SWR-C | B-C "+String.format("(%1.1f)", val);
        } else if( val <= 2.0 ) {
            return  "SWR-O | B-O "+String.format("(%1.1f)", val);
        } else {
            return "SWR-C | B-O "+String.format("(%1.1f)", val);
        }
    }

    public double getRef2() {
        return ((data[21] & 0xFF) * 2.5) / 256.0;
    }

    public long getConnectionLostTimeADCS() {
        // Scales the raw byte by 256, so every result is a multiple of 256 from 0 to 65280; raw 3
        // gives 768.
        return ((data[22] & 0xFF)) * 256L;
    }

    public long getConnectionLostTimeHK1() {
        return ((data[23] & 0xFF)) * 256L;
    }

    public long getConnectionLostTimeHK2() {
        return ((data[24] & 0xFF)) * 256L;
    }

    public long getConnectionLostTimeHK3() {
        return ((data[25] & 0xFF)) * 256L;
    }
}
