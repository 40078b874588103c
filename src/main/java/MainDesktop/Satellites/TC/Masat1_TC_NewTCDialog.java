package MainDesktop.Satellites.TC;

import MainDesktop.Satellites.TC.SubPanels.Soltavik_TC_EpsDialog;
import MainDesktop.Satellites.TC.SubPanels.Soltavik_TC_ObcDaqDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import soltavik.telemetry.packet.Soltavik_GeneralTCTMPacket;
import soltavik.telemetry.packet.header.Soltavik_ApplicationProcessID;

/**
 * Modal dialog that makes a telecommand with one of the subsystems' command panels.
 */
public class Masat1_TC_NewTCDialog extends JDialog {

    /** A return status code - returned if Cancel button has been pressed */
    public static final int RET_CANCEL = 0;
    /** A return status code - returned if a panel made a telecommand */
    public static final int RET_OK = 1;

    /**
     * Stays RET_CANCEL unless a panel closes the dialog with RET_OK, so Cancel and the window's
     * close box both report cancel.
     */
    private int returnStatus = RET_CANCEL;
    /**
     * Null until a panel sets it. Callers read it only after RET_OK.
     */
    private Soltavik_GeneralTCTMPacket[] packetArray;

    public Masat1_TC_NewTCDialog(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /** @return the return status of this dialog - one of RET_OK or RET_CANCEL */
    public int getReturnStatus() {
        return returnStatus;
    }

    public Soltavik_GeneralTCTMPacket[] getPacketArray() {
        return packetArray;
    }

    public void setPacketArray(Soltavik_GeneralTCTMPacket[] packetArray) {
        this.packetArray = packetArray;
    }

    /**
     * Shows the panel of the telecommand's subsystem, filled from its packets.
     *
     * @param packetArray the telecommand's packets
     * @return false if no panel makes telecommands of that subsystem
     */
    public boolean editPacketArray(Soltavik_GeneralTCTMPacket[] packetArray) {
        // Only the first packet's APID picks the panel, so the array must hold at least one
        // packet. EPS goes to the EPS panel and OBC to the data acquisition panel.
        Soltavik_ApplicationProcessID apid = packetArray[0].getHeader().getApid();
        Masat1_SubsystemCommandPanelInterface panel = apid == Soltavik_ApplicationProcessID.EPS ? epsPanel
                : apid == Soltavik_ApplicationProcessID.OBC ? daqPanel : null;
        if (panel == null) {
            return false;
        }
        panel.updatePacketArray(packetArray);
        // Both panels are JPanel subclasses. Selecting the tab makes the filled panel the one
        // shown when the dialog opens.
        tabbedPane.setSelectedComponent((JPanel) panel);
        return true;
    }

    /**
     * Closes the dialog.
     *
     * @param retStatus RET_OK when a telecommand was made
     */
    public void doClose(int retStatus) {
        // The status is stored before hiding, because hiding a modal dialog releases the caller
        // blocked in setVisible, which then reads it. The fields stay readable after dispose.
        returnStatus = retStatus;
        setVisible(false);
        dispose();
    }

    private void initComponents() {
        tabbedPane = new JTabbedPane();
        epsPanel = new Soltavik_TC_EpsDialog();
        daqPanel = new Soltavik_TC_ObcDaqDialog();
        buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        cancelButton = new JButton();

        setTitle("New TC");
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                doClose(RET_CANCEL);
            }
        });
        // Each panel gets the dialog before initialize, since its buttons call back into it.
        for (Masat1_SubsystemCommandPanelInterface panel : new Masat1_SubsystemCommandPanelInterface[]{epsPanel, daqPanel}) {
            panel.setParentDialog(this);
            panel.initialize();
        }
        tabbedPane.addTab("EPS", epsPanel);
        tabbedPane.addTab("OBC - Data Acquisition", daqPanel);
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                doClose(RET_CANCEL);
            }
        });
        buttonPanel.add(cancelButton);
        getContentPane().add(tabbedPane, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        pack();
        // Centred on the owner frame.
        setLocationRelativeTo(getParent());
    }

    private JPanel buttonPanel;
    private JButton cancelButton;
    private Soltavik_TC_ObcDaqDialog daqPanel;
    private Soltavik_TC_EpsDialog epsPanel;
    private JTabbedPane tabbedPane;
}
