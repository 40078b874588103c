/*
 * Builds a four-column display of EPS telemetry inside a Swing container. initialize sizes the
 * four column containers inherited from Soltavik_TMPanelBase, lays them out side by side with 4 px
 * spacers and a trailing rFill, then creates fifteen Soltavik_TMDataPanel boxes (five, four, three
 * and three per column). Each box is registered in panelList, stacked in its column, and only then
 * given its own initialize call, a title, column widths and telemetry entries. The entries are
 * fetched by number from the container reached through Masat1Controller.TMDataContainer.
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
 * Relies on the base class to provide col1 to col4, rFill and panelList before initialize runs,
 * since nothing in this class creates them.
 */
public class SatelliteEPSPanel extends Soltavik_TMPanelBase implements LoadableComponentInterface{
    
    
    @Override
    public List<LoadableComponentInterface> initialize(){
    
        
        // Each column is capped at 450 px tall. The widths 260+268+245+240 give 1013 px, and the
        // five 4 px struts add 20 more, so 1033 px lie to the left of rFill.
        col1.setMaximumSize(new Dimension(260,450));    // width,height
        col2.setMaximumSize(new Dimension(268,450));
        col3.setMaximumSize(new Dimension(245,450));
        col4.setMaximumSize(new Dimension(240,450));
        
        // A 4 px strut comes before each column and one follows col4. Moving or dropping an add
        // call shifts every column to its right.
        add(Box.createRigidArea(new Dimension(4,0)));
        add(col1);
        add(Box.createRigidArea(new Dimension(4,0)));
        add(col2);
        add(Box.createRigidArea(new Dimension(4,0)));
        add(col3);
        add(Box.createRigidArea(new Dimension(4,0)));
        add(col4);
        add(Box.createRigidArea(new Dimension(4,0)));
        // rFill is added last, so it sits to the right of all four columns.
        add(rFill);
        
        //// ---------- EPS ------------
        // HK1, HK2, HK3 - General Information, A/D Converters and Temperatures
        Soltavik_TMDataPanel sp11 = new Soltavik_TMDataPanel();
        Soltavik_TMDataPanel sp12 = new Soltavik_TMDataPanel();
        Soltavik_TMDataPanel sp13 = new Soltavik_TMDataPanel();
        Soltavik_TMDataPanel sp14 = new Soltavik_TMDataPanel();
        Soltavik_TMDataPanel sp15 = new Soltavik_TMDataPanel();
        
        // Each data panel goes into panelList as well as into a column. The list ends with fifteen
        // entries in col1-to-col4 order, sp11 first and sp43 last.
        panelList.add(sp11);
        panelList.add(sp12);
        panelList.add(sp13);
        panelList.add(sp14);
        panelList.add(sp15);
        
        // Each panel sits under a 4 px vertical strut. col1's fixed spacing is 5×4+60 = 80 px of
        // its 450 px cap.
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
        col1.add(Box.createRigidArea(new Dimension(0,60)));
        
        // HK1, HK2 - Battery Status, Voltage Regulation, Limiter Switches, and Power Balance 
        Soltavik_TMDataPanel sp21 = new Soltavik_TMDataPanel();
        Soltavik_TMDataPanel sp22 = new Soltavik_TMDataPanel();
        Soltavik_TMDataPanel sp23 = new Soltavik_TMDataPanel();
        Soltavik_TMDataPanel sp24 = new Soltavik_TMDataPanel();
        
        panelList.add(sp21);
        panelList.add(sp22);
        panelList.add(sp23);
        panelList.add(sp24);
        
        // col2 repeats the pattern with four panels: 4×4+60 = 76 px of fixed spacing.
        col2.add(Box.createRigidArea(new Dimension(0,4)));
        col2.add(sp21);
        col2.add(Box.createRigidArea(new Dimension(0,4)));
        col2.add(sp22);
        col2.add(Box.createRigidArea(new Dimension(0,4)));
        col2.add(sp23);
        col2.add(Box.createRigidArea(new Dimension(0,4)));
        col2.add(sp24);
        col2.add(Box.createRigidArea(new Dimension(0,60)));
        
        // HK3 - Solar Array X+/Y+/Z+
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

        // The 300 px closing strut makes col3's fixed spacing 3×4+300 = 312 px. Under the 450 px
        // cap, that leaves 138 px for its three panels.
        col3.add(Box.createRigidArea(new Dimension(0,300)));
        
        // HK3 - Solar Array X-/Y-/Z- 
        Soltavik_TMDataPanel sp41 = new Soltavik_TMDataPanel();
        Soltavik_TMDataPanel sp42 = new Soltavik_TMDataPanel();
        Soltavik_TMDataPanel sp43 = new Soltavik_TMDataPanel();     
        
        panelList.add(sp41);
        panelList.add(sp42);        
        panelList.add(sp43);
        
        col4.add(Box.createRigidArea(new Dimension(0,4)));
        col4.add(sp41);
        col4.add(Box.createRigidArea(new Dimension(0,4)));
        col4.add(sp42);
        col4.add(Box.createRigidArea(new Dimension(0,4)));
        col4.add(sp43);
        // col4 mirrors col3 exactly, so changing one bottom strut without the other makes the two
        // solar array columns differ.
        col4.add(Box.createRigidArea(new Dimension(0,300)));
        
               
        // The panels are already in their columns, so this setup changes the same objects the
        // layout holds. Each panel's own initialize is called before its title, widths and data.
        // Every setColNDim call here uses a 14 px height.
        sp11.initialize(); sp11.setTitle("HK1 - General Information"); 
        sp11.setCol1Dim(new Dimension(122,14));
        sp11.setCol3Dim(new Dimension(30,14));
        sp11.setCol4Dim(new Dimension(30,14));                  
        // getTMData takes a numeric entry key from the container reached through
        // Masat1Controller.TMDataContainer. addData is called once per key, in the order written.
        sp11.addData(Masat1Controller.TMDataContainer.getTMData(41));
        sp11.addData(Masat1Controller.TMDataContainer.getTMData(42));
        sp11.addData(Masat1Controller.TMDataContainer.getTMData(43));
        sp11.addData(Masat1Controller.TMDataContainer.getTMData(38));
        
        // sp12, sp13 and sp24 set only the col1 and col3 widths (here 112+124 = 236 px), leaving
        // col4 unset.
        sp12.initialize(); sp12.setTitle("HK2 - General Information"); 
        sp12.setCol1Dim(new Dimension(112,14));
        sp12.setCol3Dim(new Dimension(124,14));
        sp12.addData(Masat1Controller.TMDataContainer.getTMData(78));
        sp12.addData(Masat1Controller.TMDataContainer.getTMData(79));   
        sp12.addData(Masat1Controller.TMDataContainer.getTMData(80)); 
        
        sp13.initialize(); sp13.setTitle("HK3 - General Information"); 
        sp13.setCol1Dim(new Dimension(112,14));
        sp13.setCol3Dim(new Dimension(124,14));
        sp13.addData(Masat1Controller.TMDataContainer.getTMData(118));
        sp13.addData(Masat1Controller.TMDataContainer.getTMData(119));    
        sp13.addData(Masat1Controller.TMDataContainer.getTMData(120)); 
        
        // The A/D converter and temperature boxes use the same 122/30/30 widths as sp11, a total
        // of 182 px.
        sp14.initialize(); sp14.setTitle("EPS - A/D Converters"); 
        sp14.setCol1Dim(new Dimension(122,14));
        sp14.setCol3Dim(new Dimension(30,14));
        sp14.setCol4Dim(new Dimension(30,14));                  
        sp14.addData(Masat1Controller.TMDataContainer.getTMData(32));
        sp14.addData(Masat1Controller.TMDataContainer.getTMData(64));
        sp14.addData(Masat1Controller.TMDataContainer.getTMData(105));
        
        sp15.initialize(); sp15.setTitle("EPS - Temperatures"); 
        sp15.setCol1Dim(new Dimension(122,14));
        sp15.setCol3Dim(new Dimension(30,14));
        sp15.setCol4Dim(new Dimension(30,14));                  
        sp15.addData(Masat1Controller.TMDataContainer.getTMData(34));
        sp15.addData(Masat1Controller.TMDataContainer.getTMData(75));
        sp15.addData(Masat1Controller.TMDataContainer.getTMData(106));
        
        // The col2 boxes sp21 to sp23 share widths of 120, 40 and 30 px, a total of 190 px against
        // the 268 px column cap.
        sp21.initialize(); sp21.setTitle("EPS - Battery Status (HK1)"); 
        sp21.setCol1Dim(new Dimension(120,14));
        sp21.setCol3Dim(new Dimension(40,14));
        sp21.setCol4Dim(new Dimension(30,14));                  
        sp21.addData(Masat1Controller.TMDataContainer.getTMData(33));
        sp21.addData(Masat1Controller.TMDataContainer.getTMData(36));
        sp21.addData(Masat1Controller.TMDataContainer.getTMData(37));
        sp21.addData(Masat1Controller.TMDataContainer.getTMData(35));
        
        sp22.initialize(); sp22.setTitle("EPS - Voltage Regulation (HK2)"); 
        sp22.setCol1Dim(new Dimension(120,14));
        sp22.setCol3Dim(new Dimension(40,14));
        sp22.setCol4Dim(new Dimension(30,14));                  
        // Keys are requested out of numeric order (70, 69, 65, 66). Rearranging these calls
        // changes the order in which the entries reach the panel.
        sp22.addData(Masat1Controller.TMDataContainer.getTMData(70));
        sp22.addData(Masat1Controller.TMDataContainer.getTMData(69));
        sp22.addData(Masat1Controller.TMDataContainer.getTMData(65));
        sp22.addData(Masat1Controller.TMDataContainer.getTMData(66));
        
        sp23.initialize(); sp23.setTitle("EPS - Limiter Switches (HK2)"); 
        sp23.setCol1Dim(new Dimension(120,14));
        sp23.setCol3Dim(new Dimension(40,14));
        sp23.setCol4Dim(new Dimension(30,14));                  
        // This is the largest box, with six entries. Its added rows count against col2's 450 px
        // cap shared with three other panels.
        sp23.addData(Masat1Controller.TMDataContainer.getTMData(71));
        sp23.addData(Masat1Controller.TMDataContainer.getTMData(72));
        sp23.addData(Masat1Controller.TMDataContainer.getTMData(73));
        sp23.addData(Masat1Controller.TMDataContainer.getTMData(74));
        sp23.addData(Masat1Controller.TMDataContainer.getTMData(68));
        sp23.addData(Masat1Controller.TMDataContainer.getTMData(67));
        
        sp24.initialize(); sp24.setTitle("EPS - Power Balance (HK1, HK2)"); 
        // sp24 uses the widest col1 of any box, 130 px, plus 114 px for col3, a total of 244 px.
        sp24.setCol1Dim(new Dimension(130,14));
        sp24.setCol3Dim(new Dimension(114,14));             
        sp24.addData(Masat1Controller.TMDataContainer.getTMData(44));
        sp24.addData(Masat1Controller.TMDataContainer.getTMData(81));
        sp24.addData(Masat1Controller.TMDataContainer.getTMData(121));
        sp24.addData(Masat1Controller.TMDataContainer.getTMData(166)); 
       
        // The solar array boxes in col3 use 97/40/30 widths, a total of 167 px. The col4 boxes
        // narrow col1 to 92 px, a total of 162 px.
        sp31.initialize(); sp31.setTitle("EPS - Solar Array X+ (HK3)"); 
        sp31.setCol1Dim(new Dimension(97,14));
        sp31.setCol3Dim(new Dimension(40,14));
        sp31.setCol4Dim(new Dimension(30,14));                  
        sp31.addData(Masat1Controller.TMDataContainer.getTMData(114));
        sp31.addData(Masat1Controller.TMDataContainer.getTMData(98));
        sp31.addData(Masat1Controller.TMDataContainer.getTMData(115));
        
        sp32.initialize(); sp32.setTitle("EPS - Solar Array Y+ (HK3)"); 
        sp32.setCol1Dim(new Dimension(97,14));
        sp32.setCol3Dim(new Dimension(40,14));
        sp32.setCol4Dim(new Dimension(30,14));                  
        sp32.addData(Masat1Controller.TMDataContainer.getTMData(97));
        sp32.addData(Masat1Controller.TMDataContainer.getTMData(96));
        sp32.addData(Masat1Controller.TMDataContainer.getTMData(103));
        
        sp33.initialize(); sp33.setTitle("EPS - Solar Array Z+ (HK3)"); 
        sp33.setCol1Dim(new Dimension(97,14));
        sp33.setCol3Dim(new Dimension(40,14));
        sp33.setCol4Dim(new Dimension(30,14));                  
        sp33.addData(Masat1Controller.TMDataContainer.getTMData(104));
        sp33.addData(Masat1Controller.TMDataContainer.getTMData(102));
        sp33.addData(Masat1Controller.TMDataContainer.getTMData(107));
        
        // The minus-side boxes follow the same three-entry pattern as the plus side, again with
        // keys out of numeric order.
        sp41.initialize(); sp41.setTitle("EPS - Solar Array X- (HK3)"); 
        sp41.setCol1Dim(new Dimension(92,14));
        sp41.setCol3Dim(new Dimension(40,14));
        sp41.setCol4Dim(new Dimension(30,14));                  
        sp41.addData(Masat1Controller.TMDataContainer.getTMData(100));
        sp41.addData(Masat1Controller.TMDataContainer.getTMData(99));
        sp41.addData(Masat1Controller.TMDataContainer.getTMData(101));
        
        sp42.initialize(); sp42.setTitle("EPS - Solar Array Y- (HK3)"); 
        sp42.setCol1Dim(new Dimension(92,14));
        sp42.setCol3Dim(new Dimension(40,14));
        sp42.setCol4Dim(new Dimension(30,14));                  
        sp42.addData(Masat1Controller.TMDataContainer.getTMData(112));
        sp42.addData(Masat1Controller.TMDataContainer.getTMData(113));
        sp42.addData(Masat1Controller.TMDataContainer.getTMData(111));
        
        sp43.initialize(); sp43.setTitle("EPS - Solar Array Z- (HK3)"); 
        sp43.setCol1Dim(new Dimension(92,14));
        sp43.setCol3Dim(new Dimension(40,14));
        sp43.setCol4Dim(new Dimension(30,14)); 
        sp43.addData(Masat1Controller.TMDataContainer.getTMData(109));
        sp43.addData(Masat1Controller.TMDataContainer.getTMData(110));
        sp43.addData(Masat1Controller.TMDataContainer.getTMData(108));
        
        // Returns null rather than a list, so callers of initialize must accept a null result from
        // this panel.
        return null;
    }
    
    
    /**
     * Returns the same fixed text on every call, regardless of panel state.
     */
    @Override
    public String getLoadingComponentsName(){
        return "Satellite OBC Packets Panel created."; 
    }
    
    /**
     * Empty body, so calling shutdown has no effect in this class.
     */
    @Override
    public void shutdown(){
        
    }
    
}
