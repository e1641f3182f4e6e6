/*
 * Failure callback for the mobile-number record's task. It only logs a warning, with the
 * exception, under the "VerifyOTPActivity" tag and changes nothing on screen.
 */
package unnamed;

import android.util.Log;

import com.belnebex.livescore.fastliveline.livecricket.Activities.VerifyOTPActivity;
import com.google.android.gms.tasks.OnFailureListener;

/** Logs a failed read or write of the mobile-number record. */
public class RecordSaveFailedListener implements OnFailureListener {
    public final VerifyOTPActivity activity;

    public RecordSaveFailedListener(VerifyOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("VerifyOTPActivity", "Error adding document", e);
    }
}
