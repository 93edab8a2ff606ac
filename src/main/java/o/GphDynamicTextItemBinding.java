/*
 * View binding for the dynamic-text item layout. It inflates the layout, looks up its required
 * child views and keeps typed references to them, and throws if any is absent.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GifView;
import com.app.dream11Pro.R;

public final class GphDynamicTextItemBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final View dynamicText;
    public final GifView gifView;
    public final ImageView loader;
    public final LinearLayout moreByYouBack;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private GphDynamicTextItemBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, View dynamicText, GifView gifView, ImageView loader, LinearLayout moreByYouBack) {
        this.rootLayout = rootView;
        this.dynamicText = dynamicText;
        this.gifView = gifView;
        this.loader = loader;
        this.moreByYouBack = moreByYouBack;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    public static GphDynamicTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false takes layout params from parent without attaching.
        // The view is then added by hand when asked, which needs a non-null parent.
        View view = inflater.inflate(R.layout.gph_dynamic_text_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static GphDynamicTextItemBinding bind(View rootView) {
        // viewId always holds the id last looked up, so when a check fails the exception below
        // names the first missing view.
        int viewId = R.id.dynamicTextView;
        View dynamicText = rootView.findViewById(viewId);
        if (dynamicText != null) {
            viewId = R.id.gifView;
            GifView gifView = (GifView) rootView.findViewById(viewId);
            if (gifView != null) {
                viewId = R.id.loader;
                ImageView imageView = (ImageView) rootView.findViewById(viewId);
                if (imageView != null) {
                    viewId = R.id.moreByYouBack;
                    LinearLayout linearLayout = (LinearLayout) rootView.findViewById(viewId);
                    if (linearLayout != null) {
                        viewId = R.id.moreByYouText;
                        // The text view must exist but is not kept in the binding.
                        if (((TextView) rootView.findViewById(viewId)) != null) {
                            // The root itself must be a ConstraintLayout, or this cast throws.
                            return new GphDynamicTextItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, dynamicText, gifView, imageView, linearLayout);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name of that id goes into the
        // exception message.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
