package soltavik.telemetry.packet.datafield.OBC;

/**
 * Last LP-HP change of the OBC (low nibble of OBC-HK1 byte 13).
 */
public enum OBCLpHp {
    ERROR {
        @Override
        public String toString() {
            return "Unable to decode LP-HP change";
        }

        public int getNumber() {
            return -1;
        }
    };

    public abstract int getNumber();

    /**
     * Called with a nibble from 0 to 15. ERROR's -1 never equals one, and unmatched nibbles yield
     * ERROR.
     */
    public static OBCLpHp getMode(int id) {
        for (OBCLpHp value : values()) {
            if (value.getNumber() == id) {
                return value;
            }
        }
        return ERROR;
    }
}
