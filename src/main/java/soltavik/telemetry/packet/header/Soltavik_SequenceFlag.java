/*
 * Maps the two-bit sequence flag to a constant; only stand-alone packets, number 2 (binary 10),
 * have one.
 */
package soltavik.telemetry.packet.header;

import java.io.Serializable;

/**
 * Sequence flag of a Masat-1 packet header (bits 7..6 of the second header byte).
 */
public enum Soltavik_SequenceFlag implements Serializable {
    ERROR {
        public int getNumber() {
            return -1;
        }

        public String toString() {
            return "Error decoding sequence flag";
        }
    },
    STAND_ALONE {
        public int getNumber() {
            return 2;
        }

        public String toString() {
            return "Stand-alone packet";
        }
    };

    public abstract int getNumber();

    /**
     * Numbers 0, 1 and 3, the other two-bit values, find no match and return ERROR, as does -1 by
     * matching ERROR itself.
     */
    public static Soltavik_SequenceFlag getSequenceFlag(int flag) {
        for (Soltavik_SequenceFlag sf : values()) {
            if (sf.getNumber() == flag) {
                return sf;
            }
        }
        return ERROR;
    }
}
