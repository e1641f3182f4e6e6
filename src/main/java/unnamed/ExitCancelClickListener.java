/*
 * Closes the exit dialog and leaves everything else as it was.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** Exit dialog: stays on the live line. */
public class ExitCancelClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public ExitCancelClickListener(Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the dialog is closed. The screen and its refreshes go on.
        dialog.dismiss();
    }
}
