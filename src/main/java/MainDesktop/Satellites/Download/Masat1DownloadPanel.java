/*
 * Gathers file downlink packets into file records and shows one table row per file, with buttons
 * that save the selected file through the record's own save methods. A first-part packet creates a
 * picture record when its type's name starts with "PICTURE" and a data record otherwise, each
 * given a new map that also goes into the parallel parts list. Every later part packet goes into
 * the map of the most recently opened file, keyed by sequence number. displayPacket holds the
 * panel's lock while it changes the lists and then asks Swing to refresh the table; the Parts
 * column takes the same lock.
 */
package MainDesktop.Satellites.Download;

import MainDesktop.MainMDI;
import MainDesktop.Satellites.SatellitePacketDisplayInterface;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import soltavik.telemetry.packet.Soltavik_GeneralTCTMPacket;
import soltavik.telemetry.packet.datafield.FILE.FILETCTMFileType;
import soltavik.telemetry.packet.datafield.FILE.Soltavik_PacketDF_FILE_DLPart;
import soltavik.telemetry.packet.datafield.FILE.Soltavik_PacketDF_FILE_FirstDLPart;

/**
 * The files the satellite downlinks: a first downlink part opens a file, the parts that follow fill it
 * under their sequence numbers. A picture is saved as JPEG, any other file as data or as text.
 */
public class Masat1DownloadPanel extends JPanel implements SatellitePacketDisplayInterface {

    /**
     * The order here matches the column numbers in getValueAt.
     */
    private static final String[] COLUMNS = {"File", "Type", "Parts", "Data Unit Length", "Information", "Start", "Stop"};

    /* the files, and the parts received of each */
    private final List<Masat1File> files = new ArrayList<Masat1File>();
    /**
     * Entry i is the map of files.get(i); the same map object is given to that file's record when
     * it is created.
     */
    private final List<Map<Integer, byte[]>> parts = new ArrayList<Map<Integer, byte[]>>();

    private final AbstractTableModel model = new AbstractTableModel() {
        public int getRowCount() {
            return files.size();
        }

        public int getColumnCount() {
            return COLUMNS.length;
        }

        @Override
        public String getColumnName(int column) {
            return COLUMNS[column];
        }

        public Object getValueAt(int row, int column) {
            Masat1File file = files.get(row);
            switch (column) {
                case 0:
                    return file.getFileNumber();
                case 1:
                    return file.getFileType();
                case 2:
                    // read as the packet thread leaves them, a file and its parts together
                    synchronized (Masat1DownloadPanel.this) {
                        // E.g. 12 parts received of 40 shows "12 / 40".
                        return parts.get(row).size() + " / " + file.getNumParts();
                    }
                case 3:
                    return file.getFileSize();
                case 4:
                    return file.getDAQ();
                case 5:
                    // Timestamp takes the stored long as milliseconds since the epoch.
                    return new Timestamp(file.getStartTime());
                default:
                    return new Timestamp(file.getStopTime());
            }
        }
    };

    public Masat1DownloadPanel() {
        initComponents();
    }

    @Override
    public void registerMainMDI(MainMDI mainMDI) {
    }

    @Override
    public synchronized void displayPacket(Soltavik_GeneralTCTMPacket packet) {
        if (packet.getDatafield() instanceof Soltavik_PacketDF_FILE_FirstDLPart) {
            Soltavik_PacketDF_FILE_FirstDLPart first = (Soltavik_PacketDF_FILE_FirstDLPart) packet.getDatafield();
            // A TreeMap keeps the parts in sequence-number order whatever order they arrive in; a
            // repeated sequence number replaces the earlier data.
            Map<Integer, byte[]> map = new TreeMap<Integer, byte[]>();
            FILETCTMFileType type = first.getFileType();
            int information = first.getAdditionalFileInformation();
            long start = first.getStartTimeCode().getTime();
            long stop = first.getStopTimeCode().getTime();
            int size = (int) first.getDataUnitLength();
            // The choice of record type goes by the enum constant's name, so any type named
            // PICTURE... becomes an image file.
            files.add(type.name().startsWith("PICTURE")
                    ? new Masat1ImageFile(information, start, stop, first.getFileId(), size, first.getNumberOfPackages(), type, map)
                    : new Masat1DataFile(information, start, stop, first.getFileId(), size, first.getNumberOfPackages(), type, map));
            parts.add(map);
        } else if (packet.getDatafield() instanceof Soltavik_PacketDF_FILE_DLPart && !parts.isEmpty()) {
            // intermediate, last and repeated parts belong to the file being downlinked
            Soltavik_PacketDF_FILE_DLPart part = (Soltavik_PacketDF_FILE_DLPart) packet.getDatafield();
            // Always the last file opened: parts arriving after a new first part go to the new
            // file, and parts arriving before any first part are dropped by the isEmpty test.
            parts.get(parts.size() - 1).put(part.getSequenceNumber(), part.getPartData());
        } else {
            // Other packets change nothing, so the table is not refreshed.
            return;
        }
        // Table events must be fired on the Swing event thread, so the refresh is posted there
        // instead of being run on the calling thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                model.fireTableDataChanged();
            }
        });
    }

    private void initComponents() {
        scrollPane = new JScrollPane();
        fileTable = new JTable(model);
        buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        saveBinaryButton = new JButton();
        saveTextButton = new JButton();

        setLayout(new BorderLayout());
        setBackground(new Color(225, 225, 225));
        buttonPanel.setBackground(new Color(225, 225, 225));
        scrollPane.setViewportView(fileTable);
        fileTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                // -1 when nothing is selected, which disables both buttons.
                int row = fileTable.getSelectedRow();
                saveBinaryButton.setEnabled(row >= 0);
                // the base class does not write text: only data files do
                saveTextButton.setEnabled(row >= 0 && files.get(row) instanceof Masat1DataFile);
            }
        });
        saveBinaryButton.setText("Save binary");
        saveBinaryButton.setEnabled(false);
        saveBinaryButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The button is enabled only while a row is selected, so the index is valid here.
                files.get(fileTable.getSelectedRow()).saveBinary(Masat1DownloadPanel.this);
            }
        });
        saveTextButton.setText("Save text");
        saveTextButton.setEnabled(false);
        saveTextButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                files.get(fileTable.getSelectedRow()).saveText(Masat1DownloadPanel.this);
            }
        });
        buttonPanel.add(saveBinaryButton);
        buttonPanel.add(saveTextButton);
        add(scrollPane, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
    }

    private JPanel buttonPanel;
    private JTable fileTable;
    private JButton saveBinaryButton;
    private JButton saveTextButton;
    private JScrollPane scrollPane;
}
