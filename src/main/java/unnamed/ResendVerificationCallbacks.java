package unnamed;

import com.belnebex.livescore.fastliveline.livecricket.Activities.FirebaseSMS;
import com.google.firebase.auth.PhoneAuthProvider;

/**
 * Answers to FirebaseSMS's resend request: the new code replaces the old one (state 9); the
 * countdown was already restarted by the resend button.
 */
public class ResendVerificationCallbacks extends VerificationCallbacks {

    public ResendVerificationCallbacks(FirebaseSMS activity) {
        super(activity);
    }

    @Override
    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        activity.phoneNumber = verificationId;
        activity.resendToken = token;
        // State 9 marks a resent code. The new token is kept so that a further resend can use it.
        activity.currentState = 9;
        activity.statusText.setText("Code Resent");
    }
}
