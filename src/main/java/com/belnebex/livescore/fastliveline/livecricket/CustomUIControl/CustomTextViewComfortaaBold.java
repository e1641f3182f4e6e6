/*
 * Text view that sets Comfortaa-Bold.ttf from the app's assets as its typeface; it defines only
 * the two-argument constructor, the one layout inflation uses.
 */
package com.belnebex.livescore.fastliveline.livecricket.CustomUIControl;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextViewComfortaaBold extends AppCompatTextView {

    /**
     * constructor to apply the custom Font in the constructor
     */
    public  CustomTextViewComfortaaBold (Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each instance loads the font from assets again; nothing here caches it.
        Typeface typeface = Typeface
                .createFromAsset(getContext().getAssets(), "fonts/Comfortaa-Bold.ttf");
        setTypeface(typeface);
    }

}
