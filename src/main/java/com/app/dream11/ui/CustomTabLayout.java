/*
 * Tab layout that loads one typeface at construction and applies it to the text of each tab as the
 * tab is added. The attribute constructors read the font name and fall back to the light font; the
 * context-only constructor loads with fontName null. addTab finds the new tab's view inside the
 * tab strip and sets the typeface on each direct TextView child.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alralin.commons.R;
import com.google.android.material.tabs.TabLayout;

import util.FontUtils;
import util.ResourceTable;

@SuppressWarnings("unused")
public class CustomTabLayout extends TabLayout {
    String fontName;
    /**
     * Loaded once in the constructor, so changing fontName later does not affect tabs added
     * afterwards.
     */
    private Typeface tabTypeface;

    public CustomTabLayout(Context context) {
        super(context);
        loadTypeface();
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceTable.Styleable.CustomTabLayout);
        // Index 1 of the CustomTabLayout styleable holds the font name; unlike the text views,
        // there is no numeric font-code fallback.
        fontName = a.getString(1);
        if (fontName == null || fontName.equalsIgnoreCase("null")) {
            fontName = context.getString(R.string.light_font);
        }
        a.recycle();
        loadTypeface();
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceTable.Styleable.CustomTabLayout);
        fontName = a.getString(1);
        if (fontName == null || fontName.equalsIgnoreCase("null")) {
            fontName = context.getString(R.string.light_font);
        }
        a.recycle();
        loadTypeface();
    }

    private void loadTypeface() {
        tabTypeface = FontUtils.getTypeface(getContext(), fontName);
    }

    @Override
    public void addTab(@NonNull TabLayout.Tab tab) {
        super.addTab(tab);

        // Depends on TabLayout's first child being the strip that holds one view per tab in tab
        // order, indexed by the tab's position. Any other hierarchy makes these casts fail.
        ViewGroup mainView = (ViewGroup) getChildAt(0);
        ViewGroup tabView = (ViewGroup) mainView.getChildAt(tab.getPosition());
        int tabChildCount = tabView.getChildCount();
        // Only direct children are checked, so a TextView nested deeper in a custom tab view keeps
        // its own typeface. Style 0 means normal.
        for (int i = 0; i < tabChildCount; i++) {
            View tabViewChild = tabView.getChildAt(i);
            if (tabViewChild instanceof TextView) {
                ((TextView) tabViewChild).setTypeface(tabTypeface, 0);
            }
        }
    }
}
