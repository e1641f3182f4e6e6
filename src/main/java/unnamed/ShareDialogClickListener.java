package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.io.File;

/**
 * A button of a match pager's screenshot share dialog: closes the dialog, then (unless it is the
 * cancel button) hands the saved screenshot to the pager's share method with the button's target.
 */
public class ShareDialogClickListener implements View.OnClickListener {
    /** A pager's share method: target "1" WhatsApp, "2" Telegram, anything else the chooser. */
    public interface Sharer {
        void share(File image, String target);
    }

    private final Activity activity;
    private final Dialog dialog;
    private final Sharer sharer;
    private final String target;

    /**
     * Package-private, so buttons are made through the subclasses in this package.
     */
    ShareDialogClickListener(Activity activity, Dialog dialog, Sharer sharer, String target) {
        this.activity = activity;
        this.dialog = dialog;
        this.sharer = sharer;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before sharing, so the dialog closes on cancel too and is gone before another
        // screen opens.
        dialog.dismiss();
        if (sharer != null) {
            // The path is fixed: "my_images/Image_123.png" under the external cache. The
            // screenshot must already be saved there.
            sharer.share(new File(new File(activity.getExternalCacheDir(), "my_images/"), "Image_123.png"), target);
        }
    }
}
