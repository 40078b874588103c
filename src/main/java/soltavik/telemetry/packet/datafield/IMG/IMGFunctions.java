/*
 * Maps camera function IDs from perform-function packets to constants. ERROR is the only constant,
 * so every ID decodes to it.
 */
package soltavik.telemetry.packet.datafield.IMG;

import soltavik.telemetry.packet.datafield.generalMasat1FunctionEnumInterface;

/**
 * This enum represents the camera functions and their ID in perform-function packets.
 */
public enum IMGFunctions implements generalMasat1FunctionEnumInterface {
    ERROR {
        @Override
        public String toString() {
            return "Unable to decode function ID";
        }

        @Override
        public int getNumber() {
            return -1;
        }
    };

    /**
     * Linear search over values(). An unmatched ID returns ERROR, and -1 also matches ERROR
     * directly.
     */
    public static IMGFunctions getFunction(int id) {
        for (IMGFunctions value : values()) {
            if (value.getNumber() == id) {
                return value;
            }
        }
        return ERROR;
    }
}
