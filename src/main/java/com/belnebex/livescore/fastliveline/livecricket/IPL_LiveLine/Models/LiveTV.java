/*
 * Holds three strings, a live TV status, a live URL and a share count, behind plain getters and
 * setters. The setters assign the capitalised fields without this, since each parameter name
 * differs from its field only in case.
 */
package com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Models;

import androidx.annotation.Keep;

@Keep
public class LiveTV {
    private String LiveTvStatus;

    private String LiveUrl;

    private String Share_Count;

    public String getLiveTvStatus() {
        return LiveTvStatus;
    }

    public String getLiveUrl() {
        return LiveUrl;
    }

    public String getShare_Count() {
        return Share_Count;
    }

    public void setLiveTvStatus(String liveTvStatus) {
        LiveTvStatus = liveTvStatus;
    }

    public void setLiveUrl(String liveUrl) {
        LiveUrl = liveUrl;
    }

    public void setShare_Count(String share_Count) {
        Share_Count = share_Count;
    }
}
