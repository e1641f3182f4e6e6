package unnamed;

import android.view.View;

/** Live line: the arrow shows or hides the sound switches, pointing up while they show. */
public class SwitchArrowListener implements View.OnClickListener {
    private final LiveScoreFragment fragment;

    public SwitchArrowListener(LiveScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // GONE and INVISIBLE both count as hidden, so the click then shows the switches.
        boolean show = fragment.switchLayout.getVisibility() != View.VISIBLE;
        fragment.switchLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        // 180 degrees points the arrow up while the switches show.
        fragment.arrowImage.setRotation(show ? 180 : 0);
    }
}
