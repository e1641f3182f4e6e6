/*
 * Shows one of ten fixed top-ten record tables, chosen by the "record_type" string in the
 * launching intent. onCreate sets the toolbar and header text to that record name and appends ten
 * rank/name/value rows to items through RecordHelper. It then hands the filled list to a
 * RecordAdapter shown on a single-column grid. The same method sets up an optional banner image
 * whose visibility, picture and tap target all come from AppConfig strings. onPause and onResume
 * write the shared "ad_check_resume" flag as this screen leaves and enters the foreground.
 */
package com.belnebex.livescore.fastliveline.livecricket.IPL_R_Corner;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.livescore.fastliveline.livecricket.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import com.bumptech.glide.Glide;
import unnamed.AppConfig;
import unnamed.RecordAdapter;
import unnamed.RecordHelper;
import unnamed.RecordSpanLookup;

public class Record_preview extends BaseActivity {
    public RecyclerView recyclerView;
    public RecordAdapter adapter;
    /**
     * Holds the adapter's rows. It is filled only in onCreate, before the adapter is created, so
     * the adapter starts with every row already in the list.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public GridLayoutManager layoutManager;
    /**
     * Copied from the "record_type" extra. It must equal one of the ten exact strings compared in
     * onCreate for any rows to appear.
     */
    public String recordType;
    public ImageView backButton;
    public TextView titleToolbar,recordName;
@Override
public void onBackPressed() {
    // Finishes directly instead of calling super, so the system back action and the toolbar arrow
    // close this screen the same way.
    finish();}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_preview);
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing, and the chain below calls equals
        // on this value directly, so callers must pass "record_type".
        recordType = intent.getStringExtra("record_type");

        backButton = findViewById(R.id.back_btn);
        titleToolbar = findViewById(R.id.title_toolbar);
        recordName = findViewById(R.id.record_name);
        // Routes the toolbar arrow through onBackPressed, so a change there affects both ways of
        // leaving.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        // This is an exact, case-sensitive match on the type string. Each branch sets both text
        // views to the same label and appends ten rows in rank order. The rank is a zero-padded
        // string such as "01", and the value is display text with any unit already included, e.g.
        // "5412 Run", so nothing is sorted or computed here. A string that matches no branch
        // leaves items empty and both text views at their layout defaults, so the list shows no
        // rows.
        if (recordType.equals("Most Run")) {
            titleToolbar.setText("Most Run");
            recordName.setText("Most Run");
            RecordHelper.addItem("01", "Virat Kholi", "5412 Run", items);
            RecordHelper.addItem("02", "Suresh Raina", "5368 Run", items);
            RecordHelper.addItem("03", "Rohit Sharma", "4898 Run", items);
            RecordHelper.addItem("04", "David Warner ", "4706 Run", items);
            RecordHelper.addItem("05", "Shikhar Dhawan", "4579 Run", items);
            RecordHelper.addItem("06", "Chris Gayle ", "4484 Run", items);
            RecordHelper.addItem("07", "MS Dhoni", "4432 Run", items);
            RecordHelper.addItem("08", "Robin Uthappa", "4411 Run", items);
            RecordHelper.addItem("09", "AB de Villiers", "4395 Run", items);
            RecordHelper.addItem("10", "Gautam Gambhir", "4217 Run", items);

        } else if (recordType.equals("Most Sixes")) {
            titleToolbar.setText("Most Sixes");
            recordName.setText("Most Sixes");
            RecordHelper.addItem("01", "Chris Gayle", "326", items);
            RecordHelper.addItem("02", "AB de Villiers", "212", items);
            RecordHelper.addItem("03", "MS Dhoni", "209", items);
            RecordHelper.addItem("04", "Rohit Sharma", "194", items);
            RecordHelper.addItem("05", "Suresh Raina", "194", items);
            RecordHelper.addItem("06", "Virat Kohli", "191", items);
            RecordHelper.addItem("07", "David Warner", "181", items);
            RecordHelper.addItem("08", "Shane Watson", "177", items);
            RecordHelper.addItem("09", "Kieron Pollard", "176", items);
            RecordHelper.addItem("10", "Yusuf Pathan", "158", items);

        } else if (recordType.equals("Highest Scores")) {
            titleToolbar.setText("Highest Scores");
            recordName.setText("Highest Scores");
            RecordHelper.addItem("01", "Chris Gayle", "175*", items);
            RecordHelper.addItem("02", "Brendon McCullum", "158*", items);
            RecordHelper.addItem("03", "AB de Villiers", "133*", items);
            RecordHelper.addItem("04", "Rishabh Pant", "128*", items);
            RecordHelper.addItem("05", "Murali Vijay", "127", items);
            RecordHelper.addItem("06", "David Warner", "126", items);
            RecordHelper.addItem("07", "Virender Sehwag", "122", items);
            RecordHelper.addItem("08", "Paul Valthaty", "120*", items);
            RecordHelper.addItem("09", "Shane Watson", "117*", items);
            RecordHelper.addItem("10", "Andrew Symonds", "117", items);

        }else if (recordType.equals("Best Batting Strike Rate")) {
            titleToolbar.setText("Best Batting Strike Rate");
            recordName.setText("Best Batting Strike Rate");
            // Strike rates are passed as plain strings exactly as written, including any trailing
            // "*" or space, so they are never parsed as numbers.
            RecordHelper.addItem("01", "Andre Russell", "186.41", items);
            RecordHelper.addItem("02", "Sunil Narine", "168.34", items);
            RecordHelper.addItem("03", "Moeen Ali", "165.92 *", items);
            RecordHelper.addItem("04", "Rishabh Pant", "162.69*", items);
            RecordHelper.addItem("05", "Glenn Maxwell", "161.13 ", items);
            RecordHelper.addItem("06", "Chris Morris", "157.62", items);
            RecordHelper.addItem("07", "Jonny Bairstow", "157.24", items);
            RecordHelper.addItem("08", "Virender Sehwag", "155.44*", items);
            RecordHelper.addItem("09", "Hardik Pandya", "154.78*", items);
            RecordHelper.addItem("10", "AB de Villiers", "151.23", items);

        }else if (recordType.equals("Most Fifties")) {
            titleToolbar.setText("Most Fifties");
            recordName.setText("Most Fifties");
            RecordHelper.addItem("01", "David Warner", "44", items);
            RecordHelper.addItem("02", "Suresh Raina", "38", items);
            RecordHelper.addItem("03", "Shikhar Dhawan", "37", items);
            RecordHelper.addItem("04", "Virat Kohli", "36", items);
            RecordHelper.addItem("05", "Rohit Sharma", "36", items);
            RecordHelper.addItem("06", "Gautam Gambhir", "36", items);
            RecordHelper.addItem("07", "AB de Villiers", "33", items);
            RecordHelper.addItem("08", "Ajinkya Rahane", "33", items);
            RecordHelper.addItem("09", "Chris Gayle", "28", items);
            RecordHelper.addItem("10", "Robin Uthappa", "24", items);

        }else if (recordType.equals("Most Centuries")) {
            titleToolbar.setText("Most Centuries");
            recordName.setText("Most Centuries");
            RecordHelper.addItem("01", "Chris Gayle", "6", items);
            RecordHelper.addItem("02", "Virat Kohli", "5", items);
            RecordHelper.addItem("03", "David Warner", "4", items);
            RecordHelper.addItem("04", "Shane Watson", "4", items);
            RecordHelper.addItem("05", "AB de Villiers", "3", items);
            RecordHelper.addItem("06", "Ajinkya Rahane", "2", items);
            RecordHelper.addItem("07", "Brendon McCullum", "2", items);
            RecordHelper.addItem("08", "Virender Sehwag", "2", items);
            RecordHelper.addItem("09", "Murali Vijay", "2", items);
            RecordHelper.addItem("10", "Sanju Samson", "2", items);

        }else if (recordType.equals("Fastest Fifties")) {
            titleToolbar.setText("Fastest Fifties");
            recordName.setText("Fastest Fifties");
            // The ball count is text with its unit, e.g. "14 Bowl". Tied values keep the written
            // order, so ranks 05 to 10 all carry "17 Bowl".
            RecordHelper.addItem("01", "KL Rahul", "14 Bowl", items);
            RecordHelper.addItem("02", "Yusuf Pathan", "15 Bowl", items);
            RecordHelper.addItem("03", "Sunil Narine", "15 Bowl", items);
            RecordHelper.addItem("04", "Suresh Raina", "16 Bowl", items);
            RecordHelper.addItem("05", "Chris Gayle", "17 Bowl", items);
            RecordHelper.addItem("06", "Hardik Pandya", "17 Bowl", items);
            RecordHelper.addItem("07", "Adam Gilchrist", "17 Bowl", items);
            RecordHelper.addItem("08", "Chris Morris", "17 Bowl", items);
            RecordHelper.addItem("09", "Ishan Kishan", "17 Bowl", items);
            RecordHelper.addItem("10", "Kieron Pollard", "17 Bowl", items);

        }else if (recordType.equals("Fastest Centuries")) {
            titleToolbar.setText("Fastest Centuries");
            recordName.setText("Fastest Centuries");
            RecordHelper.addItem("01", "Chris Gayle", "30 Bowl", items);
            RecordHelper.addItem("02", "Yusuf Pathan", "37 Bowl", items);
            RecordHelper.addItem("03", "David Miller", "38 Bowl", items);
            RecordHelper.addItem("04", "Adam Gilchrist", "42 Bowl", items);
            RecordHelper.addItem("05", "AB de Villiers", "43 Bowl", items);
            RecordHelper.addItem("06", "David Warner", "43 Bowl", items);
            RecordHelper.addItem("07", "Sanath Jayasuriya", "45 Bowl", items);
            RecordHelper.addItem("08", "Murali Vijay", "46 Bowl", items);
            RecordHelper.addItem("09", "Chris Gayle", "46 Bowl", items);
            RecordHelper.addItem("10", "Chris Gayle", "46 Bowl", items);


        }else if (recordType.equals("Most Wickets")) {
            titleToolbar.setText("Most Wickets");
            recordName.setText("Most Wickets");
            RecordHelper.addItem("01", "Lasith Malinga", "170 Wkt", items);
            RecordHelper.addItem("02", "Amit Mishra", "157 Wkt", items);
            RecordHelper.addItem("03", "Harbhajan Singh", "150 Wkt", items);
            RecordHelper.addItem("04", "Piyush Chawla", "150 Wkt", items);
            RecordHelper.addItem("05", "Dwayne Bravo", "147 Wkt", items);
            RecordHelper.addItem("06", "Bhuvneshwar Kumar", "133 Wkt", items);
            RecordHelper.addItem("07", "Ravichandran Ashwin", "125 Wkt", items);
            RecordHelper.addItem("08", "Sunil Narine", "122 Wkt", items);
            RecordHelper.addItem("09", "Umesh Yadav", "119 Wkt", items);
            RecordHelper.addItem("10", "Ravindra Jadeja", "108 Wkt", items);

        }else if (recordType.equals("Best Bowling Economy")) {
            titleToolbar.setText("Best Bowling Economy");
            recordName.setText("Best Bowling Economy");
            RecordHelper.addItem("01", "Rashid Khan", "6.55", items);
            RecordHelper.addItem("02", "Anil Kumble", "6.57", items);
            RecordHelper.addItem("03", "Glenn McGrath", "6.61", items);
            RecordHelper.addItem("04", "Sunil Narine", "6.67", items);
            RecordHelper.addItem("05", "Muttiah Muralitharan", "6.67", items);
            RecordHelper.addItem("06", "Roelof van der Merwe", "6.74", items);
            RecordHelper.addItem("07", "Dale Steyn", "6.76", items);
            RecordHelper.addItem("08", "Rahul Chahar", "6.77", items);
            RecordHelper.addItem("09", "Daniel Vettori", "6.78", items);
            RecordHelper.addItem("10", "Ravichandran Ashwin", "6.79", items);

        }


        // This runs only after the branch chain has filled items, so the adapter receives every
        // row when it is constructed.
        recyclerView = findViewById(R.id.recycle_record);
        // A span count of 1 gives a single column. RecordSpanLookup is installed to supply the
        // span size for each position.
        layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setSpanSizeLookup(new RecordSpanLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecordAdapter(this, items);
        recyclerView.setAdapter(adapter);
        // The banner is shown only when "banner_ad_status" is not "0". The default "0" also hides
        // it when the key was never stored. Otherwise Glide loads the picture from
        // "banner_image_url" using the application context.
        ImageView banner_image = (ImageView) findViewById(R.id.img_banner);
        String banner_ad_status = AppConfig.getString("banner_ad_status", "0");
        if (banner_ad_status.equals("0")) {
            banner_image.setVisibility(View.GONE);
        } else {
            Glide.with(getApplicationContext()).load(AppConfig.getString("banner_image_url", "")).into(banner_image);
        }
        // The listener is attached in both cases, but a GONE view receives no taps. The link is
        // read from AppConfig on every tap, and the checks run in order, so a link containing
        // "t.me" takes the first branch even if it also contains "+".
        banner_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.getString("banner_url", "").contains("t.me")) {
                    // The intent is restricted to the org.telegram.messenger package. If starting
                    // it throws, for example because that package is absent, the catch opens its
                    // store page instead.
                    try {
                        Uri uri = Uri.parse(AppConfig.getString("banner_url", ""));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setPackage("org.telegram.messenger");
                        startActivity(intent);
                    } catch (Exception e) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                } else if (AppConfig.getString("banner_url", "").contains("+")) {
                    try {
                        String url = AppConfig.getString("banner_url", "");
                        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                        sendIntent.setPackage("com.whatsapp");
                        sendIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + url + "&text="));
                        startActivity(sendIntent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")));
                    }
                } else {
                    // An empty or unhandled URL shows a toast instead.
                    Uri uri = Uri.parse(AppConfig.getString("banner_url", ""));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Record_preview.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    @Override
    public void onPause() {
        // Writes "0" before super.onPause, as the screen starts leaving the foreground.
        AppConfig.putString("ad_check_resume", "0");
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Writes "1" after super.onResume completes. This is the same pair of writes
        // Teams_Squads_list makes to the shared key.
        AppConfig.putString("ad_check_resume", "1");

    }
}
