/*
 * Requests the Firebase instance ID for Dashboard_Activity off the main thread and passes this
 * task to TokenSuccessListener, which handles the result.
 */
package com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities;

import android.os.AsyncTask;

import com.google.firebase.iid.FirebaseInstanceId;

import unnamed.TokenSuccessListener;

public class TokenFetchTask  extends AsyncTask<Void, Void, Void> {
    public final Dashboard_Activity activity;

    public TokenFetchTask(Dashboard_Activity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... params) {
        // getInstanceId returns a Task at once, so doInBackground ends immediately. The token
        // arrives later through the success listener, not as this task's result.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(new TokenSuccessListener(this));
        return null;
    }

}
