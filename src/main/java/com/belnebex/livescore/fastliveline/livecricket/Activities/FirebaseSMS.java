/*
 * Runs a Firebase phone sign-in on one screen in three steps. The start button sends a
 * verification SMS to the picker's country code plus a ten-character number. The verify button
 * signs in with the six-digit code from the OTP view. The resend button asks for another SMS and
 * then waits behind a 60 second countdown. All requests are asynchronous, and their outcomes go to
 * VerificationCallbacks, ResendVerificationCallbacks or SignInCompleteListener, each of which
 * receives this activity. currentState, checked in onStart, onResume and onRestart, picks which
 * layout is visible.
 */
package com.belnebex.livescore.fastliveline.livecricket.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.belnebex.livescore.fastliveline.livecricket.R;
import com.gbksoft.countrycodepickerlib.CountryCodePicker;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken;
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.concurrent.TimeUnit;

import unnamed.SignInCompleteListener;
import unnamed.ResendVerificationCallbacks;
import unnamed.VerificationCallbacks;
import unnamed.NetworkUtil;
import unnamed.BaseActivity;

public class FirebaseSMS extends BaseActivity implements View.OnClickListener {
    public LottieAnimationView gifAnimation;
    /**
     * Values 1 and 9 show the code-entry layout in the lifecycle methods. Within this class, only
     * the verify branch assigns it, setting it to 2.
     */
    public int currentState;
    public LinearLayout verifyLayout;
    public LinearLayout resendCodeLayout;
    public CountryCodePicker countryCodePicker;
    public LinearLayout startLoginLayout;
    public TextView statusText;
    public TextView loadingTimerText;
    public OtpTextView otpTextView;
    /**
     * Passed as the verification id argument of PhoneAuthProvider.getCredential when the code is
     * verified. It starts as an empty string.
     */
    public String phoneNumber = "";
    public FirebaseAuth mAuth;
    public EditText phoneNumberField;
    public Button startVerificationButton;
    public Button verifyPhoneButton;
    public Button resendButton;
    public OnVerificationStateChangedCallbacks phoneAuthCallbacks;
    /**
     * Handed to setForceResendingToken, but only in the resend request.
     */
    public ForceResendingToken resendToken;

    public void startResendCountdown() {
        // Counts down 60 seconds with a tick every second. The text shows unpadded minutes and
        // seconds: 45,000 ms left gives "0:45" and 5,000 ms gives "0:5". When it finishes, the
        // text is cleared and hidden and the resend layout appears again.
        new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                long minute = (millisUntilFinished / 60000) % 60;
                long second = (millisUntilFinished / 1000) % 60;
                loadingTimerText.setText(minute + ":" + second);
            }

            public void onFinish() {
                loadingTimerText.setText("");
                resendCodeLayout.setVisibility(View.VISIBLE);
                loadingTimerText.setVisibility(View.GONE);

            }


        }.start();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = getCurrentFocus();

        // getCurrentFocus() is null when no view has focus, and then there is no keyboard to hide.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hides the resend layout behind the countdown before asking for a new code, so it
            // cannot be tapped again until the 60 seconds run out.
            case R.id.button_resend: {
                startResendCountdown();
                resendCodeLayout.setVisibility(View.GONE);
                loadingTimerText.setVisibility(View.VISIBLE);
                // The number is rebuilt from the picker and the field on each tap, so any edit
                // made after the first send changes where the new code goes.
                String number = "+" + countryCodePicker.getSelectedCountryCode() + phoneNumberField.getText().toString();
                phoneAuthCallbacks = new ResendVerificationCallbacks(this);
                FirebaseAuth firebaseAuth = Preconditions.checkNotNull(mAuth);
                Long timeoutAmount = 60L;
                TimeUnit unit = TimeUnit.SECONDS;
                // Converting seconds to seconds leaves 60, which passes the 0 to 120 check below.
                // A value outside that range would throw IllegalArgumentException before any
                // request is made.
                Long convertedTimeout = unit.convert(timeoutAmount, unit);

                // Validate the verification options before starting
                Preconditions.checkNotNull(firebaseAuth, "FirebaseAuth instance cannot be null");
                Preconditions.checkNotNull(convertedTimeout, "You must specify an auto-retrieval timeout; please call #setTimeout()");
                Preconditions.checkNotNull(phoneAuthCallbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
                if (convertedTimeout < 0L || convertedTimeout > 120L) {
                    throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
                }
                Preconditions.checkNotEmpty(number, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");

                // Unlike the first send, this request passes the stored resend token and replaces
                // phoneAuthCallbacks with ResendVerificationCallbacks.
                PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(firebaseAuth).setTimeout(convertedTimeout, unit).setCallbacks(phoneAuthCallbacks).setPhoneNumber(number).setActivity(this).setForceResendingToken(resendToken).build());
                break;
            }


            case R.id.button_start_verification:
                hideKeyboard();
                // Sending needs a connection and a field of exactly ten characters, because the
                // length must be both at least 10 and at most 10. For example, picker code 91 and
                // "9876543210" give "+919876543210". Other lengths get the invalid-number toast.
                if (NetworkUtil.isConnected(FirebaseSMS.this)) {
                    if (!phoneNumberField.getText().toString().equalsIgnoreCase("") && phoneNumberField.getText().toString().length() >= 10 &&
                            phoneNumberField.getText().toString().length() <= 10) {

                        String number = "+" + countryCodePicker.getSelectedCountryCode() + phoneNumberField.getText().toString();
                        phoneAuthCallbacks = new VerificationCallbacks(this);
                        FirebaseAuth firebaseAuth = Preconditions.checkNotNull(mAuth);
                        Long timeoutAmount = 60L;
                        TimeUnit unit = TimeUnit.SECONDS;
                        Long convertedTimeout = unit.convert(timeoutAmount, unit);

                        // Validate the verification options before starting
                        Preconditions.checkNotNull(firebaseAuth, "FirebaseAuth instance cannot be null");
                        Preconditions.checkNotNull(convertedTimeout, "You must specify an auto-retrieval timeout; please call #setTimeout()");
                        Preconditions.checkNotNull(phoneAuthCallbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
                        if (convertedTimeout < 0L || convertedTimeout > 120L) {
                            throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
                        }
                        Preconditions.checkNotEmpty(number, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");

                        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(firebaseAuth).setTimeout(convertedTimeout, unit).setCallbacks(phoneAuthCallbacks).setPhoneNumber(number).setActivity(this).build());

                        // The start button is hidden and the animation is shown straight after the
                        // asynchronous request is issued. The result arrives later through
                        // VerificationCallbacks.
                        statusText.setText("Sending Code...");
                        startVerificationButton.setVisibility(View.GONE);
                        gifAnimation.setVisibility(View.VISIBLE);


                    } else {
                        Toast.makeText(FirebaseSMS.this, "Enter Valid Mobile Number", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(FirebaseSMS.this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }

                break;


            case R.id.button_verify_phone:
                hideKeyboard();
                // currentState becomes 2 before the code is checked, so it stays 2 even when the
                // input is rejected by the toast below.
                currentState = 2;
                String code = otpTextView.getOTP();
                // The OTP must be exactly six characters. Empty, shorter or longer input returns
                // early without contacting Firebase.
                if (TextUtils.isEmpty(code) || code.length() < 6 || code.length() > 6) {
                    Toast.makeText(FirebaseSMS.this, "Enter Valid OTP...", Toast.LENGTH_SHORT).show();
                    return;
                }
                PhoneAuthCredential credential = PhoneAuthProvider.getCredential(phoneNumber, code);
                // Registering the listener with this activity ties it to the activity's lifecycle,
                // and SignInCompleteListener handles the outcome. The layouts are hidden and the
                // animation is shown while sign-in runs.
                mAuth.signInWithCredential(credential).addOnCompleteListener(this, new SignInCompleteListener(this));
                startLoginLayout.setVisibility(View.GONE);
                verifyPhoneButton.setVisibility(View.GONE);
                gifAnimation.setVisibility(View.VISIBLE);

                break;
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        // Views
        phoneNumberField = (EditText) findViewById(R.id.field_phone_number);
        startVerificationButton = (Button) findViewById(R.id.button_start_verification);
        verifyPhoneButton = (Button) findViewById(R.id.button_verify_phone);
        resendButton = (Button) findViewById(R.id.button_resend);
        statusText = (TextView) findViewById(R.id.tv_status_text);
        gifAnimation = findViewById(R.id.gif);
        countryCodePicker = findViewById(R.id.ccp);
        startLoginLayout = (LinearLayout) findViewById(R.id.l_start_login);
        verifyLayout = (LinearLayout) findViewById(R.id.ll_verify);
        resendCodeLayout = (LinearLayout) findViewById(R.id.ll_resent_code);
        loadingTimerText = (TextView) findViewById(R.id.tv_loadingTimer);
        otpTextView = (OtpTextView) findViewById(R.id.otp_view);
        // Click listeners
        startVerificationButton.setOnClickListener(this);
        verifyPhoneButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        // mAuth must be set here, before any click, because the Firebase branches of onClick all
        // read it.
        mAuth = FirebaseAuth.getInstance();

    }

    @Override
    public void onStart() {
        super.onStart();

        // States 1 and 9 are treated alike: the start layout gives way to the verify layout and
        // the animation is hidden. Any other state only hides the animation.
        if (currentState == 1) {
            startLoginLayout.setVisibility(View.GONE);
            verifyLayout.setVisibility(View.VISIBLE);
            gifAnimation.setVisibility(View.GONE);

        } else if (currentState == 9) {
            startLoginLayout.setVisibility(View.GONE);
            verifyLayout.setVisibility(View.VISIBLE);
            gifAnimation.setVisibility(View.GONE);

        } else {
            gifAnimation.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Same branching as onStart, except that the animation is left as it is in states 1 and 9.
        if (currentState == 1) {
            startLoginLayout.setVisibility(View.GONE);
            verifyLayout.setVisibility(View.VISIBLE);
        } else if (currentState == 9) {
            startLoginLayout.setVisibility(View.GONE);
            verifyLayout.setVisibility(View.VISIBLE);
        } else {
            gifAnimation.setVisibility(View.GONE);

        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Repeats the branching of onResume for an activity coming back from stopped.
        if (currentState == 1) {
            startLoginLayout.setVisibility(View.GONE);
            verifyLayout.setVisibility(View.VISIBLE);
        } else if (currentState == 9) {
            startLoginLayout.setVisibility(View.GONE);
            verifyLayout.setVisibility(View.VISIBLE);
        } else {
            gifAnimation.setVisibility(View.GONE);

        }
    }
}
