/*
 * Handles the cancel button of an update dialog. It logs the btn_DB_showForceUpdateDialog
 * analytics event with Click set to Update_App_Cancel, using the analytics object reached through
 * the host's settingActivity, and then closes the dialog.
 */
package com.belnebex.livescore.fastliveline.livecricket.Activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.belnebex.livescore.fastliveline.livecricket.DashBoard.Activities.Setting_Activity;

public class UpdateCancelClickListener implements View.OnClickListener {
    public final Setting_Activity.UpdateChecker host;
    public final Dialog dialog;

    public UpdateCancelClickListener(Setting_Activity.UpdateChecker host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Bundle params = new Bundle();
        params.putString("Click", "Update_App_Cancel");

        host.settingActivity.firebaseAnalytics.logEvent("btn_DB_showForceUpdateDialog", params);
        // cancel, unlike dismiss, also fires any cancel listener set on the dialog.
        this.dialog.cancel();
    }

}
