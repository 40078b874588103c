package mhk.crc;

/**
 * CRC generator for the packets sent to and received from the satellite.
 */
public class CRC {

    /**
     * Supported CRC kinds.
     */
    public enum CrcType {
        /**
         * CRC-16 with the IBM polynomial 0x8005, initial value 0xFFFF, MSB first, as the SI4432 radio computes it.
         */
        IBM {
            public int getPolynomial() {
                return 0x8005;
            }

            public int getInitialValue() {
                return 0xFFFF;
            }
        };

        public abstract int getPolynomial();

        public abstract int getInitialValue();
    }

    private CrcType type = CrcType.IBM;

    public void initialize(CrcType type) {
        this.type = type;
    }

    /**
     * Computes the CRC of the data.
     *
     * @param data bytes to protect
     * @return the two CRC bytes, high byte first
     */
    public byte[] Generate(byte[] data) {
        int crc = type.getInitialValue();
        for (byte b : data) {
            // Each byte is XORed into the high byte, then shifted out MSB first in eight
            // polynomial steps.
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = ((crc & 0x8000) != 0) ? (crc << 1) ^ type.getPolynomial() : crc << 1;
            }
            // Bits above 16 are cleared after each byte.
            crc &= 0xFFFF;
        }
        // Empty data returns the initial value, 0xFF 0xFF.
        return new byte[]{(byte) (crc >> 8), (byte) crc};
    }
}
