/*
 * Robolectric tests for the records screen, the team list and the squad screen. Record_preview
 * shows the record named by its record_type extra. Both list screens route a banner tap by the
 * banner_url setting and show their Qureka rows according to settings. Each team button opens
 * Teams_Squads with a team code. Settings are written through AppConfig before a screen is built,
 * because the assertions depend on what the screen reads while it is created.
 */
package com.belnebex.livescore.fastliveline.livecricket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belnebex.livescore.fastliveline.livecricket.IPL_R_Corner.Record_preview;
import com.belnebex.livescore.fastliveline.livecricket.IPL_Team_Squads.Teams_Squads;
import com.belnebex.livescore.fastliveline.livecricket.IPL_Team_Squads.Teams_Squads_list;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class RecordsSquadsTest {

    /**
     * Opens the records screen for one record type through the record_type extra.
     */
    private Record_preview record(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Record_preview.class).putExtra("record_type", type);
        return Robolectric.buildActivity(Record_preview.class, intent).setup().get();
    }

    /**
     * Takes any root view, so it works for list rows and for an activity's decor view alike.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void eachRecordTypeShowsItsTitleNameAndTenRankedRows() {
        // All ten record types; each one must show its own title and ten rows.
        String[] types = {"Most Run", "Most Sixes", "Highest Scores", "Best Batting Strike Rate", "Most Fifties",
                "Most Centuries", "Fastest Fifties", "Fastest Centuries", "Most Wickets", "Best Bowling Economy"};
        for (String type : types) {
            Record_preview a = record(type);
            // Both the toolbar title and the record name repeat the type string exactly.
            assertEquals(type, a.titleToolbar.getText().toString());
            assertEquals(type, a.recordName.getText().toString());
            assertEquals(10, a.recyclerView.getAdapter().getItemCount());
            // The last of the ten positions, index 9, takes one span in the grid.
            assertEquals(1, a.layoutManager.getSpanSizeLookup().getSpanSize(9));
            // Ranks are zero-padded to two digits, so the first row reads "01".
            assertEquals("01", text(a.recyclerView.getChildAt(0), R.id.record_rank));
        }
        View first = record("Most Wickets").recyclerView.getChildAt(0);
        assertEquals("Lasith Malinga", text(first, R.id.record_player));
        // Wicket records show the count followed by " Wkt".
        assertEquals("170 Wkt", text(first, R.id.record_value));
    }

    @Test
    public void backLeavesAndUnsetBannerIsHidden() {
        Record_preview a = record("Most Run");
        // With banner_ad_status unset, the banner is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.img_banner).getVisibility());
        a.backButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void shownBannerRoutesTelegramThenPhoneLinksAndSaysWhenNoAppOpensOne() {
        // Status "1" shows the banner, and a t.me link opens in the Telegram package.
        AppConfig.putString("banner_ad_status", "1");
        AppConfig.putString("banner_url", "https://t.me/cricket+news");
        Record_preview a = record("Most Sixes");
        View banner = a.findViewById(R.id.img_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        assertEquals("org.telegram.messenger", shadowOf(a).getNextStartedActivity().getPackage());
        // A value starting with "+" is treated as a phone number and opens a WhatsApp send link
        // with that number and an empty text.
        AppConfig.putString("banner_url", "+911234567890");
        banner.performClick();
        Intent whatsapp = shadowOf(a).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals("http://api.whatsapp.com/send?phone=+911234567890&text=", whatsapp.getDataString());
        AppConfig.putString("banner_url", "");
        // With activity checking on, starting an Intent that no app resolves throws, so each
        // banner tap with an empty URL must fall back to the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (View shown : new View[]{banner, Robolectric.setupActivity(Teams_Squads_list.class).findViewById(R.id.img_banner)}) {
            // The toast record is reset so each banner is checked against its own toast.
            ShadowToast.reset();
            shown.performClick();
            assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void qurekaRowsFollowTheirSettings() {
        Teams_Squads_list off = Robolectric.setupActivity(Teams_Squads_list.class);
        // With the Qureka settings unset, the row is hidden and tapping its image starts nothing.
        assertEquals(View.GONE, off.qurekaAdLayout1.getVisibility());
        off.qurekaAdImage1.performClick();
        assertNull(shadowOf(off).getNextStartedActivity());

        // Both keys are needed: AD_QUREKA_Ad turns the rows on, and AD_QUREKA is the link that
        // Chrome is asked to open.
        AppConfig.putString("AD_QUREKA_Ad", "1");
        AppConfig.putString("AD_QUREKA", "https://quiz.example/play");
        Teams_Squads_list on = Robolectric.setupActivity(Teams_Squads_list.class);
        assertEquals(View.VISIBLE, on.qurekaAdLayout2.getVisibility());
        on.qurekaAdImage6.performClick();
        Intent next = shadowOf(on).getNextStartedActivity();
        assertEquals("com.android.chrome", next.getPackage());
        assertEquals("https://quiz.example/play", next.getDataString());
    }

    @Test
    public void eachTeamButtonOpensSquadsWithItsCode() {
        Teams_Squads_list a = Robolectric.setupActivity(Teams_Squads_list.class);
        // The arrays are parallel: the button at index i must send the code at the same index.
        int[] ids = {R.id.btn_chennai, R.id.btn_mumbhai, R.id.btn_kolkata, R.id.btn_hyder,
                R.id.btn_royal, R.id.btn_delhi, R.id.btn_kings, R.id.btn_rajsthan};
        String[] codes = {"CSK", "MI", "KKR", "SRH", "RCB", "DC", "KXIP", "RR"};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            // Reading the next started Intent also removes it, so each pass sees only its own tap.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(Teams_Squads.class.getName(), next.getComponent().getClassName());
            assertEquals(codes[i], next.getStringExtra("Team"));
        }
    }

    @Test
    public void squadShowsTheTeamsPlayersOrAPlainMessage() {
        Teams_Squads csk = squad("CSK");
        assertEquals("Chennai Super Kings", csk.getTitle().toString());
        // Players are listed one per line, starting with the ones given here.
        assertTrue(text(csk.getWindow().getDecorView(), R.id.squad_players).startsWith("MS Dhoni\nAmbati Rayudu\n"));
        // A code with no squad gets a plain message that quotes the code.
        assertEquals("No squad is listed for team \"GT\".",
                text(squad("GT").getWindow().getDecorView(), R.id.squad_players));
    }

    private Teams_Squads squad(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Teams_Squads.class).putExtra("Team", code);
        return Robolectric.buildActivity(Teams_Squads.class, intent).setup().get();
    }
}
