// Stand-in for the ads SDK's interstitial preload: no ads are served here, so it shows nothing and
// only logs the request under the tag "AdPreloader".
package unnamed;

import android.content.Context;
import android.util.Log;

/** Asks the ads SDK to load the day's ads ahead of showing them. */
public class AdPreloader {
    public static void load(Context context) {
        Log.i("AdPreloader", "preload requested by " + context.getClass().getSimpleName());
    }
}
