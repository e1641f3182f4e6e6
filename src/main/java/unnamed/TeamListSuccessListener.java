/*
 * Fills TeamList_Activity's teams list from a loaded reply. It then attaches a new TeamAdapter
 * over that list and hides the container view, which TeamListErrorListener also hides on failure.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.belnebex.livescore.fastliveline.livecricket.BrowseTeams.Activity.TeamList_Activity;

import java.util.ArrayList;

/** The trending teams arrived: keeps them as the screen's full list and shows them. */
public class TeamListSuccessListener implements Response.Listener<ArrayList<Team>> {
    private final TeamList_Activity activity;

    public TeamListSuccessListener(TeamList_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Team> teams) {
        // Cleared first, so a repeated response replaces the list instead of adding duplicates.
        activity.teams.clear();
        activity.teams.addAll(teams);
        activity.adapter = new TeamAdapter(activity, activity.teams);
        activity.recyclerView.setAdapter(activity.adapter);
        activity.container.setVisibility(View.GONE);
    }
}
