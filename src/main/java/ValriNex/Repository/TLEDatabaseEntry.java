package ValriNex.Repository;

import java.sql.Timestamp;

/**
 * A source of TLE sets: where to download them from, and when they were last updated.
 */
public class TLEDatabaseEntry {

    private final int id;
    private final TLEDatabaseGroup group;
    private final String name;
    private final String url;
    private final Timestamp updated;
    private final boolean enabled;

    /**
     * All fields are final, so an entry cannot change once built. Arguments, including nulls, are
     * stored as given.
     */
    public TLEDatabaseEntry(int id, TLEDatabaseGroup group, String name, String url, Timestamp updated, boolean enabled) {
        this.id = id;
        this.group = group;
        this.name = name;
        this.url = url;
        this.updated = updated;
        this.enabled = enabled;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
