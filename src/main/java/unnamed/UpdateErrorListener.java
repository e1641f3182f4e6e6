/*
 * Handles a failed update send for the Dailoge_Text screen. It shows a short retry toast and
 * finishes the activity, so the screen closes on failure just as it does on success.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.evtevia.Notification.UI.Dailoge_Text;

/** Reports a failed send and closes the dialog. */
public class UpdateErrorListener implements Response.ErrorListener {
    public final Dailoge_Text activity;

    public UpdateErrorListener(Dailoge_Text activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Could not send, please try again", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
