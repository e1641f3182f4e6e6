package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One player's profile with a batting and a bowling record per format; passed to the tabs as a Serializable. */
public class PlayerInfo implements Serializable {
    public String key;
    public String name;
    public String fullName;
    public String born;
    public String birthPlace;
    public String role;
    public String battingStyle;
    public String bowlingStyle;
    public String teams;
    public String image;
    /**
     * Each array holds one value per column of BATTING or BOWLING. The lists are never null, and
     * they stay empty when the profile has no records.
     */
    public final List<String[]> batting = new ArrayList<>();
    public final List<String[]> bowling = new ArrayList<>();

    /** Columns of a batting record, in the order of its values. */
    public static final String[] BATTING = {"format", "matches", "innings", "runs", "highest", "average", "strike_rate", "hundreds", "fifties"};
    /** Columns of a bowling record, in the order of its values. */
    public static final String[] BOWLING = {"format", "matches", "innings", "wickets", "best", "economy", "average"};
}
