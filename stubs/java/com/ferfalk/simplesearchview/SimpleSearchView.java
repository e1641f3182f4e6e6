// Stand-in for the SimpleSearchView library (com.ferfalk.simplesearchview), which no registry here
// serves: a search bar over the toolbar with a back button and a text field, opened by its menu item;
// the members the app calls keep the library's public names.
package com.ferfalk.simplesearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/** Hidden until shown; submitting (the keyboard's search action) hands the text to the listener. */
public class SimpleSearchView extends LinearLayout {

    /** Text events; return true to stop the view's own handling (closing the bar after a submit). */
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);

        boolean onQueryTextCleared();
    }

    /** Open and close events; the bar has no animation, so each animation event follows at once. */
    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();

        void onSearchViewShownAnimation();

        void onSearchViewClosedAnimation();
    }

    private final EditText editText;
    private OnQueryTextListener queryTextListener;
    private SearchViewListener searchViewListener;

    public SimpleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setVisibility(GONE);
        ImageButton back = new ImageButton(context);
        back.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        back.setBackground(null);
        back.setOnClickListener(v -> closeSearch());
        addView(back);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint("Search");
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            submit();
            return true;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryTextListener != null) {
                    queryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    /** Clicking the item opens the bar. */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(item -> {
            showSearch();
            return true;
        });
    }

    /** Puts the text in the field; with submit, a non-empty text is submitted as typed. */
    public void setQuery(CharSequence query, boolean submit) {
        editText.setText(query);
        editText.setSelection(editText.length());
        if (submit && query != null && query.length() > 0) {
            submit();
        }
    }

    public void showSearch() {
        setVisibility(VISIBLE);
        editText.requestFocus();
        if (searchViewListener != null) {
            searchViewListener.onSearchViewShown();
            searchViewListener.onSearchViewShownAnimation();
        }
    }

    public void closeSearch() {
        setVisibility(GONE);
        editText.clearFocus();
        if (searchViewListener != null) {
            searchViewListener.onSearchViewClosed();
            searchViewListener.onSearchViewClosedAnimation();
        }
    }

    private void submit() {
        String query = editText.getText().toString();
        if (queryTextListener == null || !queryTextListener.onQueryTextSubmit(query)) {
            closeSearch();
        }
    }
}
