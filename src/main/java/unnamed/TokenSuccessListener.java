package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.TokenFetchTask;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Stores the fetched registration token under "api_key" in the "GCM" preferences, where the
 * dashboard looks for it, so later launches skip the fetch.
 */
public class TokenSuccessListener implements OnSuccessListener<InstanceIdResult> {
    public final TokenFetchTask task;

    public TokenSuccessListener(TokenFetchTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(InstanceIdResult result) {
        SharedPreferences prefs = task.activity.getSharedPreferences("GCM", Context.MODE_PRIVATE);
        // apply() writes to disk in the background. Reads of the same preferences see the value at
        // once, so the dashboard's check finds it on later launches.
        prefs.edit().putString("api_key", result.getToken()).apply();
    }
}
