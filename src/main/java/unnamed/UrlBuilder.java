package unnamed;

import android.os.Bundle;
import android.view.View;

/** Small string and bundle helpers. */
public class UrlBuilder {
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** Sets the loading view's visibility and starts a new StringBuilder. */
    public static StringBuilder start(View loadingView, int visibility) {
        loadingView.setVisibility(visibility);
        return new StringBuilder();
    }

    /** The notification server's address for the given path, from its setting. */
    public static String build(String path) {
        // Plain concatenation, so the setting and the path must agree on the slash between them.
        return AppConfig.getString(ConfigKeys.NOTIFICATION_SERVER, "") + path;
    }

    public static String build(StringBuilder sb, String id, String suffix) {
        // Appends to the given builder, so any text already in it stays in front. An empty sb with
        // "42" and ".json" gives "42.json".
        return sb.append(id).append(suffix).toString();
    }
}
