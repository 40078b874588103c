package soltavik.telemetry.packet.datafield;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * One decoded telemetry value: the telemetry definition id, the value and when it was received.
 */
public class Soltavik_TMDataValue implements Serializable {

    private final int id;
    private final Object value;
    /**
     * Unlike id and value this field is not final, so setTimeStamp can replace the receive time
     * after the value is built.
     */
    private Timestamp timestamp;

    /**
     * The value can be of any type. The time report stores Integers for some ids and a String for
     * another.
     */
    public Soltavik_TMDataValue(int id, Object value, Timestamp timestamp) {
        this.id = id;
        this.value = value;
        this.timestamp = timestamp;
    }

    public int getId() {
        return id;
    }

    public Object getValue() {
        return value;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public void setTimeStamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }
}
