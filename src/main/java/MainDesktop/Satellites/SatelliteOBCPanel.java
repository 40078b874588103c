/*
 * Builds the on-board computer telemetry page: initialize() places four size-capped columns in
 * sequence, separated by 4-pixel spacers, with the inherited rFill component last. It then creates
 * twelve Soltavik_TMDataPanel instances, four, four, three and one per column. Each panel is
 * registered in the inherited panelList and stacked in its column before it is configured.
 * Configuration then follows one sequence per panel: initialize(), setTitle, column widths, and a
 * run of addData calls that fetch entries from the static Masat1Controller.TMDataContainer by
 * integer identifier.
 */
package MainDesktop.Satellites;

import Application.LoadableComponentInterface;

import MainDesktop.Satellites.Soltavik.Masat1Controller;
import MainDesktop.Satellites.TM.Soltavik_TMDataPanel;
import MainDesktop.Satellites.TM.Soltavik_TMPanelBase;

import java.awt.Dimension;
import java.util.List;

import javax.swing.Box;

/**
 * Panel for the OBC telemetry groups; col1 to col4, rFill and panelList are inherited from
 * Soltavik_TMPanelBase and must exist before initialize() runs, since every step below uses them.
 */
public class SatelliteOBCPanel extends Soltavik_TMPanelBase implements LoadableComponentInterface
{
    /**
     * <p>Lays out the four columns and fills them with the OBC telemetry panels.
     *
     * @return Always <code>null</code>, nothing further to load.
     */
    @Override
    public List<LoadableComponentInterface> initialize()
    {
        // Maximum sizes cap each column; the widths sum to 247+273+279+215 = 1014 pixels, and the
        // five 4-pixel spacers bring the row to 1034 pixels before rFill. Column 4 is capped at
        // 300 pixels tall, the others at 480.
        col1.setMaximumSize(new Dimension(247,480));
        col2.setMaximumSize(new Dimension(273,480));
        col3.setMaximumSize(new Dimension(279,480));
        col4.setMaximumSize(new Dimension(215,300));

        // The add calls go spacer, column, spacer, and so on, ending with rFill after the final
        // spacer; this sequence sets the order of the children in this container.
        add(Box.createRigidArea(new Dimension(4,  0)));
        add(col1);
        add(Box.createRigidArea(new Dimension(4,  0)));
        add(col2);
        add(Box.createRigidArea(new Dimension(4,  0)));
        add(col3);
        add(Box.createRigidArea(new Dimension(4,  0)));
        add(col4);
        add(Box.createRigidArea(new Dimension(4,  0)));
        add(rFill);

        
        // Column 1 panels are created first so they can be listed and stacked now and configured
        // further down.
        Soltavik_TMDataPanel  sp11 = new Soltavik_TMDataPanel();
        Soltavik_TMDataPanel  sp12 = new Soltavik_TMDataPanel();
        Soltavik_TMDataPanel  sp13 = new Soltavik_TMDataPanel();
        Soltavik_TMDataPanel  sp14 = new Soltavik_TMDataPanel();
        
        // panelList collects every data panel on this page: four here, four for column 2, three
        // for column 3 and one for column 4, twelve in all. A panel added to a column but not to
        // panelList is left out of that list.
        panelList.add(sp11);
        panelList.add(sp12);
        panelList.add(sp13);
        panelList.add(sp14);
        
        // Each panel is preceded by a 4-pixel vertical gap, and a closing rigid area adds space
        // below the last one.
        col1.add(Box.createRigidArea(new Dimension(0, 4)));
        col1.add(sp11);
        col1.add(Box.createRigidArea(new Dimension(0, 4)));
        col1.add(sp12);
        col1.add(Box.createRigidArea(new Dimension(0, 4)));
        col1.add(sp13);
        col1.add(Box.createRigidArea(new Dimension(0, 4)));
        col1.add(sp14);
        col1.add(Box.createRigidArea(new Dimension(0, 60)));


        Soltavik_TMDataPanel  sp21 = new Soltavik_TMDataPanel();
        Soltavik_TMDataPanel  sp22 = new Soltavik_TMDataPanel();
        Soltavik_TMDataPanel  sp23 = new Soltavik_TMDataPanel();
        Soltavik_TMDataPanel  sp24 = new Soltavik_TMDataPanel();

        panelList.add(sp21);
        panelList.add(sp22);
        panelList.add(sp23);
        panelList.add(sp24);

        col2.add(Box.createRigidArea(new Dimension(0, 4)));
        col2.add(sp21);
        col2.add(Box.createRigidArea(new Dimension(0, 4)));
        col2.add(sp22);
        col2.add(Box.createRigidArea(new Dimension(0, 4)));
        col2.add(sp23);
        col2.add(Box.createRigidArea(new Dimension(0, 4)));
        col2.add(sp24);
        col2.add(Box.createRigidArea(new Dimension(0, 60)));


        Soltavik_TMDataPanel  sp31 = new Soltavik_TMDataPanel();
        Soltavik_TMDataPanel  sp32 = new Soltavik_TMDataPanel();
        Soltavik_TMDataPanel  sp33 = new Soltavik_TMDataPanel();

        panelList.add(sp31);
        panelList.add(sp32);
        panelList.add(sp33);

        col3.add(Box.createRigidArea(new Dimension(0, 4)));
        col3.add(sp31);
        col3.add(Box.createRigidArea(new Dimension(0, 4)));
        col3.add(sp32);
        col3.add(Box.createRigidArea(new Dimension(0, 4)));
        col3.add(sp33);
        // Trailing gap heights differ per column: 60 pixels for columns 1 and 2, 300 here, and 400
        // for column 4.
        col3.add(Box.createRigidArea(new Dimension(0, 300)));

        Soltavik_TMDataPanel  sp41 = new Soltavik_TMDataPanel();

        panelList.add(sp41);

        col4.add(Box.createRigidArea(new Dimension(0, 4)));
        col4.add(sp41);
        col4.add(Box.createRigidArea(new Dimension(0, 400)));

        // Every panel is configured in the same order: initialize(), then setTitle, then column
        // widths, then addData calls. All column heights are 14 pixels; here the two widths are 88
        // + 135 = 223 pixels.
        sp11.initialize();
        sp11.setTitle("On-Board Time");
        sp11.setCol1Dim(new Dimension( 88,14));
        sp11.setCol3Dim(new Dimension(135,14));

        // Each getTMData call looks up one entry in the shared Masat1Controller.TMDataContainer
        // and passes the result straight to addData. The identifiers need not be consecutive or
        // ascending; here 0x101 comes before 0x100.
        sp11.addData(Masat1Controller.TMDataContainer.getTMData(0x101));
        sp11.addData(Masat1Controller.TMDataContainer.getTMData(0x100));
        sp11.addData(Masat1Controller.TMDataContainer.getTMData(0x102));
        sp11.addData(Masat1Controller.TMDataContainer.getTMData(0x103));
        sp11.addData(Masat1Controller.TMDataContainer.getTMData(0x104));

        sp12.initialize();
        sp12.setTitle("BEACON - Message");
        sp12.setCol1Dim(new Dimension( 93,14));
        sp12.setCol3Dim(new Dimension(130,14));

        // This panel receives a single entry, as does the Data Acquisition panel in column 2 and
        // the A/D Converter panel in column 3.
        sp12.addData(Masat1Controller.TMDataContainer.getTMData(0x110));


        sp13.initialize();
        sp13.setTitle("OBC - General Information");
        sp13.setCol1Dim(new Dimension(133,14));
        sp13.setCol3Dim(new Dimension( 90,14));

        sp13.addData(Masat1Controller.TMDataContainer.getTMData(0x130));
        sp13.addData(Masat1Controller.TMDataContainer.getTMData(0x14D));
        sp13.addData(Masat1Controller.TMDataContainer.getTMData(0x14F));
        sp13.addData(Masat1Controller.TMDataContainer.getTMData(0x14E));
        sp13.addData(Masat1Controller.TMDataContainer.getTMData(0x145));
        sp13.addData(Masat1Controller.TMDataContainer.getTMData(0x14C));
        sp13.addData(Masat1Controller.TMDataContainer.getTMData(0x133));


        sp14.initialize();
        sp14.setTitle("OBC - Transmitter");
        sp14.setCol1Dim(new Dimension(130,14));
        sp14.setCol3Dim(new Dimension( 93,14));

        sp14.addData(Masat1Controller.TMDataContainer.getTMData(0x162));
        sp14.addData(Masat1Controller.TMDataContainer.getTMData(0x150));
        sp14.addData(Masat1Controller.TMDataContainer.getTMData(0x151));
        sp14.addData(Masat1Controller.TMDataContainer.getTMData(0x158));
        sp14.addData(Masat1Controller.TMDataContainer.getTMData(0x144));
        sp14.addData(Masat1Controller.TMDataContainer.getTMData(0x141));

        // ------------------------------------------------------------------------

        sp21.initialize();
        sp21.setTitle("OBC - Data Acquisition");
        sp21.setCol1Dim(new Dimension(159,14));
        sp21.setCol3Dim(new Dimension( 90,14));

        sp21.addData(Masat1Controller.TMDataContainer.getTMData(0x14B));


        sp22.initialize();
        sp22.setTitle("OBC - Battery Status");
        sp22.setCol1Dim(new Dimension(140,14));
        sp22.setCol3Dim(new Dimension( 30,14));
        // Battery Status also sets a fourth column width, as do the Temperatures and A/D Converter
        // panels; all other panels set only columns 1 and 3.
        sp22.setCol4Dim(new Dimension( 25,14));

        sp22.addData(Masat1Controller.TMDataContainer.getTMData(0x143));

        sp22.addData(Masat1Controller.TMDataContainer.getTMData(0x156));
        sp22.addData(Masat1Controller.TMDataContainer.getTMData(0x155));
        sp22.addData(Masat1Controller.TMDataContainer.getTMData(0x157));
        sp22.addData(Masat1Controller.TMDataContainer.getTMData(0x152));
        sp22.addData(Masat1Controller.TMDataContainer.getTMData(0x142));


        sp23.initialize();
        sp23.setTitle("OBC - Overcurrent Status");
        sp23.setCol1Dim(new Dimension(169,14));
        sp23.setCol3Dim(new Dimension( 80,14));

        sp23.addData(Masat1Controller.TMDataContainer.getTMData(0x138));
        sp23.addData(Masat1Controller.TMDataContainer.getTMData(0x160));
        sp23.addData(Masat1Controller.TMDataContainer.getTMData(0x137));
        sp23.addData(Masat1Controller.TMDataContainer.getTMData(0x15E));
        sp23.addData(Masat1Controller.TMDataContainer.getTMData(0x15F));
        sp23.addData(Masat1Controller.TMDataContainer.getTMData(0x139));
        sp23.addData(Masat1Controller.TMDataContainer.getTMData(0x161));


        sp24.initialize();
        sp24.setTitle("OBC - Power States");
        sp24.setCol1Dim(new Dimension(159,14));
        sp24.setCol3Dim(new Dimension( 90,14));

        sp24.addData(Masat1Controller.TMDataContainer.getTMData(0x131));
        sp24.addData(Masat1Controller.TMDataContainer.getTMData(0x132));
        sp24.addData(Masat1Controller.TMDataContainer.getTMData(0x135));
        sp24.addData(Masat1Controller.TMDataContainer.getTMData(0x134));
        sp24.addData(Masat1Controller.TMDataContainer.getTMData(0x136));
        sp24.addData(Masat1Controller.TMDataContainer.getTMData(0x146));

        // ------------------------------------------------------------------------

        sp31.initialize();
        sp31.setTitle("OBC - Error Counters");
        sp31.setCol1Dim(new Dimension(175,14));
        sp31.setCol3Dim(new Dimension( 50,14));

        // Error Counters takes the most entries of any panel, seventeen. First come nine
        // consecutive identifiers from 0x163 to 0x16B. Then come four pairs, each a 0x14x entry
        // followed by a 0x15x entry: 0x147/0x15A, 0x148/0x15B, 0x149/0x15C and 0x14A/0x15D.
        sp31.addData(Masat1Controller.TMDataContainer.getTMData(0x163));
        sp31.addData(Masat1Controller.TMDataContainer.getTMData(0x164));
        sp31.addData(Masat1Controller.TMDataContainer.getTMData(0x165));
        sp31.addData(Masat1Controller.TMDataContainer.getTMData(0x166));
        sp31.addData(Masat1Controller.TMDataContainer.getTMData(0x167));
        sp31.addData(Masat1Controller.TMDataContainer.getTMData(0x168));
        sp31.addData(Masat1Controller.TMDataContainer.getTMData(0x169));
        sp31.addData(Masat1Controller.TMDataContainer.getTMData(0x16A));
        sp31.addData(Masat1Controller.TMDataContainer.getTMData(0x16B));

        sp31.addData(Masat1Controller.TMDataContainer.getTMData(0x147));
        sp31.addData(Masat1Controller.TMDataContainer.getTMData(0x15A));

        sp31.addData(Masat1Controller.TMDataContainer.getTMData(0x148));
        sp31.addData(Masat1Controller.TMDataContainer.getTMData(0x15B));

        sp31.addData(Masat1Controller.TMDataContainer.getTMData(0x149));
        sp31.addData(Masat1Controller.TMDataContainer.getTMData(0x15C));

        sp31.addData(Masat1Controller.TMDataContainer.getTMData(0x14A));
        sp31.addData(Masat1Controller.TMDataContainer.getTMData(0x15D));

        
        sp32.initialize();
        sp32.setTitle("OBC - Temperatures");
        sp32.setCol1Dim(new Dimension(136,14));
        sp32.setCol3Dim(new Dimension( 35,14));
        sp32.setCol4Dim(new Dimension( 30,14));

        sp32.addData(Masat1Controller.TMDataContainer.getTMData(0x153));
        sp32.addData(Masat1Controller.TMDataContainer.getTMData(0x154));

        sp32.addData(Masat1Controller.TMDataContainer.getTMData(0x157));
        
        sp33.initialize();
        sp33.setTitle("OBC - A/D Converter");
        sp33.setCol1Dim(new Dimension(136,14));
        sp33.setCol3Dim(new Dimension( 35,14));
        sp33.setCol4Dim(new Dimension( 30,14));

        sp33.addData(Masat1Controller.TMDataContainer.getTMData(0x159));
        

        // ------------------------------------------------------------------------

        sp41.initialize();
        sp41.setTitle("OBC - Reset Flags");
        sp41.setCol1Dim(new Dimension(147,14));
        sp41.setCol3Dim(new Dimension( 45,14));

        // Reset Flags takes seven consecutive identifiers, from 0x13A to 0x140.
        sp41.addData(Masat1Controller.TMDataContainer.getTMData(0x13A));
        sp41.addData(Masat1Controller.TMDataContainer.getTMData(0x13B));
        sp41.addData(Masat1Controller.TMDataContainer.getTMData(0x13C));
        sp41.addData(Masat1Controller.TMDataContainer.getTMData(0x13D));
        sp41.addData(Masat1Controller.TMDataContainer.getTMData(0x13E));
        sp41.addData(Masat1Controller.TMDataContainer.getTMData(0x13F));
        sp41.addData(Masat1Controller.TMDataContainer.getTMData(0x140));


        // The data panels are configured directly here, not returned as loadable components, so no
        // child list is passed back.
        return(null);
    }

    /**
     * <p>Return the name of the object that is being loaded for logging
     * purposes.
     *
     * @return The <code>LoadableComponentInterface</code> operation name.
     */
    @Override
    public String getLoadingComponentsName()
    {
        // The returned text is phrased as a completed-action message and serves as this
        // component's loading name.
        return("Satellite OBC Packets Panel created.");
    }

    /**
     * Shutdown does nothing here; this class does not stop or remove its data panels.
     */
    @Override
    public void shutdown()
    {

    }
}
