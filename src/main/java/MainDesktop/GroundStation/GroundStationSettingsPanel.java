/*
 * Builds a Swing settings panel with three bordered sections: tracking switches and buttons, a
 * database update button, and frequency offset spinners with site position fields. Button clicks
 * go through private handlers to the TrackingController stored by registerTrackingController, so
 * the controller must be registered before the update, enable or disable buttons are clicked.
 * Other code reads the user's choices through the public getters, which return live widget values
 * on each call. A two-value display state decides which controls are editable; it is applied later
 * on the event dispatch thread, and initialize sets it to CLOSED.
 */
package MainDesktop.GroundStation;

import Application.LoadableComponentInterface;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

/**
 * GUI for ground station control.
 * 
 */
@SuppressWarnings("serial")
public class GroundStationSettingsPanel extends javax.swing.JPanel implements LoadableComponentInterface {

	/* Display states */
	private static enum DISPLAY_STATES {CLOSED, OPENED};
	
	/* Tracking controller reference */
	TrackingController controller;
	
	/**
	 * Only builds and lays out the widgets; button enabled flags stay at Swing defaults, with
	 * disable tracking clickable too, until initialize queues the CLOSED state.
	 */
	public GroundStationSettingsPanel() {
		
		/* Initialize GUI components. */
		initComponents();
		
	}

	/**
	 * Returns a fixed status text for the loading sequence; it never depends on panel state.
	 */
	@Override
	public String getLoadingComponentsName() {
		return "GND Settings Panel initialized.";
	}

	/**
	 * Has no child components to load, so the returned list is empty. The CLOSED state is only
	 * queued here, so the buttons may still show their default enabled flags for a moment after
	 * this returns.
	 */
	@Override
	public List<LoadableComponentInterface> initialize() {
		
		// Stays empty; callers get a list they may iterate or add to without a null check.
		List<LoadableComponentInterface> list = new LinkedList<LoadableComponentInterface>();
		
		/* Set buttons and fields to the CLOSED state. */
		setDisplayState(DISPLAY_STATES.CLOSED);
		
		return list;
	}

	/**
	 * Holds no threads, timers or open resources in the shown code, so there is nothing to
	 * release.
	 */
	@Override
	public void shutdown() {
		// nothing here; return
	}
	
	/**
	 * The same reference is used by all three controller-facing handlers; a second call replaces
	 * it, and later clicks go to the new controller.
	 */
	public void registerTrackingController (TrackingController controller) {
		this.controller = controller;
	}
	
    /**
     * Creates every widget, styles it, then nests GroupLayouts: each section is a white etched
     * panel topped by a dark header strip holding a bold white title, and the outer layout puts
     * the three sections side by side.
     */
    private void initComponents() {

        // All widgets are created first because the layout code below references them across
        // sections.
        jPanel3 = new JPanel();
        serialHeadBgPanel2 = new JPanel();
        HeaderText5 = new JLabel();
        enableTrackingButton = new JButton();
        disableTrackingButton = new JButton();
        enableAngleCorrectionCheckBox = new JCheckBox();
        jLabel1 = new JLabel();
        radioNumberSpinner = new JSpinner();
        enableAntennaControlCheckBox = new JCheckBox();
        enableRadioControlCheckBox = new JCheckBox();
        jPanel1 = new JPanel();
        serialHeadBgPanel3 = new JPanel();
        HeaderText6 = new JLabel();
        updateTleDbButton = new JButton();
        jPanel2 = new JPanel();
        serialHeadBgPanel4 = new JPanel();
        HeaderText7 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        downlinkFreqOffsetSpinner = new JSpinner();
        uplinkFreqOffsetSpinner = new JSpinner();
        resetDlFreqOffsetButton = new JButton();
        resetUlFreqOffsetButton = new JButton();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        qthLatitudeField = new JTextField();
        qthLongitudeField = new JTextField();
        jLabel8 = new JLabel();
        qthAltitudeField = new JTextField();
        jLabel9 = new JLabel();

        // Light grey outer background so the white sections read as separate boxes.
        setBackground(new Color(225, 225, 225));

        jPanel3.setBackground(new Color(255, 255, 255));
        jPanel3.setBorder(BorderFactory.createEtchedBorder());

        serialHeadBgPanel2.setBackground(new Color(40, 55, 82));
        serialHeadBgPanel2.setBorder(BorderFactory.createEtchedBorder());
        // Each header strip is pinned to 356 by 22 through its own min and max sizes; the section
        // layouts then stretch it horizontally through their group size arguments.
        serialHeadBgPanel2.setMaximumSize(new Dimension(356, 22));
        serialHeadBgPanel2.setMinimumSize(new Dimension(356, 22));

        HeaderText5.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        HeaderText5.setForeground(new Color(255, 255, 255));
        HeaderText5.setText("Tracking");

        // The title sits after a leading container gap, and the trailing gap with default
        // preferred size and Short.MAX_VALUE maximum soaks up spare width so the title stays
        // left-aligned.
        GroupLayout serialHeadBgPanel2Layout = new GroupLayout(serialHeadBgPanel2);
        serialHeadBgPanel2.setLayout(serialHeadBgPanel2Layout);
        serialHeadBgPanel2Layout.setHorizontalGroup(
            serialHeadBgPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(serialHeadBgPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(HeaderText5)
                .addContainerGap(-1, Short.MAX_VALUE))
        );
        serialHeadBgPanel2Layout.setVerticalGroup(
            serialHeadBgPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(HeaderText5, GroupLayout.DEFAULT_SIZE, 18, Short.MAX_VALUE)
        );

        // getResource returns null when the icon is absent from the classpath, and building an
        // ImageIcon from a null URL throws, so the panel cannot be constructed without this file.
        enableTrackingButton.setIcon(new ImageIcon(getClass().getResource("/DesignElements/Icons/control.png"))); // NOI18N
        enableTrackingButton.setText("Enable Tracking");
        // The listener only forwards to a named handler, so behaviour changes belong in the
        // handler method, not here.
        enableTrackingButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            	enableTrackingButtonActionPerformed(evt);
            }
        });

        disableTrackingButton.setIcon(new ImageIcon(getClass().getResource("/DesignElements/Icons/control-stop-square.png"))); // NOI18N
        disableTrackingButton.setText("Disable Tracking");
        disableTrackingButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            	disableTrackingButtonActionPerformed(evt);
            }
        });

        enableAngleCorrectionCheckBox.setBackground(new Color(255, 255, 255));
        // All three checkboxes start selected, so the matching getters return true until the user
        // clears them.
        enableAngleCorrectionCheckBox.setSelected(true);
        enableAngleCorrectionCheckBox.setText("Enable Angle Correction");

        jLabel1.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("Radio:");

        // Integer model from 0 to 3 in steps of 1, starting at 0; stepping past either bound
        // leaves the value unchanged.
        radioNumberSpinner.setModel(new SpinnerNumberModel(0, 0, 3, 1));

        enableAntennaControlCheckBox.setBackground(new Color(255, 255, 255));
        enableAntennaControlCheckBox.setSelected(true);
        enableAntennaControlCheckBox.setText("Enable Antenna Control");

        enableRadioControlCheckBox.setBackground(new Color(255, 255, 255));
        enableRadioControlCheckBox.setSelected(true);
        enableRadioControlCheckBox.setText("Enable Radio Control");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // The header spans the full width; the controls sit in a non-resizable parallel group, and
        // because each button and checkbox allows Short.MAX_VALUE they all take the width of the
        // widest one.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(serialHeadBgPanel2, GroupLayout.PREFERRED_SIZE, 161, Short.MAX_VALUE)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addGap(18, 18, 18)
                        .addComponent(radioNumberSpinner))
                    .addComponent(enableTrackingButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(disableTrackingButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(enableAngleCorrectionCheckBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(enableAntennaControlCheckBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(enableRadioControlCheckBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Checkboxes stack under the header; the gap with preferred 71 and unlimited maximum takes
        // extra height, pushing the radio row and both tracking buttons to the bottom.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addComponent(serialHeadBgPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(enableAngleCorrectionCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(enableAntennaControlCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(enableRadioControlCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 71, Short.MAX_VALUE)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(radioNumberSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(enableTrackingButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(disableTrackingButton)
                .addContainerGap())
        );

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createEtchedBorder());

        serialHeadBgPanel3.setBackground(new Color(40, 55, 82));
        serialHeadBgPanel3.setBorder(BorderFactory.createEtchedBorder());
        serialHeadBgPanel3.setMaximumSize(new Dimension(356, 22));
        serialHeadBgPanel3.setMinimumSize(new Dimension(356, 22));

        HeaderText6.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        HeaderText6.setForeground(new Color(255, 255, 255));
        HeaderText6.setText("Database Settings");

        GroupLayout serialHeadBgPanel3Layout = new GroupLayout(serialHeadBgPanel3);
        serialHeadBgPanel3.setLayout(serialHeadBgPanel3Layout);
        serialHeadBgPanel3Layout.setHorizontalGroup(
            serialHeadBgPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(serialHeadBgPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(HeaderText6)
                .addContainerGap(-1, Short.MAX_VALUE))
        );
        serialHeadBgPanel3Layout.setVerticalGroup(
            serialHeadBgPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(HeaderText6, GroupLayout.DEFAULT_SIZE, 18, Short.MAX_VALUE)
        );

        // This button is disabled while in the OPENED state, so the database cannot be updated
        // from here during tracking.
        updateTleDbButton.setText("Update TLE Database");
        updateTleDbButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            	updateTleDbButtonActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The button has a fixed width of 141 regardless of how wide the section becomes.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(serialHeadBgPanel3, GroupLayout.PREFERRED_SIZE, 161, Short.MAX_VALUE)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(updateTleDbButton, GroupLayout.PREFERRED_SIZE, 141, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // The closing zero-to-unlimited gap takes spare height, keeping the button directly under
        // the header.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(serialHeadBgPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(updateTleDbButton)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        jPanel2.setBackground(new Color(255, 255, 255));
        jPanel2.setBorder(BorderFactory.createEtchedBorder());

        serialHeadBgPanel4.setBackground(new Color(40, 55, 82));
        serialHeadBgPanel4.setBorder(BorderFactory.createEtchedBorder());
        serialHeadBgPanel4.setMaximumSize(new Dimension(356, 22));
        serialHeadBgPanel4.setMinimumSize(new Dimension(356, 22));

        HeaderText7.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        HeaderText7.setForeground(new Color(255, 255, 255));
        HeaderText7.setText("Frequency Offsets");

        GroupLayout serialHeadBgPanel4Layout = new GroupLayout(serialHeadBgPanel4);
        serialHeadBgPanel4.setLayout(serialHeadBgPanel4Layout);
        serialHeadBgPanel4Layout.setHorizontalGroup(
            serialHeadBgPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(serialHeadBgPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(HeaderText7)
                .addContainerGap(-1, Short.MAX_VALUE))
        );
        serialHeadBgPanel4Layout.setVerticalGroup(
            serialHeadBgPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(HeaderText7, GroupLayout.DEFAULT_SIZE, 18, Short.MAX_VALUE)
        );

        jLabel2.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("Downlink Frequency Offset:");

        jLabel3.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel3.setText("Uplink Frequency Offset:");

        // Integer model from -15000 to 15000 in steps of 10, starting at 0; one arrow click from 0
        // gives 10, and an increment at 15000 leaves the value at 15000.
        downlinkFreqOffsetSpinner.setModel(new SpinnerNumberModel(0, -15000, 15000, 10));
        downlinkFreqOffsetSpinner.setDoubleBuffered(true);

        uplinkFreqOffsetSpinner.setModel(new SpinnerNumberModel(0, -15000, 15000, 10));
        uplinkFreqOffsetSpinner.setDoubleBuffered(true);

        // Both Reset buttons only zero their own spinner; they are not affected by the display
        // state.
        resetDlFreqOffsetButton.setText("Reset");
        resetDlFreqOffsetButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            	resetDlFreqOffsetButtonActionPerformed(evt);
            }
        });

        resetUlFreqOffsetButton.setText("Reset");
        resetUlFreqOffsetButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            	resetUlFreqOffsetButtonActionPerformed(evt);
            }
        });

        jLabel4.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel4.setText("QTH Latitude:");

        jLabel5.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("QTH Longitude:");

        jLabel6.setText("[deg.]");

        jLabel7.setText("[deg.]");

        // The three site fields are free text, checked only when tracking is enabled and reparsed
        // by the getters on each call.
        qthLatitudeField.setText("+47.47699");

        qthLongitudeField.setText("-19.05759");

        jLabel8.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel8.setText("QTH Altitude:");

        qthAltitudeField.setText("140");

        jLabel9.setText("[m]");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // Labels form the first column and values the second; the uplink spinner and the three
        // site fields share a trailing non-resizable group so they take one common width, with the
        // Reset button and unit labels in a third column.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(serialHeadBgPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3)
                    .addComponent(jLabel4)
                    .addComponent(jLabel5)
                    .addComponent(jLabel8))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(downlinkFreqOffsetSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(resetDlFreqOffsetButton))
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(qthAltitudeField, GroupLayout.Alignment.LEADING)
                            .addComponent(uplinkFreqOffsetSpinner)
                            .addComponent(qthLatitudeField)
                            .addComponent(qthLongitudeField))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(resetUlFreqOffsetButton)
                            .addComponent(jLabel6)
                            .addComponent(jLabel7)
                            .addComponent(jLabel9))))
                .addContainerGap(95, Short.MAX_VALUE))
        );
        // Five baseline-aligned rows in order: downlink offset, uplink offset, latitude,
        // longitude, altitude; the final unlimited gap keeps them packed at the top.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(serialHeadBgPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(downlinkFreqOffsetSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(resetDlFreqOffsetButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(uplinkFreqOffsetSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(resetUlFreqOffsetButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(jLabel6)
                    .addComponent(qthLatitudeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(jLabel7)
                    .addComponent(qthLongitudeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel8)
                    .addComponent(qthAltitudeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel9))
                .addGap(0, 0, Short.MAX_VALUE))
        );

        // Tracking and database sections keep their preferred widths, while the frequency section
        // takes all remaining horizontal space.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        // All three sections stretch to the full available height, so their white boxes line up
        // top and bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
    }    
	
	/**
	 * Runs on the event dispatch thread; a null controller here would throw, which is why
	 * registration has to happen first.
	 */
	private void updateTleDbButtonActionPerformed(ActionEvent evt) {                                              
		controller.updateTleDb();
	}                                             

	/**
	 * Each field is parsed only as a check and the results are dropped; the getters reparse later.
	 * Double.parseDouble accepts a leading plus sign and ignores surrounding blanks, so "+47.5 "
	 * passes, while Integer.parseInt rejects both blanks and decimals, so " 140" or "140.5" fail
	 * for altitude.
	 */
	private void enableTrackingButtonActionPerformed(ActionEvent evt) {                                                     
		/* A QTH that is not a number is not tracked from. */
		try {
			Double.parseDouble(qthLatitudeField.getText());
			Double.parseDouble(qthLongitudeField.getText());
			Integer.parseInt(qthAltitudeField.getText());
		} catch (NumberFormatException ex) {
			// The exception text names the input that failed, so the dialog shows which value was
			// refused; tracking then stays off and the state is unchanged.
			JOptionPane.showMessageDialog(this, "The QTH is not a number: " + ex.getMessage(), "Ground Station",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The fields are locked before tracking starts so the position read during the session is
		// the one just validated; the lock itself is applied after this handler returns, since
		// setDisplayState queues it.
		setDisplayState(DISPLAY_STATES.OPENED);
		controller.startTracking();
	}                                                    

	/**
	 * Unlocks the fields and start button before stopping the controller; as with enabling, the
	 * visual change lands after this handler returns.
	 */
	private void disableTrackingButtonActionPerformed(ActionEvent evt) {                                                      
		setDisplayState(DISPLAY_STATES.CLOSED);
		controller.stopTracking();

	}                                                     

	/**
	 * Setting 0 is always inside the model range, so this cannot be refused.
	 */
	private void resetDlFreqOffsetButtonActionPerformed(ActionEvent evt) {                                                        
		downlinkFreqOffsetSpinner.setValue(0);

	}                                                       

	private void resetUlFreqOffsetButtonActionPerformed(ActionEvent evt) {                                                        
		uplinkFreqOffsetSpinner.setValue(0);

	}
	
	/**
	 * Reads both spinners at call time, so offsets changed during tracking are seen on the next
	 * call.
	 */
	public double[] getOffsetFrequences () {
		
		// Index 0 holds the uplink offset and index 1 the downlink, the reverse of the on-screen
		// order; for uplink 250 and downlink -10 the result is {250.0, -10.0}.
		double retval[] = new double[2];
		
		/* Return uplink/downlink frequency offsets. */
		retval[0] = (Integer) uplinkFreqOffsetSpinner.getValue();
		// The cast holds because the model was built from int values; the unboxed Integer is
		// widened to double on assignment.
		retval[1] = (Integer) downlinkFreqOffsetSpinner.getValue();
		
		return retval;
		
	}
	
	/** Whether angle correction is enabled. */
	public boolean isAngleCorrectionEnabled() {
		// Reads the checkbox on each call with no caching, so a change during tracking is visible
		// at once.
		return enableAngleCorrectionCheckBox.isSelected();
	}
	
	/** Whether antenna control is enabled. */
	public boolean isAntennaControlEnabled() {
		return enableAntennaControlCheckBox.isSelected();
	}
	
	/** Whether radio control is enabled. */
	public boolean isRadioControlEnabled() {
		return enableRadioControlCheckBox.isSelected();
	}
	
	/** Get radio number to use. */
	public int getRadioNumberToUse() {
		// The cast holds because the model was built from int values, so the result is always
		// between 0 and 3.
		return (Integer) radioNumberSpinner.getValue();
	}
	
	/** Get QTH latitude in degrees. */
	public double getQthLatitude() {
		// Unparsable text yields 0.0 instead of an exception; the enable handler refuses such
		// text, and the field is locked while tracking, so during a session this returns the
		// validated value.
		try {
			return Double.parseDouble(qthLatitudeField.getText());
		} catch (NumberFormatException ex) {
			return 0.0;
		}
	}
	
	/** Get QTH longitude in degrees. */
	public double getQthLongitude() {
		// Same rule as latitude: bad text falls back to 0.0 rather than throwing.
		try {
			return Double.parseDouble(qthLongitudeField.getText());
		} catch (NumberFormatException ex) {
			return 0.0;
		}
	}
	
	/** Get QTH altitude in meters. */
	public int getQthAltitude() {
		// The fallback is 100, not the initial field text; "12.5" or an empty field both give 100
		// here.
		try {
			return Integer.parseInt(qthAltitudeField.getText());
		} catch (NumberFormatException ex) {
			return 100;
		}
	}
	
	/** 
	 * Set states of buttons and fields.
	 * @param state Display state.
	 */
	private void setDisplayState (final DISPLAY_STATES state) {
		
        /* Apply the changes on the event dispatch thread. */
		SwingUtilities.invokeLater(new Runnable() {
			
			// Runs queued on the event dispatch thread, so several calls apply in the order they
			// were made and the last one decides the final look.
			@Override
			public void run() {

				// CLOSED enables start, database update and the three site fields and disables
				// stop; OPENED is the exact inverse. The checkboxes, radio spinner and offset
				// controls are left enabled in both states.
				switch (state) {
				case CLOSED:
			    	updateTleDbButton.setEnabled(true);
			    	enableTrackingButton.setEnabled(true);
			    	disableTrackingButton.setEnabled(false);
			    	qthLatitudeField.setEnabled(true);
			    	qthLongitudeField.setEnabled(true);
			    	qthAltitudeField.setEnabled(true);
					break;
				case OPENED:
			    	updateTleDbButton.setEnabled(false);
			    	enableTrackingButton.setEnabled(false);
			    	disableTrackingButton.setEnabled(true);
			    	qthLatitudeField.setEnabled(false);
			    	qthLongitudeField.setEnabled(false);
			    	qthAltitudeField.setEnabled(false);
					break;
				}
				
			}
        });
		
	}
  	
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel HeaderText5;
    private JLabel HeaderText6;
    private JLabel HeaderText7;
    private JButton disableTrackingButton;
    /**
     * Read by getOffsetFrequences into index 1 of its result.
     */
    private JSpinner downlinkFreqOffsetSpinner;
    /**
     * Read by isAngleCorrectionEnabled; starts selected.
     */
    private JCheckBox enableAngleCorrectionCheckBox;
    private JCheckBox enableAntennaControlCheckBox;
    private JCheckBox enableRadioControlCheckBox;
    private JButton enableTrackingButton;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    /**
     * Database section holding only the update button under its header strip.
     */
    private JPanel jPanel1;
    /**
     * Frequency section, the only one allowed to widen with the window.
     */
    private JPanel jPanel2;
    /**
     * Tracking section with the three checkboxes, radio spinner and start and stop buttons.
     */
    private JPanel jPanel3;
    /**
     * Must hold a whole number for tracking to start; getQthAltitude falls back to 100 on bad
     * text.
     */
    private JTextField qthAltitudeField;
    private JTextField qthLatitudeField;
    private JTextField qthLongitudeField;
    /**
     * Integer model bounded 0 to 3; read by getRadioNumberToUse.
     */
    private JSpinner radioNumberSpinner;
    private JButton resetDlFreqOffsetButton;
    private JButton resetUlFreqOffsetButton;
    private JPanel serialHeadBgPanel2;
    private JPanel serialHeadBgPanel3;
    private JPanel serialHeadBgPanel4;
    /**
     * Enabled only in the CLOSED state, the same as the start button and the site fields.
     */
    private JButton updateTleDbButton;
    /**
     * Read by getOffsetFrequences into index 0 of its result.
     */
    private JSpinner uplinkFreqOffsetSpinner;
    // End of variables declaration//GEN-END:variables
	
}
