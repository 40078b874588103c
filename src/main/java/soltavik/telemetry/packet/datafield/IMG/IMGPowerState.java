/*
 * Decodes the camera power state. ERROR, numbered -1, is the only constant, so every lookup
 * returns it.
 */
package soltavik.telemetry.packet.datafield.IMG;

/**
 * Power state of the camera.
 */
public enum IMGPowerState {
    ERROR {
        @Override
        public String toString() {
            return "Unable to decode power state";
        }

        public int getNumber() {
            return -1;
        }
    };

    public abstract int getNumber();

    /**
     * Returns the first constant whose number equals id, or ERROR if none does.
     */
    public static IMGPowerState getState(int id) {
        for (IMGPowerState value : values()) {
            if (value.getNumber() == id) {
                return value;
            }
        }
        return ERROR;
    }
}
