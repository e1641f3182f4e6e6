/*
 * Handles the OK button of the same update dialog. It logs btn_DB_showForceUpdateDialog with Click
 * set to Update_App_ok, dismisses the dialog, and then sends the user to this app's Play Store
 * page.
 */
package com.belnebex.livescore.fastliveline.livecricket.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.Setting_Activity;


public class UpdateOkClickListener implements View.OnClickListener {
    public final Setting_Activity.UpdateChecker host;
    public final Dialog dialog;

    public UpdateOkClickListener(Setting_Activity.UpdateChecker host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Bundle params = new Bundle();
        params.putString("Click", "Update_App_ok");

        host.settingActivity.firebaseAnalytics.logEvent("btn_DB_showForceUpdateDialog", params);
        this.dialog.dismiss();
        this.host.settingActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=")
                .append(this.host.settingActivity.getApplicationContext().getPackageName())
                .toString())));
    }
}
