package unnamed;

import com.belnebex.livescore.fastliveline.livecricket.BrowseTopPlayer.Activity.Top_Player_Activity;

/** The players screen's load failed: hides its loading view and says so. */
public class PlayerSearchErrorListener extends LoadingErrorListener {
    public PlayerSearchErrorListener(Top_Player_Activity activity) {
        // Shares container with the list load, so a failure of either hides it.
        super(activity, activity.container);
    }
}
