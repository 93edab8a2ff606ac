/*
 * Shows flow content in a small, non-focusable floating window that can be dragged and can switch
 * between that small size and a full-screen size with a short animation. The constructor moves the
 * margins and corner radius off the root layout, sizes the small window from a sized VIDEO node,
 * builds the content and buttons, and places the window through applyExpandedLayout. Touches reach
 * onTouch through the decor view, which feeds the gesture detector and drags the window; taps,
 * flings and the button listeners all end in animateToggle. The expanded flag is true while the
 * window fills the screen. animateToggle flips it, and its end callback then lays out the
 * full-screen or the small state to match. create returns null instead of a dialog when any VIDEO
 * node sets disablePip.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import so.plotline.insights.FlowViews.f;

public class PipDialog extends Dialog implements View.OnTouchListener {
    public ImageView expandButton;
    public ImageView collapseButton;
    public ImageView closeButton;
    /**
     * Raised to 1.05 while a finger is down on the small window as press feedback, and reset to
     * 1.0 on release.
     */
    public float scale = 1;
    /**
     * Replaced in applyVideoSize by the sized VIDEO node's properties, so the button URLs, margins
     * and sizes come from that node when one exists.
     */
    public ElementProperties sizeConfig = new ElementProperties();
    /**
     * Action of the root layout's first child; it is assigned whenever the root has at least one
     * child, even if its type is empty.
     */
    public ActionData actionData = null;

    public GestureDetector gestureDetector;
    /**
     * Cleared when the first child carries an action with non-empty type and value; a tap on the
     * small window then sends that action instead of going full screen.
     */
    public boolean showExpandToggle = true;

    /**
     * Pixel size of the window while expanded is false: 300 by 300 unless applyVideoSize finds a
     * VIDEO node with both video dimensions set.
     */
    public float expandedHeight = 300;
    public float expandedWidth = 300;
    public int cornerRadius;
    /**
     * Margins in px, taken from the root layout's margins array in the order top, end, bottom,
     * start; they place the small window and are not applied to the content.
     */
    public int startMargin;
    public int endMargin;
    public int topMargin;
    public int bottomMargin;
    /**
     * Raw screen position of the previous touch event; each move adds the difference to the window
     * offset.
     */
    public int lastRawX;
    public int lastRawY;

    public GradientDrawable background;
    public FrameLayout container;
    /**
     * True while the window fills the screen; animateToggle flips it as soon as the animation
     * starts.
     */
    public Boolean expanded = false;
    public int buttonMarginX;
    public int buttonMarginY;
    /**
     * Vertical gap above a video scaled to the full screen width, (screenHeight - scaledHeight) /
     * 2. It is added to the collapse button's and the full-screen close button's size argument.
     */
    public int buttonOffset = 0;
    public int buttonSize;

    public View content;
    public int screenHeight, screenWidth;
    public FlowConfig pipConfig;
    public FlowCallbacks.Listener pipListener;
    public f videoView;

    public PipDialog(final Activity context, FlowCallbacks.Listener listener, FlowConfig config) {
        super(context, PlotlineResources.StyleResources.plotline_pip_transparent);
        // Not focusable, so key input stays with the activity underneath.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        this.pipListener = listener;
        this.pipConfig = config;

        this.screenHeight = ViewUtils2.screenHeight();
        this.screenWidth = ViewUtils2.screenWidth();

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // actionData is assigned inside the condition, so it points at the first child's action
        // even when the toggle stays visible.
        if (config.rootLayout.children.size() > 0 && !(actionData = config.rootLayout.children.get(0).action).type.isEmpty() && !actionData.value.isEmpty()) {
            showExpandToggle = false;
        }

        // The window draws the corner radius and margins itself, so they are zeroed in the shared
        // config before the content is built from it; otherwise the content would apply them a
        // second time.
        this.cornerRadius = config.rootLayout.style.cornerRadius;
        config.rootLayout.style.cornerRadius = 0;
        this.topMargin = (int) ViewUtils2.dpToPx(config.rootLayout.margins[0]);
        this.endMargin = (int) ViewUtils2.dpToPx(config.rootLayout.margins[1]);
        this.bottomMargin = (int) ViewUtils2.dpToPx(config.rootLayout.margins[2]);
        this.startMargin = (int) ViewUtils2.dpToPx(config.rootLayout.margins[3]);
        config.rootLayout.margins[0] = 0;
        config.rootLayout.margins[1] = 0;
        config.rootLayout.margins[2] = 0;
        config.rootLayout.margins[3] = 0;

        this.setOnCancelListener(new PipCancelListener(listener, config));

        // Must run before the window sizing and button creation below, because it sets
        // expandedWidth, expandedHeight, buttonOffset and sizeConfig.
        applyVideoSize(config.rootLayout);
        container = new FrameLayout(context);
        ViewGroup.LayoutParams frameParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(frameParams);

        getWindow().setLayout((int) this.expandedWidth, (int) this.expandedHeight);
        background = new GradientDrawable();
        background.setColor(Color.TRANSPARENT);
        buttonMarginX = (int) ViewUtils2.dpToPx(this.sizeConfig.buttonMargin);
        buttonMarginY = (int) ViewUtils2.dpToPx(this.sizeConfig.expandedButtonMargin);
        buttonSize = (int) ViewUtils2.dpToPx(this.sizeConfig.buttonSize);
        expandButton = ViewUtils2.createImageView(context, this.sizeConfig.expandUrl, buttonMarginX, Gravity.RIGHT | Gravity.TOP, buttonSize, buttonSize, 0, 0);
        // Uses the expanded button margin and adds buttonOffset, since this button is only shown
        // in the full-screen layout.
        collapseButton = ViewUtils2.createImageView(context, this.sizeConfig.collapseUrl, buttonMarginY, Gravity.RIGHT | Gravity.TOP, buttonSize + buttonOffset, buttonSize, 0, 0);
        closeButton = ViewUtils2.createImageView(context, this.sizeConfig.closeUrl, buttonMarginX, Gravity.LEFT | Gravity.TOP, buttonSize, 0, 0, buttonSize);
        this.content = InAppViewBuilder.build(context, config, listener);
        videoView = InAppViewBuilder.findVideoView(this.content);
        // Without built content the dialog has no content view and no gesture detector. onTouch
        // then skips the detector.
        if (this.content == null) return;
        container.addView(this.content);
        if (expandButton != null && showExpandToggle) {
            container.addView(expandButton);
            expandButton.setOnClickListener(new ExpandClickListener(this));
        }

        if (collapseButton != null && showExpandToggle) {
            container.addView(collapseButton);
            collapseButton.setOnClickListener(new CollapseClickListener(this));
        }

        if (closeButton != null) {
            container.addView(closeButton);
            closeButton.setOnClickListener(new CloseClickListener(listener, config));
        }
        if (Build.VERSION.SDK_INT >= 22) {
            getWindow().setElevation(10);
        }

        // The content is already attached at this point, so getLayoutParams in applyExpandedLayout
        // returns the params that addView gave it rather than null.
        setContentView(container);
        applyExpandedLayout();
        // The enter/exit animation slides from whichever side the window is aligned to.
        if (config.rootLayout.horizontalAlignment.equals("START")) {
            getWindow().getAttributes().windowAnimations = PlotlineResources.StyleResources.plotline_dialog_animation_left_to_right;
        } else {
            getWindow().getAttributes().windowAnimations = PlotlineResources.StyleResources.plotline_dialog_animation_right_to_left;
        }

        // A fling only shrinks the full-screen window back to small size. A single tap on the
        // small window either goes full screen or, when the toggle is hidden and actionData is
        // set, sends that action through the listener.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (expanded) {
                    animateToggle();
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                if (!expanded && PipDialog.this.showExpandToggle) {
                    toggleFromTap();
                } else if (!expanded && actionData != null) {
                    listener.onEvent(config.flowId, actionData.type, actionData.value, actionData.name, actionData.data, true, false);
                }
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Dialog.onBackPressed cancels a cancelable dialog, which runs the cancel listener set in
        // the constructor; the close is then also reported through notifyClose.
        super.onBackPressed();
        PipDialog.notifyClose(this.pipListener, this.pipConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listening on the decor view lets a drag anywhere in the window move it.
        getWindow().getDecorView().setOnTouchListener(this);
        // Touches outside the window pass through to the activity behind instead of being consumed
        // by this dialog.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume-up clicks the video view's HaptikSDK$a view when it exists; the key is still
        // handed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && this.videoView != null && this.videoView.HaptikSDK$a != null) {
            this.videoView.HaptikSDK$a.callOnClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (gestureDetector != null) {
            // The detector sees every event before the drag handling, so taps and flings are still
            // recognised even though this method consumes all events.
            gestureDetector.onTouchEvent(event);
        }
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (!expanded) {
                    scale = 1.05f;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                if (!expanded) {
                    // Each touch-down in the small state restores the small window size before the
                    // drag begins.
                    WindowManager.LayoutParams params = this.getWindow().getAttributes();
                    params.width = (int) this.expandedWidth;
                    params.height = (int) this.expandedHeight;
                    getWindow().setAttributes(params);
                } else {
                    // In full screen the stored positions are zeroed and the move branch does
                    // nothing, so the window cannot be dragged.
                    lastRawX = 0;
                    lastRawY = 0;
                }

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!expanded) {
                    // Example: down at (500, 800), then a move to (520, 790) adds 20 to the window
                    // x and -10 to y; the next move is measured from (520, 790).
                    int dX = x - lastRawX;
                    int dY = y - lastRawY;

                    if (Math.abs(dX) > 0 || Math.abs(dY) > 0) {
                        WindowManager.LayoutParams wmLayoutParams = getWindow().getAttributes();
                        wmLayoutParams.x += dX;
                        wmLayoutParams.y += dY;
                        getWindow().setAttributes(wmLayoutParams);
                    }

                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (!expanded) {
                    scale = 1.0f;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
                break;
            }
            default:
                break;
        }
        return true;
    }

    public final void applyExpandedLayout() {
        // Used both at construction and at the end of a shrink animation, so it sets every window
        // and content property the full-screen layout changes.
        getWindow().setLayout((int) this.expandedWidth, (int) this.expandedHeight);
        background.setCornerRadius(ViewUtils2.dpToPx(this.cornerRadius));
        background.setColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawable(background);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.NO_GRAVITY;
        // The formulas treat x and y as offsets of the window centre from the screen centre. For
        // example, with a 1080 px wide screen, a 300 px window and an endMargin of 40, x = 780 / 2
        // - 40 = 350, which leaves 40 px to the right edge.
        if (this.pipConfig.rootLayout.horizontalAlignment.equals("START")) {
            params.x = (int) (-(screenWidth - this.expandedWidth) / 2) + this.startMargin;
        } else {
            params.x = (int) ((screenWidth - this.expandedWidth) / 2) - this.endMargin;
        }
        // For example, with a 2340 px tall screen, a 300 px window and a bottomMargin of 40, y =
        // 2040 / 2 - 40 = 980.
        if (this.pipConfig.rootLayout.verticalAlignment.equals("BOTTOM")) {
            params.y = (int) ((screenHeight - this.expandedHeight) / 2) - this.bottomMargin;
        } else {
            params.y = (int) (-(screenHeight - this.expandedHeight) / 2) + this.topMargin;
        }

        getWindow().setAttributes(params);
        ViewGroup.LayoutParams contentParams = content.getLayoutParams();
        contentParams.width = (int) this.expandedWidth;
        contentParams.height = (int) this.expandedHeight;
        content.setLayoutParams(contentParams);
        // In the small state the expand button shows and the collapse button hides;
        // applyCollapsedLayout does the reverse. Both are skipped when the toggle is hidden.
        if (this.expandButton != null && showExpandToggle) {
            this.expandButton.setVisibility(View.VISIBLE);
        }

        if (this.collapseButton != null && showExpandToggle) {
            this.collapseButton.setVisibility(View.GONE);
        }

        if (this.closeButton != null) {
            ViewUtils2.setSquareLayout(this.closeButton, this.buttonMarginX, this.buttonSize, 0, 0, this.buttonSize);
        }

        if (this.videoView != null) {
            this.videoView.setState(this.expanded);
        }
    }

    public final void applyCollapsedLayout() {
        // The window covers the whole screen at offset (0, 0), without rounded corners.
        getWindow().setLayout(this.screenWidth, this.screenHeight);
        WindowManager.LayoutParams inAppParams = this.getWindow().getAttributes();
        inAppParams.x = 0;
        inAppParams.y = 0;
        inAppParams.gravity = Gravity.NO_GRAVITY;
        getWindow().setAttributes(inAppParams);
        background.setCornerRadius(0f);
        // Black is used unless the root background parses as a color other than 0; color int 0 is
        // fully transparent, so a transparent setting also ends up black.
        background.setColor(Color.BLACK);
        if (ColorParser.isColor(this.pipConfig.rootLayout.style.backgroundColor) && ColorParser.toColorInt(this.pipConfig.rootLayout.style.backgroundColor) != 0) {
            background.setColor(Color.parseColor(this.pipConfig.rootLayout.style.backgroundColor));
        }
        getWindow().setBackgroundDrawable(background);
        ViewGroup.LayoutParams contentParams = content.getLayoutParams();
        contentParams.width = this.screenWidth;
        contentParams.height = this.screenHeight;
        if (this.expandButton != null && showExpandToggle) {
            this.expandButton.setVisibility(View.GONE);
        }

        if (collapseButton != null && showExpandToggle) {
            collapseButton.setVisibility(View.VISIBLE);
        }

        if (closeButton != null) {
            ViewUtils2.setSquareLayout(this.closeButton, this.buttonMarginY, this.buttonSize + this.buttonOffset, 0, 0, this.buttonSize);
        }
        content.setLayoutParams(contentParams);
        if (this.videoView != null) {
            this.videoView.setState(this.expanded);
        }
    }

    /**
     * Called after an animation so the content and its container redraw and lay out again at the
     * final size.
     */
    public final void invalidateViews() {
        content.invalidate();
        container.invalidate();
        content.requestLayout();
        container.requestLayout();
    }

    public void setWindowWidth(int value) {
        // Update dialog
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = value;
        getWindow().setAttributes(params);

        // Update the view
        ViewGroup.LayoutParams contentParams = content.getLayoutParams();
        contentParams.width = contentParams.height;
        contentParams.height = value;
        content.setLayoutParams(contentParams);
    }

    public void setWindowHeight(int value) {
        // Update dialog
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.height = value;
        getWindow().setAttributes(params);

        // Update the view
        ViewGroup.LayoutParams contentParams = content.getLayoutParams();
        contentParams.width = value;
        contentParams.height = value;
        content.setLayoutParams(contentParams);
    }

    public void setWindowY(int y) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.y = y;
        getWindow().setAttributes(params);
    }

    public void setWindowX(int x) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = x;
        getWindow().setAttributes(params);
    }

    /**
     * Each of these four callbacks feeds the animator's current Integer value into the matching
     * window setter on every animation frame.
     */
    private void onWidthAnimated(ValueAnimator animation) {
        this.setWindowWidth((Integer) animation.getAnimatedValue());
    }

    private void onHeightAnimated(ValueAnimator animation) {
        this.setWindowHeight((Integer) animation.getAnimatedValue());
    }

    private void onYAnimated(ValueAnimator animation) {
        this.setWindowY((Integer) animation.getAnimatedValue());
    }

    private void onXAnimated(ValueAnimator animation) {
        this.setWindowX((Integer) animation.getAnimatedValue());
    }

    /**
     * Every toggle path ends here. The animation starts from the window's current size and offset,
     * so a toggle during a running animation starts from wherever that animation has reached.
     */
    public final void animateToggle() {
        final PipDialog shouldBeFinalRefToThis = this;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int currentWidth = params.width;
        int currentHeight = params.height;
        int currentX = params.x;
        int currentY = params.y;

        int toWidth = expanded ? (int) this.expandedWidth : screenWidth;
        int toHeight = expanded ? (int) this.expandedHeight : screenHeight;
        // Going back to the small size, the target offset uses a fixed 40 px inset. For example,
        // with a 1080 by 2340 screen and a 300 by 300 window, toX = -350 and toY = 980.
        // applyExpandedLayout then sets the final position at the end.
        int toX = expanded ? (int) (-(screenWidth - this.expandedWidth) / 2) + 40 : 0;
        int toY = expanded ? (int) ((screenHeight - this.expandedHeight) / 2) - 40 : 0;

        ObjectAnimator widthAnimator = ObjectAnimator.ofInt(this, "dialogWidth", currentWidth, toWidth);
        widthAnimator.addUpdateListener(animation -> shouldBeFinalRefToThis.onWidthAnimated(animation));
        ObjectAnimator heightAnimator = ObjectAnimator.ofInt(this, "dialogHeight", currentHeight, toHeight);
        heightAnimator.addUpdateListener(animation -> shouldBeFinalRefToThis.onHeightAnimated(animation));
        ObjectAnimator xAnimator = ObjectAnimator.ofInt(this, "dialogX", currentX, toX);
        xAnimator.addUpdateListener(animation -> shouldBeFinalRefToThis.onXAnimated(animation));
        ObjectAnimator yAnimator = ObjectAnimator.ofInt(this, "dialogY", currentY, toY);
        yAnimator.addUpdateListener(animation -> shouldBeFinalRefToThis.onYAnimated(animation));
        AnimatorSet animSet = new AnimatorSet();
        // Only 50 ms, so the window jumps almost at once; the final layout is applied in
        // onAnimationEnd.
        animSet.setDuration(50);
        animSet.playTogether(widthAnimator, heightAnimator, xAnimator, yAnimator);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // By the time the animation ends, expanded has already been flipped at the bottom
                // of this method. True therefore means the window has just gone full screen.
                if (shouldBeFinalRefToThis.expanded) {
                    applyCollapsedLayout();
                } else {
                    applyExpandedLayout();
                }

                invalidateViews();
            }
        });
        animSet.start();
        // Flipped right after start, so taps and flings during the animation already see the new
        // state.
        expanded = !expanded;
    }

    private void toggleFromTap() {
        animateToggle();
    }

    private void toggleFromCollapse() {
        animateToggle();
    }

    /**
     * Static entry points let the click listeners reach the private toggle methods.
     */
    public static void toggleFromTapFor(PipDialog dialog) {
        dialog.toggleFromTap();
    }

    public static void toggleFromCollapseFor(PipDialog dialog) {
        dialog.toggleFromCollapse();
    }

    /**
     * A null listener is ignored. The two flags are false, true here, and true, true in
     * notifyOpen.
     */
    public static void notifyClose(FlowCallbacks.Listener pipListener, FlowConfig config) {
        if (pipListener == null) {
            return;
        }

        pipListener.onEvent(config.flowId, null, null, null, null, false, true);
    }

    /**
     * Expects a non-null listener.
     */
    public static void notifyOpen(FlowCallbacks.Listener pipListener, FlowConfig config) {
        pipListener.onEvent(config.flowId, null, null, null, null, true, true);
    }

    /**
     * Searches the node and all its descendants depth first, and returns true at the first VIDEO
     * node that sets disablePip. Each visited node's children list must be non-null.
     */
    public static Boolean hasVideo(LayoutNode layout) {
        if (layout.type.equals("VIDEO") && layout.properties.disablePip) {
            return true;
        }

        for (LayoutNode child : layout.children) {
            if (PipDialog.hasVideo(child)) {
                return true;
            }
        }
        return false;
    }

    public final void applyVideoSize(LayoutNode layout) {
        if (layout == null) {
            return;
        }

        // parentCornerRadius holds the node's properties.width converted to px; it is computed for
        // every visited node, so each node needs non-null properties.
        int parentCornerRadius = (int) ViewUtils2.dpToPx(layout.properties.width);
        if (layout.type.equals("VIDEO") &&
                layout.properties.videoHeight != 0 &&
                layout.properties.videoWidth != 0) {
            ElementProperties config = layout.properties;
            int dialogHeight = config.videoHeight;
            int dialogWidth = config.videoWidth;
            // Integer arithmetic truncates. For example, a width of 400 px and a 1920 by 1080
            // video give expandedHeight = 400 * 1080 / 1920 = 225.
            this.expandedWidth = parentCornerRadius;
            this.expandedHeight = parentCornerRadius * dialogHeight / dialogWidth;
            // For example, a 1920 by 1080 video on a 1080 by 2340 screen scales to 607 px tall, so
            // buttonOffset = (2340 - 607) / 2 = 866.
            int scaledHeight = dialogHeight * screenWidth / dialogWidth;
            buttonOffset = (screenHeight - scaledHeight) / 2;
            sizeConfig = config;
        } else {
            // The search does not stop at a match, so when several VIDEO nodes qualify, the last
            // one in depth-first order sets the final values.
            for (LayoutNode child : layout.children) {
                applyVideoSize(child);
            }
        }
    }

    public static PipDialog create(Activity context, FlowCallbacks.Listener listener, FlowConfig config) {
        // Returns null instead of a dialog when picture-in-picture is disabled, so callers must
        // check the result.
        if (PipDialog.hasVideo(config.rootLayout)) {
            return null;
        }
        return new PipDialog(context, listener, config);
    }
}
