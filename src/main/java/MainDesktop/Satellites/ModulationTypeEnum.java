package MainDesktop.Satellites;

/**
 * Modulations the satellite controller can send with.
 */
public enum ModulationTypeEnum {

    /**
     * The text shown is the constant's own name.
     */
    AFSK {
        @Override
        public String toString() {
            return "AFSK";
        }
    },
    GFSK {
        @Override
        public String toString() {
            return "GFSK";
        }
    };
}
