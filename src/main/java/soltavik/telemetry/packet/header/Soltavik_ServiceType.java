/*
 * Maps the six-bit service type of a header to a constant with display text. The numbers in use
 * are 1, 3, 8, 9, 13 and 17; every other value of the field, 0 to 63, decodes as ERROR.
 * Soltavik_ServiceSubType uses the decoded constant to tell its repeated subtype numbers apart.
 */
package soltavik.telemetry.packet.header;

import java.io.Serializable;

/**
 * PUS service type of a Masat-1 packet header (bits 5..0 of the third header byte).
 */
public enum Soltavik_ServiceType implements Serializable {
    ERROR {
        public int getNumber() {
            return -1;
        }

        public String toString() {
            return "Error decoding service type";
        }
    },
    TELECOMMAND_VERIFICATION_SERVICE {
        public int getNumber() {
            return 1;
        }

        public String toString() {
            return "Telecommand Verification Service";
        }
    },
    HOUSEKEEPING_AND_DIAGNOSTIC_DATA_REPORTING_SERVICE {
        public int getNumber() {
            return 3;
        }

        public String toString() {
            return "Housekeeping and Diagnostic Data Reporting Service";
        }
    },
    FUNCTION_MANAGEMENT_SERVICE {
        public int getNumber() {
            return 8;
        }

        public String toString() {
            return "Function Management Service";
        }
    },
    TIME_MANAGEMENT_SERVICE {
        public int getNumber() {
            return 9;
        }

        public String toString() {
            return "Time Management Service";
        }
    },
    LARGE_DATA_TRANSFER_SERVICE {
        public int getNumber() {
            return 13;
        }

        public String toString() {
            return "Large Data Transfer Service";
        }
    },
    TEST_SERVICE {
        public int getNumber() {
            return 17;
        }

        public String toString() {
            return "Test Service";
        }
    };

    public abstract int getNumber();

    /**
     * Linear search over values(): for example, 8 gives FUNCTION_MANAGEMENT_SERVICE and 2 gives
     * ERROR. A -1 also returns ERROR, by matching ERROR's own number.
     */
    public static Soltavik_ServiceType getServiceType(int type) {
        for (Soltavik_ServiceType st : values()) {
            if (st.getNumber() == type) {
                return st;
            }
        }
        return ERROR;
    }
}
