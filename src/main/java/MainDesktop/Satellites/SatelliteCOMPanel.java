/*
 * Builds a single-column telemetry view of communication items plus one group of EPS-side COM
 * statistics. initialize caps col1 at 343x450 px and adds spacers, col1 and rFill. It then creates
 * three data panels, registers each one in the inherited panelList, and fills them with items
 * fetched by ID from Masat1Controller.TMDataContainer.
 */
package MainDesktop.Satellites;

import Application.LoadableComponentInterface;

import MainDesktop.Satellites.Soltavik.Masat1Controller;
import MainDesktop.Satellites.TM.Soltavik_TMDataPanel;
import MainDesktop.Satellites.TM.Soltavik_TMPanelBase;

import java.awt.Dimension;
import java.util.List;

import javax.swing.Box;

public class SatelliteCOMPanel extends Soltavik_TMPanelBase implements LoadableComponentInterface {

	public List<LoadableComponentInterface> initialize() {
		
		col1.setMaximumSize(new Dimension(343,450));
		
		add(Box.createRigidArea(new Dimension(4,0)));
		add(col1);
	
		add(Box.createRigidArea(new Dimension(4,0)));
		add(rFill);
		
		// LEFT COLUMN
		Soltavik_TMDataPanel sp11 = new Soltavik_TMDataPanel();
		Soltavik_TMDataPanel sp12 = new Soltavik_TMDataPanel();
		Soltavik_TMDataPanel sp13 = new Soltavik_TMDataPanel();
		
		panelList.add(sp11);
		panelList.add(sp12);
		panelList.add(sp13);
		
		col1.add(Box.createRigidArea(new Dimension(0,4)));
		col1.add(sp11);
		col1.add(Box.createRigidArea(new Dimension(0,4)));
		col1.add(sp12);
		col1.add(Box.createRigidArea(new Dimension(0,4)));
		col1.add(sp13);
		// With only three panels in the column, a 250 px trailing spacer pads its bottom.
		col1.add(Box.createRigidArea(new Dimension(0,250)));
		
		// sp11 - COM - General Information
		sp11.initialize();
		sp11.setTitle("COM - General Information");
		// All three panels share the same column widths of 190, 40 and 35 px.
		sp11.setCol1Dim(new Dimension(190,14));
		sp11.setCol3Dim(new Dimension(40,14));
		sp11.setCol4Dim(new Dimension(35,14));
			
		sp11.addData(Masat1Controller.TMDataContainer.getTMData(288));
		sp11.addData(Masat1Controller.TMDataContainer.getTMData(289));
		sp11.addData(Masat1Controller.TMDataContainer.getTMData(290));
			
			
		// sp12 - COM - Temperature Information
		sp12.initialize();
		sp12.setTitle("COM - Temperature");
		sp12.setCol1Dim(new Dimension(190,14));
		sp12.setCol3Dim(new Dimension(40,14));
		sp12.setCol4Dim(new Dimension(35,14));
		
		sp12.addData(Masat1Controller.TMDataContainer.getTMData(291));
		
		// sp13 - EPS - COM statistics
		sp13.initialize();
		sp13.setTitle("EPS - COM statistics (HK2)");
		sp13.setCol1Dim(new Dimension(190,14));
		sp13.setCol3Dim(new Dimension(40,14));
		sp13.setCol4Dim(new Dimension(35,14));
		
		// Items are added in the order 85, 82, 83, 84, not in ID order.
		sp13.addData(Masat1Controller.TMDataContainer.getTMData(85));
		sp13.addData(Masat1Controller.TMDataContainer.getTMData(82));
		sp13.addData(Masat1Controller.TMDataContainer.getTMData(83));
		sp13.addData(Masat1Controller.TMDataContainer.getTMData(84));
		
		// Returns null rather than a list of child components.
		return null;
	}

	/**
	 * There are no resources to release.
	 */
	public void shutdown() {}

	public String getLoadingComponentsName() {
		return "Satellite COM Packets Panel created.";
	}
}
