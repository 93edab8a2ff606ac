/*
 * Decides how a configured flow step appears over the current Activity and sends user interaction
 * back into shared state. show marks the SDK busy and schedules a delayed launch. After an
 * ActivityGuard check, open builds one ActionCallback per step, picks an overlay kind from the
 * step type, wraps it in an OverlayHandle and passes it to an OverlayLauncher such as
 * OverlayCallback. Inline steps first resolve the anchor element's bounds through the view
 * collector; other steps build a dialog directly. The singleton holds the current handle, the
 * auto-dismiss task, the step config, the anchor rectangle and the floating-button offset, which
 * the callback and OverlayCallback read and replace. Helpers also manage a draggable floating
 * button that shows the screen name, and a screenshot capture path.
 */
package o;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.fragment.NavHostFragment;

import app.DelayedTask;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import so.plotline.insights.FlowViews.CoachmarkViews.ComposeSpansConfig;
import so.plotline.insights.FlowViews.FlowDialog;
import so.plotline.insights.Modal.DraggableFloatingButton;

public class InAppManager {
    /**
     * Created lazily by getInstance; every static helper reaches the shared fields through it.
     */
    public static InAppManager instance;
    /**
     * Handle most recently stored by OverlayCallback. The action callback dismisses it when an
     * event reports dismissed.
     */
    public OverlayHandle overlayHandle = null;
    /**
     * Auto-dismiss timer set by OverlayCallback when delaySeconds is positive. Any event accepted
     * by the action callback cancels it.
     */
    public DelayedTask delayedTask = null;
    /**
     * Step being shown. The action callback ignores events whose name differs from this step's
     * name.
     */
    public FlowConfig currentConfig = null;
    /**
     * Anchor rectangle of the current inline step. show clears it, and open sets it once the
     * anchor is found on screen.
     */
    public RectF currentRect = null;
    /**
     * Last drag position of the floating button. A zero on an axis means positionButton uses the
     * default for that axis.
     */
    public float offsetX = 0;
    public float offsetY = 0;

    /**
     * Callback given to every overlay. The default onEvent forwards FlowCallbacks events to track
     * unchanged, so a single track implementation serves both paths.
     */
    public interface ActionCallback extends FlowCallbacks.Listener {
        void track(String name, String type, String action,
                   String actionPayload, String actionPlatform,
                   boolean dismissed, boolean fromButton);

        default void onEvent(String name, String type, String action, String actionPayload, String actionPlatform, boolean dismissed, boolean fromButton) {
            track(name, type, action, actionPayload, actionPlatform, dismissed, fromButton);
        }
    }

    /**
     * Outward notifications: onShow with the step name once displayed, onDismiss for END-style
     * actions or an off-screen anchor, and onAction with a non-empty SKIP payload.
     */
    public interface ScreenListener {
        void onShow(String elementName);
        void onDismiss();
        void onAction(String elementName);
    }

    public interface TextHandler {
        void onText(String text);
    }

    /**
     * Common wrapper over every overlay kind, so OverlayCallback and the action callback can show,
     * query, dismiss and report without knowing the concrete view.
     */
    public interface OverlayHandle {
        void show();
        boolean isShowing();
        void dismiss();
        void track(String name, String type, String action,
                   String actionPayload, String actionPlatform,
                   boolean dismissed, boolean fromButton);
    }

    /**
     * Receives the built overlay, or null when none could be built. The voice-over player is also
     * null when a dialog factory failed.
     */
    public interface OverlayLauncher {
        void launch(OverlayHandle dialog, StoryAudioPlayer voiceOver);
    }

    /**
     * Returns at once when SdkState reports running. Otherwise it sets busy before the delay,
     * clears the previous anchor rectangle, and runs the launch after config.startDelay on the
     * thread pool. Busy is cleared later, either by OverlayCallback when nothing is shown or by
     * the action callback.
     */
    public static void show(final Activity activity, final FlowConfig config, final ScreenListener listener) {
        if (SdkState.getInstance().isRunning()) {
            return;
        }
        SdkState.getInstance().setBusy(true);
        InAppManager.getInstance().currentRect = null;
        DelayedTask task = new DelayedTask(() -> {
            ActivityGuard.runIfReady(activity, config, () -> {
                Activity launch = activity;
                // When a FragmentActivity is not in the RESUMED state on the native platform, the
                // step opens on the stored navigation context, provided one exists. In every other
                // case the activity passed in is used.
                if (activity instanceof FragmentActivity &&
                        ((FragmentActivity)activity).getLifecycle().getCurrentState() != Lifecycle.State.RESUMED
                        && SdkState.getInstance().getPlatform().equals("NATIVE" ) &&
                        SdkState.getInstance().getNavigationContext() != null ) {
                    launch = SdkState.getInstance().getNavigationContext();
                }
                open(launch, config, listener, new OverlayCallback(listener, config));
            });
        }, config.startDelay);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static InAppManager getInstance() {
        if (instance == null) {
            instance = new InAppManager();
        }
        return instance;
    }

    public void setOffset(final float x, final float y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    /**
     * The default position centers the button horizontally and places it one button width above
     * the bottom edge. For example, a 1080 by 2000 screen and a 200-wide button give (440, 1800).
     * The vertical default subtracts the width, not the height. A nonzero saved offset overrides
     * its axis.
     */
    public static void positionButton(Activity activity, DraggableFloatingButton button){

        int screenHeight = ScreenUtils.getScreenHeight(activity);
        int screenWidth = ViewUtils2.getScreenWidth(activity);
        int buttonWidth = button.getWidth();
        int defaultX = (screenWidth - buttonWidth) / 2;
        int defaultY = screenHeight - buttonWidth;
        int newX = getInstance().offsetX != 0 ? (int) getInstance().offsetX : defaultX;
        int newY = getInstance().offsetY != 0 ? (int) getInstance().offsetY : defaultY;
        button.setX(newX);
        button.setY(newY);

    }
    /**
     * Removes a leading "a:" for display: "a:Home" becomes "Home", other text is returned
     * unchanged, and null becomes an empty string.
     */
    public static String cleanName(String text){
        if (text == null) {
            return "";
        }
        if (text.startsWith("a:")) {
            return text.substring(2);
        }
        return text;
    }

    /**
     * Runs only when the floating button is enabled. Any button already carrying the fixed id is
     * removed first, so repeated calls leave one button. The new button reports each drag into the
     * shared offset.
     */
    public static void addFloatingButton(Activity activity) {
        if (SdkState.getInstance().isFloatingButtonEnabled()) {
            DraggableFloatingButton existingButton = activity.findViewById(PlotlineResources.IdResources.plotlinefloatingbutton);
            if (existingButton != null) {
                ViewGroup parent = (ViewGroup) existingButton.getParent();
                parent.removeView(existingButton);
            }
            DraggableFloatingButton floatingButton = new DraggableFloatingButton(activity, (x, y) -> {
                InAppManager.getInstance().setOffset(x, y);
            });
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            floatingButton.setId(PlotlineResources.IdResources.plotlinefloatingbutton);
            floatingButton.setOnClickListener(new FloaterClickListener(floatingButton, activity));
            TextView screenName = floatingButton.findViewById(PlotlineResources.IdResources.plotlinefloatingbutton_screen_name);
            screenName.setText(cleanName(SdkState.getInstance().getScreenName()));
            // The screen-name listener is replaced on every call, so only the newest button's
            // label follows later screen changes.
            SdkState.getInstance().setScreenNameListener((name) -> {
                screenName.setText(cleanName(name));
            });
            activity.addContentView(floatingButton, layoutParams);
            // Positioning is posted so it runs after layout, when getWidth returns the measured
            // width instead of zero.
            floatingButton.post(() -> {
                positionButton(activity, floatingButton);
            });
        }
    };

    /**
     * Same activity choice and open call as the body of show. It runs immediately and touches
     * neither the busy flag, the stored rectangle nor a start delay.
     */
    public static void showInternal(final Activity activity, final FlowConfig config, final ScreenListener listener) {
        ActivityGuard.runIfReady(activity, config, () -> {
            Activity launch = activity;
            if (activity instanceof FragmentActivity &&
                    ((FragmentActivity)activity).getLifecycle().getCurrentState() != Lifecycle.State.RESUMED
            && SdkState.getInstance().getPlatform().equals("NATIVE" ) &&
                    SdkState.getInstance().getNavigationContext() != null ) {
                launch = SdkState.getInstance().getNavigationContext();
            }
            open(launch, config, listener, new OverlayCallback(listener, config));
        });
    }

    /**
     * Returns an empty string when there is no current step or it has no name, so the callback's
     * equals check never receives null.
     */
    public static String getCurrentElementName() {
        if (getInstance().currentConfig != null &&
            getInstance().currentConfig.name != null) {
            return getInstance().currentConfig.name;
        }
        return "";
    }

    /**
     * The button is hidden before capture so it stays out of the screenshot. A DelayedTask with
     * value 1 then loads a bitmap, collects on-screen elements and runs ScreenshotTask, whose
     * finish callback makes the button visible again.
     */
    public static void showModal(final DraggableFloatingButton button, final Activity activity) {
        button.setVisibility(View.INVISIBLE);
        Runnable task = () -> {
            ViewRepository.getInstance().getLoader().load(activity, (bitmap) -> {
                ViewListHandler handler = new ViewListHandler() {
                    @Override
                    public void onViews(JSONArray array) {
                        ScreenshotTask captureTask = new ScreenshotTask(activity, () -> {
                            button.setVisibility(View.VISIBLE);
                        },bitmap, array);
                        captureTask.execute();
                    }
                };
                ViewRepository.getInstance().getCollector().collect(activity, handler);
            });
        };
        DelayedTask screenshotTask = new DelayedTask(task, 1);
        screenshotTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Searches the whole content view on non-native platforms or when the fragment id is empty.
     * Otherwise it walks the stored fragments, going from a NavHostFragment to its primary
     * navigation fragment unless the id names NavHostFragment itself. Only a visible fragment
     * whose simple class name matches is searched. The last match wins, and null means nothing
     * matched or the search threw.
     */
    public static View findFragmentView(Activity activity, String fragmentId, String elementId) {
        if (activity == null) {
            return null;
        }
        View view = null;
        if (fragmentId.equals("") || !SdkState.getInstance().getPlatform().equals("NATIVE")) {
            View root = activity.findViewById(android.R.id.content);
            return ViewFinder.findView(activity, root, elementId);
        }
        try {
            for (Fragment f: SdkState.getInstance().getFragments()) {
                if (f instanceof NavHostFragment && !fragmentId.equals("NavHostFragment")) {
                    f = ((NavHostFragment) f).getChildFragmentManager().getPrimaryNavigationFragment();
                }
                if (f == null) {
                    continue;
                }
                if (f.getClass().getSimpleName().equals(fragmentId)) {
                    if (f.isVisible() && f.getView() != null) {
                        view = ViewFinder.findView(activity, f.getView(), elementId);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Records the step as current before dispatch, so the callback's name check accepts this
     * step's events. Failures to build or place an overlay call launcher.launch with null, which
     * lets OverlayCallback clear the busy flag.
     */
    public static void open(final Activity activity, final FlowConfig config, final ScreenListener listener, final OverlayLauncher launcher) {
        // The voice-over player is built before any overlay and shared with the callback, which
        // closes it on dismissal.
        StoryAudioPlayer voiceOver = new StoryAudioPlayer(activity, config);
        ActionCallback callback = new ActionCallback() {
            @Override
            public void track(String name, String type, String clickedAction, String clickedPayload, String clickedPlatform, boolean dismissed, boolean fromButton) {
                // Events from a step that is no longer current are dropped, so a late event from
                // an earlier overlay cannot act on the one now shown.
                if (!name.equals(InAppManager.getCurrentElementName())) {
                    return;
                }
                String action = clickedAction;
                String actionPayload = clickedPayload;
                String actionPlatform = clickedPlatform;
                // Every accepted event cancels the auto-dismiss timer, including the dismiss event
                // that the timer itself sends.
                if (InAppManager.getInstance().delayedTask != null) {
                    InAppManager.getInstance().delayedTask.cancel(true);
                }
                if (InAppManager.getInstance().overlayHandle != null && dismissed) {
                    try{
                        InAppManager.getInstance().overlayHandle.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Voice-over closes only on button or dismiss events, and only when its autoClose
                // flag is set.
                if ((fromButton || dismissed) && voiceOver.autoClose) {
                    voiceOver.close();
                }
                String userId = SdkState.getInstance().getFlowManager().userId;
                String stepName = config.name;
                String sessionId = SdkState.getInstance().getFlowManager().sessionId;
                // A button event without its own action falls back to the layout's clickAction.
                // clickedAction itself stays null in that case, so no click is recorded below.
                if (clickedAction == null && fromButton) {
                    ActionConfig clickAction = config.layout.clickAction;
                    action = clickAction.action;
                    actionPayload = clickAction.payload;
                    actionPlatform = clickAction.platform;
                }
                if (action != null) {
                    switch (action) {
                        // Each ...ANDEND variant notifies onDismiss and then falls through into
                        // the matching plain action.
                        case "CALLBACKANDEND":
                            if (listener != null) {
                                listener.onDismiss();
                            }
                            // continues with the callback handling
                        case "CALLBACK": {
                            // Applied only for the ANDROID platform. The payload object's values
                            // are read as strings into a map and set on the tracker, when one is
                            // registered. For example, {"plan":"pro"} sets plan to pro.
                            if (actionPayload != null && actionPlatform.equals("ANDROID")) {
                                try {
                                    JSONObject properties = new JSONObject(actionPayload);
                                    if (SdkState.getInstance().getTracker() != null) {
                                        HashMap<String, String> props = new HashMap<>();
                                        Iterator<String> keys = properties.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            props.put(key, properties.getString(key));
                                        }
                                        SdkState.getInstance().getTracker().setProperties(props);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        } case "IDENTIFY_USER": {
                            // Replaces the stored user info with the parsed payload. Unparsable
                            // JSON is logged and ignored.
                            if (actionPayload != null) {
                                try {
                                    JSONObject userInfo = new JSONObject(actionPayload);
                                    SdkState.setUserInfo(userInfo);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        } case "END": {
                            if (listener != null) {
                                listener.onDismiss();
                            }
                            break;
                        } case "SKIP": {
                            // A non-empty payload is passed to onAction; a null or empty payload
                            // does nothing.
                            if (actionPayload != null && !actionPayload.equals("")) {
                                if (listener != null) {
                                    listener.onAction(actionPayload);
                                }
                            }
                            break;
                        }
                        case "REDIRECTANDEND":
                            if (listener != null) {
                                listener.onDismiss();
                            }
                            // continues with the redirect
                        case "REDIRECT": {
                            // Applied only for the ANDROID platform. An app-registered browser
                            // callback takes priority; otherwise the payload is parsed as a URI
                            // and opened with an ACTION_VIEW intent. Failures, such as no app able
                            // to handle it, are logged.
                            if (actionPayload != null && actionPlatform.equals("ANDROID")) {
                                try {
                                    if (SdkState.getInstance().getBrowserCallback() != null) {
                                        SdkState.getInstance().getBrowserCallback().onRedirect(actionPayload);
                                    } else {
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                                        browserIntent.setData(Uri.parse(actionPayload));
                                        activity.startActivity(browserIntent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        } case "COPY_TEXT": {
                            if (actionPayload != null) {
                                try {
                                    // The payload must contain both copyText and copyToast.
                                    // getString throws if either is missing, so nothing is copied
                                    // and no toast appears.
                                    JSONObject reqJson = new JSONObject(actionPayload);
                                    String copyText = reqJson.getString("copyText");
                                    String toastText = reqJson.getString("copyToast");
                                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText("Plotline", copyText);
                                    clipboard.setPrimaryClip(clip);
                                    Toast.makeText(activity, toastText, Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        } case "TRACK_EVENT": {
                            if (actionPayload != null) {
                                try {
                                    // properties is optional and defaults to an empty object. A
                                    // missing eventName throws, and nothing is tracked.
                                    JSONObject payload = new JSONObject(actionPayload);
                                    String eventName = payload.getString("eventName");
                                    JSONObject properties = new JSONObject();
                                    if (payload.has("properties")) {
                                        properties = payload.getJSONObject("properties");
                                    }
                                    SdkState.trackEvent(eventName, properties);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        }
                    }
                }
                // Busy is cleared for every event that passes the name check, show reports
                // included, and not only for dismissals.
                SdkState.getInstance().setBusy(false);
                if (clickedAction != null) {
                    // The last argument marks whether the click ended the flow: it is true only
                    // for END, REDIRECTANDEND and CALLBACKANDEND.
                    AnalyticsTracker.trackClick(userId, stepName, sessionId,"click", type,
                            clickedAction.equals("END") || clickedAction.equals("REDIRECTANDEND")
                                    || clickedAction.equals("CALLBACKANDEND"));
                }
            }
        };
        getInstance().currentConfig = config;
        // Inline step types need the anchor element's on-screen bounds, which the collector
        // delivers to onReason.
        if (FlowConfig.INLINE_TYPES.contains(config.stepType)) {
            ViewRepository.getInstance().getCollector().collect(activity, config.clientFragmentId, config.clientElementId, new ReasonListener() {
                @Override
                public void onReason(ElementBounds bounds) {
                    // With no bounds found, the launcher gets null, which clears busy without
                    // showing anything.
                    if (bounds == null) {
                        launcher.launch(null, voiceOver);
                        return;
                    }
                    RectF textRect =  bounds.getRect(config.layout.elementId, config.layout.elementType);
                    RectF targetRect =  bounds.getRect(config.layout.elementId, config.layout.elementType);
                    // If the anchor is not within the screen under the step's touch policy, the
                    // listener is told the step was dismissed and nothing is launched.
                    if (!ViewUtils2.rectWithinScreen(activity, textRect, config.touchPolicy)) {
                        if (listener != null) {
                            listener.onDismiss();
                        }
                        launcher.launch(null, voiceOver);
                        return;
                    }
                    if (targetRect != null && textRect != null) {
                        InAppManager.getInstance().currentRect = textRect;
                        switch (config.stepType) {
                            case "BADGE": {
                                // The badge attaches to the live view, found again by fragment and
                                // element id.
                                View item = ViewRepository.getInstance().getCollector().findView(activity, config.clientFragmentId, config.clientElementId);
                                BadgeOverlay badge = new BadgeOverlay(activity, item, config, callback);
                                launcher.launch(badge, voiceOver);
                                return;
                            } case "COACHMARK": {
                                // The target rectangle is truncated to integers. The arrow offset
                                // is half the anchor width converted from dp; for example, a
                                // 200-wide anchor gives dpToPx(100).
                                TooltipParams tooltipParams = TooltipParams.create(
                                        new Rect((int) targetRect.left, (int) targetRect.top, (int) targetRect.right, (int) targetRect.bottom),
                                        "",
                                        ""
                                ).setArrowOffset((int) ViewUtils2.dpToPx((textRect.right - textRect.left)/2)).setConfig(config, activity).build();
                                ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
                                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                ViewGroup container = root.findViewById(android.R.id.content);
                                // The coachmark reports being shown as a plain event and being
                                // dismissed as a button event. Neither carries an action or the
                                // dismissed flag, so the callback does not dismiss the handle
                                // itself.
                                ComposeSpansConfig view = new ComposeSpansConfig(activity, root, container, tooltipParams,
                                        new ComposeSpansConfig.Listener() {
                                            @Override
                                            public void onShown(ComposeSpansConfig view) {
                                                super.onShown(view);
                                                if (callback != null) {
                                                    callback.track(config.name, null, null, null, null, false, false);
                                                }
                                            }

                                            @Override
                                            public void onDismissed(ComposeSpansConfig view) {
                                                super.onDismissed(view);
                                                if (callback != null) {
                                                    callback.track(config.name, null, null, null, null, false, true);
                                                }
                                            }
                                        });

                                // show adds the coachmark over the whole decor view at full size,
                                // and dismiss delegates to the view.
                                OverlayHandle overlay = new OverlayHandle() {
                                    @Override
                                    public void show() {
                                        root.addView(view, layoutParams);
                                    }

                                    @Override
                                    public boolean isShowing() {
                                        return view != null && view.isShowing();
                                    }

                                    @Override
                                    public void dismiss() {
                                        view.dismiss(true);
                                    }

                                    @Override
                                    public void track(String name, String type, String action, String payload, String platform, boolean dismissed, boolean fromButton) {
                                        if (callback != null) {
                                            callback.track(name, type, action, payload, platform, dismissed, fromButton);
                                        }
                                    }
                                };
                                launcher.launch(overlay, voiceOver);
                                return;
                            } case "TOOLTIP": case "SPOTLIGHT": case "BANNER": {
                                Spotlight spotlight = new Spotlight.Builder(activity)
                                        .setConfig(config).setTargetRect(targetRect).setAnchorRect(textRect).setSourceName(callback).build();
                                launcher.launch(spotlight, voiceOver);
                                return;
                            } default:
                                return;
                        }
                    } else {
                        launcher.launch(null, voiceOver);
                    }
                }
            });
        } else {
            // Non-inline steps build their dialog right away. A null from any factory launches
            // with a null handle and no voice-over.
            switch (config.stepType) {
                case "FLOATER": {
                    FlowDialog floater = FlowDialog.create(activity, config, callback);
                    if (floater == null) {
                        launcher.launch(null, null);
                        return;
                    } else {
                        // Each dialog wrapper forwards track to the shared callback and catches
                        // failures in dismiss, so a broken dialog does not throw back into the
                        // callback.
                        OverlayHandle dialog = new OverlayHandle() {
                            @Override
                            public boolean isShowing() {
                                return floater.isShowing();
                            }

                            @Override
                            public void dismiss() {
                                try{
                                    floater.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void show() {
                                floater.show();
                            }

                            @Override
                            public void track(String name, String type, String action, String payload, String platform, boolean dismissed, boolean fromButton) {
                                if (callback != null) {
                                    callback.track(name, type, action, payload, platform, dismissed, fromButton);
                                }
                            }
                        };
                        launcher.launch(dialog, voiceOver);
                        return;
                    }
                } case "FULLPAGEMODAL": {
                    FullPageDialog fullPage = FullPageDialog.create(activity, config, callback);
                    if (fullPage == null) {
                        launcher.launch(null, null);
                        return;
                    } else {
                        OverlayHandle dialog = new OverlayHandle() {
                            @Override
                            public boolean isShowing() {
                                return fullPage != null && fullPage.isShowing();
                            }

                            @Override
                            public void dismiss() {
                                try{
                                    fullPage.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void show() {
                                fullPage.show();
                            }

                            @Override
                            public void track(String name, String type, String action, String payload, String platform, boolean dismissed, boolean fromButton) {
                                if (callback != null) {
                                    callback.track(name, type, action, payload, platform, dismissed, fromButton);
                                }
                            }
                        };
                        launcher.launch(dialog, voiceOver);
                        return;
                    }
                } case "BOTTOMSHEET": {
                    BottomSheetDialog sheet = BottomSheetDialog.create(activity, config, callback);
                    if (sheet == null) {
                        launcher.launch(null, null);
                        return;
                    } else {
                        OverlayHandle dialog = new OverlayHandle() {

                            @Override
                            public boolean isShowing() {
                                return sheet != null && sheet.isShowing();
                            }

                            @Override
                            public void dismiss() {
                                try{
                                    sheet.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void show() {
                                sheet.show();
                            }

                            @Override
                            public void track(String name, String type, String action, String payload, String platform, boolean dismissed, boolean fromButton) {
                                if (callback != null) {
                                    callback.track(name, type, action, payload, platform, dismissed, fromButton);
                                }
                            }
                        };
                        launcher.launch(dialog, voiceOver);
                        return;
                    }
                } case "PIPVIDEO": {
                    PipDialog dialog = PipDialog.create(activity, callback, config);
                    if (dialog == null) {
                        launcher.launch(null, null);
                        return;
                    } else {
                        OverlayHandle overlay = new OverlayHandle() {
                            @Override
                            public boolean isShowing() {
                                return dialog != null && dialog.isShowing();
                            }

                            @Override
                            public void dismiss() {
                                try{
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void show() {
                                dialog.show();
                            }

                            @Override
                            public void track(String name, String type, String action, String payload, String platform, boolean dismissed, boolean fromButton) {
                                if (callback != null) {
                                    callback.track(name, type, action, payload, platform, dismissed, fromButton);
                                }
                            }
                        };
                        launcher.launch(overlay, voiceOver);
                        return;
                    }

                } case "MODAL": {
                    ModalDialog modal = ModalDialog.create(activity, config, callback);
                    if (modal == null) {
                        launcher.launch(null, null);
                        return;
                    } else {
                        OverlayHandle dialog = new OverlayHandle() {

                            @Override
                            public boolean isShowing() {
                                return modal != null && modal.isShowing();
                            }

                            @Override
                            public void dismiss() {
                                try{
                                    modal.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void show() {
                                // Modal is the only wrapper here that also catches failures from
                                // show.
                                try{
                                    modal.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void track(String name, String type, String action, String payload, String platform, boolean dismissed, boolean fromButton) {
                                if (callback != null) {
                                    callback.track(name, type, action, payload, platform, dismissed, fromButton);
                                }
                            }
                        };
                        launcher.launch(dialog, voiceOver);
                        return;
                    }
                }
            }
        }
    }
}
