/*
 * Inflates the group-leaderboard band row, binds a ChatListUserGLBandVM to it, and checks that
 * each setData call reshapes the row once the pending bindings run. The first model has a rank, a
 * falling rank change and an incentive, so every part of the band shows. The second has no rank,
 * no change and no incentive, so the rank, the arrow, both buttons and the divider are all GONE.
 */
package databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;

import com.app.dream11.chat.chatlist.ChatListGLModel;
import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;
import com.app.dream11.core.service.graphql.api.type.RankChange;
import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutChatListItemGlBandBindingTest {

    @Test
    public void theBandFollowsTheGroupLeaderboardData() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.layout_chat_list_item_gl_band, null);
        // The generated binding is built directly over the inflated root, with null as its first
        // argument, instead of through DataBindingUtil.
        LayoutChatListItemGlBandBinding binding = new LayoutChatListItemGlBandBinding(null, root);
        ChatListUserGLBandVM viewModel = new ChatListUserGLBandVM();
        binding.setViewModel(viewModel);
        // executePendingBindings runs the queued binding work at once. Without it, the views would
        // still hold their previous values when the assertions read them.
        binding.executePendingBindings();

        // Rank 3 with RankChange.DEC should show as the text "3" next to the rank-down arrow, and
        // "100" should fill the primary button text.
        viewModel.setData(new ChatListGLModel("Weekend league", 3, RankChange.DEC, true, "Pot is live", "100", R.drawable.crop_rotate));
        binding.executePendingBindings();
        assertEquals("Weekend league", binding.titleText.getText().toString());
        assertEquals("3", binding.subtitleText.getText().toString());
        assertEquals(View.VISIBLE, binding.rightIcon.getVisibility());
        // Robolectric's drawable shadow records which resource the icon was created from, so the
        // arrow is checked by resource id rather than by pixels.
        assertEquals(R.drawable.ic_rank_down, shadowOf(binding.rightIcon.getDrawable()).getCreatedFromResId());
        assertEquals("100", binding.primaryButtonText.getText().toString());
        assertEquals(View.VISIBLE, binding.primaryButtonText.getVisibility());
        assertEquals(View.VISIBLE, binding.secondaryButtonText.getVisibility());

        // No rank yet and no incentive: the rank, its arrow and the pot leave the band.
        viewModel.setData(new ChatListGLModel("Weekend league", null, RankChange.NONE, false, "", "100", R.drawable.crop_rotate));
        binding.executePendingBindings();
        // The "100" value is the same as in the first model, yet the primary button text now
        // hides. Its visibility therefore depends on something other than that value.
        assertEquals(View.GONE, binding.subtitleText.getVisibility());
        assertEquals(View.GONE, binding.rightIcon.getVisibility());
        assertEquals(View.GONE, binding.primaryButtonText.getVisibility());
        assertEquals(View.GONE, binding.secondaryButtonText.getVisibility());
        assertEquals(View.GONE, binding.divider.getVisibility());
    }
}
