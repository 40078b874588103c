package MainDesktop.Satellites.Download;

/**
 * 2nd header of kzip compression
 * 8 bit length
 * 5 bit counter
 * 3 bit reserved
 */
public class KZipHeadB {
    public int size;
    public int cnt;
    
    /**
     * size is byte 0 (0 to 255); cnt keeps the low five bits of byte 1.
     */
    public KZipHeadB(byte data0, byte data1) {
        size = data0 & 0xFF;
        cnt = data1 & 31;
    }
    
    public void print() {
    }    
}
