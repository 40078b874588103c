package MainDesktop.Satellites.TC;

import soltavik.telemetry.packet.Soltavik_GeneralTCTMPacket;

/**
 * A subsystem's command panel in the New TC dialog: it makes the packets of a telecommand and hands them
 * to the dialog.
 */
public interface Masat1_SubsystemCommandPanelInterface {

    /**
     * The dialog that receives this panel's packets and is closed by it. It is set before
     * initialize.
     */
    void setParentDialog(Masat1_TC_NewTCDialog dialog);

    /**
     * Called once by the dialog, after setParentDialog and before the panel is shown.
     */
    void initialize();

    /**
     * Fills the panel from the packets of an existing telecommand.
     *
     * @param packetArray the telecommand's packets
     */
    void updatePacketArray(Soltavik_GeneralTCTMPacket[] packetArray);
}
