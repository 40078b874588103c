/*
 * Decodes the OBC housekeeping-2 payload: fourteen 2-byte error and overcurrent counters packed
 * back to back at even offsets 0 to 26, as in the table above. The data constructor hands the
 * bytes to the parent and then appends each counter, stamped with the receive time, to the
 * inherited TMDataValueList under IDs 350 to 363 in offset order. The getters only read the
 * inherited data array through getLong, so they can be called again after construction.
 */
package soltavik.telemetry.packet.datafield.OBC;

import java.io.Serializable;
import java.sql.Timestamp;

import soltavik.telemetry.packet.datafield.Soltavik_TCTMPacketDatafield;
import soltavik.telemetry.packet.datafield.Soltavik_TMDataValue;

/**
 * Datafield of type OBC-HK2
 * ---------------------------------------------------------------------------
 * |Byte:length | content
 * |  0:2  | COM-1 Overcurrent counter
 * |  2:2  | COM-2 Overcurrent counter
 * |  4:2  | ADCS Overcurrent counter
 * |  6:2  | HK Overcurrent counter
 * |  8:2  | TC/TM buffer overflow counter
 * | 10:2  | TC Integrity error counter
 * | 12:2  | Time Get / Set error counter
 * | 14:2  | SPI Flash & RTC error counter
 * | 16:2  | SPI COM error counter
 * | 18:2  | I2C1 error counter
 * | 20:2  | I2C2 error counter
 * | 22:2  | UART AP error counter
 * | 24:2  | UART CAM error counter
 * | 26:2  | File SF-DR error counter
 */
public final class Soltavik_PacketDF_OBC_HK2 extends Soltavik_TCTMPacketDatafield implements Serializable {

    /**
     * No counter is decoded on this path, so the TM value list keeps whatever the parent
     * constructor sets.
     */
    public Soltavik_PacketDF_OBC_HK2() {
        super();
    }

    /**
     * The data must hold at least 28 bytes, since the last counter reads offsets 26 and 27.
     */
    public Soltavik_PacketDF_OBC_HK2(byte[] data, Timestamp receivedTime) {
        super(data);
        //now set all generated TM-data values
        TMDataValueList.add(new Soltavik_TMDataValue(350, getCOM1OvercurrentCounter(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(351, getCOM2OvercurrentCounter(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(352, getADCSOvercurrentCounter(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(353, getHKOvercurrentCounter(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(354, getTCTMBufferOverflowCounter(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(355, getTCIntegrityErrorCounter(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(356, getTimeGetSetErrorCounter(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(357, getSpiFlashRtcErrorCounter(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(358, getSpiComErrorCounter(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(359, getI2C1ErrorCounter(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(360, getI2C2ErrorCounter(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(361, getUartApErrorCounter(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(362, getUartCamErrorCounter(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(363, getFileSfDrErrorCounter(), receivedTime));
    }

    //Methods per parameter -----------------------------------------------------------

    public long getCOM1OvercurrentCounter() {
        // Each counter reads two bytes from its start offset through the inherited getLong, so the
        // accessors differ only in that offset.
        return getLong(0, 2);
    }

    public long getCOM2OvercurrentCounter() {
        return getLong(2, 2);
    }

    public long getADCSOvercurrentCounter() {
        return getLong(4, 2);
    }

    public long getHKOvercurrentCounter() {
        return getLong(6, 2);
    }

    public long getTCTMBufferOverflowCounter() {
        return getLong(8, 2);
    }

    public long getTCIntegrityErrorCounter() {
        return getLong(10, 2);
    }

    public long getTimeGetSetErrorCounter() {
        return getLong(12, 2);
    }

    public long getSpiFlashRtcErrorCounter() {
        return getLong(14, 2);
    }

    public long getSpiComErrorCounter() {
        return getLong(16, 2);
    }

    public long getI2C1ErrorCounter() {
        return getLong(18, 2);
    }

    public long getI2C2ErrorCounter() {
        return getLong(20, 2);
    }

    public long getUartApErrorCounter() {
        return getLong(22, 2);
    }

    public long getUartCamErrorCounter() {
        return getLong(24, 2);
    }

    public long getFileSfDrErrorCounter() {
        // Last field, ending at byte 27, the highest index this class reads.
        return getLong(26, 2);
    }
}
