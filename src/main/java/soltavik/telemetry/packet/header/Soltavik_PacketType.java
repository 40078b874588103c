/*
 * Maps the one-bit packet type between its header number and a constant: TM is 0, TC is 1, and
 * ERROR stands for any other number.
 */
package soltavik.telemetry.packet.header;

import java.io.Serializable;

/**
 * Packet type of a Masat-1 packet header (bit 7 of the first header byte).
 */
public enum Soltavik_PacketType implements Serializable {
    ERROR {
        public int getNumber() {
            return -1;
        }

        public String toString() {
            return "Error decoding packet type";
        }
    },
    TM {
        public int getNumber() {
            return 0;
        }

        public String toString() {
            return "Telemetry";
        }
    },
    TC {
        public int getNumber() {
            return 1;
        }

        public String toString() {
            return "Telecommand";
        }
    };

    public abstract int getNumber();

    /**
     * Linear search over values(). Any number but 0 or 1 returns ERROR, and -1 does so by matching
     * ERROR's own number. The header passes a single bit, so from there the result is always TM or
     * TC.
     */
    public static Soltavik_PacketType getPacketType(int type) {
        for (Soltavik_PacketType pt : values()) {
            if (pt.getNumber() == type) {
                return pt;
            }
        }
        return ERROR;
    }
}
