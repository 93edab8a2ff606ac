/*
 * Inflates the chat list row through DataBindingUtil and checks that the generated binding is a
 * ChatListItemBinding. It then binds a ChatListItemVM over a stub channel and asserts the group
 * name and unread count text. Calling resetUnreadCount on the view model, followed by
 * executePendingBindings, must hide the count. The channel is a dynamic proxy, so only the few
 * methods the row reads need real answers.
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
import com.app.dream11.chat.chatlist.ChatListItemVM;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class ChatListItemBindingTest {
    @Test
    public void chatListRowInflatedThroughTheAppMapperShowsItsChannelAndHidesTheCountOnceRead() {
        Context context = RuntimeEnvironment.getApplication();
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_chat_list_item, null, false);
        // This confirms that the layout id resolves to this binding class through the app's
        // binding mapper before the cast below.
        assertTrue(inflated instanceof ChatListItemBinding);
        ChatListItemBinding binding = (ChatListItemBinding) inflated;
        ChatListItemVM vm = new ChatListItemVM(channel("Cricket fans", 2), null, null, null);

        binding.setVariable(BR.itemVm, vm);
        binding.executePendingBindings();
        assertEquals("Cricket fans", binding.groupName.getText().toString());
        assertEquals("2", binding.messageText.getText().toString());
        assertEquals(View.VISIBLE, binding.messageText.getVisibility());

        vm.resetUnreadCount();
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.messageText.getVisibility());
    }

    /** A group channel with the given name and unread count; every other call answers its type's default. */
    private static IChatChannel channel(String name, int unread) {
        return (IChatChannel) Proxy.newProxyInstance(IChatChannel.class.getClassLoader(), new Class<?>[] {IChatChannel.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getChannelName": return name;
                        // The lambda boxes the int and the proxy unboxes it for the caller, so the
                        // row sees 2 and the test expects the text "2".
                        case "getUnreadMessageCount": return unread;
                        case "isGroupChannel":
                        case "isPushEnabled": return true;
                        // A proxy must not return null from a method with a primitive return type,
                        // because unboxing it throws. So int and boolean methods get 0 and false,
                        // and every reference type gets null.
                        default: return method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? false : null;
                    }
                });
    }
}
