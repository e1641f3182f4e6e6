/*
 * Shows the server's reply text as a short toast and then finishes the Dailoge_Text activity, so
 * the dialog closes once an answer arrives.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.github.evtevia.Notification.UI.Dailoge_Text;

/** Reports the notification server's answer and closes the dialog. */
public class UpdateResponseListener implements Response.Listener<String> {
    public final Dailoge_Text activity;

    public UpdateResponseListener(Dailoge_Text activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Toast.makeText(activity, response, Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
