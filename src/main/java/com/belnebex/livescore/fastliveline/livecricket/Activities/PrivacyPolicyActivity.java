/*
 * Shows a web page whose address and toolbar title both come from the launching intent's "url" and
 * "title" extras. The page loads once in onCreate, and the toolbar's up arrow closes the screen.
 */
package com.belnebex.livescore.fastliveline.livecricket.Activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.belnebex.livescore.fastliveline.livecricket.R;

import unnamed.BaseActivity;

/** Web page screen: shows the page at the "url" extra in a WebView under the "title" extra. */
public class PrivacyPolicyActivity extends BaseActivity {
    /**
     * Kept as a field so the page view outlives onCreate.
     */
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        // With no "title" extra the string is null, so the toolbar shows no title text.
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps loading inside this WebView instead of handing
        // them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id comes from the up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
