/*
 * Decodes the power setting of a file downlink. Here ERROR is the only constant, so every lookup
 * returns it.
 */
package soltavik.telemetry.packet.datafield.FILE;

/**
 * Downlink power setting of a file downlink (upper 4 bits).
 */
public enum FILEDownlinkConfigurationsPower {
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
     * The byte from getNumber is sign-extended before the comparison, so ERROR's 0xff equals -1
     * and not 255.
     */
    public static FILEDownlinkConfigurationsPower getPower(int id) {
        for (FILEDownlinkConfigurationsPower value : values()) {
            if (value.getNumber() == id) {
                return value;
            }
        }
        return ERROR;
    }
}
