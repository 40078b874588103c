/*
 * Builds a three-column telemetry view of attitude-control and sun-sensor items, and lets the
 * operator calibrate the board temperature with a spinner. initialize lays out the columns and
 * creates twelve data panels. It registers each panel in panelList and fills it with items fetched
 * by ID from the shared Masat1Controller.TMDataContainer. The calibration panel sp24 exposes a
 * spinner, and stateChanged converts the spinner's value into the static
 * Soltavik_PacketDF_ADCS_HK2.ADCS_BOARD_TEMP and echoes the result back into sp24. initialize must
 * run before any spinner change, because stateChanged reads both fields that initialize assigns.
 */
package MainDesktop.Satellites;

import Application.LoadableComponentInterface;

import MainDesktop.Satellites.Soltavik.Masat1Controller;
import MainDesktop.Satellites.TM.Soltavik_TMDataPanel;
import MainDesktop.Satellites.TM.Soltavik_TMPanelBase;

import java.awt.Dimension;
import java.sql.Timestamp;
import java.util.List;

import javax.swing.Box;
import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import soltavik.telemetry.packet.datafield.ADCS.Soltavik_PacketDF_ADCS_HK2;
import soltavik.telemetry.packet.datafield.Soltavik_TMDataValue;

/**
 * Extends the shared TM panel base, which supplies col1, col2, col3, rFill and panelList, and
 * listens to its own calibration spinner.
 */
public class SatelliteADCSPanel extends Soltavik_TMPanelBase implements LoadableComponentInterface, ChangeListener {
	
	/**
	 * Spinner taken from sp24 for item 999; it is null until initialize runs.
	 */
	private JSpinner adcsBoardTempSpinner;
	
	/**
	 * Kept as a field, unlike the other panels, because stateChanged writes the converted value
	 * into it.
	 */
	private Soltavik_TMDataPanel sp24;
	
	//for CalibrateBoardTemp
	public void stateChanged(ChangeEvent e) {
		// Integer arithmetic maps the spinner value to a raw count: 25 gives (25+50)*256 = 19200,
		// then 19200/250 = 76 after truncation, and -50 gives 0. The result overwrites a static
		// field, so every user of that class sees the new value.
		Soltavik_PacketDF_ADCS_HK2.ADCS_BOARD_TEMP = (((Integer)adcsBoardTempSpinner.getValue() + 50) * 256) /250;
		// Shows the converted value under the same ID 999 that sp24 was filled with, stamped with
		// a Timestamp of zero milliseconds.
		sp24.setValue(new Soltavik_TMDataValue(999, Soltavik_PacketDF_ADCS_HK2.ADCS_BOARD_TEMP, new Timestamp(0)));
	}

	public List<LoadableComponentInterface> initialize() {
		
		// Caps every column at 450 px tall, each with its own width.
		col1.setMaximumSize(new Dimension(313,450));
		col2.setMaximumSize(new Dimension(298,450));
		col3.setMaximumSize(new Dimension(278,450));
		
		// A 4 px horizontal spacer precedes each column and rFill, giving the row spacer, col1,
		// spacer, col2, spacer, col3, spacer, rFill.
		add(Box.createRigidArea(new Dimension(4,0)));
		add(col1);
		
		add(Box.createRigidArea(new Dimension(4,0)));
		add(col2);
		
		add(Box.createRigidArea(new Dimension(4,0)));
		add(col3);
		
		add(Box.createRigidArea(new Dimension(4,0)));
		add(rFill);
		
		// LEFT COLUMN
		Soltavik_TMDataPanel sp11 = new Soltavik_TMDataPanel();
		Soltavik_TMDataPanel sp12 = new Soltavik_TMDataPanel();
		Soltavik_TMDataPanel sp13 = new Soltavik_TMDataPanel();
		Soltavik_TMDataPanel sp14 = new Soltavik_TMDataPanel();
		Soltavik_TMDataPanel sp15 = new Soltavik_TMDataPanel();
		
		// Every data panel goes into the inherited panelList as well as into a column.
		panelList.add(sp11);
		panelList.add(sp12);
		panelList.add(sp13);
		panelList.add(sp14);
		panelList.add(sp15);
		
		// 4 px vertical gaps separate the panels, and a larger spacer pads below the last one.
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
		col1.add(Box.createRigidArea(new Dimension(0,200)));
		
		// MIDDLE COLUMN
		Soltavik_TMDataPanel sp21 = new Soltavik_TMDataPanel();
		Soltavik_TMDataPanel sp22 = new Soltavik_TMDataPanel();
		Soltavik_TMDataPanel sp23 = new Soltavik_TMDataPanel();
		sp24 = new Soltavik_TMDataPanel();
		
		panelList.add(sp21);
		panelList.add(sp22);
		panelList.add(sp23);
		panelList.add(sp24);
		
		col2.add(Box.createRigidArea(new Dimension(0,4)));
		col2.add(sp21);
		col2.add(Box.createRigidArea(new Dimension(0,4)));
		col2.add(sp22);
		col2.add(Box.createRigidArea(new Dimension(0,4)));
		col2.add(sp23);
		col2.add(Box.createRigidArea(new Dimension(0,4)));
		col2.add(sp24);
		// Columns with fewer panels get more bottom padding: 200, 260 and 300 px for five, four
		// and three panels.
		col2.add(Box.createRigidArea(new Dimension(0,260)));
		
		// RIGHT COLUMN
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
			
		// sp11 - ADCS - General Information
		sp11.initialize();
		sp11.setTitle("ADCS - General Information");
		sp11.setCol1Dim(new Dimension(130,14));
		sp11.setCol3Dim(new Dimension(159,14));
			
		// Items are fetched by numeric ID and added in the order listed, which does not follow ID
		// order elsewhere (sp12 adds 165 before 136).
		sp11.addData(Masat1Controller.TMDataContainer.getTMData(162));
		sp11.addData(Masat1Controller.TMDataContainer.getTMData(163)); 
		sp11.addData(Masat1Controller.TMDataContainer.getTMData(164));
			
		// sp12 - ADCS - CAM Information (Camera)
		sp12.initialize();
		sp12.setTitle("ADCS - CAM General Information");
		sp12.setCol1Dim(new Dimension(130,14));
		sp12.setCol3Dim(new Dimension(50,14));
		sp12.setCol4Dim(new Dimension(55,14));
			
		sp12.addData(Masat1Controller.TMDataContainer.getTMData(165));
		sp12.addData(Masat1Controller.TMDataContainer.getTMData(136));
			
			
			
		// sp13 - ADCS - Accelerometer Information
		sp13.initialize();
		sp13.setTitle("ADCS - Accelerometer");
		sp13.setCol1Dim(new Dimension(130,14));
		sp13.setCol3Dim(new Dimension(50,14));
		sp13.setCol4Dim(new Dimension(55,14));
			
		sp13.addData(Masat1Controller.TMDataContainer.getTMData(141));
		sp13.addData(Masat1Controller.TMDataContainer.getTMData(142));
		sp13.addData(Masat1Controller.TMDataContainer.getTMData(143));
			
		// sp14 - ADCS - Gyroscope Sensor Information
		sp14.initialize();
		sp14.setTitle("ADCS - Gyroscope Sensor");
		sp14.setCol1Dim(new Dimension(130,14));
		sp14.setCol3Dim(new Dimension(50,14));
		sp14.setCol4Dim(new Dimension(55,14));
			
		// Six items are added in two groups of three, the same grouping sp32 uses as three pairs.
		sp14.addData(Masat1Controller.TMDataContainer.getTMData(137));
		sp14.addData(Masat1Controller.TMDataContainer.getTMData(139));
		sp14.addData(Masat1Controller.TMDataContainer.getTMData(133));
			
		sp14.addData(Masat1Controller.TMDataContainer.getTMData(138));
		sp14.addData(Masat1Controller.TMDataContainer.getTMData(140));
		sp14.addData(Masat1Controller.TMDataContainer.getTMData(134));
			
		// sp15 - ADCS - Magnetic Field Sensor Information
		sp15.initialize();
		sp15.setTitle("ADCS - Magnetic Field Sensor");
		sp15.setCol1Dim(new Dimension(130,14));
		sp15.setCol3Dim(new Dimension(50,14));
		sp15.setCol4Dim(new Dimension(55,14));
			
		sp15.addData(Masat1Controller.TMDataContainer.getTMData(144));
		sp15.addData(Masat1Controller.TMDataContainer.getTMData(145));
		sp15.addData(Masat1Controller.TMDataContainer.getTMData(146));
			
		// sp21 - ADCS - Coil Parameters
		sp21.initialize();
		sp21.setTitle("ADCS - Coil Parameters");
		sp21.setCol1Dim(new Dimension(130,14));
		sp21.setCol3Dim(new Dimension(50,14));
		sp21.setCol4Dim(new Dimension(40,14));

		sp21.addData(Masat1Controller.TMDataContainer.getTMData(129));
		sp21.addData(Masat1Controller.TMDataContainer.getTMData(131));
		sp21.addData(Masat1Controller.TMDataContainer.getTMData(130));
		sp21.addData(Masat1Controller.TMDataContainer.getTMData(132));
			
		// sp22 - ADCS - Temperature Information
		sp22.initialize();
		sp22.setTitle("ADCS - Temperature");
		sp22.setCol1Dim(new Dimension(130,14));
		sp22.setCol3Dim(new Dimension(50,14));
		sp22.setCol4Dim(new Dimension(40,14));
			
		sp22.addData(Masat1Controller.TMDataContainer.getTMData(135));
		sp22.addData(Masat1Controller.TMDataContainer.getTMData(147));
			
		// sp23 - ADCS - A/D Converter
		sp23.initialize();
		sp23.setTitle("ADCS - A/D Converter");
		sp23.setCol1Dim(new Dimension(130,14));
		sp23.setCol3Dim(new Dimension(50,14));
		sp23.setCol4Dim(new Dimension(40,14));
			
		sp23.addData(Masat1Controller.TMDataContainer.getTMData(128));

		// The calibration panel uses 25 px row heights where the others use 14. It holds the
		// single item 999, which the spinner edits.
		sp24.initialize();
		sp24.setTitle("ADCS - Board Temperature for calibration");
		sp24.setCol1Dim(new Dimension(130,25));
		sp24.setCol3Dim(new Dimension(50,25));
		sp24.setCol4Dim(new Dimension(40,25));
		sp24.addData(Masat1Controller.TMDataContainer.getTMData(999));
		
		//adcs board temperature calibration spinner
		adcsBoardTempSpinner = sp24.getDataSpinner(999);
		adcsBoardTempSpinner.addChangeListener(this);
		stateChanged(null);
		
		// The right column holds the sun-sensor panels, whose first columns are 120 px wide
		// instead of 130.
		sp31.initialize();
		sp31.setTitle("SUN - General Information");
		sp31.setCol1Dim(new Dimension(120,14));
		sp31.setCol3Dim(new Dimension(134,14));
			
		sp31.addData(Masat1Controller.TMDataContainer.getTMData(201));
		sp31.addData(Masat1Controller.TMDataContainer.getTMData(202));
		sp31.addData(Masat1Controller.TMDataContainer.getTMData(203));
			
		sp32.initialize();
		sp32.setTitle("SUN - Sun Sensor");
		sp32.setCol1Dim(new Dimension(120,14));
		sp32.setCol3Dim(new Dimension(78,14));
			
		sp32.addData(Masat1Controller.TMDataContainer.getTMData(195));
		sp32.addData(Masat1Controller.TMDataContainer.getTMData(196));

		sp32.addData(Masat1Controller.TMDataContainer.getTMData(194));
		sp32.addData(Masat1Controller.TMDataContainer.getTMData(197));

		sp32.addData(Masat1Controller.TMDataContainer.getTMData(193));
		sp32.addData(Masat1Controller.TMDataContainer.getTMData(198));
			
		sp33.initialize();
		sp33.setTitle("SUN - A/D Converter");
		sp33.setCol1Dim(new Dimension(120,14));
		sp33.setCol3Dim(new Dimension(40,14));
		sp33.setCol4Dim(new Dimension(40,14));
			
		sp33.addData(Masat1Controller.TMDataContainer.getTMData(192));
		
		// Returns null rather than a list of child components.
		return null;
	}

	/**
	 * Nothing is released here; the spinner listener stays registered.
	 */
	public void shutdown() {}

	public String getLoadingComponentsName() {
		return "Satellite OBC Packets Panel created.";
	}
}
