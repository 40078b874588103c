package mhk.audio.modem;

import mhk.systemresources.SystemResources;

/**
 * Continuous phase AFSK modulator at the default sample rate: 625 baud, 575 Hz for 0 bits and
 * 1825 Hz for 1 bits, MSB first.
 */
public class AFSKModulator {

    public static final int BAUD = 625;
    public static final int F0 = 575;
    public static final int F1 = 1825;
    private static final double AMPLITUDE = 0.9;

    /**
     * @param raw bytes to send
     * @return the samples in [-1, 1]
     */
    public float[] modulate(byte[] raw) {
        double fs = SystemResources.DEFAULT_SAMPLE_RATE;
        // For example, one byte at 48000 Hz gives 8 × 48000 / 625 = 614 samples, truncated.
        float[] samples = new float[(int) (raw.length * 8 * fs / BAUD)];
        double phase = 0;
        for (int n = 0; n < samples.length; n++) {
            int bit = (int) (n * BAUD / fs);
            int f = ((raw[bit / 8] >> (7 - bit % 8)) & 1) == 1 ? F1 : F0;
            // Phase accumulates across bits, so tone changes have no phase jump.
            phase += 2 * Math.PI * f / fs;
            samples[n] = (float) (AMPLITUDE * Math.sin(phase));
        }
        return samples;
    }
}
