package unnamed;

import android.view.View;

/** Live line: the market sound icon flips the market switch. */
public class MarketSoundListener implements View.OnClickListener {
    private final LiveScoreFragment fragment;

    public MarketSoundListener(LiveScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Clicks the switch so it toggles itself and its own listener applies the change.
        fragment.switchMarketSound.performClick();
    }
}
