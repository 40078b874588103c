/*
 * Keeps an ordered list of telecommand containers shown in a table whose last three columns edit
 * each container in place. New and Edit open a modal New TC dialog and, when it returns RET_OK,
 * store a container built from the dialog's packets; Edit does nothing if no panel handles the
 * subsystem of the first packet. Save and Load pass the whole list to or from PacketLogger through
 * one shared file chooser. Send queues every packet of every telecommand on the controller, in
 * table order and then packet order.
 */
package MainDesktop.Satellites.TC;

import MainDesktop.Satellites.SatelliteControllerInterface;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import mhk.logging.PacketLogger;
import soltavik.telemetry.packet.Soltavik_GeneralTCTMPacket;
import soltavik.telemetry.packet.Soltavik_TC_PacketContainer;

/**
 * The telecommand list: made with the New TC dialog, edited, saved, loaded, and sent by the satellite
 * controller in the list's order.
 */
public class Masat1_TCListPanel extends JPanel {

    /**
     * COLUMNS and TYPES are index-aligned with each other and with the switches in the model.
     */
    private static final String[] COLUMNS = {"Subsystem", "Service", "Command", "Size", "Acceptance Ack.",
        "Execution Ack.", "Delay"};
    /**
     * The column classes make JTable show the two flags as check boxes and parse the delay as a
     * Long when edited.
     */
    private static final Class<?>[] TYPES = {String.class, String.class, String.class, Integer.class, Boolean.class,
        Boolean.class, Long.class};

    private final SatelliteControllerInterface controller;
    private final List<Soltavik_TC_PacketContainer> telecommands = new ArrayList<Soltavik_TC_PacketContainer>();
    private final JFileChooser fileChooser = new JFileChooser();

    /** The rows: what each container gives, the flags and the delay editable. */
    private final AbstractTableModel model = new AbstractTableModel() {
        public int getRowCount() {
            return telecommands.size();
        }

        public int getColumnCount() {
            return COLUMNS.length;
        }

        @Override
        public String getColumnName(int column) {
            return COLUMNS[column];
        }

        @Override
        public Class<?> getColumnClass(int column) {
            return TYPES[column];
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            // Only the acceptance flag, execution flag and delay columns (4 to 6) can be edited.
            return column >= 4;
        }

        public Object getValueAt(int row, int column) {
            Soltavik_TC_PacketContainer tc = telecommands.get(row);
            switch (column) {
                case 0:
                    return tc.getSubsystem();
                case 1:
                    return tc.getService();
                case 2:
                    return tc.getCommand();
                case 3:
                    return tc.getSize();
                case 4:
                    return tc.isAcceptanceAck();
                case 5:
                    return tc.isExecutionAck();
                default:
                    return tc.getDelayTime();
            }
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            Soltavik_TC_PacketContainer tc = telecommands.get(row);
            switch (column) {
                case 4:
                    tc.setAcceptanceAck((Boolean) value);
                    break;
                case 5:
                    tc.setExecutionAck((Boolean) value);
                    break;
                default:
                    // Column 6, the delay, is the only other editable column; the table hands over
                    // a Long because of its column class.
                    tc.setDelayTime((Long) value);
            }
        }
    };

    public Masat1_TCListPanel(SatelliteControllerInterface controller) {
        this.controller = controller;
        initComponents();
    }

    private void initComponents() {
        scrollPane = new JScrollPane();
        tcTable = new JTable(model);
        buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

        setLayout(new BorderLayout());
        setBackground(new Color(225, 225, 225));
        buttonPanel.setBackground(new Color(225, 225, 225));
        scrollPane.setViewportView(tcTable);
        addButton("New", new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                newButtonActionPerformed(evt);
            }
        });
        addButton("Edit", new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                editButtonActionPerformed(evt);
            }
        });
        addButton("Delete", new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });
        addButton("Save", new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        addButton("Load", new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                loadButtonActionPerformed(evt);
            }
        });
        addButton("Send", new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sendButtonActionPerformed(evt);
            }
        });
        add(scrollPane, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
    }

    private void addButton(String text, ActionListener listener) {
        JButton button = new JButton(text);
        button.addActionListener(listener);
        buttonPanel.add(button);
    }

    private Masat1_TC_NewTCDialog newDialog() {
        // getAncestorOfClass returns null when the panel is not inside a Frame.
        return new Masat1_TC_NewTCDialog((Frame) SwingUtilities.getAncestorOfClass(Frame.class, this), true);
    }

    private void newButtonActionPerformed(ActionEvent evt) {
        Masat1_TC_NewTCDialog dialog = newDialog();
        // The dialog is modal, so setVisible returns only after it has been closed.
        dialog.setVisible(true);
        if (dialog.getReturnStatus() == Masat1_TC_NewTCDialog.RET_OK) {
            telecommands.add(new Soltavik_TC_PacketContainer(dialog.getPacketArray()));
            model.fireTableDataChanged();
        }
    }

    private void editButtonActionPerformed(ActionEvent evt) {
        int row = tcTable.getSelectedRow();
        // -1 means no row is selected.
        if (row < 0) {
            return;
        }
        Masat1_TC_NewTCDialog dialog = newDialog();
        // When no panel handles the telecommand's subsystem, the dialog is never shown and the row
        // stays unchanged.
        if (dialog.editPacketArray(telecommands.get(row).getPacketArray())) {
            dialog.setVisible(true);
            if (dialog.getReturnStatus() == Masat1_TC_NewTCDialog.RET_OK) {
                // The edited telecommand keeps its place in the list.
                telecommands.set(row, new Soltavik_TC_PacketContainer(dialog.getPacketArray()));
                model.fireTableDataChanged();
            }
        }
    }

    private void deleteButtonActionPerformed(ActionEvent evt) {
        int row = tcTable.getSelectedRow();
        if (row >= 0) {
            // No row sorter is set on the table, so the selected view row is also the list index.
            telecommands.remove(row);
            model.fireTableDataChanged();
        }
    }

    private void saveButtonActionPerformed(ActionEvent evt) {
        if (fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            // Saves the whole list, whatever row is selected.
            PacketLogger.saveTCCommands(telecommands, fileChooser.getSelectedFile());
        }
    }

    private void loadButtonActionPerformed(ActionEvent evt) {
        if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            // Loading replaces the current list instead of appending to it.
            telecommands.clear();
            for (Soltavik_TC_PacketContainer tc : PacketLogger.loadTCCommands(fileChooser.getSelectedFile())) {
                // a telecommand whose every packet was refused has nothing left to show
                if (tc.getSize() > 0) {
                    telecommands.add(tc);
                }
            }
            model.fireTableDataChanged();
        }
    }

    private void sendButtonActionPerformed(ActionEvent evt) {
        // Sending leaves the list as it is, so pressing Send again queues the same packets again.
        for (Soltavik_TC_PacketContainer tc : telecommands) {
            for (Soltavik_GeneralTCTMPacket packet : tc.getPacketArray()) {
                controller.addTxPacket(packet);
            }
        }
    }

    private JPanel buttonPanel;
    private JScrollPane scrollPane;
    private JTable tcTable;
}
