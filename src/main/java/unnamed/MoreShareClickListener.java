/*
 * Connects the share dialog of three pager activities to ShareDialogClickListener. Each
 * constructor passes the activity, its shareDialog, its own sharing method as a method reference,
 * and the tag "3". The LiveLine-package pager shares through shareScreenshot; the IPL_LiveLine
 * pager and LiveLine2_Pager_Activity share through shareImage.
 */
package unnamed;

import com.belnebex.livescore.fastliveline.livecricket.LiveLine.Activities.LiveLine2_Pager_Activity;
import com.belnebex.livescore.fastliveline.livecricket.LiveLine.Activities.LiveLine_Pager_Activity;

/** Share dialog of a match pager: shares the screenshot through the system chooser. */
public class MoreShareClickListener extends ShareDialogClickListener {

    public MoreShareClickListener(LiveLine_Pager_Activity activity) {
        super(activity, activity.shareDialog, activity::shareScreenshot, "3");
    }

    public MoreShareClickListener(com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Activities.LiveLine_Pager_Activity activity) {
        super(activity, activity.shareDialog, activity::shareImage, "3");
    }

    public MoreShareClickListener(LiveLine2_Pager_Activity activity) {
        super(activity, activity.shareDialog, activity::shareImage, "3");
    }
}
