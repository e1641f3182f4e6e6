package unnamed;

import com.android.volley.Response;
import com.belnebex.livescore.fastliveline.livecricket.IPL_BrowseSeries.Activity.SeriesMatch_Pager_Activity;

import java.util.HashMap;
import java.util.Map;

/** The IPL series screen's request: the same reply as {@link SeriesMatchRequest}, for the series sent as the form field "series_id". */
public class SeriesMatchesRequest extends SeriesMatchRequest {
    private final String seriesId;

    public SeriesMatchesRequest(SeriesMatch_Pager_Activity activity, int method, String url, Response.Listener<Result> listener,
                                Response.ErrorListener errorListener) {
        super(activity, method, url, listener, errorListener);
        // Read once here, so a later change to s_id does not reach this request.
        seriesId = activity.s_id;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("series_id", seriesId);
        return params;
    }
}
