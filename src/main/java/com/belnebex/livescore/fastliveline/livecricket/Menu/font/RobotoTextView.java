/*
 * A text view drawn in the bundled Roboto Regular font; the first instance built outside the
 * layout editor loads the asset once into a static field, and later instances reuse it.
 */
package com.belnebex.livescore.fastliveline.livecricket.Menu.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RobotoTextView extends AppCompatTextView {
    public static Typeface typeface = null;

    public RobotoTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        if (!this.isInEditMode()) {
            // Null means no instance has loaded the font yet in this process.
            if (typeface == null) {
                typeface = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/Roboto-Regular.ttf");
            }
            setTypeface(typeface);
        }
    }
}
