package unnamed;

import java.io.Serializable;

/** One session line of a match's innings: the session, and its "no" and "yes" runs. */
public class InningsEntry implements Serializable {
    public final String matchKey;
    public final String inning;
    /**
     * Values are kept as the strings received. Serializable so a list of entries can travel in a
     * fragment's arguments, as InningOneFragment reads them.
     */
    public final String session;
    public final String no;
    public final String yes;

    public InningsEntry(String matchKey, String inning, String session, String no, String yes) {
        this.matchKey = matchKey;
        this.inning = inning;
        this.session = session;
        this.no = no;
        this.yes = yes;
    }
}
