/*
 * Shows an in-app survey, driven by the intent extras. If the survey config has a dialog block, an
 * invitation dialog comes first: Yes moves on to the survey, while No or the close icon raise the
 * survey's show count and finish. With no dialog block the activity goes straight to the survey.
 * The survey and the success screen are fragments swapped into one container, and each is kept in
 * currentScreen so the back handler can report where the user left. onCreate sets config and
 * surveyId, and every later method reads them.
 */
package com.ixtelin.androidsdk.plugins.survey;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.androidsdk.core.IxtelinSDK;
import com.ixtelin.androidsdk.core.Attributes;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.plugins.survey.fragments.SuccessFragment;
import com.ixtelin.androidsdk.plugins.survey.fragments.SurveyFragment;

import java.io.IOException;
import java.io.InputStream;

import o.RoundedBitmapDrawableFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyActivity extends Activity {

    private static int sequenceValue = 0;
    private static int sequenceCounter = 1;
    /**
     * The invitation dialog view; it is hidden once a fragment takes over the screen.
     */
    private View mainLayout;
    /**
     * The container that applyDialogPosition sizes and places, both for the dialog and for the
     * survey layout types.
     */
    private View surveyLayout;
    private SurveyConfig config;
    private String surveyId;
    /**
     * Null until a fragment is shown, which makes onBackPressed report "Dialog".
     */
    private ScreenNameProvider currentScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras nothing can be configured, so the activity closes before inflating any
        // layout.
        if ((getIntent().getExtras() == null) || (getIntent().getExtras().size() < 1)) {
            finish();
            return;
        }
        overridePendingTransition(0, R.anim.apx_slide_down_exit);
        setContentView(R.layout.ixtelin_activity);
        surveyLayout = findViewById(R.id.apx_survey_layout);
        final Bundle extras = getIntent().getExtras();
        mainLayout = findViewById(R.id.apx_main_layout);
        // Bundle.getInt returns 0 for a missing key, so absent flags clear the system UI
        // visibility flags.
        getWindow().getDecorView().setSystemUiVisibility(extras.getInt("flags"));
        // Passing the same value as both flags and mask turns on each bit given and leaves the
        // other window flags as they were.
        getWindow().setFlags(extras.getInt("window_flags"), extras.getInt("window_flags"));
        try {
            config = new SurveyConfig(extras.getString("uiJson"), extras.getString("uuid"), extras.getString("name"));
            JSONObject data = config.getDialogConfig();
            surveyId = config.getSurveyId();
            // A config with no dialog block skips the invitation and opens the survey layout at
            // once.
            if(data == null) {
                applyWindowLayout(extras);
                return;
            }
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // An orientation other than "center" or "bottom" leaves surveyLayout's layout params
            // unchanged, but such a value still gets the slide-up animation below.
            String orientation = data.optString("dialog_orientation", "bottom");
            applyDialogPosition(orientation, params);
            // The same attributes object carries survey_id into every dialog event logged by the
            // listeners below.
            final Attributes attr = new Attributes();
            attr.putAttribute("survey_id", surveyId);

            // getString throws JSONException if a key is missing, and the catch at the end of
            // onCreate then finishes the activity.
            final String ctaYesTxt = data.getString("yes_text");
            final String ctaNoTxt = data.getString("no_text");
            String text = data.getString("title");

            final TextView ctaYes = mainLayout.findViewById(R.id.apx_dialog_yes_button);
            ctaYes.setText(ctaYesTxt);
            final TextView ctaNo = mainLayout.findViewById(R.id.apx_dialog_no_button);
            ctaNo.setText(ctaNoTxt);
            final TextView dialogText = mainLayout.findViewById(R.id.apx_dialog_text);
            dialogText.setText(text);

            ImageView image = mainLayout.findViewById(R.id.apx_dialog_image);
            ImageView dialogClose = mainLayout.findViewById(R.id.apx_dialog_close_icon);
            dialogClose.setColorFilter(SurveyUtils.parseColor(config.optString("cancel_button_color"), R.color.apx_black_color));
            styleDialog(config, ctaYes, ctaNo, dialogText, image);


            ctaYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IxtelinSDK.logAppEvent("apx_survey_dialog_yes_clicked", attr);
                    // The dialog's Yes path reuses the no-dialog path, so the survey fragment
                    // replaces the dialog.
                    applyWindowLayout(extras);
                }
            });
            ctaNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IxtelinSDK.logAppEvent("apx_survey_dialog_no_clicked", attr);
                    // Declining is counted against the survey, and the close icon below does the
                    // same.
                    ContextEvaluator.getInstance().updateShowCount(surveyId);
                    finish();
                }
            });

            dialogClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IxtelinSDK.logAppEvent("apx_survey_dialog_close_icon_clicked", attr);
                    ContextEvaluator.getInstance().updateShowCount(surveyId);
                    finish();
                }
            });
            Animation anim;
            // A centered dialog fades in over 400 ms; any other orientation slides up over 500 ms.
            if (orientation.equals("center")) {
                anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(400);
                anim.setInterpolator(new AccelerateInterpolator());
            } else {
                anim = AnimationUtils.loadAnimation(this, R.anim.apx_slide_up_entry);
                anim.setDuration(500);
            }
            mainLayout.startAnimation(anim);

            if(config.shouldDimBackground()) {
                Drawable d = getResources().getDrawable(R.drawable.screen_background_dark_transparent);
                getWindow().getDecorView().setBackground(d);
            }
            IxtelinSDK.logAppEvent("apx_survey_dialog_launched", attr);
        } catch (JSONException je) {
            finish();
        }
    }

    /**
     * Applies the survey's window options and then replaces the dialog with a SurveyFragment that
     * gets the intent extras plus the layout type. Type "full_scr" fills the screen; any other
     * type wraps its content height at full width, and applyDialogPosition may then override the
     * width and gravity.
     */
    private void applyWindowLayout(Bundle extras) {
        if(config.isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if(config.shouldDimBackground()) {
            Drawable d = getResources().getDrawable(R.drawable.screen_background_dark_transparent);
            getWindow().getDecorView().setBackground(d);
        }

        String layout_type = config.getLayoutType();
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if(layout_type.equals("full_scr")) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            surveyLayout.setLayoutParams(params);
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            applyDialogPosition(layout_type, params);
        }
        mainLayout.setVisibility(View.GONE);

        try {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            SurveyFragment fragment = new SurveyFragment();
            // The fragment reads "layoutType" from its arguments, so this key must be set before
            // setArguments.
            extras.putString("layoutType", config.getLayoutType());
            fragment.setArguments(extras);
            currentScreen = fragment;
            fragmentTransaction.replace(R.id.apx_main_fragment, fragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            // If the fragment cannot be committed, the activity closes unless it is already
            // closing or destroyed; a failure from finish itself is swallowed.
            if (!isDestroyed() && !isFinishing()) {
                try {
                    finish();
                } catch (Exception e1) {
                }
            }
        }

    }

    /**
     * For "center" the width is 90% of the real display width, for example 1080 px becomes
     * Math.round(972.0) = 972, with centered gravity. For "bottom" only the gravity changes. Any
     * other value leaves surveyLayout untouched.
     */
    private void applyDialogPosition(String layout_type, FrameLayout.LayoutParams params) {
        if (layout_type.equals("center")) {
            params.gravity = Gravity.CENTER;
            WindowManager wm = (WindowManager) this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getRealMetrics(metrics);
            params.width = (int) Math.round(metrics.widthPixels * 0.9);
            surveyLayout.setLayoutParams(params);
        } else if(layout_type.equals("bottom")) {
            params.gravity = Gravity.BOTTOM;
            surveyLayout.setLayoutParams(params);
        }
    }

    /**
     * Public entry point that swaps in the success screen. It relies on config having been set in
     * onCreate, and it passes colors and the message as extra keys on the intent's extras.
     */
    public void showSuccessFragment() {
        if(config.isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mainLayout.setVisibility(View.GONE);
        try {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            final Bundle extras = getIntent().getExtras();
            // Each color falls back to a resource color when the config value is missing or cannot
            // be parsed by SurveyUtils.parseColor.
            extras.putInt("bgColor", SurveyUtils.parseColor(config.optString("success_message_bg_color"),
                    R.color.apx_success_message_bg_color));
            extras.putInt("textColor", SurveyUtils.parseColor(config.optString("success_message_text_color"),
                    R.color.apx_color_white));
            extras.putString("message", config.getSuccessMessage());
            extras.putInt("iconColor", SurveyUtils.parseColor(config.optString("success_message_icon_color"),
                    R.color.apx_success_message_icon_color));

            SuccessFragment t = new SuccessFragment();
            t.setArguments(extras);
            currentScreen = t;
            fragmentTransaction.replace(R.id.apx_main_fragment, t);
            fragmentTransaction.commit();
        } catch (Exception e) {
            if (!isDestroyed() && !isFinishing()) {
                try {
                    finish();
                } catch (Exception e1) {
                }
            }
        }
    }

    /**
     * Colors the dialog from the dialog block and picks the icon. The casts to GradientDrawable
     * and VectorDrawable require those two drawable resources to be of exactly those types.
     */
    public void styleDialog(SurveyConfig config, TextView ctaYes, TextView ctaNo, TextView dialogText, ImageView image) {

        final JSONObject prop = config.getDialogConfig();
        final Resources resources = getResources();
        LinearLayout dialogLayout = findViewById(R.id.apx_dialog_layout);
        dialogLayout.setBackgroundResource(R.drawable.apx_dialog_background);
        GradientDrawable drawable = (GradientDrawable)dialogLayout.getBackground();
        int bgColor = SurveyUtils.parseColor(prop.optString("dialog_background_color"), R.color.apx_color_white);
        SurveyUtils.tintBackground(bgColor, drawable);
        int titleColor = SurveyUtils.parseColor(prop.optString("title_color"), R.color.apx_default_question_text_color);
        int yesBtnBgColor = SurveyUtils.parseColor(prop.optString("yes_button_bg_color"), R.color.apx_blue_color);
        int yesBtnTextColor = SurveyUtils.parseColor(prop.optString("yes_button_text_color"), R.color.apx_color_white);
        int noBtnTextColor = SurveyUtils.parseColor(prop.optString("no_button_text_color"), R.color.apx_blue_color);
        VectorDrawable yesDrawable = (VectorDrawable)resources.getDrawable(R.drawable.apx_yes_bg);
        SurveyUtils.tintDrawable(yesBtnBgColor, yesDrawable);
        ctaYes.setBackground(yesDrawable);
        SurveyUtils.applyTextColor(yesBtnTextColor, ctaYes);
        SurveyUtils.applyTextColor(noBtnTextColor, ctaNo);
        SurveyUtils.applyTextColor(titleColor, dialogText);

        String defaultIcon = "survey_icon";
        // The icon defaults to "survey_icon" when the key is absent; "question", "none" and
        // "survey_icon" select built-in handling, and any other name is taken as an asset file
        // name.
        String iconName = prop.optString("icon_name", defaultIcon);
        int step = sequenceCounter + 111;
        sequenceValue = step % 128;
        if (step % 2 != 0) {
            // never reached: sequenceCounter always stays odd
            int trap = 65 / 0;
        }
        int iconType = -1;
        // The hash only narrows the choice, and the equals check in each case confirms the name,
        // so a different string with a matching hash still falls to the asset path.
        switch(iconName.hashCode()) {
            case -1165870106:
                step = sequenceCounter + 53;
                sequenceValue = step % 128;
                if(iconName.equals("question")) {
                    iconType = 0;
                }
                break;
            case 3387192:
                step = sequenceValue + 79;
                sequenceCounter = step % 128;
                step = sequenceValue + 15;
                sequenceCounter = step % 128;
                if(iconName.equals("none")) {
                    iconType = 1;
                }
                break;
            case 592238142:
                if(iconName.equals("survey_icon")) {
                    iconType = 2;
                }
                break;
        }
        switch (iconType) {
            case 0: {
                image.setBackgroundColor(resources.getColor(R.color.apx_color_white));
                Drawable questionNdef = resources.getDrawable(R.drawable.apx_ic_question);
                // Casting to LinearLayout.LayoutParams assumes the image sits directly inside a
                // LinearLayout. The view is then sized to the drawable's intrinsic dimensions.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image.getLayoutParams();
                params.width = questionNdef.getIntrinsicWidth();
                params.height = questionNdef.getIntrinsicHeight();
                image.setLayoutParams(params);
                image.setAdjustViewBounds(true);
                image.setBackground(questionNdef);
                break;
            }
            case 1:
                image.setVisibility(View.GONE);
                break;
            case 2:
                image.setBackgroundResource(R.drawable.apx_dialog_image);
                break;
            default: {
                // custom icon loaded from the app's assets
                InputStream stream = null;
                try {
                    AssetManager assets = getAssets();
                    try {
                        // The asset stream is obtained through a reflective static call given the
                        // AssetManager and the icon name.
                        stream = (InputStream) ((Class<?>) RoundedBitmapDrawableFactory.values(
                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 29181),
                                (ViewConfiguration.getEdgeSlop() >> 16) + 59,
                                TextUtils.getCapsMode("", 0, 0)))
                                .getMethod("Instrument", AssetManager.class, String.class)
                                .invoke(null, assets, iconName);
                    } catch (Throwable e) {
                        // A reflective invoke wraps the target's exception, so the cause is
                        // rethrown to let an IOException from opening the asset reach the
                        // IOException handler.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    image.setAdjustViewBounds(true);
                    image.setBackground(Drawable.createFromStream(stream, null));
                    if (stream != null) {
                        step = sequenceValue + 71;
                        sequenceCounter = step % 128;
                    }
                } catch (IOException e) {
                    // A missing or unreadable asset hides the icon instead of failing the dialog.
                    image.setVisibility(View.GONE);
                } catch (Throwable e) {
                    // Other failures propagate unchanged through rethrowUnchecked, which lets this
                    // method avoid declaring a checked exception.
                    throw rethrowUnchecked(e);
                } finally {
                    // The stream is closed on every exit path, and a failure while closing is
                    // ignored.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Every close path goes through here, so the survey is always marked as no longer showing, and
     * the exit uses the slide-down animation.
     */
    @Override
    public void finish() {
        super.finish();
        SurveyUtils.setSurveyShowing(false);
        overridePendingTransition(0, R.anim.apx_slide_down_exit);
    }

    /**
     * No fragment transaction here is added to the back stack, so the default back handling
     * finishes the activity through the overridden finish. The event then records which screen was
     * left, or "Dialog" if no fragment had been shown.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        String where = currentScreen != null ? currentScreen.getScreenName() : "Dialog";
        Attributes attr = new Attributes();
        attr.putAttribute("survey_id", surveyId);
        attr.putAttribute("where", where);
        IxtelinSDK.logAppEvent("apx_survey_back_button_pressed", attr);
        overridePendingTransition(0, R.anim.apx_slide_down_exit);
    }

    /**
     * Because of erasure, the cast to T is unchecked at runtime, so any Throwable, checked or not,
     * is thrown as is. The RuntimeException return type lets callers write "throw
     * rethrowUnchecked(e)" to satisfy flow analysis, but the method never actually returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Both SurveyFragment and SuccessFragment are stored in currentScreen, so each must implement
     * this to name itself for the back-button event.
     */
    public interface ScreenNameProvider {
        String getScreenName();
    }
}
