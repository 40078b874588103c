package MainDesktop.Satellites.TC;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Application.TestProgram;

import CyviMex.IOResourceManager;

import MainDesktop.Satellites.FlowRoleEnum;
import MainDesktop.Satellites.Soltavik.Masat1Controller;
import MainDesktop.Satellites.Soltavik.Masat1ControllerTest;

import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

import mhk.uart.SerialPair;
import soltavik.Masat1Codec;
import soltavik.TestFrames;
import soltavik.telemetry.packet.Soltavik_GeneralTCTMPacket;
import soltavik.telemetry.packet.datafield.EPS.Soltavik_PacketDF_EPS_PerFunc;
import soltavik.telemetry.packet.datafield.OBC.OBCGroupConfig;
import soltavik.telemetry.packet.datafield.OBC.Soltavik_PacketDF_OBC_PerFunc;

/**
 * The telecommand list with the New TC dialog: EPS and DAQ commands made, edited, saved, loaded and sent
 * on a serial pair that the test reads.
 */
public class Masat1_TCListPanelTest {

    /**
     * The click is queued instead of run with invokeAndWait because the button opens a modal
     * dialog, which would block until closed.
     */
    private static void later(final AbstractButton button) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    /**
     * Polls for up to 100 × 100 ms = 10 s and returns the first showing New TC dialog.
     */
    private static Masat1_TC_NewTCDialog dialog() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof Masat1_TC_NewTCDialog && w.isShowing()) {
                    return (Masat1_TC_NewTCDialog) w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no New TC dialog");
    }

    /**
     * Does nothing. Running it with invokeAndWait waits until every event queued before it has
     * been handled.
     */
    private static final Runnable FLUSH = new Runnable() {
        public void run() {
        }
    };

    /**
     * If r throws, invokeAndWait rethrows it wrapped in InvocationTargetException, so assertions
     * inside r fail the test.
     */
    private static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    @Test
    public void telecommandsAreMadeEditedSavedLoadedAndSent() throws Exception {
        IOResourceManager resources = new IOResourceManager();
        resources.initialize();
        Masat1Controller controller = new Masat1Controller();
        controller.registerIOResourceManager(resources);
        controller.initialize();
        Masat1ControllerTest.Display display = new Masat1ControllerTest.Display();
        controller.registerSatellitePacketViewInterface(display);
        SerialPair serial = new SerialPair();
        controller.openSerial(FlowRoleEnum.LOCAL_CONTROLLER, serial.port, 9600, 8, 0, 1);

        final Masat1_TCListPanel list = new Masat1_TCListPanel(controller);
        JFrame frame = new JFrame();
        frame.getContentPane().add(list);
        frame.pack();
        frame.setVisible(true);
        final JTable table = TestProgram.find(list, JTable.class, null);

        // New: EPS, set HK2 channels 0, 3 and 7 (channel 15, ticked for HK3, is beyond HK2's channels)
        later(TestProgram.find(list, JButton.class, "New"));
        final Masat1_TC_NewTCDialog eps = dialog();
        onEdt(new Runnable() {
            public void run() {
                // CH 15 is ticked under type 2 and the type is then switched to 1. That tick must
                // not carry into the HK2 command, as the Edit and packet checks confirm.
                TestProgram.find(eps.getContentPane(), JComboBox.class, null).setSelectedIndex(2);
                TestProgram.find(eps.getContentPane(), JCheckBox.class, "CH 15").setSelected(true);
                TestProgram.find(eps.getContentPane(), JComboBox.class, null).setSelectedIndex(1);
                for (String ch : new String[]{"CH 00", "CH 03", "CH 07"}) {
                    TestProgram.find(eps.getContentPane(), JCheckBox.class, ch).setSelected(true);
                }
                TestProgram.find(eps.getContentPane(), JButton.class, "Configure channels").doClick();
            }
        });
        onEdt(FLUSH); // the New button's handler goes on once the dialog is closed
        assertEquals(1, table.getRowCount());
        assertEquals("EPS", table.getValueAt(0, 0));
        assertEquals("Set HK2 Channels", table.getValueAt(0, 2));
        assertEquals(1, table.getValueAt(0, 3));

        // Edit reopens the EPS panel with those channels ticked
        onEdt(new Runnable() {
            public void run() {
                table.setRowSelectionInterval(0, 0);
            }
        });
        later(TestProgram.find(list, JButton.class, "Edit"));
        final Masat1_TC_NewTCDialog edit = dialog();
        assertTrue(TestProgram.find(edit.getContentPane(), JCheckBox.class, "CH 03").isSelected());
        assertTrue(!TestProgram.find(edit.getContentPane(), JCheckBox.class, "CH 04").isSelected());
        assertTrue(!TestProgram.find(edit.getContentPane(), JCheckBox.class, "CH 15").isSelected());
        onEdt(new Runnable() {
            public void run() {
                // Cancel must leave the row as it was.
                edit.doClose(Masat1_TC_NewTCDialog.RET_CANCEL);
            }
        });

        // the flags and the delay edited in the table reach the packets
        onEdt(new Runnable() {
            public void run() {
                table.setValueAt(false, 0, 4);
                // This must be a Long, because assertEquals compares the boxed value with equals
                // and Integer 100 would not match.
                table.setValueAt(100L, 0, 6);
            }
        });
        assertEquals(false, table.getValueAt(0, 4));
        assertEquals(100L, table.getValueAt(0, 6));

        // New: OBC data acquisition of the AKKU_TEMP group for 60 s and of the GYRO group for 10 s at 0.5 rpm
        later(TestProgram.find(list, JButton.class, "New"));
        final Masat1_TC_NewTCDialog daq = dialog();
        onEdt(new Runnable() {
            public void run() {
                // Tab 1 holds the data acquisition groups.
                TestProgram.find(daq.getContentPane(), JTabbedPane.class, null).setSelectedIndex(1);
                JTable groups = TestProgram.find(daq.getContentPane(), JTable.class, null);
                // Table rows are group ids minus one: row 1 is group 2 (AKKU_TEMP) and row 7 is
                // group 8 (GYRO). Column 1 selects, column 3 is rpm and column 4 the time in
                // seconds.
                groups.setValueAt(true, 1, 1);
                groups.setValueAt(60, 1, 4);
                groups.setValueAt(false, 7, 0);
                groups.setValueAt(true, 7, 1);
                groups.setValueAt(10, 7, 4);
                // picking an rpm ends the editing; editing again without picking keeps it
                groups.editCellAt(7, 3);
                ((JComboBox) groups.getEditorComponent()).setSelectedIndex(1);
                assertFalse(groups.isEditing());
                // Editing again and stopping without a pick must keep the 0.5 chosen before.
                groups.editCellAt(7, 3);
                groups.getCellEditor().stopCellEditing();
                assertEquals("0.5", groups.getValueAt(7, 3).toString());
                TestProgram.find(daq.getContentPane(), JButton.class, "Configure selected groups").doClick();
            }
        });
        onEdt(FLUSH);
        assertEquals("OBC", table.getValueAt(1, 0));

        // Edit reopens the DAQ panel with the groups' times; configuring again keeps their samples
        onEdt(new Runnable() {
            public void run() {
                table.setRowSelectionInterval(1, 1);
            }
        });
        later(TestProgram.find(list, JButton.class, "Edit"));
        final Masat1_TC_NewTCDialog daqEdit = dialog();
        onEdt(new Runnable() {
            public void run() {
                TestProgram.find(daqEdit.getContentPane(), JButton.class, "Configure selected groups").doClick();
            }
        });
        onEdt(FLUSH);

        // Save and Load give the same rows back
        File saved = File.createTempFile("telecommands", ".txt");
        // Only the unique name is used. The file is removed so Save creates it.
        saved.delete();
        TestProgram.choose(TestProgram.find(list, JButton.class, "Save"), saved);
        onEdt(new Runnable() {
            public void run() {
                // Changed after saving, so the check after Load proves the saved false comes back.
                table.setValueAt(true, 0, 4);
            }
        });
        TestProgram.choose(TestProgram.find(list, JButton.class, "Load"), saved);
        // There are two rows but three PACKET lines, because the OBC row yields one packet per
        // group.
        assertEquals(2, table.getRowCount());
        assertEquals(false, table.getValueAt(0, 4));
        assertEquals(100L, table.getValueAt(0, 6));
        assertEquals("Set HK2 Channels", table.getValueAt(0, 2));

        // the EPS packet enables the ticked HK2 channels only
        Soltavik_PacketDF_EPS_PerFunc channels = (Soltavik_PacketDF_EPS_PerFunc) new Soltavik_GeneralTCTMPacket(savedPacket(saved, 0)).getDatafield();
        assertTrue(channels.isChannelEnabled(7) && !channels.isChannelEnabled(15));
        // the OBC packets carry the groups' configurations: AKKU_TEMP is group 2, 60 s of 25.6 s samples is 3;
        // GYRO is group 8, 10 s of 12.8 s samples (0.5 rpm) is 1
        int[][] groupSamples = {{2, 3}, {8, 1}};
        for (int i = 0; i < 2; i++) {
            // Packet 0 is the EPS one, so the OBC packets start at index 1.
            Soltavik_GeneralTCTMPacket obc = new Soltavik_GeneralTCTMPacket(savedPacket(saved, i + 1));
            OBCGroupConfig config = ((Soltavik_PacketDF_OBC_PerFunc) obc.getDatafield()).getGroupConfig();
            assertEquals(groupSamples[i][0], config.getGroupId());
            assertEquals(groupSamples[i][1], config.getSamples());
        }

        // Send: the far end of the serial port receives each packet as the codec codes it
        try (InputStream in = new FileInputStream(serial.device)) {
            TestProgram.find(list, JButton.class, "Send").doClick();
            Masat1Codec codec = new Masat1Codec();
            for (int i = 0; i < 3; i++) {
                // Each 32-byte packet goes out as 64 coded bytes. Packets arrive in table order.
                byte[] received = new byte[64];
                for (int n = 0; n < 64; ) {
                    n += in.read(received, n, 64 - n);
                }
                assertArrayEquals(codec.code(savedPacket(saved, i)), received);
            }

            // a frame written into the device end is received and shown; closing the link then returns
            byte[] obcHk1 = new byte[32];
            obcHk1[0] = 0x01;
            obcHk1[1] = (byte) 0x80;
            obcHk1[2] = 0x03;
            obcHk1[3] = 0x19;
            try (OutputStream out = new FileOutputStream(serial.device)) {
                // onAir adds the on-air framing that the controller decodes back to the 32 bytes.
                out.write(TestFrames.onAir(obcHk1));
            }
            assertArrayEquals(obcHk1, display.packets.poll(10, TimeUnit.SECONDS).getData());
            // Closed on another thread with a 10 s limit so that a hang fails the test instead of
            // blocking it.
            Thread closing = new Thread(controller::closeSerial);
            closing.start();
            closing.join(10000);
            assertFalse("closeSerial did not return", closing.isAlive());
        } finally {
            // The pair is backed by a socat process, which would otherwise outlive the test.
            serial.socat.destroy();
            saved.delete();
        }
    }

    /** The bytes of the i-th packet line of a saved telecommand file. */
    private static byte[] savedPacket(File file, int i) throws Exception {
        // Lines not starting with PACKET are skipped. An index past the last packet throws
        // ArrayIndexOutOfBoundsException.
        String line = Files.readAllLines(file.toPath()).stream().filter(l -> l.startsWith("PACKET")).toArray(String[]::new)[i];
        return mhk.logging.PacketLogger.getPacket(line).getData();
    }
}
