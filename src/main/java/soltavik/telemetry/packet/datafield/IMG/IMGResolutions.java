/*
 * Decodes the camera picture resolution. ERROR, numbered -1, is the only constant, so every lookup
 * returns it.
 */
package soltavik.telemetry.packet.datafield.IMG;

/**
 * Picture resolution of the camera.
 */
public enum IMGResolutions {
    ERROR {
        @Override
        public String toString() {
            return "Unable to decode resolution";
        }

        public int getNumber() {
            return -1;
        }
    };

    public abstract int getNumber();

    /**
     * Linear search over values(). An unmatched id returns ERROR.
     */
    public static IMGResolutions getResolution(int id) {
        for (IMGResolutions value : values()) {
            if (value.getNumber() == id) {
                return value;
            }
        }
        return ERROR;
    }
}
