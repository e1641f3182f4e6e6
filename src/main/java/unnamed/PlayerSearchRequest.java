package unnamed;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Response;

import java.util.ArrayList;

/** Sends a search to the players list's address as its "q" parameter; the reply is the matching players. */
public class PlayerSearchRequest extends PlayerRequest {

    public PlayerSearchRequest(Context context, int method, String url, Response.Listener<ArrayList<Player>> listener,
                               Response.ErrorListener errorListener, String query) {
        // Uri.encode escapes the query, so spaces or '&' stay inside the q value. The url must not
        // already carry a query, or it would get a second '?'.
        super(context, method, url + "?q=" + Uri.encode(query), listener, errorListener);
    }
}
