package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own preference file, with an editor kept open for writes. */
public class PrefsManager {
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;

    public PrefsManager(Context context) {
        sharedPreferences = context.getSharedPreferences("LiveCricScoreData", Context.MODE_PRIVATE);
        // One editor for the life of this object. Its writes persist only once apply or commit is
        // called on it.
        editor = sharedPreferences.edit();
    }
}
