// Stand-in for the MaterialFancyButton view library (com.rilixtech.materialfancybutton), which no
// registry here serves: a clickable horizontal layout; its label is a child view in the layout XML.
package com.rilixtech.materialfancybutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/** A button-like layout: clickable, focusable, children centred. */
public class MaterialFancyButton extends LinearLayout {
    public MaterialFancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
        setGravity(Gravity.CENTER);
    }
}
