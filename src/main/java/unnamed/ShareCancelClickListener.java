/*
 * Builds the share dialog's cancel button for each of three match pager activities. It passes a
 * null Sharer and target to ShareDialogClickListener, so a click only dismisses that pager's
 * shareDialog.
 */
package unnamed;

import com.belnebex.livescore.fastliveline.livecricket.LiveLine.Activities.LiveLine2_Pager_Activity;
import com.belnebex.livescore.fastliveline.livecricket.LiveLine.Activities.LiveLine_Pager_Activity;

/** Share dialog of a match pager: closes it without sharing. */
public class ShareCancelClickListener extends ShareDialogClickListener {

    public ShareCancelClickListener(LiveLine_Pager_Activity activity) {
        // The null sharer is what makes the base skip sharing after the dismiss.
        super(activity, activity.shareDialog, null, null);
    }

    public ShareCancelClickListener(com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Activities.LiveLine_Pager_Activity activity) {
        super(activity, activity.shareDialog, null, null);
    }

    public ShareCancelClickListener(LiveLine2_Pager_Activity activity) {
        super(activity, activity.shareDialog, null, null);
    }
}
