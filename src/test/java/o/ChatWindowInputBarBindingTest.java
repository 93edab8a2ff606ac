/*
 * Binds a ChatWindowInputBarVM to the chat input bar layout and follows one message from typing to
 * sending. Text typed into the edit field flows back into the view model through two-way binding
 * and makes the send button clickable. Clicking send hands the trimmed text to the handler, clears
 * the field and disables send again. The handler stub records only sent messages, and its other
 * callbacks do nothing.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.BR;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.IChatInputBarHandler;
import com.app.dream11Pro.R;

import common.MessageAttachment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class ChatWindowInputBarBindingTest {
    @Test
    public void typedTextEnablesSendAndSendingHandsTheTrimmedTextToTheScreenAndClearsTheField() {
        Context context = RuntimeEnvironment.getApplication();
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_chat_input_bar, null, false);
        assertTrue(inflated instanceof ChatWindowInputBarBindingImpl);
        ChatWindowInputBarBinding binding = (ChatWindowInputBarBinding) inflated;
        List<String> sent = new ArrayList<>();
        ChatWindowInputBarVM vm = new ChatWindowInputBarVM(true, Observable.just(true), handler(sent), null);

        binding.setVariable(BR.inputbarVM, vm);
        binding.executePendingBindings();
        // An empty field leaves the send button unclickable.
        assertFalse(binding.sendButton.isClickable());

        binding.messageEditText.setText("  hello ");
        binding.executePendingBindings();
        // The view model keeps the raw text with its spaces, and trimming happens only on send, as
        // the later assertions show.
        assertEquals("  hello ", vm.getTypedText());
        assertTrue(binding.sendButton.isClickable());

        binding.sendButton.performClick();
        binding.executePendingBindings();
        // The handler received "hello", which is the typed "  hello " with its leading and
        // trailing spaces removed.
        assertEquals(List.of("hello"), sent);
        assertEquals("", binding.messageEditText.getText().toString());
        // Once the field is cleared, the typed text is empty, and that makes send unclickable
        // again.
        assertFalse(binding.sendButton.isClickable());
    }

    private static IChatInputBarHandler handler(List<String> sent) {
        return new IChatInputBarHandler() {
            @Override public void onUserMessageTyping(String text) { }
            @Override public void onSendTextMessageRequested(String message, MessageAttachment attachment) { sent.add(message); }
            @Override public void onAddImageClick() { }
            @Override public void onAddGIFClick() { }
            @Override public void onCreateContestClick() { }
        };
    }
}
