/*
 * A Swing panel that lets an operator build one EPS telecommand and hand it to the parent
 * new-telecommand dialog. It covers three kinds of command: a SYSTEM register write built from six
 * flag check boxes, a SET register write built from eight byte spinners, and a channel
 * configuration built from 32 channel check boxes and four acquisition spinners. Each kind can be
 * sent for HK1, HK2 or HK3. Call order matters: initComponents in the constructor creates the
 * widgets, initialize then fills the lookup arrays, and setParentDialog must be called before any
 * send button is pressed. Each send button builds a single-packet array, passes it to the dialog
 * and calls doClose(1). updatePacketArray runs the other way and loads an existing packet back
 * into the widgets.
 */
package MainDesktop.Satellites.TC.SubPanels;

import MainDesktop.Satellites.TC.Masat1_SubsystemCommandPanelInterface;
import MainDesktop.Satellites.TC.Masat1_TC_NewTCDialog;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;

import soltavik.telemetry.packet.Soltavik_GeneralTCTMPacket;
import soltavik.telemetry.packet.datafield.EPS.EPSFunctions;
import soltavik.telemetry.packet.datafield.EPS.Soltavik_PacketDF_EPS_PerFunc;
import soltavik.telemetry.packet.header.Soltavik_Acknowledgement;
import soltavik.telemetry.packet.header.Soltavik_ApplicationProcessID;
import soltavik.telemetry.packet.header.Soltavik_PacketType;
import soltavik.telemetry.packet.header.Soltavik_SequenceFlag;
import soltavik.telemetry.packet.header.Soltavik_ServiceSubType;
import soltavik.telemetry.packet.header.Soltavik_ServiceType;
import soltavik.telemetry.packet.header.Soltavik_TCTMPacketHeader;

/**
 * Implements the subsystem command panel contract, so the parent dialog drives it through
 * setParentDialog, initialize and updatePacketArray. Its widgets sit on a fixed-coordinate layout
 * that places every component at an exact position.
 */
public class Soltavik_TC_EpsDialog extends javax.swing.JPanel implements Masat1_SubsystemCommandPanelInterface
{
    /**
     * Receives the built packets. It stays null until setParentDialog is called, and every send
     * handler dereferences it.
     */
    private Masat1_TC_NewTCDialog dialog=null;
    /**
     * Holds the eight SET register spinners in byte order, so index 0 is the D1 spinner and index
     * 7 is D8. It is filled only by initialize, and both the SET packet builder and
     * updatePacketArray index into it.
     */
    private JSpinner[] spinners;
    /**
     * Holds the 32 channel check boxes, where the index equals the channel number. initComponents
     * creates them in screen order rather than numeric order, so this array is the one reliable
     * mapping from channel to box. It stays null until initialize runs.
     */
    private JCheckBox[] chs;
    
    /**
     * Creates new form dialog for EPS commands.
     */
    public Soltavik_TC_EpsDialog()
    {
        // Only builds the widgets. The lookup arrays are filled later by initialize, so the
        // channel enable logic and the packet builders cannot be used until that call.
        initComponents();
    }
    
    /**
     * Creates WR SYS packet from dialog variables.
     * @param func     Function that shall be performed.
     * @return Generated packet.
     */
    private Soltavik_GeneralTCTMPacket createWRSYSPacket( EPSFunctions func )
    {
        // create header with default values
        Soltavik_TCTMPacketHeader header = new Soltavik_TCTMPacketHeader();
        // All three builders fill the header with the same values. Only the function code set
        // later in the datafield tells a SYSTEM write, a SET write and a channel configuration
        // apart.
        header.setPacketType( Soltavik_PacketType.TC );
        // The counter is always 1 and the flag is stand-alone, because each command travels as a
        // single packet rather than as part of a sequence.
        header.setSequenceCounter( 1 );
        header.setSequenceFlag( Soltavik_SequenceFlag.STAND_ALONE );
        // Addresses the packet to the EPS application process, under the perform-function subtype
        // of function management. updatePacketArray later switches on that same subtype to decide
        // how to read a packet back.
        header.setApid( Soltavik_ApplicationProcessID.EPS );
        header.setServiceType( Soltavik_ServiceType.FUNCTION_MANAGEMENT_SERVICE );
        header.setServiceSubType( Soltavik_ServiceSubType.PERFORM_FUNCTION );
        // Both the acceptance and the execution acknowledgement flags are requested for every
        // command this panel builds.
        header.setAcceptanceAcknowledge( Soltavik_Acknowledgement.ACK_ACCEPTANCE_FLAG );
        header.setExecutionAcknowledge( Soltavik_Acknowledgement.ACK_EXECUTION_FLAG );
        
        // create packet datafield
        Soltavik_PacketDF_EPS_PerFunc datafield = new Soltavik_PacketDF_EPS_PerFunc();
        
        // set system register flags in datafield
        // ( horrible casting )
        byte sys = 0;
        // Each check box drives one bit of the system register, and the setBit result is narrowed
        // back to a byte before the next call. Flag positions are 0 Chip Reset, 1 Fifo Reset, 2
        // Triggered, 3 Event Reset, 4 Coulomb Reset and 6 All Channel Stop. Bit 5 has no box and
        // stays at its starting value of 0.
        sys = (byte)(int)Soltavik_PacketDF_EPS_PerFunc.setBit( sys, 0, ChipResetCheckBox.isSelected() );
        sys = (byte)(int)Soltavik_PacketDF_EPS_PerFunc.setBit( sys, 1, FifoResetCheckBox.isSelected() );
        sys = (byte)(int)Soltavik_PacketDF_EPS_PerFunc.setBit( sys, 2, TriggeredCheckBox.isSelected() );
        sys = (byte)(int)Soltavik_PacketDF_EPS_PerFunc.setBit( sys, 3, EventResetCheckBox.isSelected() );
        sys = (byte)(int)Soltavik_PacketDF_EPS_PerFunc.setBit( sys, 4, CoulombResetCheckBox.isSelected() );
        // As a worked case, if setBit puts flag n at weight 1<<n, ticking only Chip Reset and All
        // Channel Stop gives 1 + 64 = 65. updatePacketArray reads the same positions back with
        // isBitSet, so any change to a position must be made in both places.
        sys = (byte)(int)Soltavik_PacketDF_EPS_PerFunc.setBit( sys, 6, StopCheckBox.isSelected() );
        // The whole register is written in one call after all six flags are applied. The button
        // that was pressed decides which HK unit it targets, through func.
        datafield.setSystemRegister( sys );
        
        // set function and delay
        datafield.setFunctions( func );
        // A zero execution delay is set on every packet from this panel. The other two builders do
        // the same.
        datafield.setExecutionDelayTime( 0 );
        
        // create packet and return
        return new Soltavik_GeneralTCTMPacket( header, datafield );
    }
    
    /**
     * Creates WR SET packet from dialog variables.
     * @param func     Function that shall be performed.
     * @return Generated packet.
     */
    private Soltavik_GeneralTCTMPacket createWRSETPacket( EPSFunctions func )
    {
        // create header with default values
        Soltavik_TCTMPacketHeader header = new Soltavik_TCTMPacketHeader();
        header.setPacketType( Soltavik_PacketType.TC );
        header.setSequenceCounter( 1 );
        header.setSequenceFlag( Soltavik_SequenceFlag.STAND_ALONE );
        header.setApid( Soltavik_ApplicationProcessID.EPS );
        header.setServiceType( Soltavik_ServiceType.FUNCTION_MANAGEMENT_SERVICE );
        header.setServiceSubType( Soltavik_ServiceSubType.PERFORM_FUNCTION );
        header.setAcceptanceAcknowledge( Soltavik_Acknowledgement.ACK_ACCEPTANCE_FLAG );
        header.setExecutionAcknowledge( Soltavik_Acknowledgement.ACK_EXECUTION_FLAG );
        
        // create packet datafield
        Soltavik_PacketDF_EPS_PerFunc datafield = new Soltavik_PacketDF_EPS_PerFunc();
        
        // set hk set register in datafield
        // ( horrible casting )
        byte b[] = new byte[8];
        // Copies all eight spinners in order, so b[0] comes from D1 and b[7] from D8. This needs
        // initialize to have filled spinners; otherwise the array is null.
        for( int i=0; i<b.length; i++ )
        {
            // Each spinner model is limited to 0..255, so the mask keeps the value unchanged and
            // the cast stores it as a signed byte. For example, 200 is stored as -56 and read back
            // as 200 by the &0xFF in updatePacketArray.
            b[i] = (byte)( ( (Integer)spinners[i].getValue() )&0xFF );
        }
        // The register is always exactly eight bytes, matching the eight D1..D8 spinners.
        datafield.setHkSetRegister( b );
        
        // set function and delay
        datafield.setFunctions( func );
        datafield.setExecutionDelayTime( 0 );
        
        // create packet and return
        return new Soltavik_GeneralTCTMPacket( header, datafield );
    }

    /**
     * Creates packet to set the channel from dialog variables.
     * @param func     Function that shall be performed.
     * @return Generated packet.
     */
    private Soltavik_GeneralTCTMPacket createSetChannelPacket( EPSFunctions func )
    {
        // create header with default values
        Soltavik_TCTMPacketHeader header = new Soltavik_TCTMPacketHeader();
        header.setPacketType( Soltavik_PacketType.TC );
        header.setSequenceCounter( 1 );
        header.setSequenceFlag( Soltavik_SequenceFlag.STAND_ALONE );
        header.setApid( Soltavik_ApplicationProcessID.EPS );
        header.setServiceType( Soltavik_ServiceType.FUNCTION_MANAGEMENT_SERVICE );
        header.setServiceSubType( Soltavik_ServiceSubType.PERFORM_FUNCTION );
        header.setAcceptanceAcknowledge( Soltavik_Acknowledgement.ACK_ACCEPTANCE_FLAG );
        header.setExecutionAcknowledge( Soltavik_Acknowledgement.ACK_EXECUTION_FLAG );
        
        // create packet datafield
        Soltavik_PacketDF_EPS_PerFunc datafield = new Soltavik_PacketDF_EPS_PerFunc();
        
        // set hk channels
        for( int i=0; i<32; i++ )
        {
            // A channel is sent as enabled only if its box is both ticked and enabled. The enabled
            // state comes from hkNameChComboBoxActionPerformed, so a box ticked beyond the current
            // HK's channel count is sent as disabled. For example, with HK1 selected only channels
            // 0..6 are enabled, so a ticked CH 10 goes out as off.
            if( chs[i].isSelected() && chs[i].isEnabled() )
                datafield.setChannelEnabled( i, true );
            else
                datafield.setChannelEnabled( i, false );
        }
        
        // set various acquisition variables
        datafield.setAAVG( ( (Integer)AAvgSpinner.getModel().getValue() )&0x0F );
        // The masks match the spinner limits: AAVG is limited to 0..15 and ADEC to 0..255, so
        // valid spinner values pass through unchanged.
        datafield.setADEC( ( (Integer)ADecSpinner.getModel().getValue() )&0xFF );
        int ZDec = ((Integer)ZDecSpinner.getModel().getValue());
        // ZDEC (0..65535) is split into high and low bytes. For example, 1000 becomes high
        // (1000>>8)&0xFF = 3 and low 1000&0xFF = 232, and updatePacketArray rebuilds it as 3*256 +
        // 232 = 1000.
        datafield.setZDECH( ( ZDec>>8 )&0xFF );
        datafield.setZDECL( ( ZDec )&0xFF );
        // ZNUM uses the same 16-bit high/low split as ZDEC, within the spinner range of 0..65535.
        int ZNum = ((Integer)ZNumSpinner.getModel().getValue());
        datafield.setZNUMH( ( ZNum>>8 )&0xFF );
        datafield.setZNUML( ( ZNum )&0xFF );
        
        // set function and delay
        datafield.setFunctions( func );
        datafield.setExecutionDelayTime( 0 );
        
        // create packet and return
        return new Soltavik_GeneralTCTMPacket( header, datafield );
    }
    
    /**
     * Stores the dialog that will receive packets. It must be called before any send button is
     * pressed, because every handler calls setPacketArray and doClose on this reference.
     */
    @Override
    public void setParentDialog( Masat1_TC_NewTCDialog dialog )
    {
        this.dialog = dialog;
    }
    
    /**
     * Fills the spinner and channel lookup arrays from the individual widget fields, then applies
     * the channel enable state for the combo box's current selection. Everything that indexes
     * spinners or chs depends on this running first.
     */
    @Override
    public void initialize()
    {
        // assign GUI elements to some arrays for easy access
        spinners = new JSpinner[8];
        // The spinners are stored in D1..D8 order, so the array index equals the register byte
        // position.
        spinners[0] = jSpinner1;
        spinners[1] = jSpinner2;
        spinners[2] = jSpinner3;
        spinners[3] = jSpinner4;
        spinners[4] = jSpinner5;
        spinners[5] = jSpinner6;
        spinners[6] = jSpinner7;
        spinners[7] = jSpinner8;
        
        // There are 32 channel slots. Only the first 7, 12 or 20 are ever enabled, depending on
        // the selected HK.
        chs = new JCheckBox[32];
        // Each box is assigned by its channel number, not by the order in which initComponents
        // created it.
        chs[0] = jCheckBox000;
        chs[1] = jCheckBox001;
        chs[2] = jCheckBox002;
        chs[3] = jCheckBox003;
        chs[4] = jCheckBox004;
        chs[5] = jCheckBox005;
        chs[6] = jCheckBox006;
        chs[7] = jCheckBox007;
        chs[8] = jCheckBox008;
        chs[9] = jCheckBox009;
        chs[10] = jCheckBox010;
        chs[11] = jCheckBox011;
        chs[12] = jCheckBox012;
        chs[13] = jCheckBox013;
        chs[14] = jCheckBox014;
        chs[15] = jCheckBox015;
        chs[16] = jCheckBox016;
        chs[17] = jCheckBox017;
        chs[18] = jCheckBox018;
        chs[19] = jCheckBox019;
        chs[20] = jCheckBox020;
        chs[21] = jCheckBox021;
        chs[22] = jCheckBox022;
        chs[23] = jCheckBox023;
        chs[24] = jCheckBox024;
        chs[25] = jCheckBox025;
        chs[26] = jCheckBox026;
        chs[27] = jCheckBox027;
        chs[28] = jCheckBox028;
        chs[29] = jCheckBox029;
        chs[30] = jCheckBox030;
        chs[31] = jCheckBox031;
        
        // update check box states
        hkNameChComboBoxActionPerformed( null );
    }
    
    /**
     * Loads an existing packet into the widgets. Only packetArray[0] is read, so the array must
     * hold at least one packet. Any other service subtype, or a function outside the nine handled
     * here, leaves the widgets untouched.
     */
    @Override
    public void updatePacketArray( Soltavik_GeneralTCTMPacket[] packetArray )
    {
        // update GUI from packet array
        switch ( packetArray[0].getHeader().getServiceSubType() )
        {
            // The datafield is cast to the EPS perform-function type, so for this subtype the
            // packet must carry that datafield. The function number is mapped back to an
            // EPSFunctions value to choose which group of widgets to fill.
            case PERFORM_FUNCTION:
                // Chooses which widgets to fill from the function code alone.
                switch( EPSFunctions.getFunction( ( (Soltavik_PacketDF_EPS_PerFunc)packetArray[0].getDatafield() ).getFunctions().getNumber() ) )
                {
                    // The three HK units share one SYSTEM layout, so this branch does not change
                    // the HK selection. Only the flag boxes are updated.
                    case WRITE_HK1_SYSTEM:
                    case WRITE_HK2_SYSTEM:
                    case WRITE_HK3_SYSTEM:
                        // extract sys register content to GUI check boxes
                        byte sys = (byte)( (Soltavik_PacketDF_EPS_PerFunc)packetArray[0].getDatafield() ).getSystemRegister();
                        // The bits are read back at the same positions createWRSYSPacket writes
                        // them, 0 to 4 and 6. Bit 5 has no check box and is ignored.
                        ChipResetCheckBox.setSelected( Soltavik_PacketDF_EPS_PerFunc.isBitSet( sys, 0 ) );
                        FifoResetCheckBox.setSelected( Soltavik_PacketDF_EPS_PerFunc.isBitSet( sys, 1 ) );
                        TriggeredCheckBox.setSelected( Soltavik_PacketDF_EPS_PerFunc.isBitSet( sys, 2 ) );
                        EventResetCheckBox.setSelected( Soltavik_PacketDF_EPS_PerFunc.isBitSet( sys, 3 ) );
                        CoulombResetCheckBox.setSelected( Soltavik_PacketDF_EPS_PerFunc.isBitSet( sys, 4 ) );
                        // The Stop flag is at bit 6, which matches the position used when the
                        // packet is built.
                        StopCheckBox.setSelected( Soltavik_PacketDF_EPS_PerFunc.isBitSet( sys, 6 ) );
                        break;
                    // This branch fills only the eight D spinners and, like the SYSTEM branch,
                    // does not record which HK unit the packet was for.
                    case WRITE_HK1_SET:
                    case WRITE_HK2_SET:
                    case WRITE_HK3_SET:
                        // extract hk set register content to GUI spinners
                        byte[] b = ( (Soltavik_PacketDF_EPS_PerFunc)packetArray[0].getDatafield() ).getHkSetRegister();
                        // Each register byte goes into the spinner with the same index, so the
                        // register must hold no more than the eight spinners.
                        for( int i=0; i<b.length; i++ )
                        {
                            // Masking turns the signed byte back into 0..255, which keeps it
                            // within the spinner model's limits. For example, -56 becomes 200.
                            spinners[i].setValue( ( b[i] )&0xFF );
                        }
                        break;
                    // This branch restores the HK selection, the channel boxes and the four
                    // acquisition spinners.
                    case SET_HK1_CHANNELS:
                    case SET_HK2_CHANNELS:
                    case SET_HK3_CHANNELS:
                        // max is the channel count for the HK unit: 7 for HK1, 12 for HK2 and 20
                        // for HK3. These are the same counts hkNameChComboBoxActionPerformed uses
                        // to enable boxes.
                        int max = 0;
                        // set combo box following the function
                        if( EPSFunctions.getFunction( ( (Soltavik_PacketDF_EPS_PerFunc)packetArray[0].getDatafield() ).getFunctions().getNumber() ) == EPSFunctions.SET_HK1_CHANNELS )
                        {
                            // Changing the selection runs the combo box's action listener, which
                            // re-applies the channel enable state for the new HK.
                            hkNameChComboBox.setSelectedIndex( 0 );
                            // The HK1 case copies channels 0..6 from the packet.
                            max = 7;
                        }
                        else if( EPSFunctions.getFunction( ( (Soltavik_PacketDF_EPS_PerFunc)packetArray[0].getDatafield() ).getFunctions().getNumber() ) == EPSFunctions.SET_HK2_CHANNELS )
                        {
                            hkNameChComboBox.setSelectedIndex( 1 );
                            max = 12;
                        }
                        else if( EPSFunctions.getFunction( ( (Soltavik_PacketDF_EPS_PerFunc)packetArray[0].getDatafield() ).getFunctions().getNumber() ) == EPSFunctions.SET_HK3_CHANNELS )
                        {
                            hkNameChComboBox.setSelectedIndex( 2 );
                            max = 20;
                        }
                        
                        // set check boxes following the packet
                        for( int i=0; i<max; i++ )
                        {
                            // Only channels below max are copied. Boxes from max up to 31 keep
                            // whatever state they had before.
                            chs[i].setSelected( ( (Soltavik_PacketDF_EPS_PerFunc)packetArray[0].getDatafield() ).isChannelEnabled( i ) );
                        }
                        
                        // set spinners
                        AAvgSpinner.getModel().setValue( ( (Soltavik_PacketDF_EPS_PerFunc)packetArray[0].getDatafield() ).getAAVG()&0x0F );
                        // The mask keeps ADEC within 0..255, and the AAVG line above keeps it
                        // within 0..15, matching each spinner model.
                        ADecSpinner.getModel().setValue( ( (Soltavik_PacketDF_EPS_PerFunc)packetArray[0].getDatafield() ).getADEC()&0xFF );
                        // The high/low bytes are joined back into one 16-bit ZDEC value, reversing
                        // the split in createSetChannelPacket. For example, high 3 and low 232
                        // give 1000.
                        int ZDec = ( ( (Soltavik_PacketDF_EPS_PerFunc)packetArray[0].getDatafield() ).getZDECH()<<8 )+( (Soltavik_PacketDF_EPS_PerFunc)packetArray[0].getDatafield() ).getZDECL();
                        ZDecSpinner.getModel().setValue( ZDec );
                        // ZNUM is rebuilt the same way from its high and low bytes.
                        int ZNum = ( ( (Soltavik_PacketDF_EPS_PerFunc)packetArray[0].getDatafield() ).getZNUMH()<<8 )+( (Soltavik_PacketDF_EPS_PerFunc)packetArray[0].getDatafield() ).getZNUML();
                        ZNumSpinner.getModel().setValue( ZNum );
                        break;
                }
                break;
        }
        
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings( "unchecked" )
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {

        // Creates every widget first. The code below then styles each one and places it at fixed
        // coordinates.
        jPanel1 = new JPanel();
        jPanel5 = new JPanel();
        jPanel110 = new JPanel();
        jLabel186 = new JLabel();
        ChipResetCheckBox = new JCheckBox();
        FifoResetCheckBox = new JCheckBox();
        TriggeredCheckBox = new JCheckBox();
        EventResetCheckBox = new JCheckBox();
        CoulombResetCheckBox = new JCheckBox();
        StopCheckBox = new JCheckBox();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jPanel6 = new JPanel();
        jPanel111 = new JPanel();
        jLabel187 = new JLabel();
        jSpinner1 = new JSpinner();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jSpinner2 = new JSpinner();
        jLabel3 = new JLabel();
        jSpinner3 = new JSpinner();
        jLabel4 = new JLabel();
        jSpinner4 = new JSpinner();
        jLabel7 = new JLabel();
        jSpinner5 = new JSpinner();
        jLabel8 = new JLabel();
        jSpinner6 = new JSpinner();
        jLabel9 = new JLabel();
        jSpinner7 = new JSpinner();
        jLabel10 = new JLabel();
        jSpinner8 = new JSpinner();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jButton6 = new JButton();
        jPanel7 = new JPanel();
        jPanel112 = new JPanel();
        jLabel188 = new JLabel();
        ADecSpinner = new JSpinner();
        AAvgSpinner = new JSpinner();
        ZDecSpinner = new JSpinner();
        ZNumSpinner = new JSpinner();
        jCheckBox000 = new JCheckBox();
        jCheckBox001 = new JCheckBox();
        jCheckBox002 = new JCheckBox();
        jCheckBox003 = new JCheckBox();
        jCheckBox007 = new JCheckBox();
        jCheckBox006 = new JCheckBox();
        jCheckBox005 = new JCheckBox();
        jCheckBox004 = new JCheckBox();
        jCheckBox015 = new JCheckBox();
        jCheckBox014 = new JCheckBox();
        jCheckBox013 = new JCheckBox();
        jCheckBox012 = new JCheckBox();
        jCheckBox011 = new JCheckBox();
        jCheckBox010 = new JCheckBox();
        jCheckBox009 = new JCheckBox();
        jCheckBox008 = new JCheckBox();
        jCheckBox023 = new JCheckBox();
        jCheckBox022 = new JCheckBox();
        jCheckBox021 = new JCheckBox();
        jCheckBox020 = new JCheckBox();
        jCheckBox019 = new JCheckBox();
        jCheckBox018 = new JCheckBox();
        jCheckBox017 = new JCheckBox();
        jCheckBox016 = new JCheckBox();
        jCheckBox031 = new JCheckBox();
        jCheckBox030 = new JCheckBox();
        jCheckBox029 = new JCheckBox();
        jCheckBox028 = new JCheckBox();
        jCheckBox027 = new JCheckBox();
        jCheckBox026 = new JCheckBox();
        jCheckBox025 = new JCheckBox();
        jCheckBox024 = new JCheckBox();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();
        hkNameChComboBox = new JComboBox<>();
        jButton7 = new JButton();

        // AbsoluteConstraints take x, y, width and height, and -1 means the component's preferred
        // size.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // jPanel1 holds three white sections stacked vertically: SYSTEM register at y=12, SET
        // register at y=91 and channel configuration at y=185.
        jPanel1.setBackground(new java.awt.Color(225, 225, 225));
        jPanel1.setMaximumSize(new java.awt.Dimension(880, 675));
        jPanel1.setMinimumSize(new java.awt.Dimension(880, 675));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel5.setBackground(new java.awt.Color(255, 255, 255));
        jPanel5.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel5.setMaximumSize(new java.awt.Dimension(568, 109));
        jPanel5.setMinimumSize(new java.awt.Dimension(568, 109));
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel110.setBackground(new java.awt.Color(40, 55, 82));
        jPanel110.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel110.setMaximumSize(new java.awt.Dimension(564, 22));
        jPanel110.setMinimumSize(new java.awt.Dimension(564, 22));
        jPanel110.setPreferredSize(new java.awt.Dimension(564, 22));
        jPanel110.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel186.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel186.setForeground(new java.awt.Color(255, 255, 255));
        jLabel186.setText("Write SYSTEM Register");
        jLabel186.setAlignmentY(0.0F);
        jLabel186.setDoubleBuffered(true);
        jPanel110.add(jLabel186, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 5, -1, -1));

        // Places the dark title bar at the top of the SYSTEM section.
        jPanel5.add(jPanel110, new org.netbeans.lib.awtextra.AbsoluteConstraints(2, 2, 988, -1));

        // Each of the six flag boxes below maps to one bit in createWRSYSPacket. Their
        // left-to-right order on screen does not follow bit order; Triggered (bit 2) is placed
        // last.
        ChipResetCheckBox.setBackground(new java.awt.Color(255, 255, 255));
        ChipResetCheckBox.setText("Chip Reset");
        jPanel5.add(ChipResetCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, -1, -1));

        FifoResetCheckBox.setBackground(new java.awt.Color(255, 255, 255));
        FifoResetCheckBox.setText("Fifo Reset");
        jPanel5.add(FifoResetCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 40, -1, -1));

        TriggeredCheckBox.setBackground(new java.awt.Color(255, 255, 255));
        TriggeredCheckBox.setText("Triggered");
        jPanel5.add(TriggeredCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 40, -1, -1));

        EventResetCheckBox.setBackground(new java.awt.Color(255, 255, 255));
        EventResetCheckBox.setText("Event Reset");
        jPanel5.add(EventResetCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 40, -1, -1));

        CoulombResetCheckBox.setBackground(new java.awt.Color(255, 255, 255));
        CoulombResetCheckBox.setText("Coulomb Reset");
        jPanel5.add(CoulombResetCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 40, -1, -1));

        StopCheckBox.setBackground(new java.awt.Color(255, 255, 255));
        StopCheckBox.setText("All Channel Stop");
        jPanel5.add(StopCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 40, -1, -1));

        // Button labels and handler names do not line up: jButton3 is HK1, jButton2 is HK2 and
        // jButton1 is HK3. Each handler picks the matching WRITE_HKn_SYSTEM function.
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/DesignElements/Icons/cog.png"))); // NOI18N
        jButton1.setText("HK3");
        jButton1.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 30, -1, -1));

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/DesignElements/Icons/cog.png"))); // NOI18N
        jButton2.setText("HK2");
        jButton2.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 30, -1, -1));

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/DesignElements/Icons/cog.png"))); // NOI18N
        jButton3.setText("HK1");
        jButton3.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 30, -1, -1));

        // Places the SYSTEM section at the top of jPanel1.
        jPanel1.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 12, 900, 73));

        jPanel6.setBackground(new java.awt.Color(255, 255, 255));
        jPanel6.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel6.setMaximumSize(new java.awt.Dimension(568, 109));
        jPanel6.setMinimumSize(new java.awt.Dimension(568, 109));
        jPanel6.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel111.setBackground(new java.awt.Color(40, 55, 82));
        jPanel111.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel111.setMaximumSize(new java.awt.Dimension(564, 22));
        jPanel111.setMinimumSize(new java.awt.Dimension(564, 22));
        jPanel111.setPreferredSize(new java.awt.Dimension(564, 22));
        jPanel111.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel187.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel187.setForeground(new java.awt.Color(255, 255, 255));
        jLabel187.setText("Write SET Register");
        jLabel187.setAlignmentY(0.0F);
        jLabel187.setDoubleBuffered(true);
        jPanel111.add(jLabel187, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 5, -1, -1));

        jPanel6.add(jPanel111, new org.netbeans.lib.awtextra.AbsoluteConstraints(2, 2, 988, -1));

        // Each D spinner allows 0..255 in steps of 1, which is the range of one register byte.
        jSpinner1.setModel(new javax.swing.SpinnerNumberModel(0, 0, 255, 1));
        jPanel6.add(jSpinner1, new org.netbeans.lib.awtextra.AbsoluteConstraints(14, 33, -1, -1));

        jLabel1.setText("D1");
        jPanel6.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(33, 62, -1, -1));

        jLabel2.setText("D2");
        jPanel6.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(107, 62, -1, -1));

        jSpinner2.setModel(new javax.swing.SpinnerNumberModel(0, 0, 255, 1));
        jPanel6.add(jSpinner2, new org.netbeans.lib.awtextra.AbsoluteConstraints(88, 33, -1, -1));

        jLabel3.setText("D3");
        jPanel6.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(181, 62, -1, -1));

        jSpinner3.setModel(new javax.swing.SpinnerNumberModel(0, 0, 255, 1));
        jPanel6.add(jSpinner3, new org.netbeans.lib.awtextra.AbsoluteConstraints(162, 33, -1, -1));

        jLabel4.setText("D4");
        jPanel6.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(255, 62, -1, -1));

        jSpinner4.setModel(new javax.swing.SpinnerNumberModel(0, 0, 255, 1));
        jPanel6.add(jSpinner4, new org.netbeans.lib.awtextra.AbsoluteConstraints(236, 33, -1, -1));

        jLabel7.setText("D5");
        jPanel6.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(329, 62, -1, -1));

        jSpinner5.setModel(new javax.swing.SpinnerNumberModel(0, 0, 255, 1));
        jPanel6.add(jSpinner5, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 33, -1, -1));

        jLabel8.setText("D6");
        jPanel6.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(403, 62, -1, -1));

        jSpinner6.setModel(new javax.swing.SpinnerNumberModel(0, 0, 255, 1));
        jPanel6.add(jSpinner6, new org.netbeans.lib.awtextra.AbsoluteConstraints(384, 33, -1, -1));

        jLabel9.setText("D7");
        jPanel6.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(477, 62, -1, -1));

        jSpinner7.setModel(new javax.swing.SpinnerNumberModel(0, 0, 255, 1));
        jPanel6.add(jSpinner7, new org.netbeans.lib.awtextra.AbsoluteConstraints(458, 33, -1, -1));

        jLabel10.setText("D8");
        jPanel6.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(551, 62, -1, -1));

        jSpinner8.setModel(new javax.swing.SpinnerNumberModel(0, 0, 255, 1));
        jPanel6.add(jSpinner8, new org.netbeans.lib.awtextra.AbsoluteConstraints(532, 33, -1, -1));

        // The SET section uses the same reversed labelling: jButton6 sends HK1, jButton5 HK2 and
        // jButton4 HK3.
        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/DesignElements/Icons/cog.png"))); // NOI18N
        jButton4.setText("HK3");
        jButton4.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel6.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 30, -1, -1));

        jButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/DesignElements/Icons/cog.png"))); // NOI18N
        jButton5.setText("HK2");
        jButton5.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel6.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 30, -1, -1));

        jButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/DesignElements/Icons/cog.png"))); // NOI18N
        jButton6.setText("HK1");
        jButton6.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel6.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 30, -1, -1));

        // Places the SET section below the SYSTEM section.
        jPanel1.add(jPanel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 91, 900, 88));

        jPanel7.setBackground(new java.awt.Color(255, 255, 255));
        jPanel7.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel7.setMaximumSize(new java.awt.Dimension(568, 109));
        jPanel7.setMinimumSize(new java.awt.Dimension(568, 109));
        jPanel7.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel112.setBackground(new java.awt.Color(40, 55, 82));
        jPanel112.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel112.setMaximumSize(new java.awt.Dimension(564, 22));
        jPanel112.setMinimumSize(new java.awt.Dimension(564, 22));
        jPanel112.setPreferredSize(new java.awt.Dimension(564, 22));
        jPanel112.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel188.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel188.setForeground(new java.awt.Color(255, 255, 255));
        jLabel188.setText("Set Channel Configuration Register");
        jLabel188.setAlignmentY(0.0F);
        jLabel188.setDoubleBuffered(true);
        jPanel112.add(jLabel188, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 5, -1, -1));

        jPanel7.add(jPanel112, new org.netbeans.lib.awtextra.AbsoluteConstraints(2, 2, 988, -1));

        // ADEC allows 0..255, matching the 0xFF mask used when it is written into the packet.
        ADecSpinner.setModel(new javax.swing.SpinnerNumberModel(0, 0, 255, 1));
        ADecSpinner.setMaximumSize(new Dimension(50, 20));
        ADecSpinner.setMinimumSize(new Dimension(50, 20));
        ADecSpinner.setPreferredSize(new Dimension(50, 20));
        jPanel7.add(ADecSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(66, 56, 83, -1));

        // AAVG allows only 0..15, matching the 0x0F mask used on both the write and the read path.
        AAvgSpinner.setModel(new javax.swing.SpinnerNumberModel(0, 0, 15, 1));
        AAvgSpinner.setMaximumSize(new Dimension(50, 20));
        AAvgSpinner.setMinimumSize(new Dimension(50, 20));
        AAvgSpinner.setPreferredSize(new Dimension(50, 20));
        jPanel7.add(AAvgSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(66, 82, 83, -1));

        // ZDEC allows 0..65535, the widest value that the high/low byte split can carry.
        ZDecSpinner.setModel(new javax.swing.SpinnerNumberModel(0, 0, 65535, 1));
        ZDecSpinner.setMaximumSize(new Dimension(50, 20));
        ZDecSpinner.setMinimumSize(new Dimension(50, 20));
        ZDecSpinner.setPreferredSize(new Dimension(50, 20));
        jPanel7.add(ZDecSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(66, 108, 83, -1));

        // ZNUM has the same 0..65535 limit as ZDEC, for the same reason.
        ZNumSpinner.setModel(new javax.swing.SpinnerNumberModel(0, 0, 65535, 1));
        ZNumSpinner.setMaximumSize(new Dimension(50, 20));
        ZNumSpinner.setMinimumSize(new Dimension(50, 20));
        ZNumSpinner.setPreferredSize(new Dimension(50, 20));
        jPanel7.add(ZNumSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(66, 134, 83, -1));

        // The channel boxes form a 4 by 8 grid: channels 0..7 down the first column, then 8..15,
        // 16..23 and 24..31 in the next columns.
        jCheckBox000.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox000.setText("CH 00");
        jPanel7.add(jCheckBox000, new org.netbeans.lib.awtextra.AbsoluteConstraints(239, 30, -1, -1));

        jCheckBox001.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox001.setText("CH 01");
        jPanel7.add(jCheckBox001, new org.netbeans.lib.awtextra.AbsoluteConstraints(239, 53, -1, -1));

        jCheckBox002.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox002.setText("CH 02");
        jPanel7.add(jCheckBox002, new org.netbeans.lib.awtextra.AbsoluteConstraints(239, 76, -1, -1));

        jCheckBox003.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox003.setText("CH 03");
        jPanel7.add(jCheckBox003, new org.netbeans.lib.awtextra.AbsoluteConstraints(239, 99, -1, -1));

        jCheckBox007.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox007.setText("CH 07");
        jPanel7.add(jCheckBox007, new org.netbeans.lib.awtextra.AbsoluteConstraints(239, 191, -1, -1));

        jCheckBox006.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox006.setText("CH 06");
        jPanel7.add(jCheckBox006, new org.netbeans.lib.awtextra.AbsoluteConstraints(239, 168, -1, -1));

        jCheckBox005.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox005.setText("CH 05");
        jPanel7.add(jCheckBox005, new org.netbeans.lib.awtextra.AbsoluteConstraints(239, 145, -1, -1));

        jCheckBox004.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox004.setText("CH 04");
        jPanel7.add(jCheckBox004, new org.netbeans.lib.awtextra.AbsoluteConstraints(239, 122, -1, -1));

        jCheckBox015.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox015.setText("CH 15");
        jPanel7.add(jCheckBox015, new org.netbeans.lib.awtextra.AbsoluteConstraints(302, 191, -1, -1));

        jCheckBox014.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox014.setText("CH 14");
        jPanel7.add(jCheckBox014, new org.netbeans.lib.awtextra.AbsoluteConstraints(302, 168, -1, -1));

        jCheckBox013.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox013.setText("CH 13");
        jPanel7.add(jCheckBox013, new org.netbeans.lib.awtextra.AbsoluteConstraints(302, 145, -1, -1));

        jCheckBox012.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox012.setText("CH 12");
        jPanel7.add(jCheckBox012, new org.netbeans.lib.awtextra.AbsoluteConstraints(302, 122, -1, -1));

        jCheckBox011.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox011.setText("CH 11");
        jPanel7.add(jCheckBox011, new org.netbeans.lib.awtextra.AbsoluteConstraints(302, 99, -1, -1));

        jCheckBox010.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox010.setText("CH 10");
        jPanel7.add(jCheckBox010, new org.netbeans.lib.awtextra.AbsoluteConstraints(302, 76, -1, -1));

        jCheckBox009.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox009.setText("CH 09");
        jPanel7.add(jCheckBox009, new org.netbeans.lib.awtextra.AbsoluteConstraints(302, 53, -1, -1));

        jCheckBox008.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox008.setText("CH 08");
        jPanel7.add(jCheckBox008, new org.netbeans.lib.awtextra.AbsoluteConstraints(302, 30, -1, -1));

        jCheckBox023.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox023.setText("CH 23");
        jPanel7.add(jCheckBox023, new org.netbeans.lib.awtextra.AbsoluteConstraints(365, 191, -1, -1));

        jCheckBox022.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox022.setText("CH 22");
        jPanel7.add(jCheckBox022, new org.netbeans.lib.awtextra.AbsoluteConstraints(365, 168, -1, -1));

        jCheckBox021.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox021.setText("CH 21");
        jPanel7.add(jCheckBox021, new org.netbeans.lib.awtextra.AbsoluteConstraints(365, 145, -1, -1));

        jCheckBox020.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox020.setText("CH 20");
        jPanel7.add(jCheckBox020, new org.netbeans.lib.awtextra.AbsoluteConstraints(365, 122, -1, -1));

        jCheckBox019.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox019.setText("CH 19");
        jPanel7.add(jCheckBox019, new org.netbeans.lib.awtextra.AbsoluteConstraints(365, 99, -1, -1));

        jCheckBox018.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox018.setText("CH 18");
        jPanel7.add(jCheckBox018, new org.netbeans.lib.awtextra.AbsoluteConstraints(365, 76, -1, -1));

        jCheckBox017.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox017.setText("CH 17");
        jPanel7.add(jCheckBox017, new org.netbeans.lib.awtextra.AbsoluteConstraints(365, 53, -1, -1));

        jCheckBox016.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox016.setText("CH 16");
        jPanel7.add(jCheckBox016, new org.netbeans.lib.awtextra.AbsoluteConstraints(365, 30, -1, -1));

        jCheckBox031.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox031.setText("CH 31");
        jPanel7.add(jCheckBox031, new org.netbeans.lib.awtextra.AbsoluteConstraints(428, 191, -1, -1));

        jCheckBox030.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox030.setText("CH 30");
        jPanel7.add(jCheckBox030, new org.netbeans.lib.awtextra.AbsoluteConstraints(428, 168, -1, -1));

        jCheckBox029.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox029.setText("CH 29");
        jPanel7.add(jCheckBox029, new org.netbeans.lib.awtextra.AbsoluteConstraints(428, 145, -1, -1));

        jCheckBox028.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox028.setText("CH 28");
        jPanel7.add(jCheckBox028, new org.netbeans.lib.awtextra.AbsoluteConstraints(428, 122, -1, -1));

        jCheckBox027.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox027.setText("CH 27");
        jPanel7.add(jCheckBox027, new org.netbeans.lib.awtextra.AbsoluteConstraints(428, 99, -1, -1));

        jCheckBox026.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox026.setText("CH 26");
        jPanel7.add(jCheckBox026, new org.netbeans.lib.awtextra.AbsoluteConstraints(428, 76, -1, -1));

        jCheckBox025.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox025.setText("CH 25");
        jPanel7.add(jCheckBox025, new org.netbeans.lib.awtextra.AbsoluteConstraints(428, 53, -1, -1));

        jCheckBox024.setBackground(new java.awt.Color(255, 255, 255));
        jCheckBox024.setText("CH 24");
        jPanel7.add(jCheckBox024, new org.netbeans.lib.awtextra.AbsoluteConstraints(428, 30, -1, -1));

        jLabel11.setText("Channels:");
        jPanel7.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(164, 33, -1, -1));

        jLabel12.setText("ADEC:");
        jPanel7.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(14, 58, -1, -1));

        jLabel13.setText("AAVG:");
        jPanel7.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(14, 84, -1, -1));

        jLabel14.setText("ZDEC:");
        jPanel7.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(14, 110, -1, -1));

        jLabel15.setText("ZNUM:");
        jPanel7.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(14, 136, -1, -1));

        jLabel16.setText("HK:");
        jPanel7.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(14, 33, -1, -1));

        // The list index matters: 0, 1 and 2 are HK1, HK2 and HK3 in both jButton7ActionPerformed
        // and hkNameChComboBoxActionPerformed.
        hkNameChComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "HK1", "HK2", "HK3" }));
        hkNameChComboBox.setMaximumSize(new java.awt.Dimension(50, 32767));
        hkNameChComboBox.setMinimumSize(new java.awt.Dimension(50, 18));
        hkNameChComboBox.setPreferredSize(new java.awt.Dimension(50, 20));
        // Every selection change, whether from the user or from updatePacketArray, runs the
        // handler that enables or disables the channel boxes.
        hkNameChComboBox.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                hkNameChComboBoxActionPerformed(evt);
            }
        });
        jPanel7.add(hkNameChComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(66, 30, 83, -1));

        // Unlike the SYSTEM and SET sections, channel configuration has one send button, and the
        // combo box chooses the HK unit.
        jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/DesignElements/Icons/cog.png"))); // NOI18N
        jButton7.setText("Configure channels");
        jButton7.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel7.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 30, -1, -1));

        // Places the channel configuration section at the bottom of jPanel1.
        jPanel1.add(jPanel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 185, 900, 223));

        // Adds jPanel1 to this panel at the origin, 920 wide and at preferred height.
        add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 920, -1));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Sends a SYSTEM register write for HK1, built from the current flag boxes. setParentDialog
     * must already have been called, since dialog is dereferenced here.
     */
    private void jButton3ActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_jButton3ActionPerformed
    {//GEN-HEADEREND:event_jButton3ActionPerformed
        // The dialog takes an array, but every send handler here puts exactly one packet in it.
        Soltavik_GeneralTCTMPacket[] packetArray = new Soltavik_GeneralTCTMPacket[1];
        packetArray[0] = createWRSYSPacket( EPSFunctions.WRITE_HK1_SYSTEM );
        // The packet array is handed over before doClose(1) is called, so the dialog already holds
        // the command at that point.
        dialog.setPacketArray( packetArray );
        dialog.doClose( 1 );
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Sends the SYSTEM register write for HK2.
     */
    private void jButton2ActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_jButton2ActionPerformed
    {//GEN-HEADEREND:event_jButton2ActionPerformed
        Soltavik_GeneralTCTMPacket[] packetArray = new Soltavik_GeneralTCTMPacket[1];
        packetArray[0] = createWRSYSPacket( EPSFunctions.WRITE_HK2_SYSTEM );
        dialog.setPacketArray( packetArray );
        dialog.doClose( 1 );
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Sends the SYSTEM register write for HK3, even though the handler is named after jButton1.
     */
    private void jButton1ActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_jButton1ActionPerformed
    {//GEN-HEADEREND:event_jButton1ActionPerformed
        Soltavik_GeneralTCTMPacket[] packetArray = new Soltavik_GeneralTCTMPacket[1];
        packetArray[0] = createWRSYSPacket( EPSFunctions.WRITE_HK3_SYSTEM );
        dialog.setPacketArray( packetArray );
        dialog.doClose( 1 );
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Sends the eight SET register bytes for HK1. This needs initialize to have filled the
     * spinners array.
     */
    private void jButton6ActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_jButton6ActionPerformed
    {//GEN-HEADEREND:event_jButton6ActionPerformed
        Soltavik_GeneralTCTMPacket[] packetArray = new Soltavik_GeneralTCTMPacket[1];
        packetArray[0] = createWRSETPacket( EPSFunctions.WRITE_HK1_SET );
        dialog.setPacketArray( packetArray );
        dialog.doClose( 1 );
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Sends the SET register write for HK2.
     */
    private void jButton5ActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_jButton5ActionPerformed
    {//GEN-HEADEREND:event_jButton5ActionPerformed
        Soltavik_GeneralTCTMPacket[] packetArray = new Soltavik_GeneralTCTMPacket[1];
        packetArray[0] = createWRSETPacket( EPSFunctions.WRITE_HK2_SET );
        dialog.setPacketArray( packetArray );
        dialog.doClose( 1 );
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * Sends the SET register write for HK3.
     */
    private void jButton4ActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_jButton4ActionPerformed
    {//GEN-HEADEREND:event_jButton4ActionPerformed
        Soltavik_GeneralTCTMPacket[] packetArray = new Soltavik_GeneralTCTMPacket[1];
        packetArray[0] = createWRSETPacket( EPSFunctions.WRITE_HK3_SET );
        dialog.setPacketArray( packetArray );
        dialog.doClose( 1 );
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Sends a channel configuration for whichever HK is selected in the combo box.
     */
    private void jButton7ActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_jButton7ActionPerformed
    {//GEN-HEADEREND:event_jButton7ActionPerformed
        Soltavik_GeneralTCTMPacket[] packetArray = new Soltavik_GeneralTCTMPacket[1];
        // The combo box index decides the function code. Index 1 is HK2 and index 2 is HK3.
        switch( hkNameChComboBox.getSelectedIndex() )
        {
            case 1:
                packetArray[0] = createSetChannelPacket( EPSFunctions.SET_HK2_CHANNELS );
                break;
            case 2:
                packetArray[0] = createSetChannelPacket( EPSFunctions.SET_HK3_CHANNELS );
                break;
            // Index 0, and any other index such as -1 when nothing is selected, falls back to HK1.
            case 0:
            default:
                packetArray[0] = createSetChannelPacket( EPSFunctions.SET_HK1_CHANNELS );
                break;
        }
        // Hands the packet to the dialog, then calls doClose(1), in the same order as the other
        // send handlers.
        dialog.setPacketArray( packetArray );
        dialog.doClose( 1 );
    }//GEN-LAST:event_jButton7ActionPerformed

    /**
     * Enables only the channel boxes the selected HK unit has and disables the rest, without
     * changing their ticked state. The event argument is not used, so initialize can call this
     * with null. It needs chs to be filled first.
     */
    private void hkNameChComboBoxActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_hkNameChComboBoxActionPerformed
    {//GEN-HEADEREND:event_hkNameChComboBoxActionPerformed
        int max = 0;
        
        // Maps the selection to a channel count: HK2 has 12 and HK3 has 20.
        switch( hkNameChComboBox.getSelectedIndex() )
        {
            case 1:
                max = 12;
                break;
            case 2:
                max = 20;
                break;
            // HK1, and any unexpected index, gets 7 channels. updatePacketArray uses the same
            // fallback count.
            case 0:
            default:
                max = 7;
                break;
        }
        
        // Runs over all 32 boxes, so boxes at or above max are disabled again whenever the HK
        // changes.
        for( int i=0; i<32; i++ )
        {
            // For example, with HK2 (max 12), CH 00 to CH 11 are enabled and CH 12 to CH 31 are
            // disabled. createSetChannelPacket then sends those disabled channels as off.
            chs[i].setEnabled( i < max );
        }
    }//GEN-LAST:event_hkNameChComboBoxActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JSpinner AAvgSpinner;
    /**
     * Widget fields are read directly by the packet builders and updatePacketArray. The D spinners
     * and channel boxes are reached through the spinners and chs arrays instead.
     */
    private JSpinner ADecSpinner;
    private JCheckBox ChipResetCheckBox;
    private JCheckBox CoulombResetCheckBox;
    private JCheckBox EventResetCheckBox;
    private JCheckBox FifoResetCheckBox;
    private JCheckBox StopCheckBox;
    private JCheckBox TriggeredCheckBox;
    private JSpinner ZDecSpinner;
    private JSpinner ZNumSpinner;
    /**
     * The selected index of this box (0, 1, 2) is the HK selector for the channel configuration
     * section.
     */
    private JComboBox hkNameChComboBox;
    /**
     * jButton1 to jButton3 send the SYSTEM write, jButton4 to jButton6 send the SET write, and
     * jButton7 sends the channel configuration.
     */
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    /**
     * Each jCheckBox field's three digits give its channel number and its index in chs.
     */
    private JCheckBox jCheckBox000;
    private JCheckBox jCheckBox001;
    private JCheckBox jCheckBox002;
    private JCheckBox jCheckBox003;
    private JCheckBox jCheckBox004;
    private JCheckBox jCheckBox005;
    private JCheckBox jCheckBox006;
    private JCheckBox jCheckBox007;
    private JCheckBox jCheckBox008;
    private JCheckBox jCheckBox009;
    private JCheckBox jCheckBox010;
    private JCheckBox jCheckBox011;
    private JCheckBox jCheckBox012;
    private JCheckBox jCheckBox013;
    private JCheckBox jCheckBox014;
    private JCheckBox jCheckBox015;
    private JCheckBox jCheckBox016;
    private JCheckBox jCheckBox017;
    private JCheckBox jCheckBox018;
    private JCheckBox jCheckBox019;
    private JCheckBox jCheckBox020;
    private JCheckBox jCheckBox021;
    private JCheckBox jCheckBox022;
    private JCheckBox jCheckBox023;
    private JCheckBox jCheckBox024;
    private JCheckBox jCheckBox025;
    private JCheckBox jCheckBox026;
    private JCheckBox jCheckBox027;
    private JCheckBox jCheckBox028;
    private JCheckBox jCheckBox029;
    private JCheckBox jCheckBox030;
    private JCheckBox jCheckBox031;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel186;
    private JLabel jLabel187;
    private JLabel jLabel188;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel110;
    private JPanel jPanel111;
    private JPanel jPanel112;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    /**
     * jSpinner1 to jSpinner8 hold register bytes D1 to D8 and become spinners[0] to spinners[7].
     */
    private JSpinner jSpinner1;
    private JSpinner jSpinner2;
    private JSpinner jSpinner3;
    private JSpinner jSpinner4;
    private JSpinner jSpinner5;
    private JSpinner jSpinner6;
    private JSpinner jSpinner7;
    private JSpinner jSpinner8;
    // End of variables declaration//GEN-END:variables
}
