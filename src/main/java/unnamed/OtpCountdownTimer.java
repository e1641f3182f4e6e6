package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.belnebex.livescore.fastliveline.livecricket.Activities.VerifyOTPActivity;

/** Counts the wait for the SMS down in the timer text; at the end offers to resend the code. */
public class OtpCountdownTimer extends CountDownTimer {
    public final VerifyOTPActivity activity;

    public OtpCountdownTimer(VerifyOTPActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds, rounded down: 4999 ms left shows "4 sec".
        activity.timer.setText(millisUntilFinished / 1000 + " sec");
    }

    @Override
    public void onFinish() {
        // The countdown text makes way for the resend option.
        activity.timer.setVisibility(View.GONE);
        activity.resendcode_layout.setVisibility(View.VISIBLE);
    }
}
