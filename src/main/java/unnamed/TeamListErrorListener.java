package unnamed;

import com.belnebex.livescore.fastliveline.livecricket.BrowseTeams.Activity.TeamList_Activity;

/** The teams screen's load failed: hides its loading view and says so. */
public class TeamListErrorListener extends LoadingErrorListener {
    public TeamListErrorListener(TeamList_Activity activity) {
        // container is the teams screen's loading view, hidden on failure.
        super(activity, activity.container);
    }
}
