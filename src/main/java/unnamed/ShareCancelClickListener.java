package unnamed;

import android.view.View;

import com.belnebex.livescore.fastliveline.livecricket.LiveLine.Activities.LiveLine_Pager_Activity;

/** Share dialog: closes it without sharing. */
public class ShareCancelClickListener implements View.OnClickListener {
    private final LiveLine_Pager_Activity activity;

    public ShareCancelClickListener(LiveLine_Pager_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareDialog.dismiss();
    }
}
