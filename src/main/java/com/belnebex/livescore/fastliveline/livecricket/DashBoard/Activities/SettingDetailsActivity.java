/*
 * Shows one of several fixed HTML texts, chosen by a string code passed in the starting Intent,
 * under a toolbar with an up arrow. onCreate reads the "title" and "details" extras, puts the
 * title on the toolbar, picks an HTML string by the code and renders it into a single TextView.
 * For codes "2" and "6" that TextView also becomes clickable and opens an email share chooser
 * whose subject depends on the code. onOptionsItemSelected closes the screen when the up arrow is
 * pressed.
 */
package com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.belnebex.livescore.fastliveline.livecricket.R;

import unnamed.BaseActivity;

/**
 * Reads its inputs once in onCreate. detailsType is kept in a field because the click listener
 * reads it again when a tap arrives.
 */
public class SettingDetailsActivity extends BaseActivity {

    public Toolbar toolbar;
    /**
     * title comes from the "title" extra and detailsType from the "details" extra. detailsHtml is
     * assigned only when detailsType matches one of the branches below.
     */
    public String title, detailsType, detailsHtml;
    public TextView detailsView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_details);
        detailsView = (TextView) findViewById(R.id.details);
        // Setting_Activity puts both extras before it starts this screen. For example, "Privacy
        // Policy" with "4" gives that title and the privacy text.
        Bundle extras = getIntent().getExtras();
        title = extras.getString("title");
        detailsType = extras.getString("details");
        toolbar = (Toolbar) findViewById(R.id.tool_bar_apps);
        // The Toolbar has to be installed as the support action bar before getSupportActionBar()
        // returns it, so the title and up-arrow calls below must come after this line.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        toolbar.setTitleTextColor(Color.WHITE);
        // With home-as-up shown, a tap on the arrow reaches onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The codes map to content as follows: "1" is the about text, "2" and "6" share a contact
        // paragraph, "3" is terms, "4" is privacy and "5" is the disclaimer. Matching uses
        // String.equals, so it is exact and case-sensitive; "01" or " 1" match no branch.
        if (detailsType.equals("1")) {
            // Each paragraph sits in its own single-item list. Paragraphs holding only a
            // non-breaking space act as spacers between them, because plain newlines in the string
            // are ignored when the markup is parsed.
            detailsHtml = "<ul>\n" +
                    "<li><strong>CRICCHAMP</strong> is the fastest and most accurate cricket updates provider. We avail all the information regarding live score, live line, players, teams, fixtures, domestic and international live cricket matches. Our panel of experts make sure that our initiative of revolutionising the digital sports world stay on track and keeps on moving.</li>\n" +
                    "</ul>\n" +
                    "<p>&nbsp;</p>\n" +
                    "<ul>\n" +
                    "<li>We provides you with the 360 degrees cricket entertainment from live score to each and every latest news updates on your fingertips. We Provide Match odds and session info based on analysis and knowledge that we have. We do not support betting neither legal or ilegal.</li>\n" +
                    "</ul>\n" +
                    "<p>&nbsp;</p>\n" +
                    "<ul>\n" +
                    "<li>This app offers a complete package about the whole cricket set up. You can get various cricket match information like live line, live score, score card, latest cricket updates, latest cricket news and updates of cricket matches also to create a community of like minded people. It also offers viewers live ball-by-ball coverage of all international matches and news ranging from match reports to inside scoops on cricket stars and the functioning of cricket associations across the globe, <strong>CRICCHAMP</strong> is every cricket lover's one-stop destination.</li>\n" +
                    "</ul>\n" +
                    "<p>&nbsp;</p>\n" +
                    "<ul>\n" +
                    "<li>We have expert advisors and professional developers who make sure to provide you the best and filtered updates about cricket. Our panel of experts make sure that our initiative of revolutionising the digital sports world stay on track and keeps on moving.</li>\n" +
                    "</ul>\n" +
                    "<p>&nbsp;</p>\n" +
                    "<ul>\n" +
                    "<li>We are delivering the services in the same field since a long time and we believe in keep on improving the services, so if you have any suggestions or queries do let us know at support@mail.example.</li>\n" +
                    "</ul>";
        } else if (detailsType.equals("2") || detailsType.equals("6")) {
            // Codes "2" and "6" show the same short text. They differ only in the email subject
            // chosen when the text is tapped.
            detailsHtml = "<p style=\\\"text-align: justify;\\\">For any kind of information or queries mail us.</p><br />" +
                    "<p style=\\\"text-align: justify;\\\"><br />Email Id : support@mail.example</p>";
        } else if (detailsType.equals("3")) {
            // The terms text uses the same single-item-list and spacer-paragraph layout as the
            // about text.
            detailsHtml = "<ul>\n" +
                    "<li>This page states the Terms and Conditions under which you (Visitor) may visit this application. Please read this page carefully</li>\n" +
                    "</ul>\n" +
                    "<p>&nbsp;</p>\n" +
                    "<ul>\n" +
                    "<li><strong>CRICCHAMP</strong> is a cricket score and news application. The odds and session displayed are calculated based on our experience and analysis. We do not support or promote betting/gambling legal or illegal. We are not responsible if betting is not legal in your country/state and you use CricChamp for any kind of illegal activity. The app is not for betting or supporting, this is meant for fun and entertainment purpose.</li>\n" +
                    "</ul>\n" +
                    "<p>&nbsp;</p>\n" +
                    "<ul>\n" +
                    "<li>Use of content : The use of properties of the App like app logo ,app name except as provided in these terms and conditions or in the app content, is strictly prohibited. You may not sell or modify the content of this application or reproduce, display, publicly perform, distribute, or otherwise use the materials in any way for any public or commercial purpose without the respective organisation's or entity's written permission</li>\n" +
                    "</ul>";
        } else if (detailsType.equals("4")) {
            // The privacy text mixes one list item with bold headings inside paragraphs. Its
            // visible line breaks come from br tags, not from the newline characters in the
            // literal.
            detailsHtml = "<ul>\n" +
                    "<li><strong>CRICCHAMP</strong> respects your privacy and is strongly committed to your right to privacy and to keeping your personal information secure. To earn your trust and confidence in our commitment, we are fully disclosing our privacy practices. We encourage you to read our privacy statement to understand what types of personally identifiable information we collect and how we use this information. This Privacy Policy lists the manner your data is collected and used by the site/service, and you are requested to read it carefully. By accessing services provided by us, you agree to the collection and use of your data by <strong>CRICCHAMP</strong> in the manner provided in this Privacy Policy. This Policy does not apply to the procedures and practices followed by entities that are not managed, owned or controlled by us or to the people that are not engaged, employed or managed by us.</li>\n" +
                    "</ul>\n" +
                    "<p><br /><strong>Information collected by CricChamp and how it is used</strong> :</p>\n" +
                    "<p><br /><strong>User information :</strong></p>\n" +
                    "<p><strong>CRICCHAMP</strong> only collects the necessary personally identifiable information in order to respond to your requests for our customized services. To avail certain services on our App, users are required to provide certain information for the registration process namely: - a) your name, b) email address, c) sex, e) password, f) mobile number etc. The Information as supplied by the users enables us to improve our application and provide you the most user-friendly experience. All required information is service dependent and we may use the above said user information to, maintain, protect, and improve its services and for developing new services. Such information will not be considered as sensitive if it is freely available and accessible in the public domain or is furnished under the Right to Information Act, 2005 or any other law for the time being in force.</p>\n" +
                    "<p>Any personal data collected will be used by us to contact you via phone, SMS or email for marketing and to deliver certain updates for services or information you have requested.</p>\n" +
                    "<p><br /><strong>Links to other sites :</strong></p>\n" +
                    "<p>Our policy discloses the privacy practices for our own App only. Our app provides links to other websites also that are beyond our control. We shall in no way be responsible in way for your use of such sites.</p>\n" +
                    "<p><br /><strong>Information Security :</strong></p>\n" +
                    "<p>All information gathered on our App is securely stored within our controlled database. The database is stored on servers secured behind a firewall, access to the servers is password-protected and is strictly limited. However, as effective as our security measures are, no security system is impenetrable. We cannot guarantee the security of our database, nor can we guarantee that information you supply will not be intercepted while being transmitted to us over the Internet. However the internet is an ever evolving medium. We may change our Privacy Policy from time to time to incorporate necessary future changes. Of course, our use of any information we gather will always be consistent with the policy under which the information was collected, regardless of what the new policy may be.</p>";
        } else if (detailsType.equals("5")) {
            // The disclaimer text uses the same list-and-spacer structure as the about and terms
            // texts.
            detailsHtml = "<ul>\n" +
                    "<li>We Provide Match odds and session info based on analysis and internet sources which are free to use. We are not supporting any type of betting either legal or illegal. We do not responsible if betting is legal or illegal in our app user country. This app is not made for betting or support betting purpose we made this app for live score and stats based on many internet sites.Through our extensive knowledge about the system, and analysis about the same, we specialize in providing the users with Match Odds, as well as Sessions.</li>\n" +
                    "</ul>\n" +
                    "<p>&nbsp;</p>\n" +
                    "<ul>\n" +
                    "<li><strong>CRICCHAMP</strong> app is in no way affiliated with IPL, BCCI, ICC or any of its participating teams and is just a free fan made application to make the schedule accessible to the fans.All logos, trademark and trade names for IPL are proprietary to Board of Control for Cricket in India (BCCI), Indian Premier League (IPL) committee, IPL 2021 official sponsors and the respective team owners. We are not affiliated with IPL or any of its participating teams.</li>\n" +
                    "</ul>\n" +
                    "<p>&nbsp;</p>\n" +
                    "<ul>\n" +
                    "<li>We don't support betting and we are not responsible for any unlawful action taken by the user. The app is only meant for entertainment purposes. Any illegal activities done by the user is the sole responsibility of the user. The information is not representaions or warranties of any kind about the completeness, accuracy, reliability, suitability or availability with respect to the app or the information. Any reliance you place on such information is therefore strictly at your own risk .</li>\n" +
                    "</ul>\n" +
                    "<p>&nbsp;</p>\n" +
                    "<ul>\n" +
                    "<li>This app cannot take any guarantee that all info show in app are 100% accurate. we reserve all rights of app and accept no liability for any kind of damage directly or in-directly that can come from the use or not able to use the information and stats provided by this app.The information contained in this app is for cricket loversonly.</li>\n" +
                    "</ul>";
        }
        // Html.fromHtml parses the chosen markup into styled text, so tags such as strong and br
        // show as formatting rather than as literal characters.
        detailsView.setText(Html.fromHtml(detailsHtml));

        // Only the two contact codes get a click listener; every other text stays non-interactive.
        if (detailsType.equals("2") || detailsType.equals("6")) {
            detailsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads the field at tap time. The field is set only in onCreate,
                    // so "2" always gives the Contact Us subject and "6" the Report a Problem
                    // subject.
                    if (detailsType.equals("2")) {
                        // ACTION_SEND with EXTRA_EMAIL prefills the recipient field in a mail app.
                        // That extra expects a String array, which is why the single address is
                        // wrapped in a one-element array.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("plain/text");
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Contact Us");
                        intent.putExtra(Intent.EXTRA_TEXT, "");
                        // createChooser asks the system to show its app picker on every tap rather
                        // than using a remembered default handler.
                        startActivity(Intent.createChooser(intent, ""));
                    } else {
                        // Builds the same intent as the branch above, with only EXTRA_SUBJECT
                        // changed.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("plain/text");
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Report a Problem");
                        intent.putExtra(Intent.EXTRA_TEXT, "");
                        startActivity(Intent.createChooser(intent, ""));
                    }
                }
            });
        }
    }

    /**
     * Returning true marks the up-arrow event as handled. Every other menu item falls through to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // finish() pops this activity, so the user returns to the screen that started it,
                // such as Setting_Activity.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
