package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.belnebex.livescore.fastliveline.livecricket.BrowseSeries.Activity.SeriesMatch_Pager_Activity;

/** A series' matches arrived: keeps them and its points table, hides the loading layout and builds the tabs. */
public class SeriesMatchListener implements Response.Listener<SeriesMatchRequest.Result> {
    private final SeriesMatch_Pager_Activity activity;

    public SeriesMatchListener(SeriesMatch_Pager_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SeriesMatchRequest.Result result) {
        // Appends to the activity's lists, with no clear, before setupViewPager is handed that
        // activity.
        activity.matches.addAll(result.matches);
        activity.pointTable.addAll(result.pointTable);
        activity.loadingLayout.setVisibility(View.GONE);
        SeriesMatch_Pager_Activity.setupViewPager(activity, activity.viewPager);
    }
}
