package unnamed;

import android.view.View;
import android.widget.Toast;

import com.belnebex.livescore.fastliveline.livecricket.Activities.FirebaseSMS;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

/**
 * Answers to FirebaseSMS's first code request: once the code is sent, the verify layout replaces
 * number entry (state 1) and the resend countdown starts; a code confirmed without typing signs in
 * at once; a failed request gives the send button back.
 */
public class VerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final FirebaseSMS activity;

    public VerificationCallbacks(FirebaseSMS activity) {
        this.activity = activity;
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential credential) {
        // Reached when the code is confirmed without typing. The listener is bound to the
        // activity, so it is dropped once the activity stops.
        activity.mAuth.signInWithCredential(credential).addOnCompleteListener(activity, new SignInCompleteListener(activity));
    }

    @Override
    public void onVerificationFailed(FirebaseException exception) {
        // The exception's message goes into the status line. The send button comes back so the
        // number can be sent again.
        activity.statusText.setText(exception.getMessage());
        activity.gifAnimation.setVisibility(View.GONE);
        activity.startVerificationButton.setVisibility(View.VISIBLE);
        Toast.makeText(activity, "Verification Failed, Try Again", Toast.LENGTH_SHORT).show();
    }

    /** The verification id is kept in the activity's phoneNumber, which the typed code is checked against. */
    @Override
    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        // The token is kept for a later resend request. State 1 marks that a code is now expected.
        activity.phoneNumber = verificationId;
        activity.resendToken = token;
        activity.currentState = 1;
        activity.statusText.setText("Code Sent");
        activity.gifAnimation.setVisibility(View.GONE);
        activity.startLoginLayout.setVisibility(View.GONE);
        activity.verifyLayout.setVisibility(View.VISIBLE);
        // The resend countdown starts here, only after a code has gone out.
        activity.startResendCountdown();
    }
}
