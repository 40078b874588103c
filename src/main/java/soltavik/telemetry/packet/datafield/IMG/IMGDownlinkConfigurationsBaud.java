/*
 * Decodes the baud-rate setting of a picture downlink. ERROR is the only constant and the result
 * of every lookup.
 */
package soltavik.telemetry.packet.datafield.IMG;

/**
 * Downlink baud rate setting of a picture downlink (lower 4 bits).
 */
public enum IMGDownlinkConfigurationsBaud {
    ERROR {
        @Override
        public String toString() {
            return "Unable to decode downlink configuration";
        }

        public byte getNumber() {
            return (byte)0xff;
        }
    };

    public abstract byte getNumber();

    /**
     * The byte from getNumber is sign-extended, so ERROR's 0xff compares as -1. An id of 255 does
     * not match it but still ends in the ERROR fallback.
     */
    public static IMGDownlinkConfigurationsBaud getBaud(int id) {
        for (IMGDownlinkConfigurationsBaud value : values()) {
            if (value.getNumber() == id) {
                return value;
            }
        }
        return ERROR;
    }
}
