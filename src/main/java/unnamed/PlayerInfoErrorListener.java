package unnamed;

import com.belnebex.livescore.fastliveline.livecricket.BrowsePlayer.Activity.Player_Detail;

/** The player's profile did not load: hides the loading view and says so. */
public class PlayerInfoErrorListener extends LoadingErrorListener {
    public PlayerInfoErrorListener(Player_Detail activity) {
        // Hides the activity's loadingLayout, the same view PlayerInfoListener hides on success.
        super(activity, activity.loadingLayout);
    }
}
