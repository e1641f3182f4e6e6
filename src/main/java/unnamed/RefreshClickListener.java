package unnamed;

import android.view.View;

/** Live line: the refresh icon fetches the live line now. */
public class RefreshClickListener implements View.OnClickListener {
    private final LiveScoreFragment fragment;

    public RefreshClickListener(LiveScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each tap calls the loader again, however often the icon is pressed.
        fragment.loadLiveLine();
    }
}
