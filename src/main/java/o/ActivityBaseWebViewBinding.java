/*
 * Gives typed access to the progress bar and web view of one inflated layout. Both inflate
 * overloads inflate without attaching, add the view to the parent only on request, then hand off
 * to bind, which checks both children before building an instance.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralin.webview.AlraLinWebView;
import com.app.dream11Pro.R;

/**
 * Binding for the base web view layout, holding its progress bar and AlraLinWebView.
 */
public final class ActivityBaseWebViewBinding
implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final AlraLinWebView webView;

    private ActivityBaseWebViewBinding(ConstraintLayout constraintLayout, ProgressBar progressBar, AlraLinWebView alraLinWebView) {
        this.rootLayout = constraintLayout;
        this.progressBar = progressBar;
        this.webView = alraLinWebView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static ActivityBaseWebViewBinding inflate(LayoutInflater layoutInflater) {
        return ActivityBaseWebViewBinding.inflate(layoutInflater, null, false);
    }

    public static ActivityBaseWebViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false here; attaching happens through the addView below, which needs
        // a non-null viewGroup whenever attachToParent is true.
        View view = layoutInflater.inflate(R.layout.activity_base_web_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ActivityBaseWebViewBinding.bind(view);
    }

    public static ActivityBaseWebViewBinding bind(View view) {
        // viewId tracks the last id looked up, so the error names the first missing child:
        // progressBar found but webView absent leaves R.id.webView.
        int viewId = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, viewId);
        if (progressBar != null) {
            viewId = R.id.webView;
            AlraLinWebView webView = (AlraLinWebView)ViewBindings.findChildViewById(view, viewId);
            if (webView != null) {
                // The view passed to bind must be the ConstraintLayout root, or this cast throws
                // ClassCastException.
                return new ActivityBaseWebViewBinding((ConstraintLayout)view, progressBar, webView);
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
