/*
 * Volley request base that decodes the reply body as text, parses it into a JSONObject and lets
 * the subclass's parse method build the model. Parsing runs in parseNetworkResponse, off the main
 * thread. The finished model then reaches the listener through deliverResponse, which Volley calls
 * on the main thread.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

/** A request whose JSON reply is parsed into the app's models on Volley's worker thread. */
public abstract class ModelRequest<T> extends Request<T> {
    private final Response.Listener<T> listener;

    public ModelRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /** Turns the reply's JSON object into the model. */
    protected abstract T parse(JSONObject json) throws JSONException;

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, falling back to UTF-8 when none is
            // given. The cache entry is built from the reply's headers.
            String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
            return Response.success(parse(new JSONObject(text)), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            // Bad JSON, or a parse method that throws JSONException, becomes a ParseError for the
            // error listener instead of an exception.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
