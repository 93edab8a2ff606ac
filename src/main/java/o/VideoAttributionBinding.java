/*
 * Wraps the inflated video attribution layout and holds typed references to its child views, so
 * callers need no lookups of their own. Callers get an instance from inflate, which inflates the
 * layout and may attach it, or from bind, which wraps a view tree that already exists. Both routes
 * end in bind, which looks up every required child by id. It fails on the first one that is
 * absent, so a returned binding never holds a null view. The root view is stored twice, as the
 * private root and as the public container field.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GPHVideoPlayerView;
import com.giphy.sdk.ui.views.GifView;
import com.app.dream11Pro.R;

/**
 * Immutable after construction: every reference is final and is set once by bind, so a binding
 * stays tied to the single view tree it was built from.
 */
public final class VideoAttributionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout layoutRoot;

    @NonNull
    public final GifView channelAvatar;

    @NonNull
    public final TextView channelName;

    @NonNull
    public final LinearLayout attributionBack;

    @NonNull
    public final ImageView backArrowImage;

    @NonNull
    public final TextView backText;

    @NonNull
    public final ConstraintLayout channelView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView giphyHandle;

    @NonNull
    public final GPHVideoPlayerView videoPlayerView;

    @NonNull
    public final Button selectGifButton;

    @NonNull
    public final ImageView verifiedBadge;

    /**
     * Meets the ViewBinding contract by delegating to getRootLayout, so both methods hand back the
     * same ConstraintLayout object.
     */
    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Private, so bind is the only caller, and bind passes nothing until its null checks have
     * passed. The parameter order differs from the field declaration order, so arguments must be
     * matched by name when this is edited.
     */
    private VideoAttributionBinding(
            @NonNull ConstraintLayout layoutRoot,
            @NonNull ConstraintLayout container,
            @NonNull GifView channelAvatar,
            @NonNull TextView channelName,
            @NonNull TextView giphyHandle,
            @NonNull LinearLayout attributionBack,
            @NonNull ImageView backArrowImage,
            @NonNull TextView backText,
            @NonNull ConstraintLayout channelView,
            @NonNull Button selectGifButton,
            @NonNull GPHVideoPlayerView videoPlayerView,
            @NonNull ImageView verifiedBadge
    ) {
        this.layoutRoot = layoutRoot;
        this.container = container;
        this.channelAvatar = channelAvatar;
        this.channelName = channelName;
        this.giphyHandle = giphyHandle;
        this.attributionBack = attributionBack;
        this.backArrowImage = backArrowImage;
        this.backText = backText;
        this.channelView = channelView;
        this.selectGifButton = selectGifButton;
        this.videoPlayerView = videoPlayerView;
        this.verifiedBadge = verifiedBadge;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return layoutRoot;
    }

    @NonNull
    public static VideoAttributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view by hand afterwards. Passing
        // parent still lets the inflater build layout params for the root from it.
        View view = inflater.inflate(R.layout.gph_video_attribution_view, parent, false);
        // When this is true the view joins parent through addView, which appends it as the last
        // child.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static VideoAttributionBinding bind(@NonNull View rootView) {
        // The root itself must be a ConstraintLayout. Any other root type throws
        // ClassCastException here, before any child lookup runs.
        ConstraintLayout container = (ConstraintLayout) rootView;
        int id;
        // Each lookup stores its id in the shared variable so the error message can name the
        // missing resource. With channelAvatar absent, for example, the exception text ends with
        // that id's full resource name, and none of the later views are checked.
        id = R.id.channelAvatar;
        // findViewById searches the root and all its descendants, so a required view may sit at
        // any depth in the layout.
        GifView channelAvatar = rootView.findViewById(id);
        if (channelAvatar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.channelName;
        TextView channelName = rootView.findViewById(id);
        if (channelName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.giphyHandle;
        TextView giphyHandle = rootView.findViewById(id);
        if (giphyHandle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.gphAttributionBack;
        LinearLayout attributionBack = rootView.findViewById(id);
        if (attributionBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.gphBackArrow;
        ImageView backArrowImage = rootView.findViewById(id);
        if (backArrowImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.gphBackText;
        TextView backText = rootView.findViewById(id);
        if (backText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.gphChannelView;
        ConstraintLayout channelView = rootView.findViewById(id);
        if (channelView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.gphSelectGifBtn;
        Button selectGifButton = rootView.findViewById(id);
        if (selectGifButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.gphVideoPlayerView;
        GPHVideoPlayerView videoPlayerView = rootView.findViewById(id);
        if (videoPlayerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The top handle must be present, but the binding does not keep it
        id = R.id.topHandle;
        ImageView topHandle = rootView.findViewById(id);
        if (topHandle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.verifiedBadge;
        ImageView verifiedBadge = rootView.findViewById(id);
        if (verifiedBadge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The same root object is passed for both layoutRoot and container. As a result,
        // getRoot(), getRootLayout() and the container field all point to one view.
        return new VideoAttributionBinding(
                container,
                container,
                channelAvatar,
                channelName,
                giphyHandle,
                attributionBack,
                backArrowImage,
                backText,
                channelView,
                selectGifButton,
                videoPlayerView,
                verifiedBadge
        );
    }
}
