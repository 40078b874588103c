/*
 * Wraps the on-board time report datafield. When built with a receive time, it turns the day
 * number, the formatted time and the three further bytes into telemetry values 0x100 to 0x104, in
 * that order.
 */
package soltavik.telemetry.packet.datafield.TIME;

import java.io.Serializable;
import java.sql.Timestamp;

import soltavik.telemetry.packet.datafield.Soltavik_TCTMPacketDatafield;
import soltavik.telemetry.packet.datafield.Soltavik_TMDataValue;

/**
 * Datafield of the on-board time report
 * ---------------------------------------------------------------------------
 * |Byte:length| content
 * |    0:8   | time code: hundredths, hour, minute, second, day (high, low), jl_f, accl
 * |    8     | gpsl
 */
public final class Soltavik_PacketDF_TIME_TimeReport extends Soltavik_TCTMPacketDatafield implements Serializable {

    /**
     * Builds an empty report, and no telemetry values are added.
     */
    public Soltavik_PacketDF_TIME_TimeReport() {
        super();
    }

    /**
     * The data must hold at least nine bytes, because byte 8 is read.
     */
    public Soltavik_PacketDF_TIME_TimeReport(byte[] data, Timestamp receivedTime) {
        super(data);
        // Example: bytes 0x32 0x0C 0x1E 0x05 0x1A 0x0B give day 0x1A*256+0x0B = 6667 and the text
        // "12:30:05.50".
        TMDataValueList.add(new Soltavik_TMDataValue(0x100, getTimeCode().getDay(), receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(0x101, getTimeCode().toString(), receivedTime));
        // Bytes 6, 7 and 8 are stored as unsigned values, 0 to 255.
        TMDataValueList.add(new Soltavik_TMDataValue(0x102, this.data[6] & 0xFF, receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(0x103, this.data[7] & 0xFF, receivedTime));
        TMDataValueList.add(new Soltavik_TMDataValue(0x104, this.data[8] & 0xFF, receivedTime));
    }

    public CCSTimeCode getTimeCode() {
        // Copies exactly eight bytes, so CCSTimeCode always receives an array of the length it
        // accepts.
        byte[] data8 = new byte[CCSTimeCode.LENGTH];
        System.arraycopy(data, 0, data8, 0, data8.length);
        return new CCSTimeCode(data8);
    }
}
