/*
 * Text view that sets Comfortaa-Regular.ttf from the app's assets as its typeface, in its only
 * constructor, the one layout inflation calls.
 */
package com.belnebex.livescore.fastliveline.livecricket.CustomUIControl;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextViewComfortaaRegular extends AppCompatTextView {

	public  CustomTextViewComfortaaRegular (Context context, AttributeSet attrs) {
		super(context, attrs);
		Typeface typeface = Typeface
				.createFromAsset(getContext().getAssets(), "fonts/Comfortaa-Regular.ttf");
		setTypeface(typeface);
	}

}
