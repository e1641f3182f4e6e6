/*
 * Robolectric tests of FirebaseSMS phone sign-in. send types a number and presses start, verify
 * enters a code and presses verify, and sentCode reads the code from the latest PhoneAuthProvider
 * log. Both flows end with a signed-in Firebase user whose number is +91 followed by the ten
 * digits typed.
 */
package com.belnebex.livescore.fastliveline.livecricket;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.belnebex.livescore.fastliveline.livecricket.Activities.FirebaseSMS;
import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.Dashboard_Activity;
import com.google.firebase.auth.FirebaseAuth;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirebaseSmsTest {

    @Before
    public void signedOut() {
        // Signing out first makes getCurrentUser start as null, so a sign-in in one test does not
        // carry over to the next.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void tenDigitsGetACodeThatSignsIn() {
        FirebaseSMS activity = Robolectric.setupActivity(FirebaseSMS.class);
        shadowOf(activity).setCurrentFocus(null);
        // Nine digits are refused with a toast before any code is requested, as the empty
        // PhoneAuthProvider log shows.
        activity.phoneNumberField.setText("987654321");
        activity.startVerificationButton.performClick();
        assertEquals("Enter Valid Mobile Number", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ShadowLog.getLogsForTag("PhoneAuthProvider").size());

        send(activity, "9876543210");
        assertEquals("Code Sent", activity.statusText.getText().toString());
        assertEquals(View.GONE, activity.startLoginLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.verifyLayout.getVisibility());
        String code = sentCode("+919876543210");

        // Five digits fail the code's length check; then a six-digit wrong code fails at Firebase,
        // leaving the verify button visible and no user signed in.
        verify(activity, "12345");
        assertEquals("Enter Valid OTP...", ShadowToast.getTextOfLatestToast());
        // Picks a code that cannot equal the sent one: 000000, or 111111 if 000000 was the code
        // sent.
        verify(activity, code.equals("000000") ? "111111" : "000000");
        assertEquals("The SMS verification code is invalid.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.verifyPhoneButton.getVisibility());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        verify(activity, code);
        assertEquals("+919876543210", FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber());
        assertEquals(Dashboard_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resendOnlyAfterTheCountdown() {
        FirebaseSMS activity = Robolectric.setupActivity(FirebaseSMS.class);
        send(activity, "9000011111");
        // At 55 seconds the timer still shows; 5 more seconds, 60 in all, bring up the resend
        // layout in its place.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(55));
        assertEquals(View.VISIBLE, activity.loadingTimerText.getVisibility());
        assertEquals(View.GONE, activity.resendCodeLayout.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, activity.resendCodeLayout.getVisibility());
        assertEquals(View.GONE, activity.loadingTimerText.getVisibility());

        activity.resendButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, activity.resendCodeLayout.getVisibility());
        assertEquals("Code Resent", activity.statusText.getText().toString());
        // Two logs, one from the first send and one from the resend; sentCode reads the latest, so
        // the resent code is the one used.
        assertEquals(2, ShadowLog.getLogsForTag("PhoneAuthProvider").size());
        verify(activity, sentCode("+919000011111"));
        assertEquals("+919000011111", FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber());
    }

    private static void send(FirebaseSMS activity, String number) {
        shadowOf(activity).setCurrentFocus(activity.phoneNumberField);
        activity.phoneNumberField.setText(number);
        activity.startVerificationButton.performClick();
        // Idling runs the work posted to the main looper, such as the code-sent callback, before
        // the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    private static void verify(FirebaseSMS activity, String code) {
        shadowOf(activity).setCurrentFocus(activity.otpTextView);
        activity.otpTextView.setOTP(code);
        activity.verifyPhoneButton.performClick();
        // Idling lets the sign-in completion run, so the current user and the started activity can
        // be checked right away.
        shadowOf(getMainLooper()).idle();
    }

    /** The code the phone verification stand-in last logged ("SMS code 123456 sent to +91..."). */
    private static String sentCode(String number) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuthProvider");
        String last = logs.get(logs.size() - 1).msg;
        // The log text holds a 9-character prefix, the 6-digit code at 9 to 15, then " sent to "
        // and the number, so "SMS code 123456 sent to +919876543210" yields "123456"; any other
        // layout fails this check.
        assertEquals(" sent to " + number, last.substring(15));
        return last.substring(9, 15);
    }
}
