/*
 * Binds the player controls from a view that is already inflated, so the caller inflates or
 * includes the layout and passes its root. bind resolves eight children in a fixed order, each
 * lookup nested inside the previous success. It builds the binding only when all are present and
 * otherwise throws a NullPointerException naming the first missing id. The root is kept as a plain
 * View, so no particular root class is required.
 */
package o;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.media3.ui.DefaultTimeBar;
import com.app.dream11Pro.R;

/**
 * View binding for the player controls; every field is non-null after bind succeeds.
 */
public final class GphVideoControlsViewBinding implements ViewBinding {
    public final ImageButton captionsButton;
    public final ConstraintLayout controls;
    public final LottieAnimationView forwardIcon;
    public final DefaultTimeBar progressBar;
    private final View root;
    public final LottieAnimationView rewindIcon;
    /**
     * Typed as a plain View, so any view class carrying the seekOverlay id is accepted.
     */
    public final View seekOverlay;
    public final ImageButton soundButton;
    public final ImageButton soundButtonOff;

    /**
     * The order mirrors bind's call: the two LottieAnimationViews go to forwardIcon then
     * rewindIcon, and the two trailing ImageButtons to soundButton then soundButtonOff. Swapping
     * same-typed arguments would compile and mix them up.
     */
    private GphVideoControlsViewBinding(View view, ImageButton imageButton, ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, DefaultTimeBar defaultTimeBar, LottieAnimationView lottieAnimationView2, View view2, ImageButton imageButton2, ImageButton imageButton3) {
        this.root = view;
        this.captionsButton = imageButton;
        this.controls = constraintLayout;
        this.forwardIcon = lottieAnimationView;
        this.progressBar = defaultTimeBar;
        this.rewindIcon = lottieAnimationView2;
        this.seekOverlay = view2;
        this.soundButton = imageButton2;
        this.soundButtonOff = imageButton3;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Looks up each child in declaration order and stops at the first one missing.
     */
    public static GphVideoControlsViewBinding bind(View view) {
        // The id variable is updated before each lookup so the error message names the view that
        // failed.
        int id = R.id.captionsButton;
        // findViewById is generic, so its result is cast to the local's type; a view with the
        // right id but another class throws ClassCastException here, not the NullPointerException
        // below.
        ImageButton imageButton = view.findViewById(id);
        if (imageButton != null) {
            id = R.id.controls;
            ConstraintLayout constraintLayout = view.findViewById(id);
            if (constraintLayout != null) {
                id = R.id.forwardIcon;
                LottieAnimationView lottieAnimationView = view.findViewById(id);
                if (lottieAnimationView != null) {
                    id = R.id.progressBar;
                    // The view with id progressBar must be a DefaultTimeBar, not an Android
                    // ProgressBar, or this cast fails.
                    DefaultTimeBar defaultTimeBar = view.findViewById(id);
                    if (defaultTimeBar != null) {
                        id = R.id.rewindIcon;
                        LottieAnimationView lottieAnimationView2 = view.findViewById(id);
                        if (lottieAnimationView2 != null) {
                            id = R.id.seekOverlay;
                            // Any View type passes here, so for seekOverlay only its presence is
                            // checked.
                            View seekOverlayView = view.findViewById(id);
                            if (seekOverlayView != null) {
                                id = R.id.soundButton;
                                ImageButton imageButton2 = view.findViewById(id);
                                if (imageButton2 != null) {
                                    id = R.id.soundButtonOff;
                                    ImageButton imageButton3 = view.findViewById(id);
                                    if (imageButton3 != null) {
                                        // Reached only when all eight lookups succeed; the view
                                        // passed in is stored as the root itself.
                                        return new GphVideoControlsViewBinding(view, imageButton, constraintLayout, lottieAnimationView, defaultTimeBar, lottieAnimationView2, seekOverlayView, imageButton2, imageButton3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the failing id into a
        // readable name, for example a layout missing soundButtonOff reports that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
