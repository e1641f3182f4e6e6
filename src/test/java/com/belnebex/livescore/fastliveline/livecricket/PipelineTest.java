package com.belnebex.livescore.fastliveline.livecricket;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.belnebex.livescore.fastliveline.livecricket.Activities.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class PipelineTest {
    @Test
    public void inflates() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertNotNull(AppConfig.preferences);
        app.setTheme(R.style.AppTheme);
        View v = LayoutInflater.from(app).inflate(R.layout.swipe_screen_activity, null);
        assertNotNull(v.findViewById(R.id.img_start));
    }
}
