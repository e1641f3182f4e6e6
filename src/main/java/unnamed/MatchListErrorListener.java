package unnamed;

import com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Activities.Dashboard_LiveLine_Activity;

/** The live-line list could not be loaded: hides the list's progress and says so. */
public class MatchListErrorListener extends LoadingErrorListener {

    /**
     * The loading view hidden on failure is the activity's progress bar.
     */
    public MatchListErrorListener(Dashboard_LiveLine_Activity activity) {
        super(activity, activity.progressBar);
    }
}
