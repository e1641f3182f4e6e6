package unnamed;

import android.view.View;

import com.belnebex.livescore.fastliveline.livecricket.LiveLine.Activities.LiveLine_Pager_Activity;

import java.io.File;

/** Share dialog: shares the screenshot through the system chooser. */
public class MoreShareClickListener implements View.OnClickListener {
    private final LiveLine_Pager_Activity activity;

    public MoreShareClickListener(LiveLine_Pager_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareDialog.dismiss();
        activity.shareScreenshot(new File(new File(activity.getExternalCacheDir(), "my_images/"), "Image_123.png"), "3");
    }
}
