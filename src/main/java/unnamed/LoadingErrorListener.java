/*
 * Volley error callback that hides the given loading view and shows a short toast, whatever the
 * kind of error. MatchListErrorListener reuses it with the live-line dashboard's progress bar. It
 * does not retry, so the screen stays without data.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed load: hides the screen's loading view and says so. */
public class LoadingErrorListener implements Response.ErrorListener {
    private final Context context;
    private final View loading;

    public LoadingErrorListener(Context context, View loading) {
        this.context = context;
        this.loading = loading;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        loading.setVisibility(View.GONE);
        Toast.makeText(context, "Could not load, please try again", Toast.LENGTH_SHORT).show();
    }
}
