package com.belnebex.livescore.fastliveline.livecricket.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The web view of the live layout (a WebView used from layouts). */
public class VideoEnabledWebView extends WebView {
    public VideoEnabledWebView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls the (Context, AttributeSet) constructor; without it the view cannot
     * be declared in XML.
     */
    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
