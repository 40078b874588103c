/*
 * Decodes the power setting of a picture downlink. ERROR is the only constant and the result of
 * every lookup.
 */
package soltavik.telemetry.packet.datafield.IMG;

/**
 * Downlink power setting of a picture downlink (upper 4 bits).
 */
public enum IMGDownlinkConfigurationsPower {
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
     * The byte from getNumber is sign-extended, so ERROR's 0xff compares as -1. An id of 255 still
     * returns ERROR through the fallback.
     */
    public static IMGDownlinkConfigurationsPower getPower(int id) {
        for (IMGDownlinkConfigurationsPower value : values()) {
            if (value.getNumber() == id) {
                return value;
            }
        }
        return ERROR;
    }
}
