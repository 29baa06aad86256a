// Stand-in for lapism's SearchView (com.lapism:searchview), which no registry here serves: a search
// bar (navigation icon and text field) over a list that shows the suggestions of the adapter it is
// given. Typed text and submitted queries reach the OnQueryTextListener; typing opens the
// suggestions, and submitting or leaving the field closes them.
package com.lapism.searchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SearchView extends LinearLayout {
    /** The version whose bar stays shown; the other (1001, opened from a menu item) shows only while open. */
    private static final int VERSION_TOOLBAR = 1000;

    private final ImageView navigationIcon;
    private final EditText editText;
    private final RecyclerView suggestions;
    private int version = VERSION_TOOLBAR;
    private boolean open;
    private boolean textOnly;
    private OnQueryTextListener queryListener;
    private View.OnClickListener navigationClickListener;
    private OnNavigationIconClickListener navigationIconClickListener;

    public interface OnQueryTextListener {
        boolean onQueryTextChange(String newText);

        boolean onQueryTextSubmit(String query);
    }

    public interface OnNavigationIconClickListener {
        /** state: 1 while the search is open, else 0. */
        void onNavigationIconClick(float state);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xffffffff);
        navigationIcon = new ImageView(context);
        navigationIcon.setVisibility(GONE);
        navigationIcon.setOnClickListener(v -> {
            if (navigationClickListener != null) {
                navigationClickListener.onClick(v);
            }
            if (navigationIconClickListener != null) {
                navigationIconClickListener.onNavigationIconClick(open ? 1f : 0f);
            }
        });
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textOnly) {
                    return;
                }
                if (!open) {
                    open(false);
                }
                if (queryListener != null) {
                    queryListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            if (actionId != EditorInfo.IME_ACTION_SEARCH && !enter) {
                return false;
            }
            if (queryListener != null && queryListener.onQueryTextSubmit(editText.getText().toString())) {
                close(false);
            }
            return true;
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && open) {
                close(false);
            }
        });
        bar.addView(navigationIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        suggestions = new RecyclerView(context);
        suggestions.setLayoutManager(new LinearLayoutManager(context));
        suggestions.setVisibility(GONE);
        addView(suggestions, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** 1000 keeps the bar shown; 1001 hides it until open() is called. */
    public void setVersion(int version) {
        this.version = version;
        setVisibility(version == VERSION_TOOLBAR || open ? VISIBLE : GONE);
    }

    /** This stand-in lays the bar out alike for every margin style. */
    public void setVersionMargins(int versionMargins) {
    }

    /** This stand-in has one look, a light bar. */
    public void setTheme(int theme, boolean tint) {
    }

    /** This stand-in has no voice search, so the voice icon never shows. */
    public void setVoice(boolean voice) {
    }

    public void setTextSize(float size) {
        editText.setTextSize(size);
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    /** The colour behind the suggestions. */
    public void setShadowColor(int color) {
        suggestions.setBackgroundColor(color);
    }

    public void setNavigationIcon(int resource) {
        navigationIcon.setImageResource(resource);
        navigationIcon.setVisibility(VISIBLE);
    }

    public void setNavigationIconClickListener(View.OnClickListener listener) {
        navigationClickListener = listener;
    }

    public void setOnNavigationIconClickListener(OnNavigationIconClickListener listener) {
        navigationIconClickListener = listener;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    /** The list under the bar shows this adapter's rows while the search is open. */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        suggestions.setAdapter(adapter);
    }

    /** Puts text in the field without telling the query listener. */
    public void setTextOnly(CharSequence text) {
        textOnly = true;
        editText.setText(text);
        editText.setSelection(editText.length());
        textOnly = false;
    }

    public boolean isSearchOpen() {
        return open;
    }

    /** Shows the bar and the suggestions and puts the cursor in the field. */
    public void open(boolean animate) {
        open = true;
        setVisibility(VISIBLE);
        suggestions.setVisibility(VISIBLE);
        if (editText.requestFocus()) {
            inputMethodManager().showSoftInput(editText, 0);
        }
    }

    /** Hides the suggestions and the keyboard; with version 1001 the bar goes too. */
    public void close(boolean animate) {
        open = false;
        suggestions.setVisibility(GONE);
        hideKeyboard();
        setVersion(version);
    }

    public void hideKeyboard() {
        inputMethodManager().hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
