/*
 * Shows telemetry items as rows in a four-column grid beneath a dark title bar. addData stores an
 * item and builds its row: a name, an optional progress bar, a value label or editable spinner,
 * and an optional unit. setValue updates the stored value, label text and bar, then marks the
 * label active. fade greys any label whose last update is more than 15 seconds old. All the maps
 * are keyed by data ID. initialize must run before setTitle, and the column sizes must be set
 * before the addData calls they should affect.
 */
package MainDesktop.Satellites.TM;

import MainDesktop.Satellites.Soltavik.Masat1InternalFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSpinner;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import soltavik.telemetry.packet.datafield.Soltavik_TMDataValue;

public class Soltavik_TMDataPanel extends JPanel {

    /**
     * Prefix placed before the title text so it does not touch the header's left edge.
     */
    private String pre = " ";

    /**
     * Holds every added item and its current value, keyed by data ID; its size also sets which
     * grid row the next item goes in.
     */
    private TreeMap<Integer, Soltavik_TMData> dataList;
    private TreeMap<Integer, JLabel> dataValueLabelList;
    private TreeMap<Integer, JProgressBar> dataValueBarList;
    /**
     * Time of the last add or update per ID, which fade compares with the current time.
     */
    private TreeMap<Integer, Timestamp> dataUpdateList;
    /**
     * Only IDs above 900 get a spinner; those IDs get no entry in dataValueLabelList.
     */
    private TreeMap<Integer, JSpinner> dataSpinnerList;

    /**
     * Every bar runs from 0 to SCALE, so a value is shown as a percentage of its item's min..max
     * range.
     */
    private static final int SCALE = 100;

    /**
     * Fixed sizes for grid columns 0 to 3; null leaves a component at its natural size, and only
     * col2Dim has a default (50x12).
     */
    private Dimension col1Dim;
    private Dimension col2Dim;
    private Dimension col3Dim;
    private Dimension col4Dim;

    private JPanel headPanel;
    private JLabel headLabel;

    private int fontSize = 11;

    public Soltavik_TMDataPanel(){
        dataList = new TreeMap<Integer, Soltavik_TMData>();
        dataValueLabelList = new TreeMap<Integer, JLabel>();
        dataValueBarList = new TreeMap<Integer, JProgressBar>();
        dataUpdateList = new TreeMap<Integer, Timestamp>();
        dataSpinnerList = new TreeMap<Integer, JSpinner>();
        col2Dim = new Dimension(50, 12);
        setBackground(Color.WHITE);
        setBorder(BorderFactory.createEtchedBorder());
        setLayout(new GridBagLayout());
        setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
    }

    /**
     * Adds the header at row 0, spanning all four columns; the first data row lands at gridy 2
     * because addData counts the new item before placing it.
     */
    public void initialize(){
        GridBagConstraints con = new GridBagConstraints();
        con.fill = GridBagConstraints.HORIZONTAL;

        /* Panel Title */
        con.gridx = 0; con.gridy = 0;
        con.gridwidth = 4;
        con.insets = new Insets(0,0,0,0);
        con.anchor = GridBagConstraints.LINE_START;
        headPanel = new JPanel();
        headPanel.setPreferredSize(new Dimension(10, 20));
        headPanel.setBackground(new Color(40, 55, 82));
        headPanel.setBorder(BorderFactory.createEtchedBorder());
        headPanel.setLayout(new BorderLayout());
        add(headPanel, con);
        headLabel = new JLabel();
        // XOR toggles the bold bit, so the title is bold when the default font is plain.
        headLabel.setFont(headLabel.getFont().deriveFont(headLabel.getFont().getStyle() ^ Font.BOLD));
        headLabel.setText(pre + "Title");
        headLabel.setForeground(Color.WHITE);
        headLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        headPanel.add(headLabel, BorderLayout.BEFORE_LINE_BEGINS);
    }

    /**
     * The item goes into dataList first because putDataOnPanel takes its grid row from
     * dataList.size().
     */
    public void addData(Soltavik_TMData tmData){
        dataList.put(tmData.getDataID(), tmData);
        dataUpdateList.put(tmData.getDataID(), new Timestamp((new Date()).getTime()));
        putDataOnPanel(tmData);
    }

    /** Sets a value from the parameters
     *
     * @param data
     */

    public void setValue(Soltavik_TMDataValue data){
        // Values whose ID was never added are ignored, so one packet can be offered to every
        // panel.
        if(dataList.containsKey(data.getId()))
        {
            dataList.get(data.getId()).setDataValue(data.getValue());
            if(dataValueLabelList.containsKey(data.getId())) {
                // The label shows the stored value formatted with the item's own format string.
                dataValueLabelList.get(data.getId()).setText(String.format(dataList.get(data.getId()).getDataFormat(), dataList.get(data.getId()).getDataValue()));
            }
            if(dataList.get(data.getId()).hasBar())
            {
                // The bar needs a number: a String is parsed as an int, an Integer, Float or
                // Double is widened, and any other type leaves 0.0. A String that is not an
                // integer throws NumberFormatException.
                double value = 0.0;
                if(data.getValue() instanceof String)
                {
                    value = Integer.parseInt( (String)data.getValue() );
                }
                else if (data.getValue() instanceof Integer)
                {
                    value = (Integer) data.getValue();
                }
                else if (data.getValue() instanceof Float)
                {
                    value = (Float) data.getValue();
                }
                else if (data.getValue() instanceof Double)
                {
                    value = (Double) data.getValue();
                }
                Soltavik_TMData type = dataList.get(data.getId());
                // Example: min 0, max 50 and value 20 give (20-0)*100/50 = 40. The bar's model
                // clamps any result outside 0..SCALE.
                dataValueBarList.get(data.getId()).setValue((int)( (value-type.getDataMinValue())  * SCALE / (type.getDataMaxValue()-type.getDataMinValue())));
            }
            // Refreshing the time keeps the label active until fade finds it more than 15 s old.
            dataUpdateList.put(data.getId(), new Timestamp((new Date()).getTime()));
            FadeInValue(data.getId());
        }
    }

    /**
     * Meant to be called repeatedly. Each call compares every item's last update with the current
     * time and greys the stale ones on the Swing event thread. A stale item is greyed again on
     * each call until a new value arrives.
     */
    public void fade(){
        for(Map.Entry<Integer, Timestamp> entry : dataUpdateList.entrySet())
        {
            Timestamp value = entry.getValue();
            final int key = entry.getKey();
            Timestamp now = new Timestamp((new Date()).getTime());

            // 15000 ms is the 15-second staleness limit.
            if(15000<(now.getTime() - value.getTime() )) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        FadeOutValue(key);
                    }
                });
            }
        }
    }

    /**
     * Builds one row at gridy dataList.size()+1: the name in column 0, a bar in column 1, the
     * value in column 2 and the unit in column 3. The value cell widens into any column left free
     * by a missing bar or unit.
     */
    private void putDataOnPanel(Soltavik_TMData tmData) {
        GridBagConstraints cName = new GridBagConstraints();
        GridBagConstraints cBar = new GridBagConstraints();
        GridBagConstraints cValue = new GridBagConstraints();
        GridBagConstraints cUnit = new GridBagConstraints();
        cName.fill = GridBagConstraints.HORIZONTAL;
        cBar.fill = GridBagConstraints.HORIZONTAL;
        cValue.fill = GridBagConstraints.HORIZONTAL;
        cUnit.fill = GridBagConstraints.HORIZONTAL;
        cValue.anchor = GridBagConstraints.LINE_END;

        cName.insets = new Insets(2, 4, 2, 2);
        cBar.insets = new Insets(2, 4, 2, 2);
        cValue.insets = new Insets(2, 4, 2, 2);
        cUnit.insets = new Insets(2, 4, 2, 2);

        JLabel nameLabel = new JLabel(tmData.getDataName() + ":");
        nameLabel.setFont(nameLabel.getFont().deriveFont(nameLabel.getFont().getStyle() ^ Font.BOLD));
        // Rebuilds the font at fontSize, keeping the bold-toggled style from the line above.
        nameLabel.setFont(new Font(nameLabel.getFont().getName(),nameLabel.getFont().getStyle(), fontSize));
        if(null != col1Dim){
            nameLabel.setMinimumSize(col1Dim);
            nameLabel.setPreferredSize(col1Dim);
            nameLabel.setMaximumSize(col1Dim);
        }
        cName.gridx = 0;
        cName.gridy = dataList.size() + 1;
        add(nameLabel, cName);

        if(tmData.hasBar()){
            JProgressBar bar = new JProgressBar(0, SCALE);
            if(null != col2Dim){
                bar.setMinimumSize(col2Dim);
                bar.setPreferredSize(col2Dim);
                bar.setMaximumSize(col2Dim);
            }
            bar.setValue((int)tmData.getDataMinValue());
            dataValueBarList.put(tmData.getDataID(), bar);
            cBar.gridx = 1;
            cBar.gridy = dataList.size() + 1;
            bar.setMinimum(0);
            bar.setMaximum(SCALE);
            add(bar, cBar);
        }

        // Example: with no bar and no unit, the value starts at column 1, spans 3 columns and gets
        // a 10-px right inset; with a bar and a unit, it sits at column 2 with width 1.
        cValue.gridy = dataList.size() + 1;
        if(!tmData.hasBar()){
            cValue.gridx = 1;
            if(!tmData.hasUnit()){
                cValue.gridwidth = 3;
                cValue.insets = new Insets(2, 4, 2, 10);
            }else{ cValue.gridwidth = 2; }
        }
        else{
            cValue.gridx = 2;
            if(!tmData.hasUnit()){
                cValue.gridwidth = 2;
                cValue.insets = new Insets(2, 4, 2, 10);
            }else{ cValue.gridwidth = 1; }
        }

        // The spinner is kept only for getDataSpinner; setValue does not write to it.
        if(tmData.getDataID() > 900)// IDs above 900 get an editable spinner
        {
            JSpinner spinner = new JSpinner();
            spinner.setFont(new Font(spinner.getFont().getName(),spinner.getFont().getStyle(), fontSize));
            if(null != col3Dim){
                spinner.setMinimumSize(col3Dim);
                spinner.setPreferredSize(col3Dim);
                spinner.setMaximumSize(col3Dim);
            }

            dataSpinnerList.put(tmData.getDataID(),spinner);
            add(spinner, cValue);
        }
        else {
            // Shows "-" until the first setValue for this ID.
            JLabel valueLabel = new JLabel("-");
            valueLabel.setFont(new Font(valueLabel.getFont().getName(), valueLabel.getFont().getStyle(), fontSize));
            if (null != col3Dim) {
                valueLabel.setMinimumSize(col3Dim);
                valueLabel.setPreferredSize(col3Dim);
                valueLabel.setMaximumSize(col3Dim);
            }
            valueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            dataValueLabelList.put(tmData.getDataID(), valueLabel);
            add(valueLabel, cValue);
        }
        if(tmData.hasUnit()){
            JLabel unitLabel = new JLabel(tmData.getDataUnit());
            unitLabel.setFont(new Font(unitLabel.getFont().getName(),unitLabel.getFont().getStyle(), fontSize));
            if(null != col4Dim){
                unitLabel.setMinimumSize(col4Dim);
                unitLabel.setPreferredSize(col4Dim);
                unitLabel.setMaximumSize(col4Dim);
            }
            cUnit.gridx = 3;
            cUnit.gridy = dataList.size() + 1;
            add(unitLabel, cUnit);
        }
        // A new row starts greyed until its first value arrives.
        FadeOutValue(tmData.getDataID());
    }

    /**
     * Returns null for IDs that have no spinner, meaning those at or below 900 or never added.
     */
    public JSpinner getDataSpinner(int id)
    {
        return dataSpinnerList.get(id);
    }

    /**
     * headLabel is created in initialize, so calling this first throws NullPointerException.
     */
    public void setTitle(String title)
    {
        headLabel.setText(pre + title);
    }

    /**
     * Only label-backed items change colour; spinner rows are left unchanged.
     */
    private void FadeInValue(int id){
        if(dataValueLabelList.containsKey(id)) {
            dataValueLabelList.get(id).setForeground(Masat1InternalFrame.fontActiveColor);
        }
    }

    private void FadeOutValue(int id){
        if(dataValueLabelList.containsKey(id)) {
            dataValueLabelList.get(id).setForeground(Masat1InternalFrame.fontInactiveColor);
        }
    }


    public void setCol1Dim(Dimension col1Dim) {
        this.col1Dim = col1Dim;
    }

    public void setCol2Dim(Dimension col2Dim) {
        this.col2Dim = col2Dim;
    }

    public void setCol3Dim(Dimension col3Dim) {
        this.col3Dim = col3Dim;
    }

    public void setCol4Dim(Dimension col4Dim) {
        this.col4Dim = col4Dim;
    }
}
