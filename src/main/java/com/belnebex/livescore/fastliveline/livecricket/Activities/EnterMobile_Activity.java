/*
 * Collects the phone number for sign-in and hands it to VerifyOTPActivity as the "phonenumber" and
 * "countrycode" extras. On creation it opens the Google hint picker so that a stored number can be
 * chosen without typing. Otherwise the verify button checks the typed number and puts the picker's
 * country code in front of it. The privacy link opens SettingDetailsActivity with fixed title and
 * details extras. Whenever the activity starts while a Firebase user is already signed in, it goes
 * to the dashboard instead.
 */
package com.belnebex.livescore.fastliveline.livecricket.Activities;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.Dashboard_Activity;
import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.SettingDetailsActivity;
import com.belnebex.livescore.fastliveline.livecricket.R;
import com.gbksoft.countrycodepickerlib.CountryCodePicker;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.firebase.auth.FirebaseAuth;

import unnamed.BaseActivity;

public class EnterMobile_Activity extends BaseActivity {
    public EditText phoneNumberField;
    public CountryCodePicker countryCodePicker;
    /**
     * Request code used both when the hint picker is launched in onCreate and when
     * onActivityResult checks the result, so the two must match for the picked number to be
     * recognised.
     */
    public int hintRequestCode = 2;
    public Button verifyButton;
    public TextView privacyPolicyText;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only when the hint picker returns a chosen number. A cancelled picker gives another
        // result code and leaves the form for manual entry through the verify button.
        if (requestCode == hintRequestCode && resultCode == RESULT_OK) {
            // Credential.getId() holds the chosen phone number, which is shown in the field and
            // also forwarded. Unlike the button path, this path does not finish the activity, so
            // it stays on the back stack.
            Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);

            phoneNumberField.setText(credential.getId());
            String code = "+" + countryCodePicker.getSelectedCountryCode();

            Intent intent = new Intent(EnterMobile_Activity.this, VerifyOTPActivity.class);
            intent.putExtra("phonenumber", credential.getId());
            intent.putExtra("countrycode", code);
            startActivity(intent);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_entermobile);
        phoneNumberField = (EditText) findViewById(R.id.field_phone_number);
        countryCodePicker = findViewById(R.id.ccp);

        verifyButton = findViewById(R.id.button_start_verification);
        privacyPolicyText = findViewById(R.id.privacy_policy);

        // The picker is launched on every onCreate, before the listeners are attached. If it
        // cannot be sent, the exception is only logged and manual entry still works.
        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();

        PendingIntent pendingIntent = Credentials.getClient(this).getHintPickerIntent(hintRequest);

        try {
            startIntentSenderForResult(pendingIntent.getIntentSender(), hintRequestCode, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }

        privacyPolicyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EnterMobile_Activity.this, SettingDetailsActivity.class);
                intent.putExtra("title", "Terms and Conditions");
                intent.putExtra("details", "3");
                startActivity(intent);
            }
        });
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                InputMethodManager inputManager = null;
                // The keyboard is hidden only on API 23 and above. getCurrentFocus() is checked
                // for null because hideSoftInputFromWindow needs a window token.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    inputManager = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);

                    if (inputManager.isAcceptingText()) {
                        inputManager.hideSoftInputFromWindow((null == getCurrentFocus()) ? null : getCurrentFocus().getWindowToken(), 0);
                    }
                }
                String number = phoneNumberField.getText().toString().trim();
                String countryCode;
                // A number typed with a plus is treated as already international, so no picker
                // code is added and the countrycode extra is an empty string.
                if (number.contains("+"))
                    countryCode = "";
                else
                    countryCode = "+" + countryCodePicker.getSelectedCountryCode();

                // Any trimmed input of seven or more characters is accepted. For example,
                // "9876543210" with picker code 91 gives phonenumber "+919876543210" and
                // countrycode "+91". Shorter input sets an error on the field and returns focus to
                // it.
                if (!number.isEmpty() && number.length() >= 7) {
                    String phoneNumber = countryCode + number;
                    Intent intent = new Intent(EnterMobile_Activity.this, VerifyOTPActivity.class);
                    intent.putExtra("phonenumber", phoneNumber);
                    intent.putExtra("countrycode", countryCode);
                    startActivity(intent);
                    finish();
                } else {
                    phoneNumberField.setError("Valid number is Required");
                    phoneNumberField.requestFocus();
                    return;
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();

        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        // A signed-in user skips phone entry
        if (mAuth.getCurrentUser() != null) {
            Intent intent = new Intent(EnterMobile_Activity.this, Dashboard_Activity.class);
            // CLEAR_TASK together with NEW_TASK wipes the whole back stack, so pressing back on
            // the dashboard does not come back here.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


}
