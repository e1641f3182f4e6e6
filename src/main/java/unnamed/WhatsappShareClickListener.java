/*
 * Share-dialog click listener for three match pager activities. Each constructor hands
 * ShareDialogClickListener the pager, the pager's shareDialog, one of its share methods and the
 * fixed string "1".
 */
package unnamed;

import com.belnebex.livescore.fastliveline.livecricket.LiveLine.Activities.LiveLine2_Pager_Activity;
import com.belnebex.livescore.fastliveline.livecricket.LiveLine.Activities.LiveLine_Pager_Activity;

/** Share dialog of a match pager: shares the screenshot to WhatsApp. */
public class WhatsappShareClickListener extends ShareDialogClickListener {

    public WhatsappShareClickListener(LiveLine_Pager_Activity activity) {
        super(activity, activity.shareDialog, activity::shareScreenshot, "1");
    }

    /**
     * The IPL_LiveLine pager and LiveLine2_Pager_Activity share through shareImage; only the
     * LiveLine package's LiveLine_Pager_Activity uses shareScreenshot.
     */
    public WhatsappShareClickListener(com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Activities.LiveLine_Pager_Activity activity) {
        super(activity, activity.shareDialog, activity::shareImage, "1");
    }

    public WhatsappShareClickListener(LiveLine2_Pager_Activity activity) {
        super(activity, activity.shareDialog, activity::shareImage, "1");
    }
}
