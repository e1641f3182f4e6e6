package unnamed;

import com.belnebex.livescore.fastliveline.livecricket.IPL_Fantasy.Team_Fantasy;

/** The fantasy match list did not load: hides the spinner and says so. */
public class FantasyMatchErrorListener extends LoadingErrorListener {
    /**
     * The screen's progress bar is passed in so the shared error handling can hide it.
     */
    public FantasyMatchErrorListener(Team_Fantasy activity) {
        super(activity, activity.progressBar);
    }
}
