/*
 * Keeps the prefix with a text watcher in three steps: beforeTextChanged notes whether the text
 * held the prefix, onTextChanged records where the edit landed, and afterTextChanged repairs the
 * text in restorePrefix. The repairs change the text themselves and so run the watcher again. The
 * restoring flag makes those nested passes do nothing. setPrefix is the only way the prefix
 * changes.
 */
package com.app.dream11.core.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field whose text always starts with a fixed prefix (the mobile-verify sheet's country
 * code): the prefix is part of the text, which is why the sheet's presenter drops the first
 * characters of the input to get the number. Text without the prefix gets it put back in front.
 */
public class PrefixEditTextView extends AppCompatEditText {
    private String prefix = "";
    /**
     * True only while restorePrefix is replacing text.
     */
    private boolean restoring;
    /**
     * Set for each edit and consumed by the next restorePrefix, so a stale value never carries
     * into a later edit.
     */
    private boolean editHadPrefix;
    private int editStart;
    private int editBefore;
    private int editCount;

    public PrefixEditTextView(Context context) {
        this(context, null);
    }

    public PrefixEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PrefixEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                editHadPrefix = !restoring && !prefix.isEmpty() && s.toString().startsWith(prefix);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editStart = start;
                editBefore = before;
                editCount = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                restorePrefix(s);
            }
        });
    }

    /** The binding adapter the sheet's binding calls: sets the prefix and puts it in front. */
    public static void setPrefix(PrefixEditTextView view, String prefix) {
        // A null prefix becomes empty, which turns off all repairs.
        view.prefix = prefix == null ? "" : prefix;
        Editable text = view.getText();
        if (text != null) {
            view.restorePrefix(text);
        }
        // Puts the cursor after the last character, so typing starts past the prefix.
        view.setSelection(view.length());
    }

    public String getPrefix() {
        return prefix;
    }

    private void restorePrefix(Editable s) {
        boolean edited = editHadPrefix;
        editHadPrefix = false;
        if (restoring || prefix.isEmpty() || s.toString().startsWith(prefix)) {
            return;
        }
        if (edited) {
            // The edit went into prefixed text: what is left of the prefix is replaced by the
            // whole prefix, and typed characters go after it.
            int end = editStart + editCount + Math.max(0, prefix.length() - editStart - editBefore);
            String typed = s.subSequence(editStart, editStart + editCount).toString();
            restoring = true;
            s.replace(0, end, prefix + typed);
            restoring = false;
            return;
        }
        // The leading characters that are still the prefix's (part of it deleted) are replaced.
        int kept = 0;
        // This covers text that did not hold the prefix, as when setPrefix first runs. Example:
        // prefix "+91" turns "+9" into "+91" (kept 2) and "987" into "+91987" (kept 0).
        while (kept < s.length() && kept < prefix.length() && s.charAt(kept) == prefix.charAt(kept)) {
            kept++;
        }
        restoring = true;
        s.replace(0, kept, prefix);
        restoring = false;
    }
}
