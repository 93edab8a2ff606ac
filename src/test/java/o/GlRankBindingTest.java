/*
 * Checks the group leaderboard row binding with a UserGlRankVm of TYPE_ITEM. The rank text is
 * shown. The pot amount view is visible when incentivisation is on. The pot description appears
 * only when pot status visibility is set as well. The view model is bound through a raw numeric
 * variable id instead of a BR constant, and it is bound again after the pot status changes.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.app.dream11.core.service.graphql.api.type.RankChange;
import com.app.dream11Pro.R;

import common.ResourceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlRankBindingTest {
    @Test
    public void leaderboardRowShowsItsRankAndThePotDescriptionOnlyWithIncentivisationAndPotStatus() {
        Context context = RuntimeEnvironment.getApplication();
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_group_leaderboard_row, null, false);
        assertTrue(inflated instanceof GlRankBindingImpl);
        GlRankBinding binding = (GlRankBinding) inflated;
        UserGlRankVm vm = new UserGlRankVm(handler(), new ResourceProvider(context), UserGlRankVm.TYPE.TYPE_ITEM, 1, 1, 0);
        vm.setRank("#3");
        vm.setTourName("Tour 1");
        vm.setGlPotDesc("Pot unlocked");
        vm.setShowIncentivisation(true);

        binding.setVariable(53, vm);
        binding.executePendingBindings();
        assertEquals("#3", binding.rankView.getText().toString());
        assertEquals(View.VISIBLE, binding.glPotAmountView.getVisibility());
        // Incentivisation alone leaves the description hidden, even though its text was set above.
        assertEquals(View.GONE, binding.glPotDescView.getVisibility());

        vm.setPotStatusVisibility(true);
        // Setting the variable again makes the binding re-read every property, whether or not
        // setPotStatusVisibility notifies it.
        binding.setVariable(53, vm);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.glPotDescView.getVisibility());
    }

    /**
     * A no-op handler: the test clicks nothing, so neither callback is expected to run.
     */
    private static UserGlRankVm.Handler handler() {
        return new UserGlRankVm.Handler() {
            @Override
            public void onGroupLeaderboardRequested(String source, Integer rank, String status, int tourId, RankChange rankChange, int position, Integer rsId) {
            }

            @Override
            public void startMultiTour(UserGlRankVm.Handler.ViewALLSource viewALLSource) {
            }
        };
    }
}
