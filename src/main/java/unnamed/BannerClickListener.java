/*
 * Opens the stored banner link with a view intent from the fragment. If no installed app can
 * handle it, a short toast is shown instead.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/** Live line: the banner opens the banner link. */
public class BannerClickListener implements View.OnClickListener {
    private final LiveScoreFragment fragment;

    public BannerClickListener(LiveScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // The link is read from AppConfig at each tap, so a newly stored banner_url applies
            // without recreating the listener.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getString(ConfigKeys.BANNER_URL, ""))));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.getActivity(), "No app can open this link", Toast.LENGTH_SHORT).show();
        }
    }
}
