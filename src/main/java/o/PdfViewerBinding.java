/*
 * Data-binding base class for a PDF view layout, exposing its container, zoom view and progress
 * bar as final fields plus a bindable model field.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.pdfviewer.ZoomView;

public abstract class PdfViewerBinding extends ViewDataBinding {
    public final LinearLayout pdfContainer;
    @Bindable
    protected PdfViewerModel model;
    public final ProgressBar progressBar;
    public final ZoomView pdfScrollView;

    protected PdfViewerBinding(Object obj, View view, int i, LinearLayout linearLayout, ZoomView zoomView, ProgressBar progressBar) {
        // The first three arguments go unchanged to ViewDataBinding.
        super(obj, view, i);
        this.pdfContainer = linearLayout;
        this.pdfScrollView = zoomView;
        this.progressBar = progressBar;
    }
}
