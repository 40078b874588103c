/*
 * Convolutional coder with constraint length 7 and generator masks 0x79 and 0x5b, punctured so
 * that 34 input bytes become 64 output bytes. encode shifts bits into a 7-bit register and emits
 * two parity bits per step except at dropped positions. decodeViterbi reinserts those positions
 * with fillPacket, runs a 64-state hard-decision Viterbi search over tables the constructor
 * builds, and stores the winning path metric for getError.
 */
package soltavik;

public class Viterbi {


    public static long BitErrorCounter = 0;
    private int poly_a = 0x79;
    private int poly_b = 0x5b;
    private int size =7; // K
    private int outputBytes = 34;

    private int actualError;

    /**
     * Survivor path: its accumulated Hamming metric plus its own copy of the decoded bits, so
     * branches never share a buffer.
     */
    private class ViterbiData
    {
        public int val;
        public byte[] arg;

        public ViterbiData(int i, byte[] s)
        {
            val = i;
            arg = s.clone();
        }
    }

    private int viterbiSize = (int)Math.pow(2, size-1);
    private int[][] viterbiSample = new int[viterbiSize][2];
    private int[][] viterbiState = new int[viterbiSize][2];
    private int[] viterbiDist;

    public Viterbi()
    {
        actualError = 0;
        /* Tablica wyjść odpowiadająca możliwemu wejściu*/
        /* Najpierw tablica przejść*/
        for (int i = 0; i < viterbiSize; i++)
        {
            // Row i lists the two predecessor states of state i, since a transition shifts the new
            // bit into bit 5; e.g. state 33 is reached from 2 or 3.
            viterbiState[i][0] = ((i << 1) & (viterbiSize - 1)) + 0;
            viterbiState[i][1] = ((i << 1) & (viterbiSize - 1)) + 1;

            int a = (i << 1) + 0;
            int b = (i << 1) + 1;
            // Expected two-bit symbol, with the poly_a parity in the high bit, for the 7-bit
            // register (i<<1)+j that this transition forms.
            viterbiSample[i][0] = (conv(poly_a, a) << 1) + conv(poly_b, a);
            viterbiSample[i][1] = (conv(poly_a, b) << 1) + conv(poly_b, b);

        }

        /* Tablica odległości */
        viterbiDist = new int[4];
        // Hamming distance indexed by the XOR of two symbols: index 3 means both bits differ.
        viterbiDist[0] = 0;
        viterbiDist[1] = 1;
        viterbiDist[2] = 1;
        viterbiDist[3] = 2;
    }



    /**
     * Parity of poly & state by folding halves, valid for values under 256; registers here stay
     * below 128.
     */
    private int conv(int poly, int state)
    {
        int ret = poly & state;

        ret ^= ret >> 4;
        ret ^= ret >> 2;
        ret ^= ret >> 1;
        return (ret & 0x01);
    }


    /** Funkcja pobiera konkretny bit z tablicy bitów */
    private byte getBit(byte[] in, int i)
    {
        /* Funkcja zwraca wartość konkretnego bitu z bufora */
        /* w postaci '0' lub '1' */
        return (byte)((in[i / 8] >> (7 - (i % 8))) & 0x01);
    }

    /** Funkcja ustawia wybrany bit w tablicy bitów */
    private void setBit(byte[] in, int i, byte bit)
    {
        // Bits past the end are ignored, which lets the decoder drop the six flush bits beyond bit
        // 272.
        if(i/8 >= in.length)
            return;

        in[i / 8] |= (bit << (7 - (i % 8)));
    }

    public byte[] encode(byte[] in)
    {
        byte[] data = new byte[64];
        int state = 0;
        byte bit = 0;
        int j = 0;
        // 272 data bits, then six zero flush bits that bring the register back to zero.
        for(int i = 0; i < 272+size-1; i++)
        {
            if(i < 272)
                bit = getBit(in, i);
            else
                bit = 0;

            state = (state >> 1) + (bit << (size - 1));

            // Output positions 2i and 2i+1 are dropped when at most 7 or congruent to 7 mod 15: 8
            // plus 36 of the 556 go, leaving 512 bits, exactly 64 bytes.
            if((2*i > size) && ((2*i % 15) != size))
                setBit(data, j++, (byte)conv(poly_a, state));
            if(((2*i+1 > size) && (((2*i+1) % 15) != size)))
                setBit(data, j++, (byte)conv(poly_b, state));
        }

        return data;
    }

    private byte[] fillPacket(byte[] in)
    {
        /* every bit at i % 15 == 7 is a filler '1', the rest come from in[] */
        byte[] out = new byte[70];
        out[0] = 0;

        int j = 0;
        // Rebuilds the 556-bit stream: positions 0 to 7 stay 0, the 36 dropped positions get a 1,
        // and the 512 received bits fill the rest; 70 bytes leave 4 spare zero bits.
        for(int i = 8; i < 556; i++)
        {
            if(i % 15 == size)
                setBit(out, i, (byte)1);
            else
            {
                setBit(out, i, getBit(in, j));
                j++;
            }
        }

        return out;
    }

    public int getError()
    {
        return actualError;
    }

    /** Funkcja dokonuje dekodowania konwolucyjnego */
    public byte[] decodeViterbi(byte[] in)
    {
        byte[] data = fillPacket(in);

        int sample;

        // 70*4-2 = 278 two-bit symbols, one per encoder step.
        int numSample = data.length*4-2;

        ViterbiData[] To;           // ~ Output
        ViterbiData[] From;         // ~ input

        From = new ViterbiData[viterbiSize];
        // Only state 0 is reachable at the start, matching the encoder's zero register; null marks
        // unreachable states.
        From[0] = new ViterbiData(0, new byte[outputBytes]);

        for(int i = 0; i < numSample; i++)
            {
                To = new ViterbiData[viterbiSize];

                /* Pobierz sample z przetwarzanego bajtu */
                sample = (data[i / 4] >> ((3-(i % 4))*2))&0x03;

                for(int nextState = 0; nextState < viterbiSize; nextState++)
                {
                    int minVal = 10000;
                    byte[] minArg = new byte[outputBytes];
                    int val = 0;

                    for(int j = 0; j < 2; j++)
                    {
                        ViterbiData objs = From[viterbiState[nextState][j]];
                        if(objs != null)
                        {
                            val = objs.val;
                            val += viterbiDist[(sample ^ viterbiSample[nextState][j])];
                            if(val < minVal)
                            {
                                    minVal = val;
                                    minArg = objs.arg.clone();
                                    // Bit 5 of the state is the newest input bit, so the upper
                                    // half of the states decodes a 1; on equal metrics the j = 0
                                    // predecessor is kept.
                                    setBit(minArg, i, nextState < viterbiSize/2? (byte)0:(byte)1);
                            }
                        }
                    }

                    if(minVal < 1000)
                        To[nextState] = new ViterbiData(minVal, minArg);

                }
                From = To;
            }


            int minVal = 10000;
            byte[] minArg = new byte[outputBytes];
            
            // The end state is not forced to zero: the lowest metric wins, the lowest index on
            // ties, and it becomes actualError.
            for(int i = 0; i < viterbiSize; i++)
            {
                ViterbiData objs = From[i];
                if(objs != null)
                {
                    int val = objs.val;
                    if(val <minVal)
                    {
                        minVal = val;
                        minArg = objs.arg;
                    }
                }

            }

            this.actualError = minVal;

            return minArg;

    }
}
