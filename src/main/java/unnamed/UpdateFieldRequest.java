/*
 * Sends three form parameters built by getParams. The constructor only stores the field, message
 * and key, and Volley calls getParams when it encodes the body, so the values in effect are those
 * stored at construction.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** Sends the notification's field and the user's message, with the stored key, to the notification server. */
public class UpdateFieldRequest extends StringRequest {
    public final String field;
    public final String message;
    public final String apiKey;

    public UpdateFieldRequest(Context context, int method, String url, Response.Listener<String> listener,
                              Response.ErrorListener errorListener, String field, String message, String apiKey) {
        super(method, url, listener, errorListener);
        this.field = field;
        this.message = message;
        this.apiKey = apiKey;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The user's message goes out under "value" rather than "message", so renaming a key here
        // changes what the server receives.
        params.put("field", field);
        params.put("value", message);
        params.put("api_key", apiKey);
        return params;
    }
}
