package soltavik.telemetry.packet.datafield.TIME;

import java.io.Serializable;

/**
 * The 8-byte on-board time code: hundredths of a second, hour, minute, second,
 * day number (high and low byte, days since 2000-01-01) and two further bytes, as the time report carries it.
 */
public class CCSTimeCode implements Serializable {

    public static final int LENGTH = 8;
    private static final long EPOCH = 946684800000L; // 2000-01-01 00:00 UTC in ms
    private final byte[] data = new byte[LENGTH];

    public CCSTimeCode(byte[] data) {
        // A null or wrong-length array leaves all 8 bytes zero. That reads as day 0, 00:00:00.00,
        // which getTime turns into the epoch.
        if (data != null && data.length == LENGTH) {
            System.arraycopy(data, 0, this.data, 0, LENGTH);
        }
    }

    public byte[] getData() {
        // Returns a copy, so callers cannot change the stored time code.
        return data.clone();
    }

    public int getHundredths() {
        return data[0] & 0xFF;
    }

    public int getHour() {
        return data[1] & 0xFF;
    }

    public int getMinute() {
        return data[2] & 0xFF;
    }

    public int getSecond() {
        return data[3] & 0xFF;
    }

    public int getDay() {
        // The day is big-endian: bytes 0x01, 0x2C give 300.
        return ((data[4] & 0xFF) << 8) + (data[5] & 0xFF);
    }

    /**
     * @return the time in milliseconds since 1970-01-01 UTC
     */
    public long getTime() {
        // The 24L makes the whole sum long before it can overflow int. For example, day 1 at
        // 01:00:00.50 gives EPOCH + 90000000 + 500.
        return EPOCH + (((getDay() * 24L + getHour()) * 60 + getMinute()) * 60 + getSecond()) * 1000 + getHundredths() * 10;
    }

    @Override
    public String toString() {
        // The day number is not included, only the time of day.
        return String.format("%02d:%02d:%02d.%02d", getHour(), getMinute(), getSecond(), getHundredths());
    }
}
