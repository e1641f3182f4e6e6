/*
 * Builds the settings screen from the preferences XML and decides from the use_cat string resource
 * whether the "cat" entry opens category selection or is shown disabled. The loading dialog is set
 * up as non-cancelable but is not shown here.
 */
package com.github.evtevia.Notification.UI;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;

import com.belnebex.livescore.fastliveline.livecricket.R;

public class PreferenceActivity extends android.preference.PreferenceActivity {

    public ProgressDialog loadingDialog;
    public Preference categoryPreference;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);

        SharedPreferences prefs = getSharedPreferences("GCM", Context.MODE_PRIVATE);
        prefs.edit();

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setCancelable(false);

        categoryPreference = findPreference("cat");

        String useCat = getResources().getString(R.string.use_cat);
        // The comparison ignores case, so "TRUE" or "True" also enable the entry. Any other value
        // disables it and replaces its summary with a notice.
        if (useCat.equalsIgnoreCase("true")) {
            categoryPreference.setEnabled(true);
            categoryPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    startActivity(new Intent(PreferenceActivity.this, CategorySelectionActivity.class));
                    // Returning false leaves the click unconsumed, so default preference handling
                    // still runs after the launch.
                    return false;
                }
            });
        } else {
            categoryPreference.setEnabled(false);
            categoryPreference.setSummary("Categories selection is disabled by Admin!");
        }
    }
}
