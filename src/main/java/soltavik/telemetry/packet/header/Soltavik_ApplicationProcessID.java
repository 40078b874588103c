package soltavik.telemetry.packet.header;

import java.awt.Color;
import java.io.Serializable;

/**
 * Enum class definition to store Application Process Identifiers (APID) of a
 * Masat-1 telemetry packet header.
 */
public enum Soltavik_ApplicationProcessID implements Serializable
{

    /**
     * Special APID value, indicating all available APID's.
     */
    ALL {
        // Shares the same red as ERROR, so the two special values look alike by colour.
        public Color getColor() {
            return new Color(255, 0, 0);
        }

        public int getNumber() {
            // Negative, so it stays outside the 0 to 7 range used by the packet APIDs below.
            return -2;
        }

        // The long label comes from toString; the short GUI label comes from getShortName, which
        // is the constant name.
        public String toString() {
            return "-- ALL APID --";
        }

        public String getShortName() {
            return name();
        }
    },
    /**
     * Special APID value, indicating an error when decoding APID.
     */
    ERROR {
        public Color getColor() {
            return new Color(255, 0, 0);
        }

        public int getNumber() {
            // getApid(-1) returns this constant, and so does any unmatched number. Callers cannot
            // tell which case they got.
            return -1;
        }

        public String toString() {
            return "Error decoding APID.";
        }

        public String getShortName() {
            return name();
        }
    },
    /**
     * APID for on-board time packets.
     */
    TIME {
        public Color getColor() {
            return new Color(127, 127, 127);
        }

        public int getNumber() {
            // Each constant's number must stay unique, because getApid returns the first constant
            // whose number matches.
            return 0;
        }

        public String toString() {
            return "On-Board Time";
        }

        public String getShortName() {
            return name();
        }
    },
    /**
     * APID for OBC system related packets.
     */
    OBC {
        public Color getColor() {
            return new Color(221, 217, 195);
        }

        public int getNumber() {
            return 1;
        }

        public String toString() {
            return "On-Board Computer";
        }

        public String getShortName() {
            return name();
        }
    },
    /**
     * APID for EPS system related packets.
     */
    EPS {
        public Color getColor() {
            return new Color(198, 217, 240);
        }

        public int getNumber() {
            return 2;
        }

        public String toString() {
            return "Electrical Power System";
        }

        public String getShortName() {
            return name();
        }
    },
    /**
     * APID for Com system related packets.
     */
    COM {
        public Color getColor() {
            return new Color(242, 220, 219);
        }

        public int getNumber() {
            return 3;
        }

        public String toString() {
            return "Communication System";
        }

        public String getShortName() {
            return name();
        }
    },
    /**
     * APID for ADCS system related packets.
     */
    ADCS {
        public Color getColor() {
            return new Color(235, 241, 221);
        }

        public int getNumber() {
            return 4;
        }

        public String toString() {
            return "Attitude Determination and Control System";
        }

        public String getShortName() {
            return name();
        }
    },
    /**
     * APID for FILE system related packets.
     */
    FILE {
        public Color getColor() {
            return new Color(229, 224, 236);
        }

        public int getNumber() {
            return 5;
        }

        @Override
        public String toString() {
            return "On-Board Storage";
        }

        public String getShortName() {
            return name();
        }
    },
    /**
     * APID for image system related packets.
     */
    IMG {
        public Color getColor() {
            return new Color(219, 238, 243);
        }

        public int getNumber() {
            return 6;
        }

        public String toString() {
            return "Camera System";
        }

        public String getShortName() {
            return name();
        }
    },
    /**
     * APID for beacon messages.
     */
    BEACON {
        public Color getColor() {
            return new Color(253, 234, 218);
        }

        // This is the highest real APID number. Any larger number decodes to ERROR.
        public int getNumber() {
            return 7;
        }

        public String toString() {
            return "Beacon Message Publishing System";
        }

        public String getShortName() {
            return name();
        }
    };

    /**
     * Subclasses should define this method. This method returns the APID's
     * corresponding number.
     *
     * @return Corresponding APID number.
     */
    public abstract int getNumber();

    /**
     * Subclasses should define this method. This method returns the APID's
     * corresponding color in {@link java.awt.Color} format.
     *
     * @return Corresponding color of this APID.
     */
    public abstract Color getColor();

    /**
     * Subclasses should define this method. This method returns short APID,
     * which is used to display in GUI.
     *
     * @return Short APID name.
     */
    public abstract String getShortName();

    /**
     * Returns the APID corresponding to the given number, or ERROR if none matches.
     *
     * @param apid APID number.
     * @return Corresponding APID.
     */
    public static Soltavik_ApplicationProcessID getApid(int apid) {
        // Linear scan in declaration order over all constants, including ALL and ERROR, so
        // getApid(-2) returns ALL.
        for (Soltavik_ApplicationProcessID ap : Soltavik_ApplicationProcessID.values()) {
            if (ap.getNumber() == apid) {
                return ap;
            }
        }
        // Fallback for any number not listed, such as 8 or a negative value other than -1 and -2.
        return ERROR;
    }
}
