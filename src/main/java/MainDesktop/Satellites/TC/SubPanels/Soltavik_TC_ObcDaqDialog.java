/*
 * Shows the OBC data acquisition groups in a table and turns the selected ones into telecommands
 * for the parent new-TC dialog. setParentDialog and initialize must run before the panel is used,
 * because the model and the dialog stay null until then. The configure button builds one
 * perform-function packet per selected row, hands the array to the dialog and closes it with OK.
 * updatePacketArray works the other way: it takes packets already made and marks their groups in
 * the table, with their RPM and acquisition time.
 */
package MainDesktop.Satellites.TC.SubPanels;

import MainDesktop.Satellites.TC.DataLog.DAQGeneralCellRenderer;
import MainDesktop.Satellites.TC.DataLog.DAQRpm;
import MainDesktop.Satellites.TC.DataLog.DAQRpmComboBoxEditor;
import MainDesktop.Satellites.TC.DataLog.DAQTableModel;
import MainDesktop.Satellites.TC.Masat1_SubsystemCommandPanelInterface;
import MainDesktop.Satellites.TC.Masat1_TC_NewTCDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import soltavik.telemetry.packet.Soltavik_GeneralTCTMPacket;
import soltavik.telemetry.packet.datafield.OBC.OBCFunctions;
import soltavik.telemetry.packet.datafield.OBC.OBCGroupConfig;
import soltavik.telemetry.packet.datafield.OBC.Soltavik_PacketDF_OBC_PerFunc;
import soltavik.telemetry.packet.header.Soltavik_Acknowledgement;
import soltavik.telemetry.packet.header.Soltavik_ApplicationProcessID;
import soltavik.telemetry.packet.header.Soltavik_PacketType;
import soltavik.telemetry.packet.header.Soltavik_SequenceFlag;
import soltavik.telemetry.packet.header.Soltavik_ServiceSubType;
import soltavik.telemetry.packet.header.Soltavik_ServiceType;
import soltavik.telemetry.packet.header.Soltavik_TCTMPacketHeader;

/**
 * OBC data acquisition command panel: the acquisition groups with their RPM setting and acquisition time;
 * the selected groups' configurations become OBC perform-function packets, one a group.
 */
public class Soltavik_TC_ObcDaqDialog extends JPanel implements Masat1_SubsystemCommandPanelInterface {

    /**
     * Stays null until setParentDialog; the configure button reaches it only when at least one
     * packet was built.
     */
    private Masat1_TC_NewTCDialog dialog = null;
    /**
     * Created in initialize, not in the constructor, so the table has no rows before initialize
     * runs.
     */
    private DAQTableModel model;

    public Soltavik_TC_ObcDaqDialog() {
        initComponents();
    }

    @Override
    public void setParentDialog(Masat1_TC_NewTCDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void initialize() {
        model = new DAQTableModel();
        daqTable.setModel(model);
        DAQGeneralCellRenderer renderer = new DAQGeneralCellRenderer();
        // One renderer instance is shared by the three column classes.
        for (Class<?> type : new Class<?>[]{String.class, Integer.class, DAQRpm.class}) {
            daqTable.setDefaultRenderer(type, renderer);
        }
        // Column 3 holds the DAQRpm choice and column 4 the acquisition time, as updatePacketArray
        // also writes them; the index must match DAQTableModel's column order.
        daqTable.getColumnModel().getColumn(3).setCellEditor(new DAQRpmComboBoxEditor());
    }

    /**
     * Selects the packets' groups with their RPM setting and the acquisition time their samples take.
     */
    @Override
    public void updatePacketArray(Soltavik_GeneralTCTMPacket[] packetArray) {
        // Each packet's datafield must be an OBC perform-function datafield, or the cast throws. A
        // packet whose group id matches no row leaves the table unchanged, and an RPM id that
        // matches none of the row's entries leaves columns 3 and 4 as they were.
        for (Soltavik_GeneralTCTMPacket packet : packetArray) {
            OBCGroupConfig config = ((Soltavik_PacketDF_OBC_PerFunc) packet.getDatafield()).getGroupConfig();
            for (int row = 0; row < model.getRowCount(); row++) {
                if (model.getGroup(row).getGroupConfig().getGroupId() == config.getGroupId()) {
                    model.setValueAt(false, row, 0);
                    model.setValueAt(true, row, 1);
                    for (DAQRpm rpm : model.getRpmValues(row)) {
                        if (rpm.getRpmId() == config.getRpm()) {
                            model.setValueAt(rpm, row, 3);
                            // The time is the sample count times the matched entry's getTZipPont
                            // factor, rounded down: 10 samples with a factor of 0.25 give
                            // floor(2.5) = 2.
                            model.setValueAt((int) Math.floor(config.getSamples() * rpm.getTZipPont()), row, 4);
                        }
                    }
                }
            }
        }
    }

    /**
     * Every packet is a stand-alone TC with sequence counter 1, sent to the OBC function
     * management service. It asks for both acceptance and execution acknowledgement and requests
     * immediate execution, since the delay is 0.
     */
    private Soltavik_GeneralTCTMPacket createGroupConfigPacket(OBCGroupConfig config) {
        Soltavik_TCTMPacketHeader header = new Soltavik_TCTMPacketHeader();
        header.setPacketType(Soltavik_PacketType.TC);
        header.setSequenceCounter(1);
        header.setSequenceFlag(Soltavik_SequenceFlag.STAND_ALONE);
        header.setApid(Soltavik_ApplicationProcessID.OBC);
        header.setServiceType(Soltavik_ServiceType.FUNCTION_MANAGEMENT_SERVICE);
        header.setServiceSubType(Soltavik_ServiceSubType.PERFORM_FUNCTION);
        header.setAcceptanceAcknowledge(Soltavik_Acknowledgement.ACK_ACCEPTANCE_FLAG);
        header.setExecutionAcknowledge(Soltavik_Acknowledgement.ACK_EXECUTION_FLAG);

        Soltavik_PacketDF_OBC_PerFunc datafield = new Soltavik_PacketDF_OBC_PerFunc();
        datafield.setFunctions(OBCFunctions.CONFIGURE_DATA_ACQUISITION_GROUP);
        datafield.setGroupConfig(config);
        datafield.setExecutionDelayTime(0);
        return new Soltavik_GeneralTCTMPacket(header, datafield);
    }

    /**
     * Puts the table in a scroll pane in the centre, with the configure button right-aligned below
     * it.
     */
    private void initComponents() {
        scrollPane = new JScrollPane();
        daqTable = new JTable();
        buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        configureButton = new JButton();

        setLayout(new BorderLayout());
        setBackground(new Color(225, 225, 225));
        setPreferredSize(new Dimension(920, 420));
        scrollPane.setViewportView(daqTable);
        buttonPanel.setBackground(new Color(225, 225, 225));
        configureButton.setIcon(new ImageIcon(getClass().getResource("/DesignElements/Icons/cog.png")));
        configureButton.setText("Configure selected groups");
        configureButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                configureButtonActionPerformed(evt);
            }
        });
        buttonPanel.add(configureButton);
        add(scrollPane, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
    }

    private void configureButtonActionPerformed(ActionEvent evt) {
        // Ends an edit still open in a cell, such as an RPM combo box, so that its value reaches
        // the model before the rows are read.
        if (daqTable.isEditing()) {
            daqTable.getCellEditor().stopCellEditing();
        }
        List<Soltavik_GeneralTCTMPacket> packets = new ArrayList<Soltavik_GeneralTCTMPacket>();
        for (int row = 0; row < model.getRowCount(); row++) {
            if (model.isSelected(row)) {
                packets.add(createGroupConfigPacket(model.getGroup(row).getGroupConfig()));
            }
        }
        // With no row selected, nothing is handed over and the dialog stays open.
        if (!packets.isEmpty()) {
            dialog.setPacketArray(packets.toArray(new Soltavik_GeneralTCTMPacket[packets.size()]));
            dialog.doClose(Masat1_TC_NewTCDialog.RET_OK);
        }
    }

    private JPanel buttonPanel;
    private JButton configureButton;
    private JTable daqTable;
    private JScrollPane scrollPane;
}
