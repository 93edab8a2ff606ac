package com.clevertap.android.pushtemplates;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.Constants;

/**
 * Stand-in for CleverTap's push-templates library (com.clevertap.android:push-templates, not served
 * here): the values of one rich push that the template styles render, under the member names the
 * app's styles call. Title, message, subtitle and colour come from the push bundle under the
 * CleverTap SDK's own keys (Constants); the small icon is the app's icon. The template keys of the
 * timer are shown by no file, so the timer values are given to the constructor (-1: none), or read
 * from this stand-in's keys TIMER_THRESHOLD and TIMER_END. A rich push names its template under the
 * SDK's key pt_id; the template names are this stand-in's.
 */
public class TemplateRenderer {
    /** Colour used when the push names none. */
    static final String DEFAULT_COLOR = "#000000";
    public static final String TEMPLATE_KEY = "pt_id";
    public static final String TIMER = "timer";
    public static final String EXTRAS = "extras";
    public static final String CONTENT = "content";
    public static final String CARD = "card";
    static final String TIMER_THRESHOLD = "pt_timer_threshold";
    static final String TIMER_END = "pt_timer_end";

    private final String title;
    private final String message;
    private final String subtitle;
    private final String color;
    private final int smallIcon;
    private final int timerThreshold;
    private final int timerEnd;

    public TemplateRenderer(Context context, Bundle extras) {
        this(context, extras, seconds(extras, TIMER_THRESHOLD), seconds(extras, TIMER_END));
    }

    public TemplateRenderer(Context context, Bundle extras, int timerThreshold, int timerEnd) {
        this.title = extras.getString(Constants.NOTIF_TITLE);
        this.message = extras.getString(Constants.NOTIF_MSG);
        this.subtitle = extras.getString(Constants.WZRK_SUBTITLE);
        String pushColor = extras.getString(Constants.WZRK_COLOR);
        this.color = pushColor == null || pushColor.isEmpty() ? DEFAULT_COLOR : pushColor;
        int icon = context.getApplicationInfo().icon;
        this.smallIcon = icon != 0 ? icon : android.R.drawable.sym_def_app_icon;
        this.timerThreshold = timerThreshold;
        this.timerEnd = timerEnd;
    }

    private static int seconds(Bundle extras, String key) {
        try {
            return Integer.parseInt(extras.getString(key, "-1"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The template the push names, or null. */
    public static String templateOf(Bundle extras) {
        return extras.getString(TEMPLATE_KEY);
    }

    /** The title. */
    public String getInterfaceDescriptor() {
        return title;
    }

    /** The message. */
    public String getMessage() {
        return message;
    }

    /** The subtitle. */
    public String ICustomTabsCallback$Default() {
        return subtitle;
    }

    /** The small icon's drawable id. */
    public int ICustomTabsCallback$Stub() {
        return smallIcon;
    }

    /** The accent colour, as Color.parseColor reads it. */
    public String onNavigationEvent() {
        return color;
    }

    /** The timer's length in seconds, or -1. */
    public int asInterface() {
        return timerThreshold;
    }

    /** Seconds from now until the timer ends, or -1. */
    public int ICustomTabsCallback$Stub$Proxy() {
        return timerEnd;
    }
}
