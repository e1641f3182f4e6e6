/*
 * Shows a menu of eight team buttons and opens the squad screen for the chosen team. onCreate
 * wires the back arrow and six promotional images; AppConfig can hide the images' containers, and
 * tapping an image opens the "AD_QUREKA" link in Chrome. It also sets up the team buttons with
 * entrance animations and the same AppConfig-driven banner used by the records screen. The
 * activity itself is the click listener for the team buttons, and its onClick turns the tapped
 * view's id into a short team code passed to Teams_Squads as the "Team" extra. onPause and
 * onResume write the shared "ad_check_resume" flag.
 */
package com.belnebex.livescore.fastliveline.livecricket.IPL_Team_Squads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belnebex.livescore.fastliveline.livecricket.R;

import unnamed.BaseActivity;
import com.bumptech.glide.Glide;
import unnamed.AppConfig;

public class Teams_Squads_list extends BaseActivity implements View.OnClickListener {
    /**
     * Set by onClick just before it starts Teams_Squads. It keeps the last tapped team between
     * taps.
     */
    public String selectedTeam;

    public LinearLayout chennaiButton, mumbaiButton, kolkataButton, hyderabadButton, bangaloreButton, delhiButton, punjabButton, rajasthanButton;
    public LinearLayout qurekaAdLayout1, qurekaAdLayout2;
    public ImageView qurekaAdImage1, qurekaAdImage2, qurekaAdImage3, qurekaAdImage4, qurekaAdImage5, qurekaAdImage6;


    @Override
    public void onBackPressed() {
        // Finishes without calling super. The toolbar arrow routes here too.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams_squads_list);
        ImageView backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        qurekaAdImage1 = findViewById(R.id.qureka1);
        qurekaAdImage2 = findViewById(R.id.qureka2);
        qurekaAdImage3 = findViewById(R.id.qureka3);
        qurekaAdImage4 = findViewById(R.id.qureka4);
        qurekaAdImage5 = findViewById(R.id.qureka5);
        qurekaAdImage6 = findViewById(R.id.qureka6);
        qurekaAdLayout1 = findViewById(R.id.qureka1_l);
        qurekaAdLayout2 = findViewById(R.id.qureka1_l1);

        // Hides both containers when the flag is "0", which is also the default for a missing key.
        // The images inside are still loaded and given listeners below; they are just not visible.
        if (AppConfig.getString("AD_QUREKA_Ad", "0").equals("0")) {
            qurekaAdLayout1.setVisibility(View.GONE);
            qurekaAdLayout2.setVisibility(View.GONE);
        }
        // Glide loads local drawables taken from resources, so these pictures do not depend on any
        // AppConfig value. Some buttons reuse the same drawable.
        Glide.with(this).load(getResources().getDrawable(R.drawable.qureka_button1)).into(qurekaAdImage1);
        Glide.with(this).load(getResources().getDrawable(R.drawable.qureka_button6)).into(qurekaAdImage2);
        Glide.with(this).load(getResources().getDrawable(R.drawable.qureka_button3)).into(qurekaAdImage3);
        Glide.with(this).load(getResources().getDrawable(R.drawable.qureka_button3)).into(qurekaAdImage4);
        Glide.with(this).load(getResources().getDrawable(R.drawable.qureka_button9)).into(qurekaAdImage5);
        Glide.with(this).load(getResources().getDrawable(R.drawable.qureka_button6)).into(qurekaAdImage6);

        qurekaAdImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or unset link makes the tap do nothing. A non-empty one is sent only to
                // Chrome, and a toast says so if that package is not installed.
                if (!AppConfig.getString("AD_QUREKA", "").equals("")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getString("AD_QUREKA", ""))).setPackage("com.android.chrome"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Teams_Squads_list.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // This is the same handler as the first image. All six read "AD_QUREKA" at tap time, so a
        // new stored value takes effect without recreating the screen.
        qurekaAdImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppConfig.getString("AD_QUREKA", "").equals("")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getString("AD_QUREKA", ""))).setPackage("com.android.chrome"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Teams_Squads_list.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        qurekaAdImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppConfig.getString("AD_QUREKA", "").equals("")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getString("AD_QUREKA", ""))).setPackage("com.android.chrome"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Teams_Squads_list.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        qurekaAdImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppConfig.getString("AD_QUREKA", "").equals("")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getString("AD_QUREKA", ""))).setPackage("com.android.chrome"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Teams_Squads_list.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        qurekaAdImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppConfig.getString("AD_QUREKA", "").equals("")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getString("AD_QUREKA", ""))).setPackage("com.android.chrome"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Teams_Squads_list.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        qurekaAdImage6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppConfig.getString("AD_QUREKA", "").equals("")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getString("AD_QUREKA", ""))).setPackage("com.android.chrome"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Teams_Squads_list.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // These view ids are the ones matched in onClick, so renaming one in the layout means
        // changing both places.
        chennaiButton = findViewById(R.id.btn_chennai);
        mumbaiButton = findViewById(R.id.btn_mumbhai);
        kolkataButton = findViewById(R.id.btn_kolkata);
        hyderabadButton = findViewById(R.id.btn_hyder);
        bangaloreButton = findViewById(R.id.btn_royal);
        delhiButton = findViewById(R.id.btn_delhi);
        punjabButton = findViewById(R.id.btn_kings);
        rajasthanButton = findViewById(R.id.btn_rajsthan);

        // setAnimation attaches a loaded animation to each view instead of starting it at once.
        // The view plays it when it is drawn.
        chennaiButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.uptodown));
        mumbaiButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.uptodown));
        kolkataButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anime_left_to_right));
        hyderabadButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anime_right_to_left));
        bangaloreButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anime_left_to_right));
        delhiButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anime_right_to_left));
        punjabButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.downtoup));
        rajasthanButton.setAnimation(AnimationUtils.loadAnimation(this, R.anim.downtoup));

        // The activity is the single listener for all eight buttons, and onClick tells them apart
        // by view id.
        chennaiButton.setOnClickListener(this);
        mumbaiButton.setOnClickListener(this);
        kolkataButton.setOnClickListener(this);
        hyderabadButton.setOnClickListener(this);
        bangaloreButton.setOnClickListener(this);
        delhiButton.setOnClickListener(this);
        punjabButton.setOnClickListener(this);
        rajasthanButton.setOnClickListener(this);

        // The banner is hidden when "banner_ad_status" is "0" or unset. Otherwise its picture is
        // fetched by Glide from "banner_image_url".
        ImageView banner_image = (ImageView) findViewById(R.id.img_banner);
        String banner_ad_status = AppConfig.getString("banner_ad_status", "0");
        if (banner_ad_status.equals("0")) {
            banner_image.setVisibility(View.GONE);
        } else {
            Glide.with(getApplicationContext()).load(AppConfig.getString("banner_image_url", "")).into(banner_image);
        }
        // The checks run in this order on every tap. A "t.me" link goes to Telegram, with a
        // store-page fallback. Otherwise a link containing "+" is treated as a WhatsApp phone
        // number. Otherwise a generic view intent is tried.
        banner_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.getString("banner_url", "").contains("t.me")) {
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
                    // In this default branch, a URL no app can open shows a toast instead.
                    Uri uri = Uri.parse(AppConfig.getString("banner_url", ""));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Teams_Squads_list.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Maps the tapped id to a team code; for example, btn_kolkata gives "KKR" and btn_kings
        // gives "KXIP". Any other id returns before an intent is built, leaving selectedTeam
        // unchanged.
        if (v.getId() == R.id.btn_chennai) {
            selectedTeam = "CSK";
        } else if (v.getId() == R.id.btn_mumbhai) {
            selectedTeam = "MI";
        } else if (v.getId() == R.id.btn_kolkata) {
            selectedTeam = "KKR";
        } else if (v.getId() == R.id.btn_hyder) {
            selectedTeam = "SRH";
        } else if (v.getId() == R.id.btn_royal) {
            selectedTeam = "RCB";
        } else if (v.getId() == R.id.btn_delhi) {
            selectedTeam = "DC";
        } else if (v.getId() == R.id.btn_kings) {
            selectedTeam = "KXIP";
        } else if (v.getId() == R.id.btn_rajsthan) {
            selectedTeam = "RR";
        } else {
            return;
        }

        // Starts Teams_Squads with the code in the "Team" extra. This activity is not finished, so
        // going back from the squad screen returns to this menu.
        Intent intent = new Intent(this, Teams_Squads.class);
        intent.putExtra("Team", selectedTeam);
        startActivity(intent);

    }
    @Override
    public void onPause() {
        // Writes "0" before super.onPause, as this screen starts leaving the foreground.
        AppConfig.putString("ad_check_resume", "0");
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Writes "1" after super.onResume, so the last value this screen stores while in the
        // foreground is "1".
        AppConfig.putString("ad_check_resume", "1");

    }
}
