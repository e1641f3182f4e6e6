package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Live line: the banner opens the banner link. */
public class BannerClickListener implements View.OnClickListener {
    private final LiveScoreFragment fragment;

    public BannerClickListener(LiveScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getString(ConfigKeys.BANNER_URL, ""))));
    }
}
