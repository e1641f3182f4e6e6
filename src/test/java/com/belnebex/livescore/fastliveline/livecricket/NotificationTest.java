/*
 * Robolectric tests for the notification dialog Dailoge_Text, the preference screen's category
 * entry, and two closing screens. dialogIntent builds the fourteen string extras the dialog reads,
 * and the two dialog tests vary only the first button's text and the separator flag. Sending a
 * reply finishes the dialog asynchronously, so that test starts StandIns and pumps idle time until
 * it closes. The thanks test keeps its ActivityController so it can pause the screen after setup.
 */
package com.belnebex.livescore.fastliveline.livecricket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.Preference;
import android.view.View;

import com.belnebex.livescore.fastliveline.livecricket.Activities.Thanks_activity;
import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.Exit_ThankYou_Activity;
import com.github.evtevia.Notification.UI.CategorySelectionActivity;
import com.github.evtevia.Notification.UI.Dailoge_Text;
import com.github.evtevia.Notification.UI.PreferenceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * Colours are passed as hex strings for the screen to parse; button1 text and the separator
     * flag come from the caller.
     */
    private static Intent dialogIntent(String button1, String separator) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Dailoge_Text.class);
        String[][] extras = {{"title", "Rate the match"}, {"title_text_color", "#FFFFFF"}, {"title_bgcolor", "#1565C0"},
                {"bgcolor", "#FFFFFF"}, {"button1_text", button1}, {"button2_text", "Close"}, {"button1_color", "#2E7D32"},
                {"button2_color", "#C62828"}, {"button1_text_color", "#FFFFFF"}, {"button2_text_color", "#FFFFFF"},
                {"btn_seprator", separator}, {"user_field", "feedback"}, {"msg", ""}, {"type", "text"}};
        // Each pair becomes one String extra, name first and value second.
        for (String[] pair : extras) {
            intent.putExtra(pair[0], pair[1]);
        }
        return intent;
    }

    @Test
    public void dialogShowsExtrasAndHidesEmptyButton() {
        // Empty button1 text with separator "0" drives the single-button layout.
        Dailoge_Text dialog = Robolectric.buildActivity(Dailoge_Text.class, dialogIntent("", "0")).setup().get();
        assertEquals("Rate the match", dialog.titleView.getText().toString());
        // The cast assumes the screen set a plain colour background; any other drawable would
        // throw here.
        assertEquals(Color.parseColor("#1565C0"), ((ColorDrawable) dialog.titleView.getBackground()).getColor());
        assertEquals(Color.parseColor("#C62828"), ((ColorDrawable) dialog.button2View.getBackground()).getColor());
        // An empty button1 text hides that button, and "0" hides the separator line.
        assertEquals(View.GONE, dialog.button1View.getVisibility());
        assertEquals(View.GONE, dialog.separatorLine.getVisibility());
        // The second button closes the dialog without sending anything.
        dialog.button2View.performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void dialogSendsTheReplyAndReportsTheAnswer() throws InterruptedException {
        StandIns.start(RuntimeEnvironment.getApplication());
        Dailoge_Text dialog = Robolectric.buildActivity(Dailoge_Text.class, dialogIntent("Send", "1")).setup().get();
        // Separator flag "1" shows the line between the two buttons.
        assertEquals(View.VISIBLE, dialog.separatorLine.getVisibility());
        dialog.editmsg.setText("Great game");
        dialog.button1View.performClick();
        // Up to 100 steps of 50 ms, about five seconds of idle time, for the reply to be sent and
        // the dialog to finish.
        for (int i = 0; i < 100 && !dialog.isFinishing(); i++) {
            StandIns.idle(Duration.ofMillis(50));
        }
        assertTrue(dialog.isFinishing());
        // The toast confirms the reply was saved after the send completed.
        assertEquals("Thanks, your reply was saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoryEntryOpensCategorySelection() {
        PreferenceActivity preferences = Robolectric.setupActivity(PreferenceActivity.class);
        Preference category = preferences.categoryPreference;
        assertTrue(category.isEnabled());
        // Calls the listener directly instead of clicking a row in the preference list.
        category.getOnPreferenceClickListener().onPreferenceClick(category);
        assertEquals(CategorySelectionActivity.class.getName(),
                shadowOf(preferences).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitScreenClosesTheTaskAfterTwoSecondsAndIgnoresBack() {
        Exit_ThankYou_Activity exit = Robolectric.setupActivity(Exit_ThankYou_Activity.class);
        // Back is ignored, so the screen is still open afterwards.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        // Advancing the main looper two seconds runs the delayed close.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void thanksScreenFlagsResumeAndOkClosesTheTask() {
        org.robolectric.android.controller.ActivityController<Thanks_activity> controller = Robolectric.buildActivity(Thanks_activity.class).setup();
        // Setup runs through resume, which sets ad_check_resume to "1".
        assertEquals("1", AppConfig.getString("ad_check_resume", null));
        controller.get().findViewById(R.id.ok_btn).performClick();
        assertTrue(controller.get().isFinishing());
        // Finishing alone does not reset the flag; the explicit pause sets it back to "0".
        controller.pause();
        assertEquals("0", AppConfig.getString("ad_check_resume", null));
    }
}
