package com.belnebex.livescore.fastliveline.livecricket;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.AppConfig;
import unnamed.ConfigKeys;
import unnamed.PrefsManager;

/** Test helper: starts the stand-in server and data, and lets the app's looper and threads run. */
public class StandIns {

    /** Starts what the app talks to and sets the settings that point it there. */
    public static void start(Context context) {
        StubServer.start(new File("stubs/data"));
        // commit writes synchronously, so the URL is in place before any activity reads it.
        new PrefsManager(context).editor.putString("live_upcoming_url", "http://scores-api.example/").commit();
        AppConfig.putString(ConfigKeys.NOTIFICATION_SERVER, "http://push-api.example");
        // FileProvider keeps each authority's roots in a static map, but every test has its own
        // cache folder: forget the roots of an earlier test of the same sandbox.
        try {
            // A private field of the library. If it is renamed, start fails here rather than
            // keeping roots that point at another test's folder.
            java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for the given time, in small steps, so that replies from other threads land. */
    public static void idle(Duration duration) throws InterruptedException {
        // do-while, so at least one 20 ms step runs even for a zero or negative duration.
        long end = System.nanoTime() + duration.toNanos();
        do {
            // idleFor moves the looper clock 20 ms and runs what is due. The short real sleep lets
            // worker threads post their replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        } while (System.nanoTime() < end);
    }

    /** Runs the looper until the condition holds (fails after about five seconds). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 100 rounds of at least 50 ms of real time each, about 5 s in all.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle(Duration.ofMillis(50));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Texts of the list's rows, laid out as on screen. */
    public static List<String> rows(RecyclerView list, int textId) {
        // Exact 1080 by 4000 specs make the list lay out its children. Only laid-out rows exist as
        // children, so rows beyond 4000 px tall are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }
}
