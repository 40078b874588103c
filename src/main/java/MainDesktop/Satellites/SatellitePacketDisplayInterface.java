package MainDesktop.Satellites;

import MainDesktop.MainMDI;

import soltavik.telemetry.packet.Soltavik_GeneralTCTMPacket;

/**
 * This interface provides the calling application with the capacity of display a
 * satellite packet downloaded and parsed.
 */

public interface SatellitePacketDisplayInterface
{
    /**
     * Interfaces hold no state, so each implementation must keep the MainMDI it is given.
     */
    void registerMainMDI(final MainMDI mainMDI);
    void displayPacket(final Soltavik_GeneralTCTMPacket packet);
}
