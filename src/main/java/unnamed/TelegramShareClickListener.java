/*
 * Share-dialog click listener for three match pager activities: each constructor passes the pager,
 * its shareDialog, one of the pager's share methods and the fixed string "2" to
 * ShareDialogClickListener.
 */
package unnamed;

import com.belnebex.livescore.fastliveline.livecricket.LiveLine.Activities.LiveLine2_Pager_Activity;
import com.belnebex.livescore.fastliveline.livecricket.LiveLine.Activities.LiveLine_Pager_Activity;

/** Share dialog of a match pager: shares the screenshot to Telegram. */
public class TelegramShareClickListener extends ShareDialogClickListener {

    public TelegramShareClickListener(LiveLine_Pager_Activity activity) {
        super(activity, activity.shareDialog, activity::shareScreenshot, "2");
    }

    /**
     * This pager and LiveLine2_Pager_Activity pass shareImage, while the LiveLine package's
     * LiveLine_Pager_Activity passes shareScreenshot.
     */
    public TelegramShareClickListener(com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Activities.LiveLine_Pager_Activity activity) {
        super(activity, activity.shareDialog, activity::shareImage, "2");
    }

    public TelegramShareClickListener(LiveLine2_Pager_Activity activity) {
        super(activity, activity.shareDialog, activity::shareImage, "2");
    }
}
