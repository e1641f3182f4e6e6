/*
 * IPL counterpart of SeriesListListener. It appends the parsed series to the IPL list screen's
 * series_list and wraps that list in a SeriesAdapter whose rows open the IPL match pager. It then
 * sets the adapter on the screen's RecyclerView and hides contentLayout, the same view
 * SeriesListErrorListener hides on failure.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.belnebex.livescore.fastliveline.livecricket.IPL_BrowseSeries.Activity.SeriesMatch_Pager_Activity;
import com.belnebex.livescore.fastliveline.livecricket.IPL_BrowseSeries.Activity.Series_List_Activity;

import java.util.ArrayList;

/** The IPL series arrived: keeps them in series_list, shows a row each and hides the loader. */
public class SeriesListSuccessListener implements Response.Listener<ArrayList<Series>> {
    private final Series_List_Activity activity;

    public SeriesListSuccessListener(Series_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Series> series) {
        activity.series_list.addAll(series);
        // The adapter keeps a reference to series_list, so its rows reflect that list.
        activity.seriesAdapter = new SeriesAdapter(activity, activity.series_list, SeriesMatch_Pager_Activity.class);
        activity.recyclerView.setAdapter(activity.seriesAdapter);
        activity.contentLayout.setVisibility(View.GONE);
    }
}
