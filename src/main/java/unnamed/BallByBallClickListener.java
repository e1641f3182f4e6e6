/*
 * Turns a button tap into a page change on the activity's match ViewPager, choosing the page
 * titled "Commentary".
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belnebex.livescore.fastliveline.livecricket.R;

/** Live line: the ball-by-ball button turns the match pager to its Commentary tab. */
public class BallByBallClickListener implements View.OnClickListener {
    private final LiveScoreFragment fragment;

    public BallByBallClickListener(LiveScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The pager is found in the fragment's activity at tap time, so the fragment must be
        // attached when clicked.
        ViewPager pager = fragment.requireActivity().findViewById(R.id.viewpager);
        PagerAdapter adapter = pager.getAdapter();
        // The loop does not stop at the first match, so if several pages are titled "Commentary"
        // the last one is shown. With no match, the pager stays where it is.
        for (int i = 0; i < adapter.getCount(); i++) {
            if ("Commentary".contentEquals(adapter.getPageTitle(i))) {
                pager.setCurrentItem(i);
            }
        }
    }
}
