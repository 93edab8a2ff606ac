/*
 * Both constructors end in the two-argument one, so vertical orientation is set whether the view
 * is built in code or inflated from a layout.
 */
package com.app.dream11.chat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bubble of a chat message row that holds the message's text (the comment under a shared
 * image); the rows show or hide it as a whole. Its children are laid out one under another.
 */
public class ChatBubbleLayout extends LinearLayout {
    public ChatBubbleLayout(Context context) {
        this(context, null);
    }

    public ChatBubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
