/*
 * A text view that draws its text in the bundled Material Design Icons font, loaded from assets by
 * the first instance built outside the layout editor and kept in a static field that every later
 * instance reuses.
 */
package com.belnebex.livescore.fastliveline.livecricket.Menu.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MaterialDesignIconsTextView extends AppCompatTextView {
    public static Typeface typeface = null;
    public MaterialDesignIconsTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        // In the layout editor preview no asset is loaded and the default typeface stays.
        if (!this.isInEditMode()) {
            if (MaterialDesignIconsTextView.typeface == null) {
                MaterialDesignIconsTextView.typeface = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/MaterialDesignIcons.ttf");
            }
            this.setTypeface(MaterialDesignIconsTextView.typeface);
        }
    }
}
