package unnamed;

import com.belnebex.livescore.fastliveline.livecricket.Activities.VerifyOTPActivity;

/** Result of signing in with a credential confirmed without typing: handled like a typed code. */
public class CredentialSignInListener extends OtpSignInListener {
    /**
     * Adds nothing; all result handling comes from OtpSignInListener.
     */
    public CredentialSignInListener(VerifyOTPActivity activity) {
        super(activity);
    }
}
