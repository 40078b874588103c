/*
 * Edits the RPM column with a combo box. The box is filled from the RPM list of the row being
 * edited, and the chosen DAQRpm goes back to the table as the new cell value.
 */
package MainDesktop.Satellites.TC.DataLog;

import java.awt.Component;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

public class DAQRpmComboBoxEditor extends DefaultCellEditor {

    JComboBox component;

    public DAQRpmComboBoxEditor() {
        super(new JComboBox());

        this.component = new JComboBox();

    }

    @Override
    public Component getTableCellEditorComponent(JTable table,
            Object value,
            boolean isSelected,
            int rowIndex,
            int vColIndex) {

        // A fresh combo box is made for each edit, so items and listeners from an earlier row do
        // not carry over.
        this.component = new JComboBox();

        // The table's model must be a DAQTableModel; any other model fails this cast.
        DAQTableModel model = (DAQTableModel) table.getModel();

        List<DAQRpm> rpmValues = model.getRpmValues(rowIndex);

        Iterator<DAQRpm> iterator = rpmValues.iterator();
        while (iterator.hasNext()) {
            this.component.addItem(iterator.next());
        }
        // the cell's value is shown, and picking another ends the editing
        this.component.setSelectedItem(value);
        this.component.addActionListener(delegate);

        return this.component;
    }

    @Override
    public Object getCellEditorValue() {
        // Returns whatever item the current box has selected. After an edit, that is the DAQRpm
        // passed to DAQTableModel.setValueAt.
        return this.component.getSelectedItem();
    }

}
