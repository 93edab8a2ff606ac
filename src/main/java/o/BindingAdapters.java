/*
 * Static setters that the generated binding classes call with bound values; each one acts on the
 * view directly or forwards to common.BindingAdaptersKt. Several entry points share one
 * implementation: setVisibility calls applyVisibility, setShimmerEnabled calls applyShimmer, and
 * the Boolean setValue overload calls setVisible, so a change in the shared method reaches every
 * alias. Two adapters keep state on the view through tags. setViewCallbacks stores its attach
 * listener under R.id.attachStateListener, and setIxtelinTag marks a view under
 * R.id.ixtelinTagSeen so that its event fires once. Other code must not write those tag keys on
 * the same view.
 */
package o;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;
import com.app.dream11Pro.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The binding adapters that the binding classes of this package call. Each does what its
 * counterpart among common/BindingAdapters.kt's adapters does.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** bgTintColor: tints the view's background with a colour resource; white if it is missing. */
    public static void applyBackground(View view, int colorRes) {
        // Without this return, a null background would make both setTint calls below throw, and
        // the second one sits outside the try.
        if (view.getBackground() == null) {
            return;
        }
        try {
            // getColor throws Resources.NotFoundException for an id that is not a colour resource,
            // 0 included; the catch then tints white.
            view.getBackground().setTint(view.getResources().getColor(colorRes));
        } catch (Exception e) {
            view.getBackground().setTint(Color.WHITE);
        }
    }

    public static void applyText(TextView view, CharSequence text) {
        view.setText(text);
    }

    /** textColorResource: the text colour from a colour resource; black if it is missing. */
    public static void applyTextColor(TextView view, int colorRes) {
        try {
            // An unknown id such as 0 makes getColor throw, and the catch sets black rather than
            // keeping the previous colour.
            view.setTextColor(view.getResources().getColor(colorRes));
        } catch (Exception e) {
            view.setTextColor(Color.BLACK);
        }
    }

    /** android:visibility from a Boolean: null or false hides the view and frees its space. */
    public static void applyVisibility(View view, Boolean visible) {
        // Comparing with Boolean.TRUE avoids unboxing, so a null binding value never throws here.
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    /** shimmerEffectVisibility: runs or stops the shimmer. */
    public static void applyShimmer(ShimmerFrameLayout view, boolean show) {
        // No state is kept; each rebind calls start or stop again with the current value.
        if (show) {
            view.startShimmer();
        } else {
            view.stopShimmer();
        }
    }

    /** android:visibility from a Boolean, as applyVisibility. */
    public static void setVisibility(View view, Boolean visible) {
        applyVisibility(view, visible);
    }

    /** shimmerEffectVisibility, as applyShimmer. */
    public static void setShimmerEnabled(ShimmerFrameLayout view, boolean enabled) {
        applyShimmer(view, enabled);
    }

    /**
     * The placeholder picture until the image at the url is loaded. No image loader is in the
     * build yet, so the placeholder is what shows.
     */
    public static void loadImage(ImageView view, String url, int placeholderRes) {
        // A placeholder id of 0 means none, and the view then keeps whatever image an earlier
        // binding gave it.
        if (placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        }
    }

    /** drawableStart: the drawable resource left of the text; null or 0 clears it. */
    public static void setStartDrawable(TextView view, Integer drawableRes) {
        // Unboxing a null Integer would throw, so null becomes 0, which the framework reads as no
        // drawable. The top, end and bottom positions are always set to 0 as well, so any drawable
        // placed there elsewhere is removed.
        int res = drawableRes == null ? 0 : drawableRes;
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0);
    }

    /**
     * onViewAttachedToWindowListener: tells the callback true when the view is attached and false
     * when it is detached, replacing the listener of an earlier binding pass. A null callback
     * leaves the listener as it is (the event handler is heard through setIxtelinTag).
     */
    public static void setViewCallbacks(View view, final Function1<Boolean, Unit> attachCallback, TaggedViewEventHandler eventHandler) {
        if (attachCallback == null) {
            return;
        }
        // The previous listener is kept in a view tag because a View offers no way to list its
        // attach listeners. Without removing it, each rebind would add another listener and the
        // callback would run once per binding pass.
        Object old = view.getTag(R.id.attachStateListener);
        if (old instanceof View.OnAttachStateChangeListener) {
            view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) old);
        }
        // The listener reports only changes, so a view that is already attached when bound gets no
        // initial true until it detaches and attaches again.
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                attachCallback.invoke(true);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                attachCallback.invoke(false);
            }
        };
        view.addOnAttachStateChangeListener(listener);
        // Storing the new listener under the same key lets the next pass find it and remove it.
        view.setTag(R.id.attachStateListener, listener);
    }

    /**
     * eventTag: once the view is laid out visible, it carries the tag for the in-app engagement
     * SDK and the handler hears an event named by the tag, once per view.
     */
    public static void setIxtelinTag(final View view, final String tag, final TaggedViewEventHandler handler) {
        // The check ignores the stored value, so a marked view never reports again, even when a
        // later pass binds a different tag.
        if (tag == null || view.getTag(R.id.ixtelinTagSeen) != null) {
            return;
        }
        // Each pass on an unmarked view adds a new layout listener, so several can be pending on
        // one view. The second mark check below lets only the first one that runs report.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // An invisible or gone view keeps its listener, so the event waits for a later
                // layout that finds it visible. Only the view's own visibility is checked, not its
                // parents' visibility or whether it is on screen.
                if (view.getVisibility() != View.VISIBLE) {
                    return;
                }
                // The listener removes itself before the duplicate check, so a listener that loses
                // the race also stops running on later layouts.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (view.getTag(R.id.ixtelinTagSeen) != null) {
                    return;
                }
                // The mark is set before the handler runs, so a handler that causes another layout
                // cannot fire the event a second time.
                view.setTag(R.id.ixtelinTagSeen, tag);
                // With a null handler the view is still marked, so a handler bound later to the
                // same view never hears this tag.
                if (handler != null) {
                    // Each view builds its own NewEvents, so two views bound with the same tag
                    // each send one event.
                    handler.invoke(new NewEvents(tag, EventCategory.UNSPECIFIED));
                }
            }
        });
    }

    /**
     * animFile, as common/BindingAdapters.kt's startAnimationFile: clears the view's animation when
     * it is to be cleared, else plays the animation resource after the start offset; the listener
     * hears the end.
     */
    public static void animateIn(View view, int animRes, boolean toBeCleared, final OnAnimationEndListener listener, long startOffset) {
        // Clearing returns before anything is loaded, so animRes, startOffset and the listener are
        // ignored, and the listener hears no end.
        if (toBeCleared) {
            view.clearAnimation();
            return;
        }
        try {
            // loadAnimation throws for an id that is not an animation resource. The catch then
            // prints the trace, and the view stays unanimated with no end callback.
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), animRes);
            // The offset is in milliseconds; for example, 300 starts the animation 0.3 s after
            // startAnimation.
            animation.setStartOffset(startOffset);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
            // Each call loads a new Animation, so a rebind restarts the animation from its
            // beginning.
            view.startAnimation(animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** "android:visibility" from a Boolean (common/BindingAdapters.kt's setVisibilityFromBoolean). */
    public static void setVisible(View view, Boolean visible) {
        // Unlike applyVisibility, this goes through the Kotlin adapter, so
        // setVisibilityFromBoolean alone decides how null is handled.
        common.BindingAdaptersKt.setVisibilityFromBoolean(view, visible);
    }

    /** "gifMedia": shows the GIPHY media of the id (common/BindingAdapters.kt's setGifMedia). */
    public static void loadGif(com.giphy.sdk.ui.views.GifView view, String gifId,
            com.facebook.drawee.drawable.ScalingUtils.ScaleType scaleType,
            com.app.dream11.chat.gif.IGifMediaListener listener) {
        common.BindingAdaptersKt.setGifMedia(view, gifId, scaleType, listener);
    }

    /** "giphyCallback" (common/BindingAdapters.kt's setGiphyCallback). */
    public static void setGiphyCallback(com.giphy.sdk.ui.views.GiphyGridView view,
            com.giphy.sdk.ui.views.GPHGridCallback callback) {
        common.BindingAdaptersKt.setGiphyCallback(view, callback);
    }

    /** "onClick": a click runs the action (common/BindingAdapters.kt's setOnClickImage). */
    public static void setOnClick(View view, kotlin.jvm.functions.Function0<Unit> action) {
        common.BindingAdaptersKt.setOnClickImage(view, action);
    }

    /** calculated_height: the GIF's height in pixels; a negative height keeps the layout's. */
    public static void setBindings(com.app.dream11.ui.Dream11GPHMediaView view, int height) {
        // The three setBindings overloads are told apart only by their parameter types. The method
        // name says nothing about which property is set.
        common.BindingAdaptersKt.setCalculatedHeight(view, height);
    }

    /** chatMessageViewTouchListener on a GIF: taps, double taps and long presses go to the listener. */
    public static void setBindings(com.app.dream11.ui.Dream11GPHMediaView view,
            com.app.dream11.chat.viewmodels.IMessageViewTouchListener listener) {
        common.BindingAdaptersKt.setChatMessageTouchListener(view, listener);
    }

    /** gifMedia, mediaScaleType, gifMediaListener: loads the GIF of the id and reports the result. */
    public static void setBindings(com.app.dream11.ui.Dream11GPHMediaView view, String gifId,
            com.facebook.drawee.drawable.ScalingUtils.ScaleType scaleType,
            com.app.dream11.chat.gif.IGifMediaListener listener) {
        common.BindingAdaptersKt.setGifMedia(view, gifId, scaleType, listener);
    }

    /** gifPlay: plays the GIF when true, pauses it otherwise (null pauses). */
    public static void setEnabled(com.app.dream11.ui.Dream11GPHMediaView view, Boolean play) {
        // Boolean.TRUE.equals reduces a possibly null Boolean to a primitive before the Kotlin
        // call.
        common.BindingAdaptersKt.setGifPlay(view, Boolean.TRUE.equals(play));
    }

    /** android:visibility from a Boolean on a text, as setVisibility. */
    public static void setValue(com.app.dream11.ui.CustomTextView view, Boolean visible) {
        // The same Kotlin call as setVisible; the CustomTextView parameter only selects this
        // overload for that view type.
        common.BindingAdaptersKt.setVisibilityFromBoolean(view, visible);
    }

    /** drawable: the image from a drawable resource. */
    public static void setImageResource(ImageView view, int drawableRes) {
        common.BindingAdaptersKt.setDrawableRes(view, drawableRes);
    }

    /** chatMessageViewTouchListener: taps, double taps and long presses on the view go to the listener. */
    public static void setViewTouchListener(View view,
            com.app.dream11.chat.viewmodels.IMessageViewTouchListener listener) {
        common.BindingAdaptersKt.setChatMessageTouchListener(view, listener);
    }

    /** backgroundResource: the background from a drawable resource (an animation starts). */
    public static void setBackgroundResource(View view, int resId) {
        common.BindingAdaptersKt.setBackgroundResourceAnimated(view, resId);
    }

    /** The sport's name on a contest card; an empty name hides the text. */
    public static void setSlugName(TextView view, String slugName) {
        // The text is set before the visibility, so a null name also clears the old text while the
        // view is hidden.
        view.setText(slugName);
        // Both null and the empty string hide the text. A blank name such as a single space stays
        // visible.
        view.setVisibility(slugName == null || slugName.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The chat window's "value" of a view: a Boolean is its visibility (as setVisible). */
    public static void setValue(View view, Boolean visible) {
        // Delegates to setVisible, so this overload, the CustomTextView overload and setVisible
        // all end in the same Kotlin adapter.
        setVisible(view, visible);
    }

    /** The chat window's "value" of a view: an action is its click (as setOnClick). */
    public static void setValue(View view, kotlin.jvm.functions.Function0<Unit> action) {
        // The overload is chosen by the argument's static type: a Function0 gets click handling
        // and a Boolean gets visibility.
        setOnClick(view, action);
    }
}
