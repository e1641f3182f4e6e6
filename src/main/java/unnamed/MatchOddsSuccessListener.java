/*
 * Filters the whole odds list down to the activity's match and splits it by inning into
 * inning1Data and inning2Data, then builds the pager once. Entries for other matches are dropped,
 * as are entries whose inning is anything other than "1" or "2".
 */
package unnamed;

import com.android.volley.Response;
import com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Activities.Session_Pager_Activity;

import java.util.ArrayList;

/** The odds arrived: this match's entries go to its inning 1 or inning 2 list, then the pages are built. */
public class MatchOddsSuccessListener implements Response.Listener<ArrayList<InningsEntry>> {
    private final Session_Pager_Activity activity;

    public MatchOddsSuccessListener(Session_Pager_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<InningsEntry> entries) {
        for (InningsEntry entry : entries) {
            if (entry.matchKey.equals(activity.matchKey)) {
                if (entry.inning.equals("1")) {
                    activity.inning1Data.add(entry);
                } else if (entry.inning.equals("2")) {
                    activity.inning2Data.add(entry);
                }
            }
        }
        // Called after the loop, so both inning lists are complete before the pager is set up.
        Session_Pager_Activity.setupPager(activity, activity.viewPager);
    }
}
