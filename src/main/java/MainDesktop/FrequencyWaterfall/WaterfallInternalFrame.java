/*
 * Samples from putAudioSamples collect in a 2048-sample buffer. Each full buffer is windowed,
 * transformed and turned into one 500-pixel grey line, which is pushed in at the top of the image.
 * The panel paints that image plus two vertical marks at the frequencies given to setFrequency.
 * Sample intake and setSampleRate synchronize on the frame, and as a loadable component it starts
 * and stops nothing.
 */
package MainDesktop.FrequencyWaterfall;

import Application.LoadableComponentInterface;

import MainDesktop.Satellites.AudioObserverInterface;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.jtransforms.fft.DoubleFFT_1D;

/**
 * Scrolling spectrum of the received audio, newest line on top, with marks at the two tones.
 */
public class WaterfallInternalFrame extends JInternalFrame implements AudioObserverInterface, LoadableComponentInterface {

    /**
     * At the default 44100 Hz, a buffer spans about 46 ms and each transform bin about 21.5 Hz.
     */
    private static final int FFT_SIZE = 2048;
    private static final int MAX_FREQUENCY = 2500; // Hz, right edge of the display
    private static final int IMAGE_WIDTH = 500;
    private static final int IMAGE_HEIGHT = 300;

    private final BufferedImage image = new BufferedImage(IMAGE_WIDTH, IMAGE_HEIGHT, BufferedImage.TYPE_INT_RGB);
    private final DoubleFFT_1D fft = new DoubleFFT_1D(FFT_SIZE);
    private final double[] buffer = new double[FFT_SIZE];
    private int filled = 0;
    private int sampleRate = 44100;
    private int lowFrequency;
    private int highFrequency;

    public WaterfallInternalFrame() {
        initComponents();
    }

    @Override
    public String getLoadingComponentsName() {
        return "Frequency Waterfall created.";
    }

    @Override
    public List<LoadableComponentInterface> initialize() {
        return null;
    }

    @Override
    public void shutdown() {
    }

    /**
     * @param low frequency of the first tone in Hz
     * @param high frequency of the second tone in Hz
     */
    public void setFrequency(int low, int high) {
        this.lowFrequency = low;
        this.highFrequency = high;
    }

    @Override
    public synchronized void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        // A partly filled buffer holds samples taken at the old rate, so it is discarded.
        filled = 0;
    }

    @Override
    public synchronized void putAudioSamples(float[] samples) {
        for (float sample : samples) {
            // A call may fill several buffers or none, and leftover samples wait here for the next
            // call.
            buffer[filled++] = sample;
            if (filled == FFT_SIZE) {
                addLine();
                filled = 0;
            }
        }
        spectrumPanel.repaint();
    }

    /* transforms the buffer and scrolls its spectrum in at the top */
    private void addLine() {
        // realForward works in place, so the window is applied to a copy and the buffer is left
        // free to be refilled.
        double[] spectrum = new double[FFT_SIZE];
        for (int i = 0; i < FFT_SIZE; i++) {
            // Hann window against the leakage of the tones
            spectrum[i] = buffer[i] * (0.5 - 0.5 * Math.cos(2 * Math.PI * i / (FFT_SIZE - 1)));
        }
        fft.realForward(spectrum);
        int[] line = new int[IMAGE_WIDTH];
        for (int x = 0; x < IMAGE_WIDTH; x++) {
            // Pixel x maps to bin x*2500*2048/(500*rate), computed in long to avoid int overflow:
            // at 44100 Hz, pixel 250 gives bin 58, about 1249 Hz. The clamp keeps k inside the
            // 1024 packed bins for rates under about 5 kHz.
            int k = Math.min((int) ((long) x * MAX_FREQUENCY * FFT_SIZE / ((long) IMAGE_WIDTH * sampleRate)), FFT_SIZE / 2 - 1);
            double magnitude = Math.hypot(spectrum[2 * k], spectrum[2 * k + 1]) / FFT_SIZE;
            // 60 dB range on a black to white scale
            int level = (int) Math.max(0, Math.min(255, 255 + 255 * Math.log10(magnitude + 1e-12) / 3));
            line[x] = (level << 16) | (level << 8) | level;
        }
        // Rows 0 to 298 move down one row, dropping the bottom row, before the new line is written
        // at row 0. getDataElements with null returns a fresh array, so the copy reads from data
        // apart from the raster it writes.
        image.getRaster().setDataElements(0, 1, IMAGE_WIDTH, IMAGE_HEIGHT - 1,
                image.getRaster().getDataElements(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT - 1, null));
        image.setRGB(0, 0, IMAGE_WIDTH, 1, line, 0, IMAGE_WIDTH);
    }

    private void initComponents() {
        spectrumPanel = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                g.drawImage(image, 0, 0, null);
                g.setColor(new Color(139, 37, 50));
                for (int f : new int[]{lowFrequency, highFrequency}) {
                    // The marks use the same 0 to 2500 Hz scale as the lines, so 1200 Hz falls at
                    // x 240; both marks sit at x 0 until setFrequency is called.
                    int x = f * IMAGE_WIDTH / MAX_FREQUENCY;
                    g.drawLine(x, 0, x, IMAGE_HEIGHT);
                }
            }
        };
        spectrumPanel.setPreferredSize(new Dimension(IMAGE_WIDTH, IMAGE_HEIGHT));

        setTitle("Frequency Waterfall");
        setClosable(true);
        setIconifiable(true);
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        getContentPane().add(spectrumPanel);
        pack();
    }

    private JPanel spectrumPanel;
}
