/*
 * Data-binding base for the pagination row: it keeps the progressBar view handed in by the
 * concrete binding, and setViewModel forwards to the abstract setVm, so both setter names reach
 * the same subclass code.
 */
package o;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.PaginationVM;

/**
 * Holds the progress bar of the pagination row and its bound vm.
 */
public abstract class PaginationBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    @Bindable
    protected PaginationVM vm;

    protected PaginationBinding(Object obj, View view, int i, ProgressBar progressBar) {
        super(obj, view, i);
        this.progressBar = progressBar;
    }

    public abstract void setVm(PaginationVM vm);

    /** The chat window binding sets the vm under this name. */
    public void setViewModel(PaginationVM vm) {
        setVm(vm);
    }
}
