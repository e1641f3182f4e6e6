/*
 * Shows the contact screen with a toolbar whose up arrow closes it. Tapping the contact text
 * builds a send intent with the support address, a fixed subject and an empty body, and passes it
 * through a chooser so the user picks the mail app.
 */
package com.belnebex.livescore.fastliveline.livecricket.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.belnebex.livescore.fastliveline.livecricket.R;

import unnamed.BaseActivity;

/** Contact page: the support text; tapping it offers to mail support with the "Contact Us" subject. */
public class Contact_US_Activity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        Toolbar toolbar = findViewById(R.id.tool_bar_apps);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Contact Us");
        toolbar.setTitleTextColor(Color.WHITE);
        // The up arrow enabled here sends android.R.id.home, which onOptionsItemSelected turns
        // into finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView contactText = findViewById(R.id.contact_text);
        contactText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("plain/text");
                // EXTRA_EMAIL takes a String array of recipients, not a single String.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Contact Us");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                // Wrapping in a chooser makes the system ask which app to use on every tap.
                startActivity(Intent.createChooser(intent, ""));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
