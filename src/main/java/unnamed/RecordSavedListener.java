/*
 * Success callback for writing the mobile-number record. It logs the new record's id from
 * DocRef.getId at debug level under the "VerifyOTPActivity" tag and does nothing else.
 */
package unnamed;

import android.util.Log;

import com.belnebex.livescore.fastliveline.livecricket.Activities.VerifyOTPActivity;
import com.google.android.gms.tasks.OnSuccessListener;

/** Logs the id of the mobile-number record just written. */
public class RecordSavedListener implements OnSuccessListener<DocRef> {
    public final VerifyOTPActivity activity;

    public RecordSavedListener(VerifyOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DocRef document) {
        Log.d("VerifyOTPActivity", "DocumentSnapshot added with ID: " + document.getId());
    }
}
