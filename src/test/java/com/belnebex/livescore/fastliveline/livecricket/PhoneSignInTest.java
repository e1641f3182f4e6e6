/*
 * Robolectric tests for phone sign-in. EnterMobile_Activity checks the typed number and passes it
 * with the "+91" prefix to VerifyOTPActivity. That screen requests a code, checks the entered
 * code, signs in, stores the number once in the document store and in preferences, and offers
 * resend and edit-number actions. Every test starts signed out. sentCode reads the last code from
 * the PhoneAuthProvider log, so tests enter whatever code was sent. records scans the activity's
 * document map for matching MoblieDB entries. The main looper is idled after each action because
 * the verification results arrive as posted work.
 */
package com.belnebex.livescore.fastliveline.livecricket;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belnebex.livescore.fastliveline.livecricket.Activities.EnterMobile_Activity;
import com.belnebex.livescore.fastliveline.livecricket.Activities.VerifyOTPActivity;
import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.Dashboard_Activity;
import com.google.firebase.auth.FirebaseAuth;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DocKey;
import unnamed.ObjectData;

@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {

    @Before
    public void signedOut() {
        // Signing out before each test keeps a user from an earlier test from sending
        // EnterMobile_Activity straight to the dashboard.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void enterMobileNeedsSevenCharactersThenOpensVerify() {
        EnterMobile_Activity activity = Robolectric.setupActivity(EnterMobile_Activity.class);
        // Five characters are too few, so the field shows an error and no screen is started.
        activity.phoneNumberField.setText("98765");
        activity.verifyButton.performClick();
        assertEquals("Valid number is Required", activity.phoneNumberField.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Ten digits pass: the next screen gets the number with "+91" in front and the country
        // code on its own, and this screen finishes.
        activity.phoneNumberField.setText("9876543210");
        activity.verifyButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerifyOTPActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("+919876543210", next.getStringExtra("phonenumber"));
        assertEquals("+91", next.getStringExtra("countrycode"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signedInUserSkipsPhoneEntry() {
        // With any current user, the entry screen forwards to the dashboard as it opens.
        FirebaseAuth.getInstance().signInAnonymously();
        EnterMobile_Activity activity = Robolectric.setupActivity(EnterMobile_Activity.class);
        assertEquals(Dashboard_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void codeIsCheckedThenSignInSavesTheNumberOnce() {
        VerifyOTPActivity activity = openVerify("9123456780");
        // Opening the screen has already requested a code, as shown by the status text.
        assertEquals("OTP Sent...", activity.status.getText().toString());
        String code = sentCode();

        // A three-digit entry is rejected with a toast before any verification is tried.
        enterCode(activity, "123");
        assertEquals("Enter Valid OTP", ShadowToast.getTextOfLatestToast());

        // Chooses a six-digit code sure to differ from the one sent, using "111111" when the sent
        // code is "000000".
        enterCode(activity, code.equals("000000") ? "111111" : "000000");
        assertEquals("The SMS verification code is invalid.", ShadowToast.getTextOfLatestToast());
        // After a wrong code, the verify button is visible again and nobody is signed in.
        assertEquals(View.VISIBLE, activity.verify.getVisibility());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        enterCode(activity, code);
        assertEquals(Dashboard_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Sign-in stores exactly one MoblieDB record with country code "+91" and status "Pending",
        // and saves the number without its prefix in preferences.
        List<ObjectData> saved = records(activity, "9123456780");
        assertEquals(1, saved.size());
        assertEquals("+91", saved.get(0).fields.get("countryCode"));
        assertEquals("Pending", saved.get(0).fields.get("status"));
        assertEquals("9123456780", activity.prefManager.sharedPreferences.getString("mobile_number", null));

        // Verifying the same number again still reaches the dashboard but leaves the record count
        // at one.
        VerifyOTPActivity again = openVerify("9123456780");
        enterCode(again, sentCode());
        assertEquals(Dashboard_Activity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, records(again, "9123456780").size());
    }

    @Test
    public void unusableNumberFailsVerification() {
        // A number containing letters fails the code request itself, which shows the retry toast.
        openVerify("98765abc12");
        assertEquals("Please Try Again Leter ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resendAfterCountdownAndChangeNumber() {
        VerifyOTPActivity activity = openVerify("9000011111");
        // The resend row stays hidden until the 60-second countdown ends, and idleFor advances the
        // clock that far.
        assertEquals(View.GONE, activity.resendcode_layout.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.VISIBLE, activity.resendcode_layout.getVisibility());

        activity.findViewById(R.id.button_resend).performClick();
        // Resend hides the row and shows the sending status; after idling, the status returns to
        // sent and the log holds two sends, the first and the resend.
        assertEquals("Sending OTP...", activity.status.getText().toString());
        assertEquals(View.GONE, activity.resendcode_layout.getVisibility());
        shadowOf(getMainLooper()).idle();
        assertEquals("OTP Sent...", activity.status.getText().toString());
        assertEquals(2, ShadowLog.getLogsForTag("PhoneAuthProvider").size());

        activity.findViewById(R.id.img_editNumber).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(EnterMobile_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static VerifyOTPActivity openVerify(String number) {
        // The extras match what EnterMobile_Activity sends: the full number with prefix, plus the
        // country code.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyOTPActivity.class)
                .putExtra("phonenumber", "+91" + number).putExtra("countrycode", "+91");
        VerifyOTPActivity activity = Robolectric.buildActivity(VerifyOTPActivity.class, intent).setup().get();
        // Idles so the code request made during creation has finished before the test reads status
        // or logs.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** The code the phone verification stand-in last logged as sent ("SMS code 123456 sent to ..."). */
    private static String sentCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuthProvider");
        // Worked example: "SMS code " is nine characters, so indexes 9 to 14 give the six digits
        // of "SMS code 123456 sent to ...".
        return logs.get(logs.size() - 1).msg.substring(9, 15);
    }

    private static void enterCode(VerifyOTPActivity activity, String code) {
        // Focus is put on the OTP view first, as it would be when a user types into it.
        shadowOf(activity).setCurrentFocus(activity.otpView);
        activity.otpView.setOTP(code);
        activity.verify.performClick();
        // Idles so the verification outcome, toast or started screen, is in place before the
        // caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    private static List<ObjectData> records(VerifyOTPActivity activity, String number) {
        List<ObjectData> found = new java.util.ArrayList<>();
        for (Map.Entry<DocKey, ObjectData> entry : activity.db.client.documents.entrySet()) {
            // Keeps documents whose path starts with the "MoblieDB" collection and whose number
            // field equals the bare number without prefix.
            if (entry.getKey().path.segments.get(0).equals("MoblieDB") && number.equals(entry.getValue().fields.get("number"))) {
                found.add(entry.getValue());
            }
        }
        return found;
    }
}
