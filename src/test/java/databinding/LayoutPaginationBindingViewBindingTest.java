/*
 * Checks that the pagination row's progress bar follows its PaginationVM's loading state. The bar
 * is hidden when a fresh view model is bound, and visible once setLoading(true) is called and the
 * bindings rerun.
 */
package databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.PaginationVM;
import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutPaginationBindingViewBindingTest {
    @Test
    public void paginationRowShowsItsProgressBarOnlyWhileItsVmLoads() {
        Context context = RuntimeEnvironment.getApplication();
        // DataBindingUtil returns whichever binding class was generated for the layout. The
        // instanceof check makes the test fail plainly, rather than with a cast error, if that
        // class is not LayoutPaginationBindingViewBinding.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_pagination_binding_view, null, false);
        assertTrue(inflated instanceof LayoutPaginationBindingViewBinding);
        LayoutPaginationBindingViewBinding binding = (LayoutPaginationBindingViewBinding) inflated;
        PaginationVM vm = new PaginationVM();

        binding.setVm(vm);
        binding.executePendingBindings();
        // A new PaginationVM starts out not loading, and the bar is expected to be GONE rather
        // than INVISIBLE.
        assertEquals(View.GONE, binding.progressBar.getVisibility());

        vm.setLoading(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
    }
}
