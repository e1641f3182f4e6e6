/*
 * Wraps a static SharedPreferences field in typed getters and setters for string and boolean
 * settings. The field must be assigned before any method here runs, or each call fails on null.
 */
package unnamed;

import android.content.SharedPreferences;

/** Static settings store over the default SharedPreferences, set by MyApplication. */
public class AppConfig {
    public static SharedPreferences preferences;

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply() queues the disk write and updates the in-memory value at once, so a following
        // getString sees it.
        preferences.edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
