/*
 * Lists the service subtypes the ground software knows, each tied to its service type, its number
 * and its display text. Subtype numbers repeat across services: 1 alone stands for five different
 * constants. A subtype is therefore found from the pair of service type and number, never from the
 * number only. The header decodes the service type first and hands it in together with the six
 * subtype bits, and ERROR stands for every pair not listed.
 */
package soltavik.telemetry.packet.header;

import java.io.Serializable;

/**
 * PUS service subtype of a Masat-1 packet header (bits 5..0 of the fourth header byte).
 * A subtype number has a meaning only together with its service type.
 */
public enum Soltavik_ServiceSubType implements Serializable {
    /**
     * ERROR belongs to the ERROR service type with number -1. The six bits the header reads range
     * over 0 to 63, so a header never matches ERROR through its number.
     */
    ERROR {
        public Soltavik_ServiceType getServiceType() {
            return Soltavik_ServiceType.ERROR;
        }

        public int getNumber() {
            return -1;
        }

        public String toString() {
            return "Error decoding service subtype";
        }
    },
    /**
     * Telecommand verification reports use numbers 1, 2, 7 and 8. The numbers between, such as 3,
     * have no constant and decode as ERROR.
     */
    ACCEPTANCE_REPORT_SUCCESS {
        public Soltavik_ServiceType getServiceType() {
            return Soltavik_ServiceType.TELECOMMAND_VERIFICATION_SERVICE;
        }

        public int getNumber() {
            return 1;
        }

        public String toString() {
            return "Telecommand Acceptance Report - Success";
        }
    },
    ACCEPTANCE_REPORT_FAILURE {
        public Soltavik_ServiceType getServiceType() {
            return Soltavik_ServiceType.TELECOMMAND_VERIFICATION_SERVICE;
        }

        public int getNumber() {
            return 2;
        }

        public String toString() {
            return "Telecommand Acceptance Report - Failure";
        }
    },
    EXECUTION_COMPLETION_REPORT_SUCCESS {
        public Soltavik_ServiceType getServiceType() {
            return Soltavik_ServiceType.TELECOMMAND_VERIFICATION_SERVICE;
        }

        public int getNumber() {
            return 7;
        }

        public String toString() {
            return "Telecommand Execution Completed Report - Success";
        }
    },
    EXECUTION_COMPLETION_REPORT_FAILURE {
        public Soltavik_ServiceType getServiceType() {
            return Soltavik_ServiceType.TELECOMMAND_VERIFICATION_SERVICE;
        }

        public int getNumber() {
            return 8;
        }

        public String toString() {
            return "Telecommand Execution Completed Report - Failure";
        }
    },
    /**
     * The three housekeeping reports take numbers 25 to 27 under service 3.
     */
    HOUSEKEEPING_PARAMETER_1_REPORT {
        public Soltavik_ServiceType getServiceType() {
            return Soltavik_ServiceType.HOUSEKEEPING_AND_DIAGNOSTIC_DATA_REPORTING_SERVICE;
        }

        public int getNumber() {
            return 25;
        }

        public String toString() {
            return "Housekeeping Parameter Report 1";
        }
    },
    HOUSEKEEPING_PARAMETER_2_REPORT {
        public Soltavik_ServiceType getServiceType() {
            return Soltavik_ServiceType.HOUSEKEEPING_AND_DIAGNOSTIC_DATA_REPORTING_SERVICE;
        }

        public int getNumber() {
            return 26;
        }

        public String toString() {
            return "Housekeeping Parameter Report 2";
        }
    },
    HOUSEKEEPING_PARAMETER_3_REPORT {
        public Soltavik_ServiceType getServiceType() {
            return Soltavik_ServiceType.HOUSEKEEPING_AND_DIAGNOSTIC_DATA_REPORTING_SERVICE;
        }

        public int getNumber() {
            return 27;
        }

        public String toString() {
            return "Housekeeping Parameter Report 3";
        }
    },
    /**
     * Under function management, 1 is the perform-function request and 2 its response. The same
     * numbers under time management mean a rate change and a time report.
     */
    PERFORM_FUNCTION {
        public Soltavik_ServiceType getServiceType() {
            return Soltavik_ServiceType.FUNCTION_MANAGEMENT_SERVICE;
        }

        public int getNumber() {
            return 1;
        }

        public String toString() {
            return "Perform Function";
        }
    },
    RESPONSE_FOR_PERFORM_FUNCTION {
        public Soltavik_ServiceType getServiceType() {
            return Soltavik_ServiceType.FUNCTION_MANAGEMENT_SERVICE;
        }

        public int getNumber() {
            return 2;
        }

        public String toString() {
            return "Response for Perform Function";
        }
    },
    /**
     * Time management numbers run from 1 to 3: the rate change, the time report and the time
     * setting.
     */
    CHANGE_TIME_REPORT_GENERATION_RATE {
        public Soltavik_ServiceType getServiceType() {
            return Soltavik_ServiceType.TIME_MANAGEMENT_SERVICE;
        }

        public int getNumber() {
            return 1;
        }

        public String toString() {
            return "Change Time Report Generation Rate";
        }
    },
    TIME_REPORT {
        public Soltavik_ServiceType getServiceType() {
            return Soltavik_ServiceType.TIME_MANAGEMENT_SERVICE;
        }

        public int getNumber() {
            return 2;
        }

        public String toString() {
            return "Time Report";
        }
    },
    SET_ONBOARD_TIME {
        public Soltavik_ServiceType getServiceType() {
            return Soltavik_ServiceType.TIME_MANAGEMENT_SERVICE;
        }

        public int getNumber() {
            return 3;
        }

        public String toString() {
            return "Set On-Board Time";
        }
    },
    /**
     * Large data transfer uses 1, 2 and 3 for the first, intermediate and last downlink parts,
     * then 5 and 6 for the repeat request and its report. There is no constant for 4, so that pair
     * decodes as ERROR.
     */
    FIRST_DOWNLINK_PART_REPORT {
        public Soltavik_ServiceType getServiceType() {
            return Soltavik_ServiceType.LARGE_DATA_TRANSFER_SERVICE;
        }

        public int getNumber() {
            return 1;
        }

        public String toString() {
            return "First Downlink Part Report";
        }
    },
    INTERMEDIATE_DOWNLINK_PART_REPORT {
        public Soltavik_ServiceType getServiceType() {
            return Soltavik_ServiceType.LARGE_DATA_TRANSFER_SERVICE;
        }

        public int getNumber() {
            return 2;
        }

        public String toString() {
            return "Intermediate Downlink Part Report";
        }
    },
    LAST_DOWNLINK_PART_REPORT {
        public Soltavik_ServiceType getServiceType() {
            return Soltavik_ServiceType.LARGE_DATA_TRANSFER_SERVICE;
        }

        public int getNumber() {
            return 3;
        }

        public String toString() {
            return "Last Downlink Part Report";
        }
    },
    REPEAT_PARTS {
        public Soltavik_ServiceType getServiceType() {
            return Soltavik_ServiceType.LARGE_DATA_TRANSFER_SERVICE;
        }

        public int getNumber() {
            return 5;
        }

        public String toString() {
            return "Repeat Parts";
        }
    },
    REPEATED_PART_REPORT {
        public Soltavik_ServiceType getServiceType() {
            return Soltavik_ServiceType.LARGE_DATA_TRANSFER_SERVICE;
        }

        public int getNumber() {
            return 6;
        }

        public String toString() {
            return "Repeated Part Report";
        }
    },
    /**
     * The test service pairs the connection test, number 1, with its report, number 2.
     */
    CONNECTION_TEST {
        public Soltavik_ServiceType getServiceType() {
            return Soltavik_ServiceType.TEST_SERVICE;
        }

        public int getNumber() {
            return 1;
        }

        public String toString() {
            return "Connection Test";
        }
    },
    CONNECTION_TEST_REPORT {
        public Soltavik_ServiceType getServiceType() {
            return Soltavik_ServiceType.TEST_SERVICE;
        }

        public int getNumber() {
            return 2;
        }

        public String toString() {
            return "Connection Test Report";
        }
    };

    /**
     * The owning service type. getServiceSubType compares it with ==, which is enough for enum
     * constants.
     */
    public abstract Soltavik_ServiceType getServiceType();

    public abstract int getNumber();

    /**
     * Scans values() in declaration order and returns the first constant whose service type and
     * number both match. For example, FUNCTION_MANAGEMENT_SERVICE with 2 gives
     * RESPONSE_FOR_PERFORM_FUNCTION, while TIME_MANAGEMENT_SERVICE with 2 gives TIME_REPORT. Each
     * listed pair is unique, so the order does not change the result. A null or ERROR type finds
     * no listed subtype and ends at the fallback, unless it comes with -1 together with ERROR.
     */
    public static Soltavik_ServiceSubType getServiceSubType(Soltavik_ServiceType type, int subType) {
        for (Soltavik_ServiceSubType sst : values()) {
            if (sst.getServiceType() == type && sst.getNumber() == subType) {
                return sst;
            }
        }
        // Reached when no pair matched, for example TEST_SERVICE with 3.
        return ERROR;
    }
}
