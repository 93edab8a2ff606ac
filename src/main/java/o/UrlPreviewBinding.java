/*
 * Abstract binding for a URL preview layout that exposes its host, image, description and title
 * views and a LinearLayout as final fields, and holds the bound UrlPreviewVM.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;

public abstract class UrlPreviewBinding extends ViewDataBinding {

    public final CustomTextView hostView;

    public final ImageView item;

    public final CustomTextView descriptionView;

    public final CustomTextView titleView;
    @Bindable

    protected UrlPreviewVM mViewModel;

    public final LinearLayout subtitle;

    public abstract void setViewModel(UrlPreviewVM urlPreviewVM);

    /**
     * Arguments map by position: the first CustomTextView goes to hostView, the second to
     * descriptionView and the third to titleView, so swapping them mislabels the text views.
     */
    protected UrlPreviewBinding(Object obj, View view, int i, CustomTextView customTextView, ImageView imageView, CustomTextView customTextView2, CustomTextView customTextView3, LinearLayout linearLayout) {
        super(obj, view, i);
        this.hostView = customTextView;
        this.item = imageView;
        this.descriptionView = customTextView2;
        this.titleView = customTextView3;
        this.subtitle = linearLayout;
    }
}
