package unnamed;

import android.view.View;

/** Live line: the commentary sound icon flips the speech switch. */
public class CommentarySoundListener implements View.OnClickListener {
    private final LiveScoreFragment fragment;

    public CommentarySoundListener(LiveScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This fires a tap on the switch, so the switch's own listener runs exactly as for a real
        // tap.
        fragment.switchSound.performClick();
    }
}
