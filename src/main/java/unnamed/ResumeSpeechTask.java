package unnamed;

/** Live line: ends the pause after a spoken market rate, if the market switch is still on. */
public class ResumeSpeechTask implements Runnable {
    private final LiveScoreFragment fragment;

    public ResumeSpeechTask(LiveScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Reads the switch when the pause ends, so turning it off during the pause keeps speech
        // off.
        fragment.media = fragment.switchMarketSound.isChecked();
    }
}
