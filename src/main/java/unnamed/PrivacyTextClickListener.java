/*
 * On click, starts SettingDetailsActivity from the swipe screen with the extras "title" = "Privacy
 * Policy" and "details" = "4". The started activity decides which text the "4" selects.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.belnebex.livescore.fastliveline.livecricket.Activities.SwipeScreen_Activity;
import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.SettingDetailsActivity;

/** Opens the privacy policy text ("4") of the details page. */
public class PrivacyTextClickListener implements View.OnClickListener {
    public final SwipeScreen_Activity activity;

    public PrivacyTextClickListener(SwipeScreen_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SettingDetailsActivity.class);
        intent.putExtra("title", "Privacy Policy");
        intent.putExtra("details", "4");
        activity.startActivity(intent);
    }
}
