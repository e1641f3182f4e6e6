package unnamed;

import in.aabhasjindal.otptextview.OTPListener;

/** Listener of the OTP field; typing and a complete code need no action (Verify sends the code). */
public class OtpInputListener implements OTPListener {
    @Override
    public void onInteractionListener() {
    }

    /**
     * Empty: a complete code does not start sign-in by itself.
     */
    @Override
    public void onOTPComplete(String otp) {
    }
}
