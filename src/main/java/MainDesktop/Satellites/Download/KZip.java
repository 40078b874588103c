/*
 * Unpacks one compressed telemetry packet into an int array. extract reads two 2-byte headers
 * (channel number, flags, precision, sample count, 5-bit counter). It then either copies raw bytes
 * or 16-bit little-endian words, or bit-unpacks one full-width first sample followed by deltas of
 * post+1 bits each. pop supplies those bits and shares the read pointer and the BShift/BSize
 * buffer with extract, which resets them for each packet. The Get methods report the headers of
 * the most recent extract, so extract must run first.
 */
package MainDesktop.Satellites.Download;

/**
 * Kzip decompression algorithm
 */
public class KZip {

    private KZipHeadA headA;
    private KZipHeadB headB;
    /**
     * Compared with headA.bw, where 0 means byte samples, and with headA.sign, where 0 means
     * unsigned.
     */
    private static final int DATA_SIZE_BYTE = 0;
    private static final int DATA_SIGN_UNSIGNED = 0;
    private byte[] datafield;
    private int ptrDatafield;
    /**
     * Bit buffer for pop: BShift holds the current 16-bit word and BSize how many of its low bits
     * are still unread.
     */
    private int BShift;
    private int BSize;
    
    public int[] extract(byte[] datafield) {
        this.datafield = datafield;
        ptrDatafield = 0;
        headA = new KZipHeadA(datafield[ptrDatafield++], datafield[ptrDatafield++]);
        headB = new KZipHeadB(datafield[ptrDatafield++], datafield[ptrDatafield++]);
        
        // The count is capped at 170 before the array is sized, so GetSize reports the capped
        // value too.
        if (headB.size > 170)
            headB.size = 170;
        
        if (headB.size > 0) {
            int[] value = new int[headB.size];
            int ptr = 0;
            int mask = (1 << headA.post) - 1 & 0xFF;
            int temp;
            if (headA.bw == DATA_SIZE_BYTE) {
                // A post of 7 or more means byte samples stored uncompressed from byte 4 on; at
                // most 22 are accepted.
                if (7 <= headA.post) {
                    if (headB.size > 22)
                        return null;
                    for (int i = 0; i < headB.size; i++) {
                        if (headA.sign == DATA_SIGN_UNSIGNED) {
                            value[ptr++] = datafield[i + 4] & 0xFF;
                        } else {
                            value[ptr++] = datafield[i + 4];
                        }
                    }
                } else {                    
                    BShift = 0;
                    BSize = 0;
                    int len = headA.post + 1;
                    int res;
                    int diff;
                    
                    if (headA.sign == DATA_SIGN_UNSIGNED) {
                        value[ptr++] = pop(8);
                    } else {
                        temp = pop(8);
                        if (temp > 127)
                            temp -= 256;
                        value[ptr++] = temp;
                    }
                    // remaining values are sign-extended deltas from the previous value
                    while (ptr < headB.size) {
                        res = pop(len);
                        // Sign-extends the len-bit field: with len 3, res 6 (binary 110) moves to
                        // the top and back down as -2.
                        diff = (res << (32 - len)) >> (32 - len);                        
                        value[ptr] = value[ptr - 1] + diff; 
                        ptr++;
                    }
                }
            } else {
                // post is 4 bits, so this holds only for 15: raw little-endian words from byte 4,
                // at most 11, with a signed high byte in signed mode.
                if (15 <= headA.post) {
                    if (headB.size > 11)
                        return null;
                    for (int i = 0; i < headB.size; i++) {
                        if (headA.sign == DATA_SIGN_UNSIGNED) {
                            value[ptr++] = (datafield[i * 2 + 4] & 0xFF) + (datafield[i * 2 + 5] & 0xFF) * 256;
                        } else {
                            value[ptr++] = (datafield[i * 2 + 4] & 0xFF) + datafield[i * 2 + 5] * 256;
                        }
                    }
                } else {
                    BShift = 0;
                    BSize = 0;
                    int len = headA.post + 1;
                    int res;
                    int diff;
                    if (headA.sign == DATA_SIGN_UNSIGNED) {
                        value[ptr++] = pop(16);
                    } else {
                        temp = pop(16);
                        if (temp > 32767)
                            temp -= 65536;
                        value[ptr++] = temp;
                    }
                    
                    while (ptr < headB.size) {
                        res = pop(len);
                        diff = (res << (32 - len)) >> (32 - len);
                        value[ptr] = value[ptr - 1] + diff;
                        ptr++;
                    }    
                }
            }
            return value;
        } else {
            return null;
        }  
    }

    /**
     * Returns the next len bits, most significant first, from 16-bit little-endian words read from
     * ptrDatafield on. For example, the first pop(8) of a packet sees BSize 0, loads bytes 4 and 5
     * as (b5<<8)|b4, leaves BSize 8 and returns byte 5.
     */
    private int pop(int len) {
        int res = 0;
        int d1;
        int d2;
        // Takes what is left of the current word, aligned to the top of 16 bits, then keeps its
        // top len bits.
        res = (BShift << (16 - BSize)) & 0xFFFF;
        res = res >> (16 - len);
        // When the word runs out or exactly empties, the next word is loaded and its top 16 -
        // BSize bits fill the rest. If fewer than two bytes remain, the old word is reused while
        // the pointer still advances.
        if (BSize <= len) {
            if (ptrDatafield + 1 < datafield.length) {
                d1 = datafield[ptrDatafield] & 0xFF;
                d2 = datafield[ptrDatafield + 1] & 0xFF;
                BShift = ((d2 << 8) | d1) & 0xFFFF;
            }
            ptrDatafield += 2;
            BSize = 16 + BSize - len;
            res |= ((BShift >> BSize) & ((1 << (16 - BSize)) - 1));
        } else {
            BSize -= len;
        }    
        res &= ((1 << len) - 1);
        return res;
    }
    
    public int GetType() { return headA.type; }
    public int GetCnt() { return headB.cnt; }
    public int GetSize() { return headB.size; }
    public int GetPost() { return headA.post; }
    public int GetLast() { return headA.last; }
 
}
