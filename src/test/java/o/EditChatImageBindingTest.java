/*
 * Checks that the generated binding for the chat image editor connects an EditChatImageVM in both
 * directions. The title's visibility and text and the send button's clickability come from the
 * view model. The caption typed into the edit text goes back to the view model. Button clicks
 * reach the ImageEditHandler. One view model is taken through three states: fresh, then connected
 * with a title, then file sending started. executePendingBindings is called after each change
 * because data binding defers view updates until then.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.BR;
import com.app.dream11.chat.ConnectionEvent;
import com.app.dream11.chat.EditChatImageVM;
import com.app.dream11.chat.ImageEditHandler;
import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditChatImageBindingTest {
    @Test
    public void sendIsOfferedOnlyWhileConnectedAndTheCaptionGoesToTheViewModel() {
        Context context = RuntimeEnvironment.getApplication();
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_edit_chat_image, null, false);
        // The instanceof check makes a wrong binding class fail as an assertion rather than as a
        // ClassCastException on the cast below.
        assertTrue(inflated instanceof EditChatImageBindingImpl);
        EditChatImageBinding binding = (EditChatImageBinding) inflated;
        List<String> clicks = new ArrayList<>();
        EditChatImageVM vm = new EditChatImageVM(handler(clicks));

        binding.setVariable(BR.obj, vm);
        binding.executePendingBindings();
        // With no title and no connection event yet, the title is hidden and send cannot be
        // clicked.
        assertEquals(View.GONE, binding.title.getVisibility());
        assertFalse(binding.sendButton.isClickable());

        vm.setTitle("Share with Cricket fans");
        vm.setConnectionStatus(ConnectionEvent.CONNECTION_SUCCESS);
        binding.messageEditText.setText("look");
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.title.getVisibility());
        assertEquals("Share with Cricket fans", binding.title.getText().toString());
        assertEquals("look", vm.getTypedMessage());
        // Send becomes clickable here, after the connection status was set to CONNECTION_SUCCESS.
        assertTrue(binding.sendButton.isClickable());

        binding.sendButton.performClick();
        binding.rotateButton.performClick();
        // The handler records click names in order, so this checks that each button calls its own
        // method and that cancel was never called.
        assertEquals(List.of("send", "rotate"), clicks);

        vm.setFileSendingStarted(true);
        binding.executePendingBindings();
        // Starting a file send turns send off again, even though the connection status is still
        // CONNECTION_SUCCESS.
        assertFalse(binding.sendButton.isClickable());
    }

    /**
     * Appends "send", "cancel" or "rotate" to the given list, so assertions can compare which
     * callbacks fired and in what order.
     */
    private static ImageEditHandler handler(List<String> clicks) {
        return new ImageEditHandler() {
            @Override public void onSendClick() { clicks.add("send"); }
            @Override public void onCancelClick() { clicks.add("cancel"); }
            @Override public void onRotateClick() { clicks.add("rotate"); }
        };
    }
}
