/*
 * Lets the user pick a WAV file and plays it on a background thread into the registered decoder.
 * The thread converts the file to 16-bit signed little-endian PCM, turns the first channel of each
 * frame into a float and feeds each chunk to the decoder between an open and a close call. The
 * buttons follow the play state: choosing a file enables Play, Play swaps to Stop, and Stop clears
 * the running flag and waits up to a second for the thread. When the thread ends it asks the flow
 * panel to enable its controls, so the decoder and the panel must both be registered before Play
 * is pressed.
 */
package MainDesktop.Satellites;

import Application.LoadableComponentInterface;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Plays a WAV recording of the radio's audio through the satellite decoder.
 */
public class AudioPlaybackInternalFrame extends JInternalFrame implements LoadableComponentInterface {

    /**
     * Frames read per chunk; the byte buffer is this times the frame size, e.g. 8192 × 4 = 32768
     * bytes for 16-bit stereo.
     */
    private static final int SAMPLES_TO_READ = 8192;

    /**
     * Volatile because the Swing thread clears it to stop playback while the play thread reads it
     * each chunk; the play thread also clears it when it finishes.
     */
    private volatile boolean playerRunning;
    private JFileChooser fileChooser;
    /**
     * Null while no file is chosen, which keeps Play disabled.
     */
    private File audioFile = null;
    /**
     * The last thread started, kept so Stop can join it.
     */
    private Thread playThread = null;
    private SatelliteDecoderInterface decoder;
    private SatelliteTCTMFlowPanel panel;

    public AudioPlaybackInternalFrame() {
        initComponents();
    }

    @Override
    public String getLoadingComponentsName() {
        return "Audio Playback Internal Frame created.";
    }

    @Override
    public List<LoadableComponentInterface> initialize() {
        this.setLocation(900, 470);
        fileNameField.setText("No file selected.");
        // Play and Stop stay off until a file is chosen and playback starts.
        playButton.setEnabled(false);
        stopButton.setEnabled(false);
        fileChooser = new JFileChooser();
        fileChooser.setFileFilter(new FileNameExtensionFilter("*.wav", "wav"));
        return null;
    }

    @Override
    public void shutdown() {
        // Reuses the Stop handler, which ignores its event, so shutting down stops playback and
        // waits up to a second for the thread.
        stopButtonActionPerformed(null);
    }

    public void registerSatelliteDecoderInterface(SatelliteDecoderInterface decoder) {
        this.decoder = decoder;
    }

    public void registerSatelliteTCTMFlowPanel(SatelliteTCTMFlowPanel panel) {
        this.panel = panel;
    }

    public void setSatelliteName(String name) {
        this.setTitle("Load Audio (" + name + ")");
    }

    public void enableControl() {
        openFileButton.setEnabled(true);
        // Play is offered only when a file is chosen.
        playButton.setEnabled(audioFile != null);
        stopButton.setEnabled(false);
    }

    public void disableControl() {
        // while playing, the controls are set when the thread ends
        if (!playerRunning) {
            openFileButton.setEnabled(false);
            playButton.setEnabled(false);
            stopButton.setEnabled(false);
        }
    }

    private void initComponents() {
        jPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        openFileButton = new JButton();
        playButton = new JButton();
        stopButton = new JButton();
        jLabel1 = new JLabel();
        fileNameField = new JLabel();

        setClosable(true);
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        setIconifiable(true);

        jPanel1.setBackground(new Color(225, 225, 225));
        openFileButton.setIcon(new ImageIcon(getClass().getResource("/DesignElements/Icons/folder-open.png")));
        openFileButton.setText("Open file");
        openFileButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                openFileButtonActionPerformed(evt);
            }
        });
        playButton.setIcon(new ImageIcon(getClass().getResource("/DesignElements/Icons/control.png")));
        playButton.setText("Play");
        playButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                playButtonActionPerformed(evt);
            }
        });
        stopButton.setIcon(new ImageIcon(getClass().getResource("/DesignElements/Icons/control-stop-square.png")));
        stopButton.setText("Stop");
        stopButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                stopButtonActionPerformed(evt);
            }
        });
        jLabel1.setText("File:");

        jPanel1.add(openFileButton);
        jPanel1.add(playButton);
        jPanel1.add(stopButton);
        jPanel1.add(jLabel1);
        jPanel1.add(fileNameField);
        getContentPane().add(jPanel1);
        setSize(370, 100);
    }

    private void openFileButtonActionPerformed(ActionEvent evt) {
        // Cancelling the chooser forgets any earlier file, so Play becomes disabled again.
        if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            audioFile = fileChooser.getSelectedFile();
            fileNameField.setText(audioFile.getName());
        } else {
            audioFile = null;
            fileNameField.setText("No file selected.");
        }
        enableControl();
    }

    private void playButtonActionPerformed(ActionEvent evt) {
        if (audioFile != null) {
            openFileButton.setEnabled(false);
            playButton.setEnabled(false);
            stopButton.setEnabled(true);
            // The buttons are switched before the thread starts, so a second Play cannot start
            // another thread.
            createPlayThread();
        }
    }

    private void stopButtonActionPerformed(ActionEvent evt) {
        // Clearing the flag first lets the loop leave at its next check; the read already under
        // way finishes before that.
        playerRunning = false;
        if (playThread != null) {
            try {
                // Waits at most one second; an interrupt is ignored and the controls are still
                // re-enabled.
                playThread.join(1000);
            } catch (InterruptedException ex) {
            }
        }
        enableControl();
    }

    private void createPlayThread() {
        // Set before start so the loop's first check sees it, and so disableControl leaves the
        // buttons alone from this point on.
        playerRunning = true;
        playThread = new Thread() {
            @Override
            public void run() {
                try (AudioInputStream wav = AudioSystem.getAudioInputStream(audioFile)) {
                    // 16-bit little endian samples of the recording's rate; the first channel is decoded
                    AudioFormat format = new AudioFormat(wav.getFormat().getSampleRate(), 16,
                            wav.getFormat().getChannels(), true, false);
                    // The conversion can throw if the file's format cannot be turned into this
                    // one; the catch below then ends the thread.
                    AudioInputStream pcm = AudioSystem.getAudioInputStream(format, wav);
                    decoder.openAudioDemodulator(format);
                    byte[] bytes = new byte[SAMPLES_TO_READ * format.getFrameSize()];
                    int count;
                    // readNBytes fills the whole buffer unless the stream ends; at the end it
                    // returns 0, which stops the loop, so only the last chunk can be short.
                    while (playerRunning && (count = pcm.readNBytes(bytes, 0, bytes.length)) > 0) {
                        ByteBuffer bb = ByteBuffer.wrap(bytes, 0, count).order(ByteOrder.LITTLE_ENDIAN);
                        // Whole frames only; e.g. count 32766 with 4-byte frames gives 8191
                        // samples and drops the 2 leftover bytes.
                        float[] samples = new float[count / format.getFrameSize()];
                        for (int i = 0; i < samples.length; i++) {
                            // Reading the short at each frame's start takes the first channel;
                            // dividing by 32767 maps -32768..32767 to about -1.00003..1.
                            samples[i] = bb.getShort(i * format.getFrameSize()) / 32767f;
                        }
                        decoder.feedAudioDemodulator(samples);
                    }
                    decoder.closeAudioDemodulator();
                } catch (Exception ex) {
                }
                // Reached after end of file, Stop or an exception, so the flag is always cleared
                // and the flow panel's controls come back.
                playerRunning = false;
                panel.enableControl();
            }
        };
        playThread.start();
    }

    private JLabel fileNameField;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JButton openFileButton;
    private JButton playButton;
    private JButton stopButton;
}
