package ValriNex.Repository;

/**
 * A named group of TLE database entries.
 */
public class TLEDatabaseGroup {

    private final int id;
    private final String name;

    /**
     * Both fields are final, so a group is fixed once constructed.
     */
    public TLEDatabaseGroup(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
