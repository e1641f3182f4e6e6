package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belnebex.livescore.fastliveline.livecricket.Activities.VerifyOTPActivity;
import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.Dashboard_Activity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/**
 * Result of signing in with the typed code: on success the number is saved and the dashboard
 * opens; on failure the spinner gives way to the verify button again and the error is shown.
 */
public class OtpSignInListener implements OnCompleteListener<AuthResult> {
    public final VerifyOTPActivity activity;

    public OtpSignInListener(VerifyOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // Saved before the dashboard starts.
            activity.saveMobileNumberRecord();
            Intent intent = new Intent(activity, Dashboard_Activity.class);
            // Clears the task so Back from the dashboard cannot return to the code screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            // The spinner gives way to the verify button so the code can be sent again.
            activity.progressBar.setVisibility(View.GONE);
            activity.verify.setVisibility(View.VISIBLE);
            Toast.makeText(activity, task.getException().getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
