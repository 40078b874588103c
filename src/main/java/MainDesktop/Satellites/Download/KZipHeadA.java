package MainDesktop.Satellites.Download;

/**
 * 1st header of kzip compression
 * 8 bit channel id
 * 4 bit precision
 * 1 bit sign
 * 1 bit last frame
 * 1 bit 0:bytes 1:word values
 * 1 bit error detected
 */
public class KZipHeadA {    
    public int type;
    public int error;
    public int bw;
    public int last;
    public int sign;
    public int post;
        
    /**
     * Low bit first: error, bw, last, sign, then post in bits 4 to 7. For example, 0x5A gives bw
     * 1, sign 1, post 5.
     */
    public KZipHeadA(byte data0, byte data1) {
        type = data0 & 0xFF;
        error = data1 & 1;
        bw = (data1 >> 1) & 1;
        last = (data1 >> 2) & 1;
        sign = (data1 >> 3) & 1;
        post = (data1 >> 4) & 15;
    }
    
    public void print() {
    }    
}
