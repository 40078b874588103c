/*
 * Builds a telemetry display of three columns holding eleven titled data panels. Each panel lists
 * entries looked up by number in the shared Masat1Controller.TMDataContainer. initialize first
 * sizes and places the columns. It then creates each panel, registers it in panelList and stacks
 * it in its column. Finally it initializes, titles and fills every panel. getLoadingComponentsName
 * gives a fixed loading message, and shutdown does nothing.
 */
package MainDesktop.Satellites;

import Application.LoadableComponentInterface;

import MainDesktop.Satellites.Soltavik.Masat1Controller;
import MainDesktop.Satellites.TM.Soltavik_TMDataPanel;
import MainDesktop.Satellites.TM.Soltavik_TMPanelBase;

import java.awt.Dimension;
import java.util.List;

import javax.swing.Box;

public class SatelliteTCSPanel extends Soltavik_TMPanelBase implements LoadableComponentInterface {
	@Override
	public List<LoadableComponentInterface> initialize() {
		// Caps the column widths at 298, 260 and 252 pixels and every column height at 450.
		col1.setMaximumSize(new Dimension(298,450));
		col2.setMaximumSize(new Dimension(260,450));
		col3.setMaximumSize(new Dimension(252,450));

		// Columns sit side by side with 4-pixel rigid gaps before, between and after them,
		// followed by rFill.
		add(Box.createRigidArea(new Dimension(4,0)));
		add(col1);
		add(Box.createRigidArea(new Dimension(4,0)));
		add(col2);
		add(Box.createRigidArea(new Dimension(4,0)));
		add(col3);
		add(Box.createRigidArea(new Dimension(4,0)));
		add(rFill);

		// Every panel is also added to panelList, which comes from the base class. Panels are
		// added column by column, top to bottom: col1's five, then col2's three, then col3's
		// three.
		Soltavik_TMDataPanel sp11 = new Soltavik_TMDataPanel();
		Soltavik_TMDataPanel sp12 = new Soltavik_TMDataPanel();
		Soltavik_TMDataPanel sp13 = new Soltavik_TMDataPanel();
		Soltavik_TMDataPanel sp14 = new Soltavik_TMDataPanel();
		Soltavik_TMDataPanel sp15 = new Soltavik_TMDataPanel();
		panelList.add(sp11);
		panelList.add(sp12);
		panelList.add(sp13);
		panelList.add(sp14);
		panelList.add(sp15);

		// 4-pixel vertical rigid areas separate the panels, and a final rigid area pads the bottom
		// of each column.
		col1.add(Box.createRigidArea(new Dimension(0,4)));
		col1.add(sp11);
		col1.add(Box.createRigidArea(new Dimension(0,4)));
		col1.add(sp12);
		col1.add(Box.createRigidArea(new Dimension(0,4)));
		col1.add(sp13);
		col1.add(Box.createRigidArea(new Dimension(0,4)));
		col1.add(sp14);
		col1.add(Box.createRigidArea(new Dimension(0,4)));
		col1.add(sp15);
		// This column holds five panels and ends with a 60-pixel spacer; the three-panel columns
		// end with 300 pixels.
		col1.add(Box.createRigidArea(new Dimension(0,60)));

		Soltavik_TMDataPanel sp21 = new Soltavik_TMDataPanel();
		Soltavik_TMDataPanel sp22 = new Soltavik_TMDataPanel();
		Soltavik_TMDataPanel sp23 = new Soltavik_TMDataPanel();
		panelList.add(sp21);
		panelList.add(sp22);
		panelList.add(sp23);

		col2.add(Box.createRigidArea(new Dimension(0,4)));
		col2.add(sp21);
		col2.add(Box.createRigidArea(new Dimension(0,4)));
		col2.add(sp22);
		col2.add(Box.createRigidArea(new Dimension(0,4)));
		col2.add(sp23);
		col2.add(Box.createRigidArea(new Dimension(0,300)));

		// Third column, built the same way as the second with three panels and a 300-pixel bottom
		// spacer.
		Soltavik_TMDataPanel sp31 = new Soltavik_TMDataPanel();
		Soltavik_TMDataPanel sp32 = new Soltavik_TMDataPanel();
		Soltavik_TMDataPanel sp33 = new Soltavik_TMDataPanel();
		panelList.add(sp31);
		panelList.add(sp32);
		panelList.add(sp33);

		col3.add(Box.createRigidArea(new Dimension(0,4)));
		col3.add(sp31);
		col3.add(Box.createRigidArea(new Dimension(0,4)));
		col3.add(sp32);
		col3.add(Box.createRigidArea(new Dimension(0,4)));
		col3.add(sp33);
		col3.add(Box.createRigidArea(new Dimension(0,300)));


		// Each panel is initialized before it gets its title, column sizes and entries, and the
		// same sequence repeats for all eleven.
		sp11.initialize();
		sp11.setTitle("OBC - Temperatures");
		// The first column width is 150 in col1, 112 in col2 and 104 in col3, while the third and
		// fourth column sizes are 40 and 30 pixels in every panel.
		sp11.setCol1Dim(new Dimension(150,14));
		sp11.setCol3Dim(new Dimension(40,14));
		sp11.setCol4Dim(new Dimension(30,14));
		// addData is called with each entry in the order listed; the numbers are keys into
		// TMDataContainer.
		sp11.addData(Masat1Controller.TMDataContainer.getTMData(339));
		sp11.addData(Masat1Controller.TMDataContainer.getTMData(340));
		// Entry 343 is added here and again as the last entry of sp15, so it appears in two
		// panels.
		sp11.addData(Masat1Controller.TMDataContainer.getTMData(343));

		sp12.initialize();
		sp12.setTitle("ADCS - Temperature");
		sp12.setCol1Dim(new Dimension(150,14));
		sp12.setCol3Dim(new Dimension(40,14));
		sp12.setCol4Dim(new Dimension(30,14));
		sp12.addData(Masat1Controller.TMDataContainer.getTMData(135));
		sp12.addData(Masat1Controller.TMDataContainer.getTMData(147));

		sp13.initialize();
		sp13.setTitle("COM - Temperature");
		sp13.setCol1Dim(new Dimension(150,14));
		sp13.setCol3Dim(new Dimension(40,14));
		sp13.setCol4Dim(new Dimension(30,14));
		sp13.addData(Masat1Controller.TMDataContainer.getTMData(291));

		sp14.initialize();
		sp14.setTitle("EPS - Temperatures");
		sp14.setCol1Dim(new Dimension(150,14));
		sp14.setCol3Dim(new Dimension(40,14));
		sp14.setCol4Dim(new Dimension(30,14));
		sp14.addData(Masat1Controller.TMDataContainer.getTMData(34));
		sp14.addData(Masat1Controller.TMDataContainer.getTMData(75));
		sp14.addData(Masat1Controller.TMDataContainer.getTMData(106));

		sp15.initialize();
		sp15.setTitle("EPS - Battery Status (HK1,OBC)");
		sp15.setCol1Dim(new Dimension(150,14));
		sp15.setCol3Dim(new Dimension(40,14));
		sp15.setCol4Dim(new Dimension(30,14));
		// This panel receives eight entries, the most of any panel here.
		sp15.addData(Masat1Controller.TMDataContainer.getTMData(323));
		sp15.addData(Masat1Controller.TMDataContainer.getTMData(33));
		sp15.addData(Masat1Controller.TMDataContainer.getTMData(342));
		sp15.addData(Masat1Controller.TMDataContainer.getTMData(338));
		sp15.addData(Masat1Controller.TMDataContainer.getTMData(35));
		sp15.addData(Masat1Controller.TMDataContainer.getTMData(37));
		sp15.addData(Masat1Controller.TMDataContainer.getTMData(36));
		sp15.addData(Masat1Controller.TMDataContainer.getTMData(343));

		sp21.initialize();
		sp21.setTitle("EPS - Solar Array X+ (HK3)");
		sp21.setCol1Dim(new Dimension(112,14));
		sp21.setCol3Dim(new Dimension(40,14));
		sp21.setCol4Dim(new Dimension(30,14));
		// Each of the six panels in col2 and col3 takes four entries.
		sp21.addData(Masat1Controller.TMDataContainer.getTMData(114));
		sp21.addData(Masat1Controller.TMDataContainer.getTMData(98));
		sp21.addData(Masat1Controller.TMDataContainer.getTMData(115));
		sp21.addData(Masat1Controller.TMDataContainer.getTMData(195));

		sp22.initialize();
		sp22.setTitle("EPS - Solar Array Y+ (HK3)");
		sp22.setCol1Dim(new Dimension(112,14));
		sp22.setCol3Dim(new Dimension(40,14));
		sp22.setCol4Dim(new Dimension(30,14));
		sp22.addData(Masat1Controller.TMDataContainer.getTMData(97));
		sp22.addData(Masat1Controller.TMDataContainer.getTMData(96));
		sp22.addData(Masat1Controller.TMDataContainer.getTMData(103));
		sp22.addData(Masat1Controller.TMDataContainer.getTMData(194));

		sp23.initialize();
		sp23.setTitle("EPS - Solar Array Z+ (HK3)");
		sp23.setCol1Dim(new Dimension(112,14));
		sp23.setCol3Dim(new Dimension(40,14));
		sp23.setCol4Dim(new Dimension(30,14));
		sp23.addData(Masat1Controller.TMDataContainer.getTMData(104));
		sp23.addData(Masat1Controller.TMDataContainer.getTMData(102));
		sp23.addData(Masat1Controller.TMDataContainer.getTMData(107));
		sp23.addData(Masat1Controller.TMDataContainer.getTMData(193));

		sp31.initialize();
		sp31.setTitle("EPS - Solar Array X- (HK3)");
		sp31.setCol1Dim(new Dimension(104,14));
		sp31.setCol3Dim(new Dimension(40,14));
		sp31.setCol4Dim(new Dimension(30,14));
		sp31.addData(Masat1Controller.TMDataContainer.getTMData(100));
		sp31.addData(Masat1Controller.TMDataContainer.getTMData(99));
		sp31.addData(Masat1Controller.TMDataContainer.getTMData(101));
		sp31.addData(Masat1Controller.TMDataContainer.getTMData(196));

		sp32.initialize();
		sp32.setTitle("EPS - Solar Array Y- (HK3)");
		sp32.setCol1Dim(new Dimension(104,14));
		sp32.setCol3Dim(new Dimension(40,14));
		sp32.setCol4Dim(new Dimension(30,14));
		sp32.addData(Masat1Controller.TMDataContainer.getTMData(112));
		sp32.addData(Masat1Controller.TMDataContainer.getTMData(113));
		sp32.addData(Masat1Controller.TMDataContainer.getTMData(111));
		sp32.addData(Masat1Controller.TMDataContainer.getTMData(197));

		sp33.initialize();
		sp33.setTitle("EPS - Solar Array Z- (HK3)");
		sp33.setCol1Dim(new Dimension(104,14));
		sp33.setCol3Dim(new Dimension(40,14));
		sp33.setCol4Dim(new Dimension(30,14));
		sp33.addData(Masat1Controller.TMDataContainer.getTMData(109));
		sp33.addData(Masat1Controller.TMDataContainer.getTMData(110));
		sp33.addData(Masat1Controller.TMDataContainer.getTMData(108));
		sp33.addData(Masat1Controller.TMDataContainer.getTMData(198));

		// Returns null instead of a list of further components.
		return null;
	}

	@Override
	public String getLoadingComponentsName() {
		return "Satellite TCS Packets Panel created.";
	}

	@Override
	public void shutdown() {}
}
