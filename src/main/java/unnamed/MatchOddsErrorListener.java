/*
 * Volley error callback for the session odds request. It only shows a toast, so setupPager, which
 * MatchOddsSuccessListener calls, is not reached on this path and the pager stays unbuilt.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Activities.Session_Pager_Activity;

/** The odds could not be loaded: says so. */
public class MatchOddsErrorListener implements Response.ErrorListener {
    private final Session_Pager_Activity activity;

    public MatchOddsErrorListener(Session_Pager_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Could not load the session odds", Toast.LENGTH_SHORT).show();
    }
}
