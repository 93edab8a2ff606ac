/*
 * Binds the GIF attribution layout in two steps: inflate creates it detached, optionally adds it
 * to the parent, and passes the root to bind. bind casts the root to ConstraintLayout and looks up
 * eleven children with findViewById. Each lookup is nested inside the previous one's success, so
 * the private constructor runs only when all are found. The constructor keeps ten of those
 * children and stores the root twice. getRoot returns the root through getRootLayout.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GifView;
import com.app.dream11Pro.R;

/**
 * View binding for the GIF attribution layout. Every view listed here must exist in the layout, or
 * bind() throws.
 */
public final class GphAttributionViewBinding implements ViewBinding {
    /**
     * Fields are named apart from their ids: attributionBack, backArrow, channelView, gifPreview
     * and selectGifButton hold gphAttributionBack, gphBackArrow, gphChannelView, gphGifView and
     * gphSelectGifBtn. handleView holds gphBackText, while the giphyHandle view is kept as
     * giphyHandle.
     */
    public final GifView channelAvatar;
    public final TextView channelName;
    public final androidx.constraintlayout.widget.ConstraintLayout channelView;
    public final LinearLayout attributionBack;
    public final ImageView backArrow;
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final TextView giphyHandle;
    public final Button selectGifButton;
    public final GifView gifPreview;
    public final TextView handleView;
    public final ImageView verifiedBadge;

    /**
     * This returns the same ConstraintLayout as getRootLayout(), typed as a plain View.
     */
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Arguments are positional and several share a type: the second ConstraintLayout becomes root,
     * the third channelView, the last ImageView verifiedBadge. A swap in bind would still compile
     * and silently mix the views.
     */
    private GphAttributionViewBinding(androidx.constraintlayout.widget.ConstraintLayout constraintLayout, androidx.constraintlayout.widget.ConstraintLayout constraintLayout2, GifView gifView, TextView textView, TextView textView2, LinearLayout linearLayout, ImageView imageView, TextView textView3, androidx.constraintlayout.widget.ConstraintLayout constraintLayout3, GifView gifView2, Button button, ImageView imageView2) {
        this.rootView = constraintLayout;
        this.root = constraintLayout2;
        this.channelAvatar = gifView;
        this.channelName = textView;
        this.giphyHandle = textView2;
        this.attributionBack = linearLayout;
        this.backArrow = imageView;
        this.handleView = textView3;
        this.channelView = constraintLayout3;
        this.gifPreview = gifView2;
        this.selectGifButton = button;
        this.verifiedBadge = imageView2;
    }

    /**
     * Returns the ConstraintLayout that bind received, the same object as the public root field.
     */
    public androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    public static GphAttributionViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated with attachToParent false and added by hand afterwards. That way
        // the parent's layout params still apply when it is not attached. viewGroup must be
        // non-null when attachToParent is true.
        View inflated = layoutInflater.inflate(R.layout.gph_attribution_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflated);
        }
        return bind(inflated);
    }

    /**
     * The view passed in must be the layout's root ConstraintLayout, or the cast throws
     * ClassCastException.
     */
    public static GphAttributionViewBinding bind(View view) {
        // The cast runs before any lookup, so a wrong root type fails even when every child
        // exists.
        androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) view;
        // viewId always holds the last id looked up. If a lookup fails, the exception names
        // exactly the view that is missing.
        int viewId = R.id.channelAvatar;
        // Each lookup is cast to its expected class, so a view with the right id but another type
        // throws ClassCastException instead of reaching the NullPointerException at the end.
        GifView gifView = (GifView) view.findViewById(viewId);
        if (gifView != null) {
            viewId = R.id.channelName;
            TextView textView = (TextView) view.findViewById(viewId);
            if (textView != null) {
                // Example: if channelAvatar and channelName exist but giphyHandle does not, viewId
                // is still R.id.giphyHandle when control leaves the chain, and that name is
                // reported.
                viewId = R.id.giphyHandle;
                TextView textView2 = (TextView) view.findViewById(viewId);
                if (textView2 != null) {
                    viewId = R.id.gphAttributionBack;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(viewId);
                    if (linearLayout != null) {
                        viewId = R.id.gphBackArrow;
                        ImageView imageView = (ImageView) view.findViewById(viewId);
                        if (imageView != null) {
                            viewId = R.id.gphBackText;
                            TextView textView3 = (TextView) view.findViewById(viewId);
                            if (textView3 != null) {
                                viewId = R.id.gphChannelView;
                                androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) view.findViewById(viewId);
                                if (constraintLayout != null) {
                                    viewId = R.id.gphGifView;
                                    GifView gifView2 = (GifView) view.findViewById(viewId);
                                    if (gifView2 != null) {
                                        viewId = R.id.gphSelectGifBtn;
                                        Button button = (Button) view.findViewById(viewId);
                                        if (button != null) {
                                            // the top handle is required but not kept
                                            viewId = R.id.topHandle;
                                            ImageView imageView2 = (ImageView) view.findViewById(viewId);
                                            if (imageView2 != null) {
                                                viewId = R.id.verifiedBadge;
                                                ImageView imageView3 = (ImageView) view.findViewById(viewId);
                                                // Only here, with all eleven lookups non-null, does
                                                // bind return. topHandle's result, imageView2, is
                                                // checked but dropped, so imageView3 fills the
                                                // verifiedBadge slot.
                                                if (imageView3 != null) {
                                                    // The root is stored twice: once as rootView for
                                                    // getRootLayout() and once as the public root field.
                                                    return new GphAttributionViewBinding(rootLayout, rootLayout, gifView, textView, textView2, linearLayout, imageView, textView3, constraintLayout, gifView2, button, imageView3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached when the first missing view in the chain is found. Its resource name
        // goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
