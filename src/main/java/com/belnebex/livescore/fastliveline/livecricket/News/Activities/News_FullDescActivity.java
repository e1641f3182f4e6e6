/*
 * Shows one news item in full, picked by index from a serialized list carried in the launching
 * intent: its title, HTML description, short date and image. A link labelled in Hindi or English
 * opens the item's URL in PrivacyPolicyActivity. Toolbar Up and the home menu item both route
 * through onBackPressed, which logs a Firebase analytics event before the screen closes.
 */
package com.belnebex.livescore.fastliveline.livecricket.News.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.belnebex.livescore.fastliveline.livecricket.Activities.PrivacyPolicyActivity;
import com.belnebex.livescore.fastliveline.livecricket.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.NewsItem;
import unnamed.UrlBuilder;

public class News_FullDescActivity extends BaseActivity {
    /**
     * Filled from the intent in onCreate; the click listener reads it later with the captured
     * position.
     */
    public List<NewsItem> newsList;
    public FirebaseAnalytics analytics;

    public Toolbar toolbar;
    /**
     * The intent must supply this extra; "0" picks the Hindi link label, any other value the
     * English one.
     */
    public String language;

    @Override
    public boolean onSupportNavigateUp() {
        // Routing Up through onBackPressed means the analytics event is logged on this path too.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The event is logged before super runs, because super may finish the activity.
        Bundle bundle = UrlBuilder.bundleOf("onBackPressed", "onBackPressed");
        analytics.logEvent("News_FullDescActivity",bundle);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_full_desc_activity);
        analytics = FirebaseAnalytics.getInstance(this);
        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("News Details");
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SharedPreferences pref = getSharedPreferences("AadharCard", Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        final int position;

        // Defaults to 0 when absent, and it must be a valid index into news_list, or every get
        // below throws.
        position = getIntent().getIntExtra("position", 0);
        language = getIntent().getStringExtra("Language");
        // Unchecked cast, so the intent must carry a serializable list of NewsItem under this key.
        newsList = (List<NewsItem>) getIntent().getSerializableExtra("news_list");
        NewsItem newsModel = (NewsItem) getIntent().getSerializableExtra("news_model");

        setTitle(newsList.get(position).title);

        final TextView descText = findViewById(R.id.descText);
        final TextView newsRef = findViewById(R.id.newsRef);
        final TextView timeTextView = findViewById(R.id.timeTextView);
        final ImageView halfImageView = findViewById(R.id.halfImageView);

        TextView titleText = findViewById(R.id.titleText);
        titleText.setText(newsList.get(position).title);

        // Html.fromHtml turns the description markup into styled text rather than showing raw
        // tags.
        descText.setText(Html.fromHtml(newsList.get(position).description));
        if (language.equals("0")) {
            newsRef.setText("और जानिए");
        } else {
            newsRef.setText("See More");
        }
        String date = newsList.get(position).date;
        // A null or empty date leaves the time view with its layout text. Otherwise a timestamp of
        // year, month, day, hours, minutes and seconds is reformatted as abbreviated weekday, day
        // and abbreviated month.
        if (date != null && !date.isEmpty()) {
            String dateStr = "";

            if (!date.isEmpty()) {
                try {
                    dateStr = new SimpleDateFormat("EEE, dd MMM", Locale.ENGLISH)
                            .format(new SimpleDateFormat("yyyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                                    .parse(date));
                } catch (Exception e) {
                    // A parse failure blanks the time view instead of showing the raw string.
                    dateStr = "";
                    e.printStackTrace();
                }
            }
            timeTextView.setText(dateStr);
        }

        String imageUrl = newsList.get(position).imageUrl;

        // The image is loaded only when there is a URL and the layout contains the image view.
        if (imageUrl != null && !imageUrl.isEmpty() && halfImageView != null) {
            try {
                // The white colour is shown as a placeholder while Glide loads the image
                // asynchronously.
                RequestBuilder<Drawable> request = Glide.with(this)
                        .load(imageUrl)
                        .placeholder(R.color.white);
                request.fitCenter()
                        .centerCrop()
                        .into(halfImageView);
            } catch (Exception e) {
                // This catch only covers errors raised while building the request, not a failed
                // download.
                e.printStackTrace();
            }
        }

        newsRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read at click time, using the position captured when onCreate ran.
                String newsUrl = newsList.get(position).url;
                String newsTitle = newsList.get(position).title;

                // When an item has no URL, a click does nothing.
                if (newsUrl != null && (!newsUrl.isEmpty())) {
                    // PrivacyPolicyActivity receives the title and url extras and displays the
                    // page.
                    Intent intent = new Intent(News_FullDescActivity.this, PrivacyPolicyActivity.class);
                    intent.putExtra("title", newsTitle);
                    intent.putExtra("url", newsUrl);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home item is handled here; every other item goes to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
