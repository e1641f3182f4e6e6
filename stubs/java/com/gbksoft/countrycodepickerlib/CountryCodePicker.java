package com.gbksoft.countrycodepickerlib;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for the country code picker view: shows the selected calling code ("+91", India, by
 * default); a tap lists a few countries to choose from.
 */
public class CountryCodePicker extends AppCompatTextView {
    private static final String[] NAMES = {"India", "Pakistan", "Bangladesh", "Sri Lanka", "United Kingdom",
            "United States", "Australia", "South Africa"};
    private static final String[] CODES = {"91", "92", "880", "94", "44", "1", "61", "27"};

    private String selectedCode = CODES[0];

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        show();
        setOnClickListener(v -> {
            String[] items = new String[NAMES.length];
            for (int i = 0; i < NAMES.length; i++) {
                items[i] = NAMES[i] + " (+" + CODES[i] + ")";
            }
            new AlertDialog.Builder(getContext()).setItems(items, (dialog, which) -> {
                selectedCode = CODES[which];
                show();
            }).show();
        });
    }

    private void show() {
        setText("+" + selectedCode + " \u25BE");
    }

    /** The selected calling code without its "+", e.g. "91". */
    public String getSelectedCountryCode() {
        return selectedCode;
    }
}
