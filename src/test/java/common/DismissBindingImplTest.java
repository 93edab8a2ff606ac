/*
 * Checks the generated data binding for the dismiss list layout. The view model's container flag
 * drives the root's visibility, its action flag drives the action text, and a click on that text
 * runs the callback given to the view model. executePendingBindings is called after each change so
 * the views update synchronously instead of on a later frame.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class DismissBindingImplTest {

    @Test
    public void viewsFollowTheViewModelAndTheActionClickReachesIt() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.dismiss_list, null);
        DismissBindingImpl binding = new DismissBindingImpl(null, root);
        AtomicBoolean clicked = new AtomicBoolean();
        // The first argument is the action callback; it records the click in an AtomicBoolean.
        DismissViewModel viewModel = new DismissViewModel(() -> clicked.set(true), null);
        viewModel.getContainerFlag().set(true);
        viewModel.getActionFlag().set(true);

        binding.setVariable(com.app.dream11.BR.data, viewModel);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, root.getVisibility());
        assertEquals(View.VISIBLE, binding.actionText.getVisibility());

        // Only the action flag changes, so the action text hides while the root stays visible.
        viewModel.getActionFlag().set(false);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.actionText.getVisibility());
        assertEquals(View.VISIBLE, root.getVisibility());

        // performClick runs the click listener even on a GONE view, so the hidden action text
        // still reaches the callback.
        binding.actionText.performClick();
        assertTrue(clicked.get());
    }
}
