/*
 * Backs the data-log group table with a fixed list of nineteen DAQGroup rows instead of the
 * superclass's vector storage. An edit goes through setValueAt, which writes the Global, Select,
 * RPM or acquisition-time value to that row's group. It then recomputes every group's sample count
 * and fires a full data-changed event, so the Samples column follows each edit. Whether RPM and
 * acquisition time can be edited depends on the row's global and RPM-editable flags.
 * DAQGeneralCellRenderer also reads this through isCellEditable to choose text colours.
 */
package MainDesktop.Satellites.TC.DataLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.DefaultTableModel;

public class DAQTableModel extends DefaultTableModel {

    //<editor-fold defaultstate="collapsed" desc="Variable for table generation">
    private String[] columnNames = {"Global", "Select", "Group Name", "RPM", "Acq. Time [s]", "Samples [#]", "Sample Time [s]"};

    private List<DAQGroup> groups;

    /**
     * Column classes, indexed in the same order as columnNames.
     */
    Class[] types = new Class[]{Boolean.class, Boolean.class, String.class, DAQRpm.class, Integer.class, Integer.class, String.class};

    /**
     * Base editability for each column. Columns 3 and 4 are decided in isCellEditable instead.
     */
    boolean[] canColumnBeEdited = new boolean[]{true, true, false, true, true, false, false};
    //</editor-fold>

    public DAQTableModel() {

        groups = new ArrayList<>();

        // The row index is the group id minus one, so ADCS_OUT is row 0 and SUN is row 18.
        groups.add(new DAQGroup(1, "ADCS_OUT", true, DAQSamplingGroup.T_ADCSOUT, 2.0));
        groups.add(new DAQGroup(2, "AKKU_TEMP", false, DAQSamplingGroup.T_TEGYEB, 100.0));
        groups.add(new DAQGroup(3, "BRIDGE_CURRENT", true, DAQSamplingGroup.T_ADCSOUT, 2.0));
        groups.add(new DAQGroup(4, "BRIDGE_VOLTAGE", true, DAQSamplingGroup.T_100HZ, 100.0));
        groups.add(new DAQGroup(5, "BUS", false, DAQSamplingGroup.T_UBUS, 100.0));
        groups.add(new DAQGroup(6, "COMPASS", true, DAQSamplingGroup.T_ADCSIN, 10.0));
        groups.add(new DAQGroup(7, "CONV_VOLTAGE", true, DAQSamplingGroup.T_100HZ, 100.0));
        groups.add(new DAQGroup(8, "GYRO", true, DAQSamplingGroup.T_100HZ, 100.0));
        groups.add(new DAQGroup(9, "HEATER_CURRENT", false, DAQSamplingGroup.T_IFUTES, 100.0));
        groups.add(new DAQGroup(10, "LSW_CURRENT", true, DAQSamplingGroup.T_100HZ, 100.0));
        groups.add(new DAQGroup(11, "LSW_CURRENT_CAM", true, DAQSamplingGroup.T_100HZ, 100.0));
        groups.add(new DAQGroup(12, "LSW_CURRENT_COM", true, DAQSamplingGroup.T_100HZ, 100.0));
        groups.add(new DAQGroup(13, "LSW_CURRENT_MAB", true, DAQSamplingGroup.T_100HZ, 100.0));
        groups.add(new DAQGroup(14, "PCB_TEMP", false, DAQSamplingGroup.T_TEGYEB, 100.0));
        groups.add(new DAQGroup(15, "REF2", false, DAQSamplingGroup.T_REF2, 100.0));
        groups.add(new DAQGroup(16, "SA_CURRENT", true, DAQSamplingGroup.T_100HZ, 100.0));
        groups.add(new DAQGroup(17, "SA_VOLTAGE", true, DAQSamplingGroup.T_100HZ, 100.0));
        groups.add(new DAQGroup(18, "SIDE_TEMP", false, DAQSamplingGroup.T_TOLDAL, 100.0));
        groups.add(new DAQGroup(19, "SUN", true, DAQSamplingGroup.T_100HZ, 100.0));

    }

    public List<DAQRpm> getRpmValues(int row) {
        return groups.get(row).getParameters().getRpmValues();
    }

    public boolean isGlobal(int row) {
        return groups.get(row).isGlobal();
    }

    public boolean isSelected(int row) {
        return groups.get(row).isSelected();
    }

    public boolean isRpmEditable(int row) {
        return groups.get(row).isRpmEditable();
    }

    /**
     * Get number of columns
     */
    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    /**
     * Get number of rows
     */
    @Override
    public int getRowCount() {

        // The DefaultTableModel constructor can call getRowCount before groups is assigned, so a
        // null list counts as zero rows.
        if (groups != null) {
            return groups.size();
        } else {
            return 0;
        }

    }

    /**
     * Get column name
     */
    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }

    /**
     * Get column class
     */
    @Override
    public Class getColumnClass(int columnIndex) {
        return types[columnIndex];
    }

    /**
     * RPM and acquisition time are editable only for non-global groups (RPM also
     * needs an RPM-editable group); other columns follow canColumnBeEdited
     */
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {

        if (columnIndex == 3) {
            // A row that is still global keeps RPM read-only. So does a non-global row such as
            // AKKU_TEMP, whose group is not RPM-editable.
            return !(groups.get(rowIndex).isGlobal()) & groups.get(rowIndex).isRpmEditable();
        } else if (columnIndex == 4) {
            return !(groups.get(rowIndex).isGlobal());
        } else {
            return canColumnBeEdited[columnIndex];
        }
    }

    /**
     * Get value at row,col
     */
    @Override
    public Object getValueAt(int row, int col) {

        DAQGroup group = groups.get(row);

        switch (col) {

            case 0:
                return group.isGlobal();
            case 1:
                return group.isSelected();
            case 2:
                return group.getGroupName();
            case 3:
                return group.getRpm();
            case 4:
                return group.getAcqTime();
            case 5:
                return group.getSamples();
            case 6:
                // Shows the selected entry's TZipPont with two decimals, so 0.01 appears as "0.01"
                // and 51.2 as "51.20".
                return String.format("%3.2f", group.getRpm().getTZipPont());
            default:
                return null;
        }
    }

    /**
     * Update for row,col
     */
    @Override
    public void setValueAt(Object value, int row, int col) {

        // Columns 2, 5 and 6 are never written. value must be a Boolean for columns 0 and 1, a
        // DAQRpm for column 3 and an Integer for column 4, or the cast fails.
        if (col == 0) {
            groups.get(row).setGlobal((boolean) value);
        }

        if (col == 1) {
            groups.get(row).setSelected((boolean) value);
        }

        if (col == 3) {
            groups.get(row).setRpm((DAQRpm) value);
        }

        if (col == 4) {
            groups.get(row).setAcqTime((int) value);
        }

        // Runs after every call, even when the column was not written.
        updateSamples();

    }

    /**
     * Recomputes every group, not just the edited row, and then fires a full data-changed event so
     * all rows redraw.
     */
    public void updateSamples() {
        Iterator<DAQGroup> iterator = groups.iterator();
        while (iterator.hasNext()) {
            DAQGroup next = iterator.next();
            next.setSamples(getSampleNumber(next.getRpm(), next.getAcqTime(), next.getFs()));
        }

        fireTableDataChanged();
    }

    // Acquisition time divided by the sample time, rounded up
    private int getSampleNumber(DAQRpm rpm, double time, double fs) {

        // Time 10 with TZipPont 6.4 gives 1.5625, which is truncated to 1 and raised to 2. Time
        // 12.8 gives exactly 2 and stays 2. Time 0 gives 0.
        double val = time / rpm.getTZipPont();
        int iVal = (int) val;

        // Casting truncates toward zero, so a negative time such as -1.5 truncates to -1 and ends
        // at 0.
        if (val != iVal) {
            iVal += 1;
        }

        return iVal;

    }

    /**
     * Returns the live group itself. Changes made through it do not reach the Samples column or
     * fire a table event until updateSamples runs.
     */
    public DAQGroup getGroup(int row) {
        return this.groups.get(row);
    }

}
