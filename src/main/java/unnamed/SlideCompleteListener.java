package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.belnebex.livescore.fastliveline.livecricket.Activities.EnterMobile_Activity;
import com.belnebex.livescore.fastliveline.livecricket.Activities.SwipeScreen_Activity;
import com.ncorti.slidetoact.SlideToActView;

/**
 * A completed slide with the privacy box ticked stores "Privacy" and opens phone entry; without
 * the tick the slider goes back and the user is asked to accept.
 */
public class SlideCompleteListener implements SlideToActView.OnSlideCompleteListener {
    public final SwipeScreen_Activity activity;

    public SlideCompleteListener(SwipeScreen_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlideComplete(SlideToActView view) {
        // Nothing is stored without the tick.
        if (!activity.privacyCheckBox.isChecked()) {
            Toast.makeText(activity, "Please accept the Privacy Policy", Toast.LENGTH_SHORT).show();
            // Slides the control back so it can be completed again once the box is ticked.
            view.resetSlider();
            return;
        }
        // Stored before the next screen opens.
        activity.prefsHelper.editor.putBoolean("Privacy", true).commit();
        activity.startActivity(new Intent(activity, EnterMobile_Activity.class));
        // Finishing keeps Back from phone entry from returning here.
        activity.finish();
    }
}
