// Stand-in for a sound card (none on these machines): a Java Sound mixer provider, registered through
// META-INF/services, with one mixer "Masat-1 audio stand-in". Its capture line plays the WAV file named by
// the system property masat1.audio.in at the line's rate, in real time, then silence; its playback line
// records what is written to it into the WAV file named by masat1.audio.out (default
// masat1-audio-out.wav) when it is closed. Lines take 16-bit signed PCM at any rate.
package audiostandin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.TargetDataLine;
import javax.sound.sampled.spi.MixerProvider;

public class AudioStandIn extends MixerProvider {

    static final Mixer.Info INFO = new Mixer.Info("Masat-1 audio stand-in", "stubs", "Plays and records WAV files", "1") {
    };
    static final AudioFormat ANY = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, AudioSystem.NOT_SPECIFIED, 16, 1,
            2, AudioSystem.NOT_SPECIFIED, true);
    static final Line.Info CAPTURE = new DataLine.Info(TargetDataLine.class, ANY);
    static final Line.Info PLAYBACK = new DataLine.Info(SourceDataLine.class, ANY);
    static final StandInMixer MIXER = new StandInMixer();

    @Override
    public Mixer.Info[] getMixerInfo() {
        return new Mixer.Info[]{INFO};
    }

    @Override
    public Mixer getMixer(Mixer.Info info) {
        if (info != INFO) {
            throw new IllegalArgumentException("not the stand-in mixer");
        }
        return MIXER;
    }

    /** Lines and mixer without controls or listeners. */
    abstract static class NoControls {

        public Control[] getControls() {
            return new Control[0];
        }

        public boolean isControlSupported(Control.Type control) {
            return false;
        }

        public Control getControl(Control.Type control) {
            throw new IllegalArgumentException("no controls");
        }

        /**
         * Listeners are dropped, so no OPEN, CLOSE, START or STOP events ever arrive, unlike Java
         * Sound lines, which send a LineEvent to each registered listener.
         */
        public void addLineListener(LineListener listener) {
        }

        public void removeLineListener(LineListener listener) {
        }
    }

    /** Methods every stand-in line shares. */
    abstract static class StandInLine extends NoControls implements DataLine {
        AudioFormat format;
        boolean open;
        boolean running;
        long startNanos;
        long bytes; // delivered or written since open

        abstract void opened() throws IOException;

        /**
         * The requested buffer size is ignored and getBufferSize stays 65536, whereas a Java Sound
         * line takes this argument as its requested buffer size.
         */
        public void open(AudioFormat format, int bufferSize) {
            open(format);
        }

        public void open(AudioFormat format) {
            this.format = format;
            try {
                opened();
            } catch (IOException ex) {
                throw new IllegalStateException(ex);
            }
            open = true;
        }

        public void open() {
            open(new AudioFormat(44100, 16, 1, true, true));
        }

        /* bytes the line's clock has reached since start */
        long dueBytes() {
            return running ? (long) ((System.nanoTime() - startNanos) / 1e9 * format.getFrameRate()) * format.getFrameSize() : 0;
        }

        public void close() {
            open = false;
            running = false;
        }

        public boolean isOpen() {
            return open;
        }

        public void start() {
            if (!running) {
                startNanos = System.nanoTime() - (long) (bytes / format.getFrameSize() / format.getFrameRate() * 1e9);
                running = true;
            }
        }

        public void stop() {
            running = false;
        }

        public boolean isRunning() {
            return running;
        }

        public boolean isActive() {
            return running;
        }

        /**
         * Nothing is discarded here, while Java Sound's flush drops the data queued in the line.
         */
        public void flush() {
        }

        public void drain() {
        }

        public AudioFormat getFormat() {
            return format;
        }

        public int getBufferSize() {
            return 65536;
        }

        public int getFramePosition() {
            return (int) getLongFramePosition();
        }

        public long getLongFramePosition() {
            return bytes / format.getFrameSize();
        }

        public long getMicrosecondPosition() {
            return (long) (getLongFramePosition() * 1e6 / format.getFrameRate());
        }

        public float getLevel() {
            return AudioSystem.NOT_SPECIFIED;
        }
    }

    /** Capture: the WAV file, then silence, at the line's rate. */
    static class Capture extends StandInLine implements TargetDataLine {
        private AudioInputStream source;

        void opened() throws IOException {
            bytes = 0;
            String name = System.getProperty("masat1.audio.in");
            try {
                source = name == null ? null : AudioSystem.getAudioInputStream(format, AudioSystem.getAudioInputStream(new File(name)));
            } catch (javax.sound.sampled.UnsupportedAudioFileException ex) {
                throw new IOException(ex);
            }
        }

        public Line.Info getLineInfo() {
            return CAPTURE;
        }

        public int available() {
            return (int) Math.max(0, dueBytes() - bytes);
        }

        public int read(byte[] b, int off, int len) {
            len -= len % format.getFrameSize();
            while (running && available() < len) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException ex) {
                    return 0;
                }
            }
            if (!running) {
                return 0;
            }
            int n = 0;
            try {
                n = source == null ? 0 : Math.max(0, source.readNBytes(b, off, len));
            } catch (IOException ex) {
            }
            java.util.Arrays.fill(b, off + n, off + len, (byte) 0);
            bytes += len;
            return len;
        }
    }

    /** Playback: records into a WAV file when closed. */
    static class Playback extends StandInLine implements SourceDataLine {
        private final ByteArrayOutputStream recorded = new ByteArrayOutputStream();

        void opened() {
            bytes = 0;
            recorded.reset();
        }

        public Line.Info getLineInfo() {
            return PLAYBACK;
        }

        public int available() {
            return getBufferSize();
        }

        /**
         * Writes never block and available stays fixed, unlike a Java Sound source line, whose
         * write blocks until its buffer has room and whose available reports the free space.
         */
        public int write(byte[] b, int off, int len) {
            recorded.write(b, off, len);
            bytes += len;
            return len;
        }

        @Override
        public void drain() {
            // the written sound takes its time to play
            while (running && dueBytes() < bytes) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException ex) {
                    return;
                }
            }
        }

        @Override
        public void close() {
            if (open) {
                byte[] data = recorded.toByteArray();
                try {
                    AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(data), format, data.length / format.getFrameSize()),
                            AudioFileFormat.Type.WAVE, new File(System.getProperty("masat1.audio.out", "masat1-audio-out.wav")));
                } catch (IOException ex) {
                }
            }
            super.close();
        }
    }

    /** The mixer: new capture and playback lines of 16-bit signed PCM. */
    static class StandInMixer extends NoControls implements Mixer {

        public Mixer.Info getMixerInfo() {
            return INFO;
        }

        public Line.Info[] getSourceLineInfo() {
            return new Line.Info[]{PLAYBACK};
        }

        public Line.Info[] getTargetLineInfo() {
            return new Line.Info[]{CAPTURE};
        }

        public Line.Info[] getSourceLineInfo(Line.Info info) {
            return info.matches(PLAYBACK) ? getSourceLineInfo() : new Line.Info[0];
        }

        public Line.Info[] getTargetLineInfo(Line.Info info) {
            return info.matches(CAPTURE) ? getTargetLineInfo() : new Line.Info[0];
        }

        public boolean isLineSupported(Line.Info info) {
            if (!(info instanceof DataLine.Info)) {
                return false;
            }
            for (AudioFormat f : ((DataLine.Info) info).getFormats()) {
                if (!f.matches(ANY)) {
                    return false;
                }
            }
            Class<?> lineClass = info.getLineClass();
            return lineClass == TargetDataLine.class || lineClass == SourceDataLine.class;
        }

        public Line getLine(Line.Info info) {
            if (!isLineSupported(info)) {
                throw new IllegalArgumentException("line not supported: " + info);
            }
            return info.getLineClass() == TargetDataLine.class ? new Capture() : new Playback();
        }

        public int getMaxLines(Line.Info info) {
            return AudioSystem.NOT_SPECIFIED;
        }

        /**
         * These arrays stay empty even while lines from this mixer are open, unlike Java Sound,
         * which lists the mixer's open lines.
         */
        public Line[] getSourceLines() {
            return new Line[0];
        }

        public Line[] getTargetLines() {
            return new Line[0];
        }

        public void synchronize(Line[] lines, boolean maintainSync) {
            throw new IllegalArgumentException("no synchronization");
        }

        public void unsynchronize(Line[] lines) {
        }

        public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) {
            return false;
        }

        public Line.Info getLineInfo() {
            return new Line.Info(Mixer.class);
        }

        public void open() {
        }

        public void close() {
        }

        /**
         * Open and close change nothing and the mixer always reports itself open, whereas a Java
         * Sound mixer is closed until it is opened.
         */
        public boolean isOpen() {
            return true;
        }
    }
}
