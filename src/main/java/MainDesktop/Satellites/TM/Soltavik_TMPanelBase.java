/*
 * Arranges telemetry data panels in a horizontal box of vertical columns and passes incoming
 * packets to them. displayPacket moves onto the Swing event thread and offers every value in the
 * packet to every panel in panelList; each panel ignores IDs it does not hold. fadeValues asks
 * each panel to grey its stale values. The columns and panelList are protected, and they are
 * created here but not added to this panel or filled.
 */
package MainDesktop.Satellites.TM;

import MainDesktop.MainMDI;
import MainDesktop.Satellites.SatellitePacketDisplayInterface;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import soltavik.telemetry.packet.Soltavik_GeneralTCTMPacket;
import soltavik.telemetry.packet.datafield.Soltavik_TMDataValue;

public class Soltavik_TMPanelBase extends JPanel implements SatellitePacketDisplayInterface {
    /**
     * Only panels in this list receive packet values and fade calls.
     */
    protected ArrayList<Soltavik_TMDataPanel> panelList = new ArrayList<Soltavik_TMDataPanel>();
    protected JPanel col1;
    protected JPanel col2;
    protected JPanel col3;
    protected JPanel col4;
    protected JPanel rFill;

    public Soltavik_TMPanelBase(){
        // Top alignment keeps columns of different heights lined up at the top edge of the
        // horizontal box.
        this.setPreferredSize(new Dimension(1044, 490));
        this.setBackground(new Color(225, 225, 225));
        this.setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
        col1 = getColumn();
        col2 = getColumn();
        col3 = getColumn();
        col4 = getColumn();
        rFill = getColumn();
        col1.setAlignmentY(TOP_ALIGNMENT);
        col2.setAlignmentY(TOP_ALIGNMENT);
        col3.setAlignmentY(TOP_ALIGNMENT);
        col4.setAlignmentY(TOP_ALIGNMENT);
    }

    /**
     * Each column stacks its children vertically on the same grey as the base panel.
     */
    private JPanel getColumn()
    {
        JPanel panel = new JPanel();
        panel.setBackground(new Color(225, 225, 225));
        panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
        return panel;
    }

    public void fadeValues(){
        for(Soltavik_TMDataPanel p : panelList)
        {
            p.fade();
        }
    }

    /**
     * Makes panels × values calls to setValue, all run later on the event thread, so the method
     * returns before any label changes.
     */
    public void displayPacket(final Soltavik_GeneralTCTMPacket packet) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                List<Soltavik_TMDataValue> list = packet.getDatafield().getDataList();
                for(Soltavik_TMDataPanel p : panelList)
                {
                    for(Soltavik_TMDataValue d : list)
                    {
                        p.setValue(d);
                    }
                }
            }
        });
    }

    /**
     * Does nothing, and the MainMDI reference is not kept.
     */
    public void registerMainMDI(MainMDI mainMDI){

    }

}
