package unnamed;

import com.belnebex.livescore.fastliveline.livecricket.LiveLine.Activities.LiveLine2_Pager_Activity;
import com.belnebex.livescore.fastliveline.livecricket.LiveLine.Activities.LiveLine_Pager_Activity;

/** Share dialog of either match pager: closes it without sharing. */
public class ShareCancelClickListener extends ScreenshotShareListener {

    public ShareCancelClickListener(LiveLine_Pager_Activity activity) {
        super(activity, activity.shareDialog, null, null);
    }

    public ShareCancelClickListener(LiveLine2_Pager_Activity activity) {
        super(activity, activity.shareDialog, null, null);
    }
}
