package unnamed;

/** One series of the series lists: its id (which names its match list), name and dates. */
public class Series {
    /**
     * All three are kept as received text; none is parsed or checked here.
     */
    public final String id;
    public final String name;
    public final String date;

    public Series(String id, String name, String date) {
        this.id = id;
        this.name = name;
        this.date = date;
    }
}
