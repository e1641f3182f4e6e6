package unnamed;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

/** Live line: once the speech engine is up it speaks UK English; without an engine nothing is spoken. */
public class TtsInitListener implements TextToSpeech.OnInitListener {
    private final LiveScoreFragment fragment;

    public TtsInitListener(LiveScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            fragment.tts.setLanguage(Locale.UK);
        } else {
            // Without a working engine, speech and media are both switched off for this fragment.
            fragment.speech = false;
            fragment.media = false;
        }
    }
}
