package unnamed;

import com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Models.LiveMatchModel;

import java.util.ArrayList;

/** The matches of the last live-line list answer, shared by the screens of one run. */
public class MatchDataStore {
    /**
     * Static, so it lasts as long as the process and is shared by every screen.
     */
    public static final ArrayList<LiveMatchModel> matches = new ArrayList<>();
}
