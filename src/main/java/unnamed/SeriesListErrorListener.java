package unnamed;

import com.belnebex.livescore.fastliveline.livecricket.BrowseSeries.Activity.Series_List_Activity;

/** A series list did not load: hides the screen's loading layout and says so. */
public class SeriesListErrorListener extends LoadingErrorListener {
    /**
     * Each series screen names its loader differently, so each is hidden on failure.
     */
    public SeriesListErrorListener(Series_List_Activity activity) {
        super(activity, activity.loadingLayout);
    }

    /**
     * On the IPL screen, contentLayout is the loading view.
     */
    public SeriesListErrorListener(com.belnebex.livescore.fastliveline.livecricket.IPL_BrowseSeries.Activity.Series_List_Activity activity) {
        super(activity, activity.contentLayout);
    }
}
