package unnamed;

import android.view.View;

import com.belnebex.livescore.fastliveline.livecricket.R;

/** Live line: the market switch turns the spoken market rates on or off and stores it ("MarketAudio"). */
public class MarketSwitchListener implements View.OnClickListener {
    private final LiveScoreFragment fragment;

    public MarketSwitchListener(LiveScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Reads the state after the click has toggled it. The stored flag, media and the icon all
        // follow this one value.
        boolean on = fragment.switchMarketSound.isChecked();
        AppConfig.putBoolean("MarketAudio", on);
        fragment.media = on;
        fragment.img_market_sound.setImageResource(on ? R.drawable.ic_sound_on : R.drawable.ic_sound_off);
    }
}
