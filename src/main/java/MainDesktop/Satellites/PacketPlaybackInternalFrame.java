/*
 * Plays back a recorded packet log into the satellite decoder from a small internal frame. The
 * open button picks a .log file; play starts a background thread that loads the first packet
 * container of that log through PacketLogger and hands its packets one at a time to the registered
 * decoder; stop clears a shared volatile flag and waits for that thread to end. initialize must
 * run after construction and before any button is used, because it creates the packet list and the
 * file chooser and registers the frame with the controller. The decoder and flow panel arrive
 * through their register methods. If the CSV checkbox is selected when play starts, values passed
 * to displayPacket are grouped by data id and written to a CSV file once feeding ends.
 */
package MainDesktop.Satellites;

import Application.LoadableComponentInterface;

import MainDesktop.MainMDI;
import MainDesktop.Satellites.Soltavik.Masat1Controller;
import MainDesktop.Satellites.TM.Soltavik_TMData;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileFilter;

import soltavik.telemetry.packet.Soltavik_GeneralTCTMPacket;
import soltavik.telemetry.packet.Soltavik_TC_PacketContainer;
import soltavik.telemetry.packet.datafield.Soltavik_TMDataValue;

import mhk.logging.PacketLogger;

public class PacketPlaybackInternalFrame extends JInternalFrame implements SatellitePacketDisplayInterface, LoadableComponentInterface {

    /**
     * Compared with the lowercased output of getExtension, so a file named "pass.LOG" also
     * matches.
     */
    private static final String FILE_EXTENSION = ".log"; //$NON-NLS-1$
    // --- meta
    private volatile boolean loaderRunning;
    private MyChooser fileChooser;
    private File packetLogFile = null;
    /**
     * Holds the most recently started loader, so stop can interrupt and join it.
     */
    private Thread packetLoadThread = null;
    private SatelliteDecoderInterface decoder;
    private SatelliteTCTMFlowPanel panel;
    // --- loader
    private List<Soltavik_GeneralTCTMPacket> list;
    // --- logging individual measurement values
    private SortedMap<Integer, List<Soltavik_TMDataValue>> loggedData;
    /**
     * Length of the longest series in loggedData, which sets the number of CSV data rows.
     */
    private int maxLength;
    // ---
    private Masat1Controller controller;

    /**
     * Only collects values, and only while loggedData exists. Each value is appended to the list
     * for its id and maxLength tracks the longest list, so if id 5 has received 3 values and id 9
     * only 1, maxLength is 3.
     */
    @Override
    public void displayPacket(Soltavik_GeneralTCTMPacket packet) {
        if (loggedData == null) {
            // nothing to do
        } else {
            // add all datavalues from the packet to the map
            List<Soltavik_TMDataValue> dataList = packet.getDatafield().getDataList();
            for (Soltavik_TMDataValue data : dataList) {
                // The first value seen for an id creates that id's list.
                if (loggedData.containsKey(data.getId()) == false) {
                    loggedData.put(data.getId(), new ArrayList<Soltavik_TMDataValue>());
                }
                loggedData.get(data.getId()).add(data);
                if (loggedData.get(data.getId()).size() > maxLength) {
                    maxLength = loggedData.get(data.getId()).size();
                }
            }
        }

    }

    /**
     * Nothing is stored; this frame needs no reference to the main window.
     */
    @Override
    public void registerMainMDI(MainMDI mainMDI) {
    }

    /**
     * File chooser whose dialog opens centred on the whole screen rather than relative to its
     * parent.
     */
    static class MyChooser extends JFileChooser {

        @Override
        protected JDialog createDialog(Component parent)
                throws HeadlessException {
            JDialog dlg = super.createDialog(parent);
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            int w = dlg.getSize().width;
            int h = dlg.getSize().height;
            // Example: on a 1920x1080 screen a 500x300 dialog is placed at (710, 390).
            int x = (dim.width - w) / 2;
            int y = (dim.height - h) / 2;
            dlg.setLocation(x, y);
            return dlg;
        }
    }

    /**
     * Creates new form PacketPlaybackInternalFrame
     */
    public PacketPlaybackInternalFrame(Masat1Controller controller) {
        // The components are built first; controller is assigned afterwards, so it is available
        // only from initialize onward.
        initComponents();
        this.controller = controller;
    }

    public String getLoadingComponentsName() {
        return "Packet Playback Internal Frame created.";
    }

    /**
     * Must follow the constructor. It creates the packet list and the chooser that play and open
     * use, starts with play and stop disabled until a valid file is chosen, and returns null
     * because it loads no sub-components.
     */
    public List<LoadableComponentInterface> initialize() {
        // -- loader
        list = new ArrayList<Soltavik_GeneralTCTMPacket>();
        // -- GUI
        this.setLocation(900, 570);
        // -- hide the CSV checkbox
        jCheckBox1.setVisible(false);
        fileNameField.setText("No file selected."); //$NON-NLS-1$
        playButton.setEnabled(false);
        stopButton.setEnabled(false);
        fileChooser = new MyChooser();
        FileFilter logFilter = new FileFilter() {

            // Directories are always accepted so the user can navigate; a file is accepted only
            // when its lowercased extension equals ".log".
            public boolean accept(File f) {
                if (f.isDirectory()) {
                    return true;
                } else {
                    String extension = getExtension(f);
                    if (extension != null) {
                        if (extension.equals(FILE_EXTENSION)) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
                return false;
            }

            public String getDescription() {
                return "*.log"; //$NON-NLS-1$
            }
        };
        fileChooser.setFileFilter(logFilter);
        // -- communication
        this.controller.registerSatellitePacketViewInterface(this);
        return null;
    }

    /**
     * Stops playback the same way the stop button does, so the loader thread has ended before this
     * returns.
     */
    public void shutdown() {
        stopButtonActionPerformed(null);
    }

    public void registerSatelliteDecoderInterface(SatelliteDecoderInterface decoder) {
        this.decoder = decoder;
    }

    public void registerSatelliteTCTMFlowPanel(SatelliteTCTMFlowPanel panel) {
        this.panel = panel;
    }

    public void setSatelliteName(String name) {
        this.setTitle("Load Packets (" + name + ")"); //$NON-NLS-1$
    }

    /**
     * Called at the end of the loader thread as well as from outside. Open is always re-enabled,
     * and play is enabled only when the chosen file ends in .log.
     */
    public void enableControl() {
        openFileButton.setEnabled(true);
        if (packetLogFile != null && getExtension(packetLogFile).equals(FILE_EXTENSION)) {
            playButton.setEnabled(true);
            stopButton.setEnabled(false);
        } else {
            playButton.setEnabled(false);
            stopButton.setEnabled(false);
        }
    }

    /**
     * While a playback is running the buttons are left unchanged; otherwise open, play and stop
     * are all disabled.
     */
    public void disableControl() {
        // if thread is running disable control it is done when the thread terminates
        if (loaderRunning == true) {
            // nothing to do
        } else {
            // disable all
            openFileButton.setEnabled(false);
            playButton.setEnabled(false);
            stopButton.setEnabled(false);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanel1 = new JPanel();
        openFileButton = new JButton();
        playButton = new JButton();
        stopButton = new JButton();
        jLabel1 = new JLabel();
        fileNameField = new JLabel();
        jCheckBox1 = new JCheckBox();

        setClosable(true);
        // Closing only hides the frame, so a running playback thread keeps going.
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        setIconifiable(true);
        // Minimum, maximum and preferred sizes are all 280x103, which keeps the frame at a fixed
        // size.
        setMaximumSize(new Dimension(280, 103));
        setMinimumSize(new Dimension(280, 103));
        setPreferredSize(new Dimension(280, 103));

        jPanel1.setBackground(new Color(225, 225, 225));
        jPanel1.setMaximumSize(new Dimension(383, 121));
        jPanel1.setMinimumSize(new Dimension(383, 121));
        jPanel1.setPreferredSize(new Dimension(383, 121));

        openFileButton.setIcon(new ImageIcon(getClass().getResource("/DesignElements/Icons/folder-open.png"))); // NOI18N
        openFileButton.setText("Open file"); // NOI18N
        openFileButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                openFileButtonActionPerformed(evt);
            }
        });

        playButton.setIcon(new ImageIcon(getClass().getResource("/DesignElements/Icons/control.png"))); // NOI18N
        playButton.setText("Play"); // NOI18N
        playButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                playButtonActionPerformed(evt);
            }
        });

        stopButton.setIcon(new ImageIcon(getClass().getResource("/DesignElements/Icons/control-stop-square.png"))); // NOI18N
        stopButton.setText("Stop"); // NOI18N
        stopButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                stopButtonActionPerformed(evt);
            }
        });

        jLabel1.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("File:"); // NOI18N

        fileNameField.setText("jLabel2"); // NOI18N

        jCheckBox1.setText("CSV log"); // NOI18N

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(openFileButton)
                        .addGap(18, 18, 18)
                        .addComponent(playButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stopButton))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(fileNameField, GroupLayout.DEFAULT_SIZE, 72, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jCheckBox1)
                        .addGap(127, 127, 127)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(openFileButton)
                    .addComponent(playButton)
                    .addComponent(stopButton))
                .addGap(7, 7, 7)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(fileNameField)
                    .addComponent(jCheckBox1))
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void openFileButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_openFileButtonActionPerformed
        // The dialog is modal, so the selection is read only after the user closes it.
        int returnVal = fileChooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // The chosen file is kept even when its extension is wrong; play stays disabled in
            // that case, and enableControl checks the extension again later.
            packetLogFile = fileChooser.getSelectedFile();
            fileNameField.setText(fileChooser.getName(packetLogFile));

            if (getExtension(packetLogFile).equals(FILE_EXTENSION)) {
                // file name is okay ready for loading
                playButton.setEnabled(true);
                stopButton.setEnabled(false);
            } else {
                // disable either read button
                playButton.setEnabled(false);
                stopButton.setEnabled(false);
            }

        } else {
            // reset field and disable controls
            fileNameField.setText("No file selected."); //$NON-NLS-1$
            playButton.setEnabled(false);
            stopButton.setEnabled(false);
        }
    }//GEN-LAST:event_openFileButtonActionPerformed

    /**
     * Clearing the flag first makes the loader loop exit before its next packet. The thread is
     * then interrupted and joined, and the buttons are reset from the chosen file. panel must
     * already be registered, since it is always re-enabled here; shutdown reaches this method too.
     */
    private void stopButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_stopButtonActionPerformed

        loaderRunning = false;
        if (packetLoadThread == null) {
            // nothing to do
        } else {
            packetLoadThread.interrupt();
            try {
                // a log still loading is read to its end first: two loaders never share the list
                packetLoadThread.join();
            } catch (InterruptedException ex) {
            }
        }
        // set button states according to the current state of the application
        if (packetLogFile != null && getExtension(packetLogFile).equals(FILE_EXTENSION)) {
            fileNameField.setText(fileChooser.getName(packetLogFile));
            playButton.setEnabled(true);
            stopButton.setEnabled(false);
        } else {
            fileNameField.setText("No file selected."); //$NON-NLS-1$
            playButton.setEnabled(false);
            stopButton.setEnabled(false);
        }
        openFileButton.setEnabled(true);
        // Playback does not disable the flow panel here, but stopping always re-enables it.
        panel.enableControl();
    }//GEN-LAST:event_stopButtonActionPerformed

    /**
     * With a file chosen, open and play are disabled and stop is enabled for the whole run;
     * without one, the controls return to the idle state.
     */
    private void playButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_playButtonActionPerformed
        if (packetLogFile != null) {
            // disable controls during reading
            openFileButton.setEnabled(false);
            playButton.setEnabled(false);
            stopButton.setEnabled(true);
            // create the thread
            createPacketReadThread();
        } else {
            // no file so nothing to do
            panel.enableControl();
            fileNameField.setText("No file selected."); //$NON-NLS-1$
            playButton.setEnabled(false);
            stopButton.setEnabled(false);
            openFileButton.setEnabled(true);
        }
    }//GEN-LAST:event_playButtonActionPerformed

    /**
     * Takes the text from the last dot of the whole path, lowercased. "/data/Pass.LOG" gives
     * ".log", a path with no dot gives "", and "/a.b/file" gives ".b/file", which does not match.
     */
    private String getExtension(File file) {
        int dotPos = file.getPath().lastIndexOf("."); //$NON-NLS-1$
        if (dotPos < 0) {
            return ""; //$NON-NLS-1$
        } else {
            String extension = file.getPath().substring(dotPos);

            return extension.toLowerCase();
        }
    }

    /**
     * Reads the chosen log and keeps only the packets of its first container. list is cleared
     * first, so a new play never inherits packets that a stopped run left behind. It returns the
     * packet count, or 0 for an empty log; the caller does not use the result.
     */
    private int loadPackets() {
        List<Soltavik_TC_PacketContainer> plist = PacketLogger.loadTCCommands(packetLogFile);
        list.clear();
        if (plist.isEmpty()) {
            return 0;
        }
        Soltavik_TC_PacketContainer container = plist.get(0);
        Soltavik_GeneralTCTMPacket[] packetArray = container.getPacketArray();
        list.addAll(Arrays.asList(packetArray));
        return list.size();
    }

    /**
     * Starts a new thread each time play is pressed. The CSV map is rebuilt only when the box is
     * selected at this moment, and it is never reset to null afterwards.
     */
    private void createPacketReadThread() {

        loaderRunning = true;

        // initialize the data log structure
        if (jCheckBox1.isSelected()) {
            // log all values and write them into a csv file at the end of the loading process
            loggedData = new TreeMap<Integer, List<Soltavik_TMDataValue>>();
            maxLength = 0;
        }

        packetLoadThread = new Thread() {

            public void run() {
                //load the packets
                loadPackets();
                //feed the packets to the decoder until stopped or exhausted
                while ((loaderRunning == true) && (list.isEmpty() == false)) {
                    // Packets are taken from the front, so the decoder gets them in the order the
                    // log stored them.
                    Soltavik_GeneralTCTMPacket nextPacket = list.remove(0);
                    decoder.feedWithPacket(nextPacket);
                }
                // The checkbox is read again once feeding has stopped, so the CSV is written only
                // if the box is still selected.
                if (jCheckBox1.isSelected()) {
                    // create some output file
                    try {
                        // A relative name, so the file is created in the working directory, and
                        // each run overwrites it.
                        FileOutputStream out = new FileOutputStream(new File("Soltavik_Trends.csv")); //$NON-NLS-1$
                        String line = ""; //$NON-NLS-1$
                        // write the header line
                        for (Integer key : loggedData.keySet()) {
                            int dataId = key;
                            Soltavik_TMData dataType = Masat1Controller.TMDataContainer.getTMData(dataId);
                            line += "TimeStamp;"; //$NON-NLS-1$
                            line += dataType.getDataName() + " (" + String.valueOf(dataType.getDataID()) + ")" + ";"; //$NON-NLS-1$ //$NON-NLS-2$
                        }
                        line += "\r\n"; //$NON-NLS-1$
                        out.write(line.getBytes());
                        // now write all values
                        for (int row = 0; row < maxLength; row++) {
                            // Row r holds the r-th value of every id. For ids 3 (two values) and 7
                            // (one value), row 1 ends with "0;;" for id 7: the timestamp defaults
                            // to "0" and the value is empty.
                            line = ""; //$NON-NLS-1$
                            for (Integer key : loggedData.keySet()) {
                                int dataId = key;
                                String dataString = ""; //$NON-NLS-1$
                                String timestampString = "0"; //$NON-NLS-1$
                                Object data = null;
                                List<Soltavik_TMDataValue> values = loggedData.get(dataId);
                                // shorter series leave empty cells
                                Soltavik_TMDataValue tmData = row < values.size() ? values.get(row) : null;
                                if (tmData != null) {
                                    data = tmData.getValue();
                                    if (tmData.getTimestamp() != null) {
                                        timestampString = String.valueOf(tmData.getTimestamp().getTime());
                                    }
                                }
                                if (data == null) {
                                    //still write a separator to have the file generally fine
                                } else {
                                    // Booleans, the four numeric wrapper types and Strings are
                                    // written as text; a value of any other type leaves its cell
                                    // empty.
                                    if (data instanceof Boolean) {
                                        if (((Boolean) data).booleanValue() == true) {
                                            dataString = "true"; //$NON-NLS-1$
                                        } else {
                                            dataString = "false"; //$NON-NLS-1$
                                        }
                                    } else if (data instanceof Integer) {
                                        dataString = String.valueOf(((Integer) data).intValue());
                                    } else if (data instanceof Long) {
                                        dataString = String.valueOf(((Long) data).longValue());
                                    } else if (data instanceof Float) {
                                        dataString = String.valueOf(((Float) data).floatValue());
                                    } else if (data instanceof Double) {
                                        dataString = String.valueOf(((Double) data).doubleValue());
                                    } else if (data instanceof String) {
                                        dataString = (String) data;
                                    }
                                }
                                // Two cells are written for every id, even when it has no value,
                                // so the columns stay aligned with the header.
                                line += timestampString + ";" + dataString + ";";
                            }
                            line += "\r\n"; //$NON-NLS-1$
                            // getBytes uses the platform default charset for the data names and
                            // string values.
                            out.write(line.getBytes());
                        }
                        out.close();
                    } catch (Exception ex) {
                    }
                }
                // The flag is cleared here too, because a natural end of the log does not pass
                // through stop; this lets disableControl act again.
                loaderRunning = false;
                enableControl();
            }
        };
        packetLoadThread.start();
    }
    // Variables declaration//GEN-BEGIN:variables
    private JLabel fileNameField;
    /**
     * Hidden by initialize, so CSV logging has no effect unless something shows and selects it.
     */
    private JCheckBox jCheckBox1;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JButton openFileButton;
    private JButton playButton;
    private JButton stopButton;
    // End of variables declaration//GEN-END:variables
}
