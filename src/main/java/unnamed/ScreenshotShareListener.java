package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.io.File;
import java.util.function.BiConsumer;

/**
 * A button of the match pagers' screenshot share dialog: closes the dialog, then shares the saved
 * screenshot (my_images/Image_123.png in the external cache) with the pager's share method under its
 * tag ("1" WhatsApp, "2" Telegram, "3" the chooser); without a tag it only closes the dialog.
 */
abstract class ScreenshotShareListener implements View.OnClickListener {
    private final Activity activity;
    private final Dialog dialog;
    private final BiConsumer<File, String> share;
    private final String tag;

    ScreenshotShareListener(Activity activity, Dialog dialog, BiConsumer<File, String> share, String tag) {
        this.activity = activity;
        this.dialog = dialog;
        this.share = share;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (tag != null) {
            share.accept(new File(new File(activity.getExternalCacheDir(), "my_images/"), "Image_123.png"), tag);
        }
    }
}
