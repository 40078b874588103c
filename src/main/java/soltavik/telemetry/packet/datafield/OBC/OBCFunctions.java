/*
 * Maps OBC function IDs from perform-function packets to named constants. ID 1 configures a data
 * acquisition group, and any other ID decodes to ERROR.
 */
package soltavik.telemetry.packet.datafield.OBC;

import soltavik.telemetry.packet.datafield.generalMasat1FunctionEnumInterface;

/**
 * This enum represents the OBC functions and their ID in perform-function packets.
 */
public enum OBCFunctions implements generalMasat1FunctionEnumInterface {
    /**
     * Fallback for any ID with no constant. Its number, -1, is outside the range of IDs carried in
     * packets.
     */
    ERROR {
        @Override
        public String toString() {
            return "Unable to decode function ID";
        }

        @Override
        public int getNumber() {
            return -1;
        }
    },
    CONFIGURE_DATA_ACQUISITION_GROUP {
        @Override
        public String toString() {
            return "Configure Data Acquisition Group";
        }

        @Override
        public int getNumber() {
            return 1;
        }
    };

    /**
     * Linear search over values(). For example, getFunction(1) returns
     * CONFIGURE_DATA_ACQUISITION_GROUP, while getFunction(0) or getFunction(2) returns ERROR.
     */
    public static OBCFunctions getFunction(int id) {
        for (OBCFunctions value : values()) {
            if (value.getNumber() == id) {
                return value;
            }
        }
        return ERROR;
    }
}
