package MainDesktop.Satellites;

/**
 * Receives the audio samples the satellite controller demodulates.
 */
public interface AudioObserverInterface {

    /**
     * Blocks of samples from the demodulator.
     */
    void putAudioSamples(float[] samples);

    /**
     * Rate of the samples that follow.
     */
    void setSampleRate(int sampleRate);
}
