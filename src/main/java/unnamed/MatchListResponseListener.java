/*
 * Volley success callback for the live-line list. It adds the parsed matches to the shared
 * MatchDataStore list, re-sorts that list by the model's ordering and hands the same shared list
 * to a new LiveMatchAdapter. Other screens that read MatchDataStore.matches therefore see the
 * sorted result.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Activities.Dashboard_LiveLine_Activity;
import com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Models.LiveMatchModel;

import java.util.ArrayList;
import java.util.Collections;

/** The live-line list arrived: keeps it in MatchDataStore by start date and shows its rows, or the no-data image and text. */
public class MatchListResponseListener implements Response.Listener<ArrayList<LiveMatchModel>> {
    private final Dashboard_LiveLine_Activity activity;

    public MatchListResponseListener(Dashboard_LiveLine_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<LiveMatchModel> matches) {
        // addAll appends to whatever the shared list already holds, and the sort then covers old
        // and new entries together. "empty" is judged on that whole list, not just on this
        // response.
        MatchDataStore.matches.addAll(matches);
        Collections.sort(MatchDataStore.matches);
        activity.progressBar.setVisibility(View.GONE);
        boolean empty = MatchDataStore.matches.isEmpty();
        activity.noDataImage.setVisibility(empty ? View.VISIBLE : View.GONE);
        activity.dataText.setVisibility(empty ? View.VISIBLE : View.GONE);
        activity.matchList.setVisibility(empty ? View.GONE : View.VISIBLE);
        activity.matchList.setLayoutManager(new LinearLayoutManager(activity));
        activity.matchList.setAdapter(new LiveMatchAdapter(activity, MatchDataStore.matches));
    }
}
