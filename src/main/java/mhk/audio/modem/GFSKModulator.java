package mhk.audio.modem;

import mhk.systemresources.SystemResources;

/**
 * GFSK modulator: the bits as NRZ (+1 for 1, -1 for 0, MSB first) at 625 baud, shaped by a
 * Gaussian filter (BT = 0.5), at the default sample rate, for the modulation input of an FM radio.
 */
public class GFSKModulator {

    public static final int BAUD = 625;
    private static final double BT = 0.5;

    /**
     * @param raw bytes to send
     * @return the samples in [-1, 1]
     */
    public float[] modulate(byte[] raw) {
        double fs = SystemResources.DEFAULT_SAMPLE_RATE;
        double samplesPerBit = fs / BAUD;
        double[] nrz = new double[(int) (raw.length * 8 * samplesPerBit)];
        for (int n = 0; n < nrz.length; n++) {
            int bit = (int) (n / samplesPerBit);
            nrz[n] = ((raw[bit / 8] >> (7 - bit % 8)) & 1) == 1 ? 1 : -1;
        }

        // Gaussian impulse response over three bits, normalized to a unit sum
        double sigma = Math.sqrt(Math.log(2)) / (2 * Math.PI * BT) * samplesPerBit;
        // Covers 1.5 bits on each side. For example, 115 samples give 231 taps.
        int half = (int) (1.5 * samplesPerBit);
        double[] h = new double[2 * half + 1];
        double sum = 0;
        for (int k = -half; k <= half; k++) {
            h[k + half] = Math.exp(-k * k / (2 * sigma * sigma));
            sum += h[k + half];
        }

        float[] samples = new float[nrz.length];
        for (int n = 0; n < nrz.length; n++) {
            double acc = 0;
            for (int k = -half; k <= half; k++) {
                // Edge samples are repeated past both ends, so the output starts and ends at the
                // level of the first and last bits.
                int m = Math.min(Math.max(n - k, 0), nrz.length - 1);
                acc += h[k + half] * nrz[m];
            }
            // Dividing by sum keeps a long run of equal bits at exactly ±1.
            samples[n] = (float) (acc / sum);
        }
        return samples;
    }
}
