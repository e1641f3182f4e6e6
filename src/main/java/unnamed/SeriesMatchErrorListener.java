package unnamed;

import com.belnebex.livescore.fastliveline.livecricket.BrowseSeries.Activity.SeriesMatch_Pager_Activity;

/** A series' matches did not load: hides the screen's loading layout and says so. */
public class SeriesMatchErrorListener extends LoadingErrorListener {
    /**
     * The loading view is named per screen. The IPL pager's is contentLayout.
     */
    public SeriesMatchErrorListener(SeriesMatch_Pager_Activity activity) {
        super(activity, activity.loadingLayout);
    }

    public SeriesMatchErrorListener(com.belnebex.livescore.fastliveline.livecricket.IPL_BrowseSeries.Activity.SeriesMatch_Pager_Activity activity) {
        super(activity, activity.contentLayout);
    }
}
