/*
 * Inflates the group chat window layout with data binding and binds a GroupChatVM built from real
 * child view models and proxy handlers. The test then checks the toolbar included in that layout.
 * The group name and participant count set on BaseChatWindowVM must reach its text views. A click
 * on its back view must call onBackClicked on the GroupChatVM handler and nothing else.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.app.dream11.chat.viewmodels.IChatWindowHandler;
import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import common.ResourceProvider;
import o.GroupChatToolbarBinding;
import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class GroupChatBindingTest {
    @Test
    public void theGroupWindowsToolbarShowsTheGroupAndItsBackTakesTheClick() {
        // The themed wrapper lets the layout's theme attributes resolve when it is inflated
        // outside an activity.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Start);
        GroupChatBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_group_chat_window, null, false);
        List<String> calls = new ArrayList<>();
        // A dynamic proxy stands in for the handler; it logs every method name it receives and
        // returns null, so any unexpected call also shows up in calls.
        GroupChatVM.Handler handler = (GroupChatVM.Handler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{GroupChatVM.Handler.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        // The window handler proxy ignores every call, since only the group handler's calls are
        // checked.
        IChatWindowHandler windowHandler = (IChatWindowHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IChatWindowHandler.class}, (proxy, method, args) -> null);
        BaseChatWindowVM window = new BaseChatWindowVM(windowHandler, null);
        ResourceProvider resources = new ResourceProvider(context);
        GroupChatVM vm = new GroupChatVM(handler, window, false,
                new ChatWindowInputBarVM(true, Observable.just(true), null, null),
                new GroupLeaderboardVM(resources, null), true, resources);
        binding.setViewModel(vm);
        window.getGroupName().set("Friends");
        window.setNumberOfParticipants(3);
        // Binding updates are deferred, so executePendingBindings pushes the name and count into
        // the views before they are read.
        binding.executePendingBindings();

        // The toolbar is the first child of toolbarContainer, and getBinding returns the binding
        // that was inflated with it.
        GroupChatToolbarBinding toolbar = DataBindingUtil.getBinding(binding.toolbarContainer.getChildAt(0));
        assertEquals("Friends", toolbar.mboundView9.getText().toString());
        // A count of 3 must appear formatted as "3 participants".
        assertEquals("3 participants", toolbar.mboundView1.getText().toString());
        // performClick returns true only if a click listener is attached, and that listener must
        // produce exactly one onBackClicked call.
        assertTrue(toolbar.mboundView3.performClick());
        assertEquals(List.of("onBackClicked"), calls);
    }
}
