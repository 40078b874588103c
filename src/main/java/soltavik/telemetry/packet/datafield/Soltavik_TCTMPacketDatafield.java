package soltavik.telemetry.packet.datafield;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * Superclass for all Packet Datafield classes to be used in MASAT-1 Parsing. In
 * principle, Datafields of any packet can be represented by this class. However
 * a child class may be necessary, depending on a packet.
 */
public class Soltavik_TCTMPacketDatafield implements Serializable {

    /**
     * Starts empty. getDataList hands out this same list instance, and setReceivedTime walks it.
     */
    protected ArrayList<Soltavik_TMDataValue> TMDataValueList = new ArrayList<Soltavik_TMDataValue>();
    /**
     * Datafield size must be set for each packet, independently on a subsystem.
     */
    public static final int DATAFIELD_LENGTH = 28;
    /**
     * The password occupies bytes 0–3 of the datafield. The execution delay occupies bytes 24–27.
     */
    public static final int PASSWORD_LENGTH = 4;
    protected byte[] data;

    /**
     * Default constructor, creates an empty datafield.
     */
    public Soltavik_TCTMPacketDatafield() {
        data = new byte[DATAFIELD_LENGTH];
    }

    /**
     * Constructor to be used, if datafield is created form existing array of
     * bytes.
     *
     * @param data parsed data to be put into Datafield container
     */
    public Soltavik_TCTMPacketDatafield(byte[] data) {
        // A valid array is kept by reference, not copied. Null or any length other than 28 is
        // silently replaced by 28 zero bytes.
        if (data != null && data.length == DATAFIELD_LENGTH) {
            this.data = data;
        } else {
            this.data = new byte[DATAFIELD_LENGTH];
        }
    }

    /**
     * This method is used to print out payload data in hexadecimal format.
     */
    public void printBytes() {
        for (byte b : data) {
            // Each byte prints as two uppercase hex digits, e.g. 10 as 0x0A and -1 as 0xFF.
            System.out.print(String.format("0x%02X ", b));
        }
        System.out.println("");
    }

    /**
     * Print metod is supposed to be used for creating human-readable format of
     * datafield in case of child classes.
     *
     */
    public void print() {
        System.out.println("Empty Datafield");
    }

    /**
     * Sets the password of the command.
     *
     * @param pwd array of bytes that specifies the password.
     */
    public void setPassword(byte[] pwd) {
        if (pwd != null) {
            // Copies at most 4 bytes into offsets 0–3. A shorter password leaves the remaining
            // password bytes unchanged, and longer input is truncated.
            System.arraycopy(pwd, 0, data, 0, (pwd.length <= PASSWORD_LENGTH ? pwd.length : PASSWORD_LENGTH));
        }
    }

    /**
     * Returns the password stored in data.
     *
     * @return password bytes of packet's datafield.
     *
     */
    public byte[] getPassword() {
        byte[] pwd = new byte[PASSWORD_LENGTH];
        // Returns a fresh copy, so changing the result does not alter the datafield.
        System.arraycopy(data, 0, pwd, 0, PASSWORD_LENGTH);
        return pwd;
    }

    /**
     * Sets execution delay time of the command. Used for future commands.
     *
     * @param delay execution delay of the command
     */
    public void setExecutionDelayTime(long delay) {
        // Only the low 32 bits of delay are stored. Higher bits are dropped.
        setLong(delay, 24, 4);
    }

    /**
     * Returns the execution delay time of the command.
     *
     * @return execution delay of the command
     */
    public long getExecutionDelayTime() {
        // Read back as unsigned, in the range 0 to 4294967295, so a negative delay that was set
        // earlier comes back positive.
        return getLong(24, 4);
    }

    /**
     * Sets the number in little endian order into the specified segment.
     *
     * @param number input number to be set into the segment
     * @param start start index of segment, where number will be inserted
     * @param length length of the segment in byte-like format (8 bits)
     */
    protected void setLong(long number, int start, int length) {
        for (int i = 0; i < length; ++i) {
            // Writes the least significant byte first: 0x01020304 with length 4 becomes 04 03 02
            // 01. start + length must not exceed 28, or an ArrayIndexOutOfBoundsException is
            // thrown.
            data[start + i] = (byte) (number >>> i * 8);
        }
    }

    /**
     * Return long in little endian order from the specified segment.
     *
     * @param start start index of segment, where number will be read
     * @param length length of the segment in byte-like format (8 bits)
     */
    protected long getLong(int start, int length) {
        long value = 0;
        for (int i = 0; i < length; ++i) {
            // Masking with 0xff stops sign extension, so byte 0xFF adds 255 rather than -1. With
            // length 8 and the top bit set, the result is negative.
            value += ((long) data[start + i] & 0xffL) << (8 * i);
        }
        return value;
    }

    /**
     * Return long in reversed order from the specified segment.
     *
     * @param start start index of segment, where number will be begin
     * @param length length of the segment in byte-like format (8 bits)
     */
    protected long getLongRev(int start, int length) {
        long value = (long) data[start + 1] & 0xffL;
        value += data[start] << 8;
        return value;
    }

    /**
     * Checks, whether certain bit is set or not in a long number.
     *
     * @param src number to check for the bit
     * @param position order of the bit in binary number, LSB has order 0
     */
    public static boolean isBitSet(long src, int position) {
        // 1L keeps the mask 64 bits wide so positions 32–63 work. Java takes the shift distance
        // modulo 64.
        return ((src & (1L << position)) != 0);
    }

    /**
     * Sets/removes certain bit in a long number.
     *
     * @param src number to be altered
     * @param position order of the bit to be changed in binary number, LSB has
     * order 0
     * @param state true sets the bit to 1, false removes it if existed
     */
    public static long setBit(long src, int position, boolean state) {
        if (state) {
            src = src | (1L << position);
        } else {
            src = src & ~(1L << position);
        }
        return src;
    }

    /**
     * Returns the data independently on a child class. Subclasses can override
     * this method, if it is necessary. There is no check for null data array.
     *
     * @return data array inside of the Datafield class
     *
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Set whole data field of packet by overwriting it with the input array.
     * Subclasses can override this method, if it is necessary. There is no
     * check for null data array.
     *
     * @param data new data input to be set
     *
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * Returns the processed data as list.
     *
     * @return data list inside of the Datafield class.
     *
     */
    public List<Soltavik_TMDataValue> getDataList() {
        return TMDataValueList;
    }

    /**
     * Set received time of received telemetry packet.
     */
    public void setReceivedTime(java.sql.Timestamp receivedTime) {
        // Overwrites the timestamp of every collected value. An empty list leaves nothing changed.
        for (Soltavik_TMDataValue value : TMDataValueList) {
            value.setTimeStamp(receivedTime);
        }
    }
}
