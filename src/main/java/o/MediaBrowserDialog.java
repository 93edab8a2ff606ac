package o;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Modal.j;

/**
 * Bottom-sheet dialog that shows a study as a sequence of screens, one at a time. create or
 * setData stores the study data and then builds the first screen. The step listener made in
 * setupViews is bound to the dialog's layout and scroll view, and dispatchStep passes each
 * finished step to handleStep. handleStep reads the screen's onAction rules and picks one effect,
 * runs it, reports the response, and then shows the next screen, a final view, or dismisses. Empty
 * data, views that fail to build and a reached end all dismiss through dismissSafely.
 */
public class MediaBrowserDialog extends BottomSheetDialog {
    /**
     * Renderer whose view is currently in the layout; handleStep removes its view before adding
     * the next one.
     */
    public ScreenRenderer currentView;
    public StepListener listener;
    public Boolean isPreview;
    public List<Screen> screens;
    public Boolean showThankYou;
    public String studyId;
    public String templateId;

    /**
     * Clears the SDK's flag that a dialog is showing.
     */
    public static void clearDialogShowing() {
        PlotlineSdk.getInstance().setDialogShowing(Boolean.FALSE);
    }

    /**
     * The content view must be inflated here because setupViews looks up views by id and would
     * find none without it.
     */
    public MediaBrowserDialog(Context context) {
        super(context, PlotlineResources.StyleResources.plotline_modal);
        setContentView(LayoutInflater.from(context).inflate(PlotlineResources.LayoutResources.plotline_dialog_layout, null));
        setOnDismissListener(new DialogDismissListener());
    }

    /**
     * Must run after the fields are set, since it reads screens, isPreview and the listener it
     * creates.
     */
    public void setupViews() {
        androidx.core.widget.NestedScrollView nestedScrollView = (androidx.core.widget.NestedScrollView) findViewById(PlotlineResources.IdResources.plotline_scrollview);
        LinearLayout linearLayout = (LinearLayout) findViewById(PlotlineResources.IdResources.ll_dialog_layout);
        linearLayout.setBackgroundColor(ThemeUtils.getColor(getContext(), ThemeUtils.BACKGROUND_KEY, PlotlineResources.ColorResources.plotline_background));
        // An empty renderer is assigned first so currentView is never null, even on the early
        // dismiss path.
        this.currentView = new ScreenRenderer();
        this.listener = new DialogStepListener(this, linearLayout, nestedScrollView);
        // With no screens there is nothing to show, so the dialog closes at once.
        if (this.screens == null || this.screens.size() == 0) {
            dismissSafely();
            return;
        }
        ScreenRenderer firstScreen = new ScreenRenderer(getContext(), Integer.valueOf(0), this.screens, this.listener, this.isPreview);
        this.currentView = firstScreen;
        if (firstScreen.getView() != null) {
            linearLayout.addView(this.currentView.getView());
            try {
                // State 3 expands the sheet; in landscape a configured height other than -1 is
                // also used as the peek height, converted from dp to pixels. A failure here is
                // printed but leaves the screen shown.
                getBehavior().setState(3);
                if (PlotlineSdk.getInstance().getLandscapeHeight() != -1 && getContext().getResources().getConfiguration().orientation == 2) {
                    getBehavior().setPeekHeight((int) ViewUtils2.dpToPx(PlotlineSdk.getInstance().getLandscapeHeight()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            dismissSafely();
        }
    }

    /**
     * Static route into the private handleStep for code outside the class.
     */
    public static void dispatchStep(MediaBrowserDialog mediaBrowserDialog, LinearLayout linearLayout, androidx.core.widget.NestedScrollView nestedScrollView, Integer screenIndex, Boolean closeRequested, List selectedActions) {
        mediaBrowserDialog.handleStep(linearLayout, nestedScrollView, screenIndex, closeRequested, selectedActions);
    }

    /**
     * Ends the current step: either closes the dialog or chooses and shows what follows
     * screenIndex.
     */
    private void handleStep(LinearLayout linearLayout, androidx.core.widget.NestedScrollView nestedScrollView, Integer screenIndex, Boolean closeRequested, List selectedActions) {
        if (closeRequested.booleanValue()) {
            dismissSafely();
            return;
        }
        // By default the next screen is the one after the current one; effects below may change
        // this.
        JSONArray actions = this.screens.get(screenIndex.intValue()).onAction;
        int nextIndex = screenIndex.intValue() + 1;
        String effect = null;
        String target = null;
        try {
            // Each matching action overwrites effect and target, so the last match in the array
            // wins.
            for (int index = 0; index < actions.length(); index++) {
                JSONObject action = actions.getJSONObject(index);
                String actionName = action.getString("action");
                String effectName = action.getString("effect");
                String platform = action.getString("platform");
                if (actionName.equals("SUBMIT")) {
                    // These effects count only when the action carries a target; an action without
                    // one leaves the earlier choice in place.
                    if (effectName.equals("SKIP") || effectName.equals("TRACK_EVENT") || effectName.equals("IDENTIFY_USER") || (effectName.equals("REDIRECT") && platform.equals("ANDROID"))) {
                        if (action.has("target")) {
                            effect = effectName;
                            target = action.getString("target");
                        }
                    } else if (effectName.equals("END")) {
                        // END needs no target; an earlier action's target may remain, and END
                        // ignores it.
                        effect = effectName;
                    }
                } else {
                    // Other actions apply only when they are among the given actions
                    for (String selectedAction : (List<String>) selectedActions) {
                        if (actionName.equals(selectedAction)) {
                            if (effectName.equals("SKIP") || effectName.equals("TRACK_EVENT") || effectName.equals("IDENTIFY_USER") || (effectName.equals("REDIRECT") && platform.equals("ANDROID"))) {
                                if (action.has("target")) {
                                    effect = effectName;
                                    target = action.getString("target");
                                }
                            } else if (effectName.equals("END")) {
                                effect = effectName;
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A missing key throws here and stops the loop, but effects chosen before the failure
            // are still applied.
            e.printStackTrace();
        }
        if (effect != null) {
            // Maps the effect string to a case index by hash, then confirms it with equals; 65535
            // means no known effect.
            int hashCode = effect.hashCode();
            char effectCase = 65535;
            switch (hashCode) {
                case -126761698:
                    if (effect.equals("IDENTIFY_USER")) {
                        effectCase = 0;
                        break;
                    }
                    break;
                case 68795:
                    if (effect.equals("END")) {
                        effectCase = 1;
                        break;
                    }
                    break;
                case 2547071:
                    if (effect.equals("SKIP")) {
                        effectCase = 2;
                        break;
                    }
                    break;
                case 6481884:
                    if (effect.equals("REDIRECT")) {
                        effectCase = 3;
                        break;
                    }
                    break;
                case 358877798:
                    if (effect.equals("TRACK_EVENT")) {
                        effectCase = 4;
                        break;
                    }
                    break;
            }
            switch (effectCase) {
                case 0:
                    // The target is parsed as a JSON object of user traits; nextIndex is left
                    // unchanged.
                    if (target != null) {
                        try {
                            PlotlineSdk.identifyUser(new JSONObject(target));
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                    break;
                case 1:
                    // Setting nextIndex to the screen count marks the study complete.
                    nextIndex = this.screens.size();
                    break;
                case 2:
                    if (target != null) {
                        // Jumps to the screen whose screenId equals the target; with several
                        // matches the last one wins, and with none nextIndex stays at screenIndex
                        // + 1.
                        for (Screen screen : this.screens) {
                            if (screen.screenId.equals(target)) {
                                nextIndex = this.screens.indexOf(screen);
                            }
                        }
                        break;
                    }
                    break;
                case 3:
                    if (target != null) {
                        // Finishes the study; the URL itself is opened further down.
                        nextIndex = this.screens.size();
                        break;
                    }
                    break;
                case 4:
                    if (target != null) {
                        try {
                            // The target must hold eventName; properties default to an empty
                            // object.
                            JSONObject event = new JSONObject(target);
                            String eventName = event.getString("eventName");
                            JSONObject emptyProperties = new JSONObject();
                            PlotlineSdk.trackEvent(eventName, event.has("properties") ? event.getJSONObject("properties") : emptyProperties);
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                    break;
            }
        }
        if (!closeRequested.booleanValue()) {
            // Example: with 3 screens, leaving index 2 gives nextIndex 3, so completed is true; a
            // SKIP back to index 0 gives false.
            Boolean completed = Boolean.valueOf(nextIndex == this.screens.size());
            JSONArray actionArray = new JSONArray();
            for (String selectedAction : (List<String>) selectedActions) {
                actionArray.put(selectedAction);
            }
            // Reports the current screen's id together with every selected action, whether or not
            // it matched a rule.
            ResponseReporter.report(this.studyId, this.screens.get(screenIndex.intValue()).screenId, actionArray, completed);
            if (completed.booleanValue()) {
                try {
                    // The study's metadata is attached when the store has an entry for this study
                    // id, otherwise null is passed.
                    StudyEntry study = (StudyDetails) PlotlineSdk.getInstance().getStudyStore().studies.get(this.studyId);
                    JSONObject metadata = study != null ? study.metadata : null;
                    JSONObject properties = new JSONObject();
                    properties.put("studyId", this.studyId);
                    ViewFinder.logEvent("Plotline Study Completed", properties, metadata);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The dialog is dismissed before the URL opens; if starting the activity throws, flow
        // falls through to the end-of-study handling below.
        if (effect != null && effect.equals("REDIRECT") && target != null) {
            try {
                dismissSafely();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(target));
                getContext().startActivity(intent);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Past the last screen: without a thank-you step the dialog closes, otherwise the last
        // screen's view is swapped for a final view.
        if (nextIndex >= this.screens.size()) {
            if (!this.showThankYou.booleanValue()) {
                dismissSafely();
            } else {
                linearLayout.removeView(this.currentView.getView());
                // Built from the last screen index, the template id, the same listener and the
                // preview flag.
                j thankYouView = new j(getContext(), this.screens.size() - 1, this.templateId, this.listener, this.isPreview);
                TransitionManager.beginDelayedTransition(linearLayout, new Fade(1));
                linearLayout.addView(thankYouView);
            }
        } else {
            linearLayout.removeView(this.currentView.getView());
            // The next screen replaces the current one with a fade, and the scroll view returns to
            // the top.
            this.currentView = new ScreenRenderer(getContext(), Integer.valueOf(nextIndex), this.screens, this.listener, this.isPreview);
            TransitionManager.beginDelayedTransition(linearLayout, new Fade(1));
            if (this.currentView.getView() != null) {
                linearLayout.addView(this.currentView.getView());
                try {
                    nestedScrollView.scrollTo(0, 0);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // A screen that produced no view cannot be shown, so the dialog closes.
            dismissSafely();
        }
    }

    /**
     * Collects every non-empty screen image URL and every element icon URL, in screen order. A
     * JSON error stops the scan and returns the URLs found up to then.
     */
    public static List<String> collectUrls(List<Screen> list) {
        List<String> urls = new ArrayList<>();
        try {
            for (Screen screen : list) {
                if (!(screen.imageUrl == null || screen.imageUrl.isEmpty())) {
                    urls.add(screen.imageUrl);
                }
                for (int i = 0; i < screen.elements.length(); i++) {
                    JSONObject element = screen.elements.getJSONObject(i);
                    // A missing icon and an explicit JSON null are both skipped.
                    if (element.has("icon") && !element.isNull("icon")) {
                        urls.add(element.getJSONObject("icon").getString("url"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return urls;
    }

    /**
     * setupViews runs at the end, so each field must be set before it reads them.
     */
    public void setData(String studyId, List<Screen> screens, Boolean showThankYou, String templateId, Boolean isPreview) {
        this.studyId = studyId;
        this.screens = screens;
        this.showThankYou = showThankYou;
        this.templateId = templateId;
        this.isPreview = isPreview;
        setupViews();
    }

    /**
     * Builds the dialog and fills it; the caller still has to show it.
     */
    public static MediaBrowserDialog create(Context context, String studyId, List<Screen> screens, Boolean showThankYou, String templateId, Boolean isPreview) {
        MediaBrowserDialog mediaBrowserDialog = new MediaBrowserDialog(context);
        mediaBrowserDialog.setData(studyId, screens, showThankYou, templateId, isPreview);
        return mediaBrowserDialog;
    }

    /**
     * Any exception from dismiss is printed instead of thrown, so every step can call this without
     * guarding.
     */
    public void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
