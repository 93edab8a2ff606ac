/*
 * Inflates the reaction bottom sheet under an app theme and binds a ReactionViewAllBottomSheetVM
 * built over a ResourceProvider on that same themed context. It checks that the tab layout is
 * shown and that the title text follows the view model's observable count.
 */
package databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.app.dream11.chat.reaction.ReactionViewAllBottomSheetVM;
import com.app.dream11Pro.R;

import common.ResourceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutReactionViewAllBottomsheetBindingTest {
    @Test
    public void reactionSheetInflatesWithItsTabFontAndItsTitleFollowsTheCount() {
        // the sheet shows over an app screen, under the app's AppCompat theme
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Nav);
        LayoutReactionViewAllBottomsheetBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_reaction_view_all_bottomsheet, null, false);
        // Both the binding and the view model read resources from the same themed context, so the
        // title expected below is formatted from those same resources.
        ReactionViewAllBottomSheetVM vm = new ReactionViewAllBottomSheetVM(new ResourceProvider(context), null, true);

        binding.setVm(vm);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.tabLayout.getVisibility());

        // getCount() returns an observable field, so setting it to 3 schedules a rebind. The title
        // is then compared with the same string resource formatted with 3.
        vm.getCount().set(3);
        binding.executePendingBindings();
        assertEquals(context.getString(R.string.reactions_bottom_sheet_title_text, 3), binding.titleView.getText().toString());
    }
}
