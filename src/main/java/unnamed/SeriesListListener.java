/*
 * Handles a successful series load for the BrowseSeries list screen. It appends the parsed series
 * to the activity's list, builds a SeriesAdapter over that same list whose rows open the
 * BrowseSeries match pager, attaches it and hides the loading layout.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.belnebex.livescore.fastliveline.livecricket.BrowseSeries.Activity.SeriesMatch_Pager_Activity;
import com.belnebex.livescore.fastliveline.livecricket.BrowseSeries.Activity.Series_List_Activity;

import java.util.ArrayList;

/** The series arrived: keeps them as the screen's list, shows a row each and hides the loading layout. */
public class SeriesListListener implements Response.Listener<ArrayList<Series>> {
    private final Series_List_Activity activity;

    public SeriesListListener(Series_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Series> series) {
        // Appends rather than replaces; the adapter built below reads this same list.
        activity.series.addAll(series);
        activity.adapter = new SeriesAdapter(activity, activity.series, SeriesMatch_Pager_Activity.class);
        activity.seriesRecycler.setAdapter(activity.adapter);
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
