/*
 * Shows a dialog-style screen with a title, a text field and up to two buttons, styled and
 * labelled entirely from string extras of the launching intent. Each color extra goes through
 * Color.parseColor, so it must be a color string such as "#RRGGBB". The second button closes the
 * screen. The first posts the typed text, the user_field extra and the api_key stored in the "GCM"
 * preferences through a Volley request whose outcome goes to the update listeners.
 */
package com.github.evtevia.Notification.UI;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.belnebex.livescore.fastliveline.livecricket.R;

import unnamed.UpdateErrorListener;
import unnamed.UpdateFieldRequest;
import unnamed.UpdateResponseListener;
import unnamed.UrlBuilder;

public class Dailoge_Text extends Activity{

	/**
	 * Raw extra values: the color fields are parsed when styling is applied, and an empty label or
	 * title hides its view.
	 */
	public String bgColor, button1Text, button2Text, button1Color, button2Color, title, titleColor, btnTextColor1, btnTextColor2, titleBgColor, separatorFlag, userField;


	public TextView button1View, button2View, titleView;

	public LinearLayout separatorLine;

	public RelativeLayout navigationMenuWrapper;

	public EditText editmsg;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.z_notification_gcm_dialog_text);

		titleView = (TextView) findViewById(R.id.tv_title);
		button1View = (TextView) findViewById(R.id.tv_btn1);
		button2View = (TextView) findViewById(R.id.tv_btn2);


		separatorLine = (LinearLayout) findViewById(R.id.line);

		navigationMenuWrapper = (RelativeLayout) findViewById(R.id.navigationItem);

		editmsg = (EditText) findViewById(R.id.e_name);

		Bundle extras = getIntent().getExtras();

		titleColor = extras.getString("title_text_color");
		button1Color = extras.getString("button1_color");
		btnTextColor1 = extras.getString("button1_text_color");
		btnTextColor2 = extras.getString("button2_text_color");
		button2Color = extras.getString("button2_color");
		button1Text = extras.getString("button1_text");
		button2Text = extras.getString("button2_text");
		title      = extras.getString("title");
		bgColor    = extras.getString("bgcolor");
		separatorFlag = extras.getString("btn_seprator");
		titleBgColor = extras.getString("title_bgcolor");
		userField = extras.getString("user_field");

		button1View.setText(button1Text);
		button2View.setText(button2Text);
		titleView.setText(title);

		editmsg.setTextColor(Color.parseColor("#000000"));

		// When the page and title backgrounds match, a tint of the title background would blend
		// into the page, so the title text color is used instead; for example, bgcolor "#FFFFFF"
		// and title_bgcolor "#FFFFFF" tint the field with title_text_color.
		if(bgColor.equals(titleBgColor))
		{
			editmsg.getBackground().setColorFilter(Color.parseColor(titleColor), PorterDuff.Mode.SRC_ATOP);
		}
		else
		{
			editmsg.getBackground().setColorFilter(Color.parseColor(titleBgColor), PorterDuff.Mode.SRC_ATOP);
		}

		titleView.setTextColor(Color.parseColor(titleColor));
		button1View.setTextColor(Color.parseColor(btnTextColor1));
		button2View.setTextColor(Color.parseColor(btnTextColor2));

		//setting the background color
		titleView.setBackgroundColor(Color.parseColor(titleBgColor));
		button1View.setBackgroundColor(Color.parseColor(button1Color));
		button2View.setBackgroundColor(Color.parseColor(button2Color));
		navigationMenuWrapper.setBackgroundColor(Color.parseColor(bgColor));

		// An empty label sets the button to GONE, so it takes no space in the layout rather than
		// leaving a blank slot.
		if (button1Text.equals(""))
		{
			button1View.setVisibility(View.GONE);
		}

		if (button2Text.equals(""))
		{
			button2View.setVisibility(View.GONE);
		}

		if(title.equals(""))
		{
			titleView.setVisibility(View.GONE);
		}

		// Only the exact string "1" shows the separator; any other value, such as "0" or "true",
		// hides it.
		if (separatorFlag.equals("1"))
		{
			separatorLine.setVisibility(View.VISIBLE);
		}
		else
		{
			separatorLine.setVisibility(View.GONE);
		}

		button2View.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		button1View.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The key is read on each click, so a key saved after the screen opened is still
				// used; with no stored key an empty string is sent.
				SharedPreferences prefs = getSharedPreferences("GCM", Context.MODE_PRIVATE);
				String apiKey = prefs.getString("api_key", "");

				String msg = editmsg.getText().toString();

			    String url = UrlBuilder.build("/updatefield");

			    UpdateFieldRequest updateFieldRequest = new UpdateFieldRequest(Dailoge_Text.this, Request.Method.POST, url, new UpdateResponseListener(Dailoge_Text.this), new UpdateErrorListener(Dailoge_Text.this), userField, msg, apiKey);

			    // Each tap builds a new queue and sends a separate POST, and the screen stays open
			    // afterwards.
			    Volley.newRequestQueue(Dailoge_Text.this).add(updateFieldRequest);
			}
		});


	}


}
