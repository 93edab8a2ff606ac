/*
 * Drives several chat message row layouts through data binding, using ChatMessageVM instances
 * built over SDK user and file messages. Text messages come from text(), which defaults the sender
 * to the self user (u1, Lions). replyTo() wraps a message in a view model whose parent reply view
 * model quotes a message from that same self user. Each test inflates a layout, sets the view
 * model, calls executePendingBindings after every change and reads the generated binding fields. A
 * dynamic proxy records message handler calls, so a profile picture click can be checked by method
 * name and arguments.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.models.ReplyMessageSender;
import com.app.dream11.chat.models.TextMessage;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11Pro.R;
import com.sendbird.android.message.UserMessage;

import common.ResourceProvider;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatMessageRowBindingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The self user is the default sender of text() and the sender of every quoted parent, so its
     * team name is what quoted rows show.
     */
    private final IChatUser self = new IChatUser() {
        @Override
        public String getUserId() {
            return "u1";
        }

        @Override
        public String getTeamName() {
            return "Lions";
        }
    };

    @Test
    public void selfTextRowShowsTheMessageAndFollowsItsViewModel() {
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_chat_message_self, null, false);
        // The layout must resolve to the generated implementation class, which guarantees that the
        // cast to ChatMessageSelfBinding below succeeds.
        assertTrue(inflated instanceof ChatMessageSelfBindingImpl);
        ChatMessageSelfBinding binding = (ChatMessageSelfBinding) inflated;
        ChatMessageVM vm = new ChatMessageVM(text(7, "hello there"), new ResourceProvider(context));

        binding.setChatMessageVM(vm);
        binding.executePendingBindings();
        assertEquals("hello there", binding.message.getText().toString());
        // The expected time is taken from the message itself, so no timestamp format is assumed
        // here.
        assertEquals(vm.getIMessage().getReadableTimestamp(), binding.time.getText().toString());
        // The binding stores the view model as a tag on the root under the view model's own tag
        // id. assertSame requires that exact instance, not an equal one.
        assertSame(vm, binding.getRoot().getTag(vm.getTagID()));
        // A message without a link preview keeps the preview's subtitle hidden.
        assertEquals(View.GONE, binding.urlPreview.subtitle.getVisibility());

        // the message is replaced in the bound view model (an edit): the row shows the new text
        vm.setIMessage(text(7, "hello again"));
        // The replaced message in the already bound view model is picked up by the next
        // executePendingBindings, with no new setChatMessageVM call.
        binding.executePendingBindings();
        assertEquals("hello again", binding.message.getText().toString());

        // another message with a loaded link preview is bound: the preview shows its title
        TextMessage withLink = text(8, "see https://example.com");
        withLink.setLinkPreview(new UrlPreview("https://example.com", "Example", null, null, "example.com"));
        // A fresh view model is set on the same binding, and every field is recomputed from it,
        // including the preview that the first message lacked.
        binding.setChatMessageVM(new ChatMessageVM(withLink, new ResourceProvider(context)));
        binding.executePendingBindings();
        assertEquals("see https://example.com", binding.message.getText().toString());
        assertEquals(View.VISIBLE, binding.urlPreview.subtitle.getVisibility());
        assertEquals("Example", binding.urlPreview.titleView.getText().toString());
    }

    @Test
    public void otherUsersRowsShowTheSenderAndTheQuotedParentAndOpenTheSendersProfile() {
        List<String> calls = new ArrayList<>();
        // Every handler call is recorded as its method name followed by its arguments, for example
        // onUserProfileRequested[u2, Tigers]. Each call returns null, which suits void handler
        // methods.
        IMessageHandler handler = (IMessageHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IMessageHandler.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.toString(args));
                    return null;
                });
        // The reply is sent by the tigers user (u2), while its quoted parent comes from the self
        // user (Lions), so the two name fields can be told apart.
        ChatMessageVM vm = replyTo("first", text(9, "reply text", tigers));
        vm.setMessageHandler(handler);
        vm.setShowProfilePic(true);

        ChatOtherMessageBinding reply = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_chat_message_other_with_reply_message, null, false);
        reply.setMessageVM(vm);
        reply.executePendingBindings();
        assertEquals("reply text", reply.messageText.getText().toString());
        assertEquals("Tigers", reply.senderNameText.getText().toString());
        assertEquals("first", reply.replyParentBinding.messageText.getText().toString());
        assertEquals("Lions", reply.replyParentBinding.senderName.getText().toString());
        // The click must produce exactly one handler call carrying the sender's id and team name;
        // any extra handler call would also fail the list comparison.
        reply.profilePic.performClick();
        assertEquals(Arrays.asList("onUserProfileRequested[u2, Tigers]"), calls);

        // the plain row: the team name shows only while the view model asks for it
        core.ChatMessageOtherBindingImpl plain = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_chat_message_other, null, false);
        // The same view model, which already carries a handler and a parent, is bound to a second
        // layout, and both bindings observe it.
        plain.setMessageVM(vm);
        plain.executePendingBindings();
        assertEquals("reply text", plain.messageText.getText().toString());
        // Until setShowUserTeamName(true) is called below, the plain layout keeps the sender's
        // name hidden.
        assertEquals(View.GONE, plain.senderNameText.getVisibility());
        vm.setShowUserTeamName(true);
        plain.executePendingBindings();
        assertEquals(View.VISIBLE, plain.senderNameText.getVisibility());
    }

    @Test
    public void selfReplyRowShowsTheTextUnderTheQuotedParent() {
        // The self reply layout names its view model variable vm, so it is set through setVm.
        SelfMessageItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_chat_message_self_with_reply_message, null, false);
        row.setVm(replyTo("first", text(11, "answer")));
        row.executePendingBindings();
        assertEquals("answer", row.message.getText().toString());
        assertEquals("first", row.replyParentBinding.messageText.getText().toString());
    }

    private ChatMessageVM replyTo(String parentText, TextMessage message) {
        // The parent is marked as a supported reply message before its view model is built, and
        // the quote rows expect its text.
        ReplyMessage parent = new ReplyMessage(1, "", parentText, null, 5, 900, new ReplyMessageSender("u1", "Lions", null, null), null, null);
        parent.setSupportedReplyMessage(true);
        ChatMessageVM vm = new ChatMessageVM(message, new ResourceProvider(context));
        // ReplyToMessageVM receives the child view model as its last argument, so the parent and
        // child view models refer to each other.
        vm.setParentMessageVM(new ReplyToMessageVM(parent, false, new ResourceProvider(context), vm));
        return vm;
    }

    @Test
    public void otherUsersImageRowHidesTheCommentBubbleOfAnImageWithoutText() {
        // The SDK message supplies the image type and URL, and the app's file message adds the
        // tigers user as the sender.
        com.app.dream11.chat.models.FileMessage photo = new com.app.dream11.chat.models.FileMessage(
                new com.sendbird.android.message.FileMessage(10, "channel", 1000, "", "", null, "https://example.com/a.jpg", "a.jpg", "image/jpeg"),
                null, tigers, null);
        ChatMessageOtherBinding row = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_chat_message_other_with_image, null, false);
        row.setMessageVM(new ChatMessageVM(photo, new ResourceProvider(context)));
        row.executePendingBindings();
        assertEquals("Tigers", row.senderNameTextView.getText().toString());
        // An image message with no text leaves the comment bubble gone.
        assertEquals(View.GONE, row.messageView.getVisibility());
    }

    /**
     * Although it is declared after the tests, this field is initialised when the test instance is
     * constructed, before any test body runs.
     */
    private final IChatUser tigers = new IChatUser() {
        @Override
        public String getUserId() {
            return "u2";
        }

        @Override
        public String getTeamName() {
            return "Tigers";
        }
    };

    private TextMessage text(long id, String text) {
        return text(id, text, self);
    }

    private TextMessage text(long id, String text, IChatUser sender) {
        // All messages share the SDK message's other arguments, so only the id, text and sender
        // differ between them.
        return new TextMessage(new UserMessage(id, "channel", 1000, text, "", "", null), sender, null, null);
    }
}
