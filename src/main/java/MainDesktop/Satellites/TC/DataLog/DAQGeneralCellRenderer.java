/*
 * Paints DAQTableModel cells as text. The group-name column is left-aligned and all the others are
 * centered. Unselected rows alternate between two backgrounds. Columns 3, 4 and 6 take the
 * inactive text colour whenever the model reports the cell as not editable. One component instance
 * is restyled and returned for every cell the table draws.
 */
package MainDesktop.Satellites.TC.DataLog;

import DesignElements.Style;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class DAQGeneralCellRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int vColIndex) {

        // Column 2 is the Group Name column of DAQTableModel.
        if (vColIndex == 2) {
            setHorizontalAlignment(SwingConstants.LEFT);
        } else {
            setHorizontalAlignment(SwingConstants.CENTER);
        }

        if (isSelected) {
            setBackground(Style.COLOR_TABLE_BG_SEL);

            // Columns 0, 1, 2 and 5 always use the active colour. For RPM and acquisition time,
            // the colour follows DAQTableModel.isCellEditable. Column 6 is never editable, so it
            // always gets the inactive colour.
            if (vColIndex == 0 || vColIndex == 1 || vColIndex == 2 || vColIndex == 5) {
                setForeground(Style.COLOR_TABLE_TXT_ACT);
            } else {
                if (table.isCellEditable(rowIndex, vColIndex)) {
                    setForeground(Style.COLOR_TABLE_TXT_ACT);
                } else {
                    setForeground(Style.COLOR_TABLE_TXT_INACT);
                }
            }

        } else {

            // Row 0 gets the first background and row 1 the second, and the pattern repeats.
            if (rowIndex % 2 == 0) {
                setBackground(Style.COLOR_TABLE_BG_1);
            } else {
                setBackground(Style.COLOR_TABLE_BG_2);
            }

            // This is the same foreground rule as the selected branch, so a row keeps its text
            // colours when it is selected.
            if (vColIndex == 0 || vColIndex == 1 || vColIndex == 2 || vColIndex == 5) {
                setForeground(Style.COLOR_TABLE_TXT_ACT);
            } else {
                if (table.isCellEditable(rowIndex, vColIndex)) {
                    setForeground(Style.COLOR_TABLE_TXT_ACT);
                } else {
                    setForeground(Style.COLOR_TABLE_TXT_INACT);
                }
            }

        }

        // value must not be null, since toString is called on it. A DAQRpm cell shows the
        // one-decimal text of its toString.
        setText(value.toString());

        return this;
    }

    /**
     * Layout and property-change notifications do nothing here, so restyling the one shared
     * component for each cell triggers no relayout or listener events.
     */
    @Override
    public void validate() {
    }

    @Override
    public void revalidate() {
    }

    @Override
    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    }

    @Override
    public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {
    }
}
