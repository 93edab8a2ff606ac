/*
 * Looks up the container, scroll view and progress bar by id and passes them to PdfViewerBinding
 * with zero observed fields. Every binding hook is a no-op: nothing is ever pending, no variable
 * is accepted and no field change is handled. The views therefore change only through direct calls
 * on them.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11Pro.R;

import o.PdfViewerBinding;

/**
 * The binding of layout fragment_pdf_viewer: the zooming scroll view, the page container and the
 * progress bar that PdfViewerFragment uses; it sets no variables.
 */
public class FragmentPdfViewerBinding extends PdfViewerBinding {
    public FragmentPdfViewerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.pdf_container),
                root.findViewById(R.id.pdf_scroll_view), root.findViewById(R.id.progress_bar));
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
