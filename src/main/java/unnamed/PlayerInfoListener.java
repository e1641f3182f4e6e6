package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.belnebex.livescore.fastliveline.livecricket.BrowsePlayer.Activity.Player_Detail;

/** The player's profile arrived: hands it to the screen, which builds its three tabs from it. */
public class PlayerInfoListener implements Response.Listener<PlayerInfo> {
    private final Player_Detail activity;

    public PlayerInfoListener(Player_Detail activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(PlayerInfo info) {
        // Stored before setupViewPager is called, because the tabs are built from the screen's
        // player.
        activity.player = info;
        activity.loadingLayout.setVisibility(View.GONE);
        Player_Detail.setupViewPager(activity, activity.viewPager);
    }
}
