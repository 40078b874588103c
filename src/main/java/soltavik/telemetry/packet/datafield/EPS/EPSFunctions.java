/*
 * Maps each EPS function ID carried in a perform-function packet to a named constant with a
 * display text. IDs come in blocks of 16 for the three housekeeping units HK1, HK2 and HK3 (bases
 * 0, 16 and 32). Within each block, offset 0 is the SYSTEM register write, offset 1 the SET
 * register write and offset 4 the channel setting.
 */
package soltavik.telemetry.packet.datafield.EPS;

import soltavik.telemetry.packet.datafield.generalMasat1FunctionEnumInterface;

/**
 * This enum represents the EPS functions and their ID in perform-function packets.
 */
public enum EPSFunctions implements generalMasat1FunctionEnumInterface {
    /**
     * Fallback for any ID with no matching constant. Its own number, -1, never appears in a
     * packet.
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
    WRITE_HK1_SYSTEM {
        @Override
        public String toString() {
            return "Write HK1 SYSTEM Register";
        }

        @Override
        public int getNumber() {
            return 0;
        }
    },
    WRITE_HK1_SET {
        @Override
        public String toString() {
            return "Write HK1 SET Register";
        }

        @Override
        public int getNumber() {
            return 1;
        }
    },
    SET_HK1_CHANNELS {
        @Override
        public String toString() {
            return "Set HK1 Channels";
        }

        @Override
        public int getNumber() {
            return 4;
        }
    },
    /**
     * For example, 16 is the HK2 base (16) plus offset 0.
     */
    WRITE_HK2_SYSTEM {
        @Override
        public String toString() {
            return "Write HK2 SYSTEM Register";
        }

        @Override
        public int getNumber() {
            return 16;
        }
    },
    WRITE_HK2_SET {
        @Override
        public String toString() {
            return "Write HK2 SET Register";
        }

        @Override
        public int getNumber() {
            return 17;
        }
    },
    SET_HK2_CHANNELS {
        @Override
        public String toString() {
            return "Set HK2 Channels";
        }

        @Override
        public int getNumber() {
            return 20;
        }
    },
    WRITE_HK3_SYSTEM {
        @Override
        public String toString() {
            return "Write HK3 SYSTEM Register";
        }

        @Override
        public int getNumber() {
            return 32;
        }
    },
    WRITE_HK3_SET {
        @Override
        public String toString() {
            return "Write HK3 SET Register";
        }

        @Override
        public int getNumber() {
            return 33;
        }
    },
    SET_HK3_CHANNELS {
        @Override
        public String toString() {
            return "Set HK3 Channels";
        }

        @Override
        public int getNumber() {
            return 36;
        }
    };

    /**
     * Linear search over all constants. For example, getFunction(20) returns SET_HK2_CHANNELS,
     * while getFunction(2) finds no match and returns ERROR. The ID -1 also yields ERROR.
     */
    public static EPSFunctions getFunction(int id) {
        for (EPSFunctions value : values()) {
            if (value.getNumber() == id) {
                return value;
            }
        }
        return ERROR;
    }
}
