/*
 * Verifies the group leaderboard band. Its visibility follows the view model's observable
 * entry-point flag. Tapping the arrow calls the start callback with VIEW_ALL. The callback is a
 * method reference that appends to a list, so the test can check both that it ran exactly once and
 * which source it received.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.BR;
import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import common.ResourceProvider;

@RunWith(RobolectricTestRunner.class)
public class GroupLeaderboardBindingTest {
    @Test
    public void leaderboardBandFollowsItsViewModelAndItsArrowStartsTheMultiTourLeaderboard() {
        Context context = RuntimeEnvironment.getApplication();
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_group_leaderboard, null, false);
        // The check is against the base GroupLeaderboardBinding type, so any generated
        // implementation of it passes.
        assertTrue(inflated instanceof GroupLeaderboardBinding);
        GroupLeaderboardBinding binding = (GroupLeaderboardBinding) inflated;
        List<UserGlRankVm.Handler.ViewALLSource> started = new ArrayList<>();
        // started::add is the multi-tour start callback the view model calls; each call stores its
        // ViewALLSource.
        GroupLeaderboardVM vm = new GroupLeaderboardVM(new ResourceProvider(context), started::add);

        binding.setVariable(BR.groupLeaderboardVm, vm);
        binding.executePendingBindings();
        // The band starts hidden until the flag is set.
        assertEquals(View.GONE, binding.entryPointBand.getVisibility());

        // The flag is observed by the binding, so setting it is enough and the variable does not
        // need to be set again.
        vm.getLeaderboardEntryPointBandVisibility().set(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.entryPointBand.getVisibility());

        binding.arrowIcon.performClick();
        // A list equal to one VIEW_ALL proves that exactly one call was made, with that source.
        assertEquals(List.of(UserGlRankVm.Handler.ViewALLSource.VIEW_ALL), started);
    }
}
