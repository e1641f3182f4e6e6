/*
 * Robolectric tests of the settings screen and of the two screens it opens. setUp starts
 * StubServer on stubs/data and builds a new Setting_Activity for each test. Each test clicks a
 * row, the banner or the update button, then checks the intent recorded by the activity's shadow,
 * the latest toast or the latest dialog. The update tests depend on a reply from another thread,
 * so they poll through await, which idles the main looper between checks. SettingDetailsActivity
 * and Contact_US_Activity are also built directly, to check the text they show and the mail intent
 * they send.
 */
package com.belnebex.livescore.fastliveline.livecricket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.belnebex.livescore.fastliveline.livecricket.Activities.Contact_US_Activity;
import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.SettingDetailsActivity;
import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.Setting_Activity;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.AppConfig;
import unnamed.ConfigKeys;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Expected target of both the rate row and the share text. Both are compared with
     * assertEquals, so this must match what the activity builds, character for character.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.belnebex.livescore.fastliveline.livecricket";
    private Setting_Activity activity;

    @Before
    public void setUp() {
        // The server is started before the activity is built, so the update check tests get their
        // replies from the files under stubs/data.
        StubServer.start(new File("stubs/data"));
        activity = Robolectric.setupActivity(Setting_Activity.class);
    }

    /**
     * Polls up to 250 times, sleeping 20 ms and idling the main looper each time, so replies
     * posted from background threads get delivered. That gives about five seconds. The final
     * assert checks the condition again, so a condition that becomes true on the last pass still
     * passes.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Returns the next intent the activity started, or null if there is none. Each call takes that
     * intent off the shadow's queue, so consecutive calls each see only the intent from their own
     * click.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreens() {
        Intent rate = click(R.id.ll_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
        // The share row starts a chooser, so the real share intent is the EXTRA_INTENT parcelable
        // inside the intent it started.
        Intent share = click(R.id.ll_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.sharing) + " " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Contact_US_Activity.class.getName(), click(R.id.ll_contactus).getComponent().getClassName());
        // Parallel arrays: ll_about sends "1", ll_term "3", ll_privacy "4" and ll_dis "5" as the
        // "details" extra. Key "2" is reached only in detailsShowEachText.
        int[] rows = {R.id.ll_about, R.id.ll_term, R.id.ll_privacy, R.id.ll_dis};
        String[] keys = {"1", "3", "4", "5"};
        for (int i = 0; i < rows.length; i++) {
            Intent details = click(rows[i]);
            assertEquals(SettingDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals(keys[i], details.getStringExtra("details"));
        }
    }

    @Test
    public void bannerLinkNoAppOpensShowsAToast() {
        AppConfig.putString(ConfigKeys.BANNER_URL, "");
        // With checkActivities(true), starting an intent that no activity resolves throws
        // ActivityNotFoundException. The click therefore reaches the activity's failure path,
        // which is checked through its toast text.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.img_banner).performClick();
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerStoreVersionShowsUpdateDialog() throws InterruptedException {
        activity.findViewById(R.id.ll_update).performClick();
        // The dialog appears only after the store version reply arrives. Waiting for isShowing
        // avoids reading a dialog that has not been shown yet.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.close_btn).performClick();
        assertFalse(dialog.isShowing());
        // Closing the dialog must not start anything, so the store is opened only by the confirm
        // button.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Clears the recorded dialog, so the next await waits for the new dialog and not the one
        // just dismissed.
        ShadowDialog.reset();
        activity.findViewById(R.id.ll_update).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.txtYesExit).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        // Analytics events are checked through the log tag. The message must start with the event
        // name and mention the confirm action.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(l -> l.msg.startsWith("btn_DB_showForceUpdateDialog") && l.msg.contains("Update_App_ok")));
    }

    @Test
    public void sameStoreVersionShowsLatestToast() throws InterruptedException {
        // Setting the installed versionName to "2.0" is what moves this case from the dialog of
        // the previous test to the toast. The served store version is therefore expected to equal
        // it.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "2.0";
        activity.findViewById(R.id.ll_update).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You Have Latest Updated Version!", ShadowToast.getTextOfLatestToast());
        // The latest-version path must show only the toast, with no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void detailsShowEachText() {
        // Each pair is a details key and a fragment of the text that key should select. Matching
        // uses contains, so only these fragments need to be stable.
        String[][] pages = {{"1", "fastest and most accurate"}, {"2", "Email Id : support@mail.example"},
                {"3", "Terms and Conditions under which"}, {"4", "respects your privacy"}, {"5", "Match odds and session info"}};
        for (String[] page : pages) {
            Intent intent = new Intent().putExtra("title", "T").putExtra("details", page[0]);
            SettingDetailsActivity details = Robolectric.buildActivity(SettingDetailsActivity.class, intent).setup().get();
            // The key is the assertion message, so a failure names the page whose text was wrong.
            assertTrue(page[0], ((TextView) details.findViewById(R.id.details)).getText().toString().contains(page[1]));
        }
    }

    @Test
    public void contactUsMailsSupport() {
        Contact_US_Activity contact = Robolectric.setupActivity(Contact_US_Activity.class);
        contact.findViewById(R.id.contact_text).performClick();
        // The mail intent is wrapped in a chooser. The recipients are a String array extra, hence
        // assertArrayEquals.
        Intent mail = shadowOf(contact).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Contact Us", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
