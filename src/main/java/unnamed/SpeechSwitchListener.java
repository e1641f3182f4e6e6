package unnamed;

import android.view.View;

import com.belnebex.livescore.fastliveline.livecricket.R;

/** Live line: the commentary speech switch turns score speech on or off and stores it ("ComentryAudio"). */
public class SpeechSwitchListener implements View.OnClickListener {
    private final LiveScoreFragment fragment;

    public SpeechSwitchListener(LiveScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The switch's state is read on the click, and speech and muteTts are always set as
        // opposites.
        boolean on = fragment.switchSound.isChecked();
        AppConfig.putBoolean("ComentryAudio", on);
        fragment.speech = on;
        fragment.muteTts = !on;
        fragment.imgCommentarySound.setImageResource(on ? R.drawable.ic_sound_on : R.drawable.ic_sound_off);
        if (!on) {
            // Turning speech off cuts short anything being spoken. Turning it on speaks nothing by
            // itself.
            fragment.tts.stop();
        }
    }
}
