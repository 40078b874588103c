/*
 * Checks that the telemetry definitions in the container cover what the subsystem panels and the
 * packet decoder need. One test fills the controller's shared container and then initializes each
 * panel, which throws when a definition it looks up is absent. The other decodes one packet of
 * each listed kind, filled with seeded random bytes. For every decoded value it checks that a
 * definition exists, that its format string accepts the value, and that any bar gets a number.
 */
package MainDesktop.Satellites.TM;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import Application.LoadableComponentInterface;

import MainDesktop.Satellites.SatelliteADCSPanel;
import MainDesktop.Satellites.SatelliteCOMPanel;
import MainDesktop.Satellites.SatelliteEPSPanel;
import MainDesktop.Satellites.SatelliteOBCPanel;
import MainDesktop.Satellites.SatelliteTCSPanel;
import MainDesktop.Satellites.Soltavik.Masat1Controller;

import java.util.Random;

import org.junit.Test;

import soltavik.telemetry.packet.Soltavik_GeneralTCTMPacket;
import soltavik.telemetry.packet.datafield.Soltavik_TMDataValue;

public class Soltavik_TMDataContainerTest {

    @Test
    public void everyPanelFindsItsDefinitions() {
        // Filled before the panels are initialized, so that lookups made during their initialize
        // can find definitions.
        Masat1Controller.TMDataContainer.initialize();
        for (LoadableComponentInterface panel : new LoadableComponentInterface[]{new SatelliteEPSPanel(),
            new SatelliteOBCPanel(), new SatelliteADCSPanel(), new SatelliteCOMPanel(), new SatelliteTCSPanel()}) {
            panel.initialize(); // a missing definition throws here
        }
    }

    @Test
    public void everyReceivedValueHasADefinitionThatShowsIt() {
        Soltavik_TMDataContainer container = new Soltavik_TMDataContainer();
        container.initialize();
        // APID, service subtype of every housekeeping and time packet
        int[][] kinds = {{0, 9, 2}, {1, 3, 25}, {1, 3, 26}, {2, 3, 25}, {2, 3, 26}, {2, 3, 27}, {3, 3, 25},
            {4, 3, 25}, {4, 3, 26}, {4, 3, 27}, {7, 3, 25}};
        // Seed 1 gives the same payloads on each run, so a failure repeats the same way.
        Random random = new Random(1);
        int values = 0;
        for (int[] kind : kinds) {
            // Only the four header bytes are overwritten below (APID, 0x80, service type,
            // subtype); the other 28 stay random, so the decoder sees arbitrary field values.
            byte[] p = new byte[32];
            random.nextBytes(p);
            p[0] = (byte) kind[0];
            p[1] = (byte) 0x80;
            p[2] = (byte) kind[1];
            p[3] = (byte) kind[2];
            for (Soltavik_TMDataValue value : new Soltavik_GeneralTCTMPacket(p).getDatafield().getDataList()) {
                Soltavik_TMData data = container.getTMData(value.getId());
                assertNotNull("definition of " + value.getId(), data);
                String.format(data.getDataFormat(), value.getValue()); // a format that does not fit throws
                // A definition with a bar passes only for Double or Integer values; a value of any
                // other type on such a definition fails here.
                assertTrue("bar of " + value.getId(), !data.hasBar()
                        || value.getValue() instanceof Double || value.getValue() instanceof Integer);
                values++;
            }
        }
        // Across the eleven kinds there must be more than 150 values, so a kind that decodes to
        // few or none does not let the loop pass almost empty.
        assertTrue(values > 150);
    }
}
