/*
 * Shows the notification categories as a multi-choice list and keeps the chosen names as a string
 * set under "categories" in the private "GCM" preferences. On open, each row is checked if its
 * name is in the stored set. After every tap, the whole set is rebuilt from the checked rows and
 * saved, so the stored value always matches the list.
 */
package com.github.evtevia.Notification.UI;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belnebex.livescore.fastliveline.livecricket.R;

import java.util.HashSet;
import java.util.Set;

/** Lets the user pick the notification categories; the choice is kept under "categories" in "GCM". */
public class CategorySelectionActivity extends Activity {
    public ListView categoryList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] categories = getResources().getStringArray(R.array.notification_categories);
        SharedPreferences prefs = getSharedPreferences("GCM", Context.MODE_PRIVATE);
        // The set from getStringSet is only read here. Each save builds a new HashSet instead of
        // editing this one.
        Set<String> chosen = prefs.getStringSet("categories", new HashSet<>());
        categoryList = new ListView(this);
        categoryList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        categoryList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, categories));
        // Checks are restored by name, not position. A reordered array keeps its choices, and
        // stored names no longer in the array are ignored.
        for (int i = 0; i < categories.length; i++) {
            categoryList.setItemChecked(i, chosen.contains(categories[i]));
        }
        categoryList.setOnItemClickListener((parent, view, position, id) -> {
            Set<String> selected = new HashSet<>();
            // getCheckedItemPositions already reflects the tap that fired this listener.
            SparseBooleanArray checked = categoryList.getCheckedItemPositions();
            for (int i = 0; i < categories.length; i++) {
                if (checked.get(i)) {
                    selected.add(categories[i]);
                }
            }
            // The full set replaces the old value, so unchecking a row drops it. apply() writes in
            // the background, and the new value is visible to readers at once.
            prefs.edit().putStringSet("categories", selected).apply();
        });
        // The list is the whole content view, built in code with no layout file.
        setContentView(categoryList);
    }
}
