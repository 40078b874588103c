/*
 * Names the two one-bit acknowledge flags of a telecommand header, acceptance and execution, each
 * with a set and a clear constant, plus ERROR for a value that could not be decoded. It has no
 * lookup by number, unlike the sibling header enums. The header's getters pick a constant from the
 * flag bit themselves, so the shared numbers 0 and 1 never clash.
 */
package soltavik.telemetry.packet.header;

import java.io.Serializable;

/**
 * Acceptance and execution acknowledge flags of a Masat-1 telecommand header
 * (bits 6 and 5 of the first header byte).
 */
public enum Soltavik_Acknowledgement implements Serializable {
    ERROR {
        public int getNumber() {
            return -1;
        }

        public String toString() {
            return "Error decoding acknowledgement";
        }
    },
    NACK_ACCEPTANCE_FLAG {
        public int getNumber() {
            return 0;
        }

        public String toString() {
            return "No acceptance acknowledge";
        }
    },
    ACK_ACCEPTANCE_FLAG {
        public int getNumber() {
            return 1;
        }

        public String toString() {
            return "Acceptance acknowledge";
        }
    },
    NACK_EXECUTION_FLAG {
        public int getNumber() {
            return 0;
        }

        public String toString() {
            return "No execution acknowledge";
        }
    },
    ACK_EXECUTION_FLAG {
        public int getNumber() {
            return 1;
        }

        public String toString() {
            return "Execution acknowledge";
        }
    };

    public abstract int getNumber();
}
