/*
 * Maps FILE function IDs from perform-function packets to constants. ERROR is the only constant,
 * so every ID decodes to it.
 */
package soltavik.telemetry.packet.datafield.FILE;

import soltavik.telemetry.packet.datafield.generalMasat1FunctionEnumInterface;

/**
 * This enum represents the FILE functions and their ID in perform-function packets.
 */
public enum FILEFunctions implements generalMasat1FunctionEnumInterface {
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
     * Linear search over values(). An unmatched ID falls through to ERROR, and an ID of -1 matches
     * ERROR directly.
     */
    public static FILEFunctions getFunction(int id) {
        for (FILEFunctions value : values()) {
            if (value.getNumber() == id) {
                return value;
            }
        }
        return ERROR;
    }
}
