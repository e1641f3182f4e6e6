/*
 * A launch harness that runs under the Robolectric runner. start() calls StandIns.start, builds
 * the activity named by system properties with the extras given, and then follows navigation. For
 * the chosen number of seconds it idles the looper in 100 ms steps. After each step it builds any
 * activity in the app's own package that the current activity or the application started. Finally
 * it prints the visible texts of the last screen, walking the view tree recursively through
 * printTexts, and draws that screen's decor view into a PNG under target/screenshots.
 */
package com.belnebex.livescore.fastliveline.livecricket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README), not a test: launches an activity through the real manifest and
 * Application, with the stand-in server and data running, lets the app's timers and navigation
 * run, then prints the visible texts of the screen it ends on and writes target/screenshots/NAME.png.
 * -Dapp.activity=class name (default: the launcher), -Dapp.extras="key=value;key=value",
 * -Dapp.seconds=how long to let the app run (default 5).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        // A leading dot is relative to the package name. For example, the default
        // ".Activities.SplashScreen_Activity" becomes the package name followed by that suffix.
        String name = System.getProperty("app.activity", ".Activities.SplashScreen_Activity");
        if (name.startsWith(".")) {
            name = app.getPackageName() + name;
        }
        Intent intent = new Intent(app, Class.forName(name));
        String extras = System.getProperty("app.extras", "");
        // Only the first '=' splits a pair, so "a=b=c" gives key "a" and value "b=c". Pairs with
        // no '=' or an empty key (eq <= 0) are skipped, so the default empty property adds no
        // extras. All values are put as strings.
        for (String pair : extras.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        long seconds = Long.parseLong(System.getProperty("app.seconds", "5"));
        // Runs seconds times 10 steps of 100 ms each, so the default of 5 gives 50 steps. Each
        // step gives one chance to follow a new screen.
        for (int i = 0; i < seconds * 10; i++) {
            StandIns.idle(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Starts from the current activity are checked first, then starts made through the
            // application context.
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            // Only explicit intents for this package are followed, so external intents such as
            // share or view are ignored. The previous activity is left as it is, and only the
            // newest one is tracked.
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("-> " + next.getComponent().getShortClassName());
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                activity = controller.setup().get();
            }
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root);
        File dir = new File("target/screenshots");
        dir.mkdirs();
        // The size is clamped to at least 1 because createBitmap rejects a zero width or height,
        // which a decor view that was never laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills the canvas with white first, so areas the views do not paint come out white in the
        // PNG rather than transparent.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Any view that is not VISIBLE is skipped together with its whole subtree, so a visible
        // child of a hidden parent is not printed either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        // This is checked separately from the TextView case, so a view that is both would have its
        // own text printed and then its children.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
