/*
 * Inflates the one-to-one chat window layout and binds a OneToOneChatVM built from real child view
 * models and do-nothing proxy handlers. The bottom acceptance container must stay hidden until the
 * view model gets an acceptance view model and its show flag is set. Once shown, it must display
 * the acceptance description, and a click on its fourth child must reach the accept callback.
 */
package binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatToolbarVM;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.H2hBannerVm;
import com.app.dream11.chat.viewmodels.IChatWindowHandler;
import com.app.dream11.chat.viewmodels.OneToOneChatAcceptanceVM;
import com.app.dream11.chat.viewmodels.OneToOneChatVM;
import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import common.ResourceProvider;
import kotlin.Unit;
import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class OneToOneChatWindowBindingTest {
    /**
     * The proxy implements only the given interface and returns null for every call; the cast
     * holds because type is that one interface.
     */
    @SuppressWarnings("unchecked")
    private <T> T proxy(Class<T> type) {
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, (p, m, a) -> null);
    }

    @Test
    public void theWindowShowsTheAcceptanceBarItsViewModelAsksForAndItsAcceptTakesTheClick() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Start);
        OneToOneChatWindowBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_one_to_one_chat_window, null, false);
        OneToOneChatVM vm = new OneToOneChatVM(new BaseChatWindowVM(proxy(IChatWindowHandler.class), null),
                new ChatToolbarVM("Asha", null, null, false, proxy(ChatToolbarVM.Handler.class), false),
                new ChatWindowInputBarVM(true, Observable.just(true), null, null),
                new H2hBannerVm(new ResourceProvider(context), proxy(H2hBannerVm.H2HInteraction.class), false), false);
        binding.setViewModel(vm);
        binding.executePendingBindings();
        // Before any acceptance is set, the container must be GONE.
        assertEquals(View.GONE, binding.bottomAcceptanceContainer.getVisibility());

        List<String> clicks = new ArrayList<>();
        // Of the three callbacks, only the second records anything, so clicks shows whether the
        // accept path was taken; the string is the description the bar must show.
        vm.getOneToOneChatAcceptanceVM().set(new OneToOneChatAcceptanceVM(() -> Unit.INSTANCE,
                () -> { clicks.add("accept"); return Unit.INSTANCE; }, () -> Unit.INSTANCE, "Asha wants to chat"));
        // The acceptance view model and the show flag are both set before a single
        // executePendingBindings, which applies them together.
        vm.getShouldShowBottomAcceptance().set(true);
        binding.executePendingBindings();

        assertEquals(View.VISIBLE, binding.bottomAcceptanceContainer.getVisibility());
        assertEquals("Asha wants to chat", binding.acceptanceDescriptionText.getText().toString());
        // The child at index 3 must have a click listener, and clicking it must call only the
        // accept callback.
        assertTrue(binding.bottomAcceptanceContainer.getChildAt(3).performClick());
        assertEquals(List.of("accept"), clicks);
    }
}
