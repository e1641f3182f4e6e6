package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.belnebex.livescore.fastliveline.livecricket.IPL_BrowseSeries.Activity.SeriesMatch_Pager_Activity;

/** An IPL series' matches arrived: keeps them and its points table, hides the loader and builds the tabs. */
public class SeriesMatchesSuccessListener implements Response.Listener<SeriesMatchRequest.Result> {
    private final SeriesMatch_Pager_Activity activity;

    public SeriesMatchesSuccessListener(SeriesMatch_Pager_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SeriesMatchRequest.Result result) {
        // Appends to the pager's lists before setupPager builds the tabs from this activity.
        activity.modelArrayList.addAll(result.matches);
        activity.pointTableModelArrayList.addAll(result.pointTable);
        // contentLayout is the IPL pager's loader.
        activity.contentLayout.setVisibility(View.GONE);
        SeriesMatch_Pager_Activity.setupPager(activity, activity.viewPager);
    }
}
