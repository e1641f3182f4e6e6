// Stand-in for the ad service's manager (AdManager): made for a screen, it shows nothing.
package unnamed;

import android.app.Activity;

/** Ads of one screen; this stand-in loads and shows none. */
public class AdManager {
    public AdManager(Activity activity) {
    }
}
