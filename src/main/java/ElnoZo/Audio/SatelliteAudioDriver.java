/*
 * Captures 16-bit signed big-endian mono audio on a background thread, converts each block read to
 * floats and hands them to a registered decoder, and plays float arrays on an optional output
 * line. Register the decoder before calling open, because the receive thread calls it on its first
 * non-empty read. close clears the shared volatile flag, interrupts the thread and waits up to one
 * second for it, then closes both lines.
 */
package ElnoZo.Audio;

import ElnoZo.SatellitePacketDecoderInterface;

import java.nio.ByteBuffer;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.TargetDataLine;

import mhk.systemresources.AudioInputResource;
import mhk.systemresources.AudioOutputResource;

public class SatelliteAudioDriver {
    
    public final static int DEFAULT_CHANNELS = 1;
    public final static int DEFAULT_SAMPLE_SIZE_IN_BITS = 16;
    public final static boolean DEFAULT_SIGNED = true;
    public final static boolean DEFAULT_BIG_ENDIAN = true;
    /**
     * Used as a byte count, so each read takes up to 8192 bytes, which is 4096 16-bit samples.
     */
    private static final int SAMPLES_TO_READ = 8192;
    
    private SatellitePacketDecoderInterface decoder;
    
    private AudioFormat inputAudioFormat;
    private AudioFormat outputAudioFormat;
    
    private SourceDataLine sourceDataLine;
    private TargetDataLine targetDataLine;
    
    /**
     * Volatile so the receive thread sees close's false without locking.
     */
    private volatile boolean isRunning;
    
    private Thread rxThread;
    
    public SatelliteAudioDriver() {}
    
    public void registerSatellitePacketDecoder(SatellitePacketDecoderInterface decoder) {
        this.decoder = decoder;
    }
    
    public void writeToAudioOutput(final float[] data) {
        // Two bytes per sample. ByteBuffer writes big-endian by default, matching the output
        // format, so 0.5f becomes the short 16383.
        byte[] dataBuffer = new byte[data.length*2];
        ByteBuffer byteBuffer = ByteBuffer.wrap(dataBuffer);
        
        for(int i = 0; i < data.length; i++) {
            byteBuffer.putShort((short) (data[i] * Short.MAX_VALUE));
        }
        byteBuffer.flip();
        this.sourceDataLine.start();
        // Each pass writes at most what the line reports as free, and the loop repeats until every
        // byte is queued.
        while(0 < byteBuffer.remaining()) {
            int maxToWrite = this.sourceDataLine.available();
            
            if(byteBuffer.remaining() < maxToWrite) {
                maxToWrite = byteBuffer.remaining();
            }

            byte[] dataToPlay = new byte[maxToWrite];
            byteBuffer.get(dataToPlay,0, dataToPlay.length);
            this.sourceDataLine.write(dataToPlay, 0, dataToPlay.length);
        }
        // drain blocks until the queued audio has played, so stop does not cut off the tail.
        this.sourceDataLine.drain();
        this.sourceDataLine.stop();
    }
    
    public void open(AudioInputResource audioInput, AudioOutputResource audioOutput, float inputSampleRate, float outputSampleRate) {
        this.isRunning = true;
        try {
            inputAudioFormat = new AudioFormat(inputSampleRate, DEFAULT_SAMPLE_SIZE_IN_BITS, DEFAULT_CHANNELS, DEFAULT_SIGNED, DEFAULT_BIG_ENDIAN);
            targetDataLine = AudioSystem.getTargetDataLine(inputAudioFormat, audioInput.getResource());
            targetDataLine.open(inputAudioFormat);
            // Output is optional: with a null audioOutput, sourceDataLine stays null and
            // writeToAudioOutput cannot be used.
            if (audioOutput != null) {
                outputAudioFormat = new AudioFormat(outputSampleRate, DEFAULT_SAMPLE_SIZE_IN_BITS, DEFAULT_CHANNELS, DEFAULT_SIGNED, DEFAULT_BIG_ENDIAN);
                sourceDataLine = AudioSystem.getSourceDataLine(outputAudioFormat, audioOutput.getResource());
                sourceDataLine.open(outputAudioFormat);
            }
            this.createRxThread();
        } catch (LineUnavailableException ex) {
            // no line: the driver stays closed, with no input format
            close();
            inputAudioFormat = null;
        }
    }
    
    public void close() {
        this.isRunning = false;
        
        if(this.rxThread != null) {
            this.rxThread.interrupt();
            try {
                // Waits at most one second; an interrupt here is swallowed and the lines are still
                // closed.
                this.rxThread.join(1000);
            } catch (InterruptedException ex) {
            }
        }
        
        if(this.targetDataLine != null) {
            this.targetDataLine.close();
        }
        if(this.sourceDataLine != null) {
            this.sourceDataLine.close();
        }
    }
    
    private void createRxThread() {
        rxThread = new Thread() {
            @Override
            public void run() {
                int count;
                byte[] inputByteBuffer = new byte[SAMPLES_TO_READ];
                float[] inputSamplesBuffer;
                ByteBuffer bb;
                bb = ByteBuffer.wrap(inputByteBuffer);
                targetDataLine.start();
                while (SatelliteAudioDriver.this.isRunning) {
                    // count is in bytes, so count / 2 samples follow, and an odd trailing byte is
                    // dropped.
                    count = targetDataLine.read(inputByteBuffer, 0, SAMPLES_TO_READ);
                    if (0 < count) {
                        // Convert 16-bit big-endian samples to floats in [-1, 1]
                        inputSamplesBuffer = new float[count / 2];
                        for(int i = 0;i < count / 2;i++)
                        {
                            inputSamplesBuffer[i] = bb.getShort() / 32767f;
                        }
                        decoder.addAudioSamples(inputSamplesBuffer);
                        // bb wraps the same array that read fills, so resetting its position to
                        // zero lets the next block decode from the start.
                        bb.clear();
                    }
                }
                // Discards captured data that was never read before stopping the line.
                targetDataLine.flush();
                targetDataLine.stop();
            }
        };
        this.rxThread.start();
    }

    public AudioFormat getInputAudioFormat() {
        return this.inputAudioFormat;
    }

    public AudioFormat getOutputAudioFormat() {
        return this.outputAudioFormat;
    }
}
