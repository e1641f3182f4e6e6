package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belnebex.livescore.fastliveline.livecricket.Activities.FirebaseSMS;
import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.Dashboard_Activity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/**
 * Result of FirebaseSMS's sign-in with the code: on success the dashboard opens; on failure the
 * animation gives way to the verify button again and the error is shown.
 */
public class SignInCompleteListener implements OnCompleteListener<AuthResult> {
    public final FirebaseSMS activity;

    public SignInCompleteListener(FirebaseSMS activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // Set just before the dashboard opens.
            activity.statusText.setText("Verified");
            Intent intent = new Intent(activity, Dashboard_Activity.class);
            // CLEAR_TASK with NEW_TASK empties the back stack, so Back from the dashboard cannot
            // return to the sign-in screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            // Swaps the animation back for the verify button so the user can try again.
            activity.gifAnimation.setVisibility(View.GONE);
            activity.verifyPhoneButton.setVisibility(View.VISIBLE);
            // The sign-in error's own message is shown as it is.
            Toast.makeText(activity, task.getException().getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
