/*
 * Inflates the dashboard's home layout and, once its views exist, makes each entry start its own
 * screen: live line, news, teams, players, series, upcoming matches and results.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belnebex.livescore.fastliveline.livecricket.BrowseSeries.Activity.Series_List_Activity;
import com.belnebex.livescore.fastliveline.livecricket.BrowseTeams.Activity.TeamList_Activity;
import com.belnebex.livescore.fastliveline.livecricket.BrowseTopPlayer.Activity.Top_Player_Activity;
import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.Dashboard_LiveLine_Activity;
import com.belnebex.livescore.fastliveline.livecricket.DashBoard.UpcomingAndResult.Activity_Result_Pager;
import com.belnebex.livescore.fastliveline.livecricket.DashBoard.UpcomingAndResult.Activity_Upcoming_Pager;
import com.belnebex.livescore.fastliveline.livecricket.News.Activities.News_Pager_Activity;
import com.belnebex.livescore.fastliveline.livecricket.R;

/** The dashboard's home page: a header under which the entries to the app's screens are listed. */
public class HomeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * Listeners are set here and not in onCreateView because the views must already be inflated to
     * be found.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getActivity() runs at tap time, when the fragment is attached to the dashboard.
        view.findViewById(R.id.home_live_line).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), Dashboard_LiveLine_Activity.class)));
        view.findViewById(R.id.home_news).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), News_Pager_Activity.class).putExtra("pos", "0")));
        view.findViewById(R.id.home_teams).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), TeamList_Activity.class)));
        view.findViewById(R.id.home_players).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), Top_Player_Activity.class)));
        view.findViewById(R.id.home_series).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), Series_List_Activity.class)));
        view.findViewById(R.id.home_upcoming).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), Activity_Upcoming_Pager.class)));
        // Each entry has its own id in fragment_home, so every id used here must exist in that
        // layout or findViewById returns null.
        view.findViewById(R.id.home_results).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), Activity_Result_Pager.class)));
    }
}
