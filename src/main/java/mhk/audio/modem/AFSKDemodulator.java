package mhk.audio.modem;

import javax.sound.sampled.AudioFormat;

/**
 * AFSK demodulator: detects the two tones over one bit, recovers the bit clock with a {@link PLL},
 * finds the sync word after the preamble and collects the frame that follows it, MSB first.
 * The PLL is given the tone decision through a hysteresis, so that noise near a bit boundary
 * does not make extra zero crossings; the bit is then read where the hysteresis delayed the clock.
 */
public class AFSKDemodulator {

    /**
     * Set by the start of the program.
     */
    public static boolean PRIVATE_RELEASE = false;

    /* sync word that follows the 0x55 preamble */
    private static final int SYNC_WORD = 0xE240;
    /* hysteresis of the tone decision given to the PLL, of the normalized tone difference */
    private static final double HYSTERESIS = 0.7;
    /* how much earlier than the PLL's sampling point the bit is read, in bits */
    private static final double DECISION_ADVANCE = 0.4;

    private final float sampleRate;
    private final int f0;
    private final int f1;
    private final int frameLength;

    private PLL pll;
    /* one bit long sliding correlation of the input with both tones (cos and sin) */
    private double[][] products;
    private final double[] sums = new double[4];
    private int window;
    private int index;
    private double[] decisions;
    private int advance;
    private double level = 1;
    private long sampleCounter;

    private int shiftRegister;
    private byte[] frame;
    private int frameBits;

    /**
     * @param af format of the samples that will be fed (its sample rate is used)
     * @param baud bit rate
     * @param f0 frequency of a 0 bit in Hz
     * @param f1 frequency of a 1 bit in Hz
     * @param frameLength number of bytes after the sync word
     */
    public AFSKDemodulator(AudioFormat af, int baud, int f0, int f1, int frameLength) {
        this.sampleRate = af.getSampleRate();
        this.f0 = f0;
        this.f1 = f1;
        this.frameLength = frameLength;
        changeBaud(baud);
    }

    /**
     * Changes the bit rate of the demodulator; a frame being collected is dropped.
     *
     * @param baud new bit rate
     */
    public final void changeBaud(int baud) {
        pll = new PLL(baud, sampleRate);
        // One bit of samples, at least 1. For example, 48000 Hz at 625 baud gives 76.8, rounded to
        // 77.
        window = Math.max(1, Math.round(sampleRate / baud));
        products = new double[4][window];
        decisions = new double[window];
        // With a 77-sample window, the bit is read 31 samples (0.4 × 77, rounded) before the
        // newest decision.
        advance = (int) Math.round(DECISION_ADVANCE * window);
        // The sums must restart along with the new zeroed products, or old samples would never be
        // subtracted from them.
        java.util.Arrays.fill(sums, 0);
        index = 0;
        frame = null;
    }

    /**
     * Feeds one sample.
     *
     * @param sample the next sample
     * @return a whole frame when its last bit arrived, null otherwise
     */
    public byte[] demodulate(float sample) {
        // Tones are mixed against absolute time, so their phase stays continuous across calls.
        // changeBaud does not reset sampleCounter.
        double t = sampleCounter++ / (double) sampleRate;
        double[] p = {
            sample * Math.cos(2 * Math.PI * f0 * t), sample * Math.sin(2 * Math.PI * f0 * t),
            sample * Math.cos(2 * Math.PI * f1 * t), sample * Math.sin(2 * Math.PI * f1 * t)};
        for (int i = 0; i < 4; i++) {
            // Sliding sum: add the new product and drop the one from a window ago, which sits in
            // the same slot.
            sums[i] += p[i] - products[i][index];
            products[i][index] = p[i];
        }
        index = (index + 1) % window;

        // in [-1, 1], positive when the 1 tone is the stronger one
        double e1 = sums[2] * sums[2] + sums[3] * sums[3];
        double e0 = sums[0] * sums[0] + sums[1] * sums[1];
        // For example, e1 = 3 and e0 = 1 give 0.5. That is inside the hysteresis, so level keeps
        // its last sign.
        double d = e1 + e0 > 0 ? (e1 - e0) / (e1 + e0) : 0;
        // After the increment, index points to the oldest slot. Storing d there makes it the
        // newest decision.
        decisions[index] = d;
        if (Math.abs(d) > HYSTERESIS) {
            level = Math.signum(d);
        }
        if (!pll.PLLPut(level)) {
            return null;
        }
        // Reads the decision advance slots older than the newest one, e.g. 31 of 77.
        return putBit(decisions[(index + window - advance) % window] > 0 ? 1 : 0);
    }

    private byte[] putBit(int bit) {
        if (frame == null) {
            // hunting for the sync word
            shiftRegister = ((shiftRegister << 1) | bit) & 0xFFFF;
            if (shiftRegister == SYNC_WORD) {
                frame = new byte[frameLength];
                frameBits = 0;
            }
            return null;
        }
        // MSB first: frame bit 0 goes to 0x80 of byte 0. This relies on the new array starting as
        // zeros.
        frame[frameBits / 8] |= bit << (7 - frameBits % 8);
        if (++frameBits < frameLength * 8) {
            return null;
        }
        byte[] done = frame;
        frame = null;
        // Clearing the register makes the next sync need 16 fresh bits.
        shiftRegister = 0;
        return done;
    }
}
