package soltavik.telemetry.packet.datafield;

/**
 * Common interface of the subsystems' function enums carried by perform-function packets.
 */
public interface generalMasat1FunctionEnumInterface {

    /**
     * @return the function ID written into the datafield
     */
    int getNumber();
}
