/*
 * Decodes the OBC operation mode. ERROR, numbered -1, is the only constant, so every lookup
 * returns it.
 */
package soltavik.telemetry.packet.datafield.OBC;

/**
 * Operation mode of the OBC (a nibble of OBC-HK1 byte 12).
 */
public enum OBCOpMode {
    ERROR {
        @Override
        public String toString() {
            return "Unable to decode operation mode";
        }

        public int getNumber() {
            return -1;
        }
    };

    public abstract int getNumber();

    /**
     * Returns the first constant whose number equals id, or ERROR if none does.
     */
    public static OBCOpMode getMode(int id) {
        for (OBCOpMode value : values()) {
            if (value.getNumber() == id) {
                return value;
            }
        }
        return ERROR;
    }
}
