/*
 * Firebase listener for the match list. Every time the node's data changes, all children are read
 * into LiveLineListModel objects, sorted by the model's own ordering, counted into the activity's
 * matchCount and shown through a fresh LiveMatchListAdapter. It also switches the activity's
 * progress bar, no-data image, data text and list between the loaded, empty and failed states.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.Dashboard_LiveLine_Activity;
import com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Models.LiveLineListModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Turns the "CC_MatchList" node into the live match list's rows, sorted by their order. */
public class MatchListListener implements ValueEventListener {
    private final Dashboard_LiveLine_Activity activity;

    public MatchListListener(Dashboard_LiveLine_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        List<LiveLineListModel> matches = new ArrayList<>();
        // The list is rebuilt from the whole snapshot on each change, so matches removed from the
        // node drop out rather than piling up.
        for (DataSnapshot child : snapshot.getChildren()) {
            matches.add(child.getValue(LiveLineListModel.class));
        }
        Collections.sort(matches);
        activity.matchCount = matches.size();
        activity.progressBar.setVisibility(View.GONE);
        // With no children, the no-data image and text show and the list hides; otherwise the
        // reverse.
        boolean empty = matches.isEmpty();
        activity.noDataImage.setVisibility(empty ? View.VISIBLE : View.GONE);
        activity.dataText.setVisibility(empty ? View.VISIBLE : View.GONE);
        activity.matchList.setVisibility(empty ? View.GONE : View.VISIBLE);
        activity.matchList.setLayoutManager(new LinearLayoutManager(activity));
        activity.matchList.setAdapter(new LiveMatchListAdapter(activity, matches));
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // On a cancelled read, the database's error message replaces the data text. The list's
        // visibility is left as it was.
        activity.progressBar.setVisibility(View.GONE);
        activity.noDataImage.setVisibility(View.VISIBLE);
        activity.dataText.setVisibility(View.VISIBLE);
        activity.dataText.setText(error.getMessage());
    }
}
