/*
 * Covers two small generated bindings built straight from inflated views rather than through
 * DataBindingUtil. The first is the label row, whose text and colour follow its variables. The
 * second is the shimmer layout, whose visibility and running animation follow a nullable loading
 * flag.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dream11Pro.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LabelRowBindingImplTest {
    @Test
    public void labelRowShowsEachNewLabelInItsTextView() {
        Context context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(context).inflate(R.layout.label_row, null);
        // The binding is built directly over the plainly inflated root, with null as its first
        // constructor argument.
        LabelRowBindingImpl binding = new LabelRowBindingImpl(null, root);
        // The label is found as the root's first child.
        TextView label = (TextView) ((ViewGroup) root).getChildAt(0);

        binding.setLabelText("Winner");
        // The colour goes in as a resource id, while the assertion compares against the resolved
        // colour, so the binding must resolve it through the context.
        binding.setLabelColor(R.color.binding_label_text);
        binding.executePendingBindings();
        assertEquals("Winner", label.getText().toString());
        assertEquals(context.getColor(R.color.binding_label_text), label.getCurrentTextColor());

        // Setting BR.status replaces the text, so this variable feeds the same TextView as
        // setLabelText.
        binding.setVariable(com.app.dream11.BR.status, "Runner-up");
        binding.executePendingBindings();
        assertEquals("Runner-up", label.getText().toString());
    }

    @Test
    public void shimmerRunsWhileLoadingAndANullFlagHidesIt() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.shimmer_layout, null);
        ShimmerLayoutBindingImpl binding = new ShimmerLayoutBindingImpl(null, root);
        ShimmerFrameLayout shimmer = binding.shimmerLayout;

        binding.setVariable(com.app.dream11.BR.isLoading, true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        assertTrue(shimmer.isShimmerStarted());

        // A null Boolean is treated like false: the shimmer is hidden and stopped, and no unboxing
        // exception is thrown.
        binding.setIsLoading(null);
        binding.executePendingBindings();
        assertEquals(View.GONE, shimmer.getVisibility());
        assertFalse(shimmer.isShimmerStarted());
    }
}
