/*
 * Confirms leaving: closes the dialog, drops everything queued on the live score handler, then
 * finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** Exit dialog: leaves the live line, dropping its pending refreshes. */
public class ExitOkClickListener implements View.OnClickListener {
    private final Activity activity;
    private final Dialog dialog;

    public ExitOkClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // A null token removes every pending callback and message on the shared static handler, so
        // no queued refresh runs after the screen closes.
        LiveScoreFragment.handler.removeCallbacksAndMessages(null);
        // finish() comes last, after the dialog is dismissed and the handler is cleared.
        activity.finish();
    }
}
