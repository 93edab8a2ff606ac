/*
 * Inflates fragment_chat_list on its own, binds a ChatListVM whose handler is a recording proxy,
 * and drives the view model through an error load, a retry click, an empty load and a six-chat
 * load. After each step it checks which of the error state, list and floating button are visible.
 * At the end it checks the handler calls in the order they were recorded.
 */
package com.app.dream11.chat.chatlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import common.ResourceProvider;
import io.reactivex.Observable;
import o.ChatListBinding;
import o.OnItemsVisibleListener;

/** The chat inbox's screen (fragment_chat_list bound to ChatListVM) follows the list's load. */
@RunWith(RobolectricTestRunner.class)
public class ChatListBindingTest {
    @Test
    public void aFailedFirstLoadShowsTheErrorStateAndArrivingChatsShowTheList() {
        // The Material theme wrapper lets the layout's Material widgets inflate outside an
        // activity.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        ChatListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_chat_list, null, false);
        List<String> calls = new ArrayList<>();
        ChatListVM.ChatListHandler handler = (ChatListVM.ChatListHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ChatListVM.ChatListHandler.class}, (proxy, method, args) -> {
                    // Each call is recorded as its name joined to its first argument, so
                    // showHideEmptyState(false) becomes "showHideEmptyStatefalse" and a call
                    // without arguments keeps just its name.
                    calls.add(method.getName() + (args == null ? "" : args[0]));
                    return null;
                });
        ChatListVM vm = new ChatListVM(handler, new ResourceProvider(context), null, Observable::never,
                false, false, flowState -> { }, 0L, false);
        binding.setVariable(5, vm);
        // Bindings are applied synchronously here and after each change, because nothing else runs
        // the pending rebinds in this test.
        binding.executePendingBindings();

        vm.isLoading().set(false);
        vm.getHasError().set(true);
        // With hasError set, an empty update shows the error state and hides both the list and the
        // button.
        vm.onListUpdate(0);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.errorState.getRoot().getVisibility());
        assertEquals(View.GONE, binding.chatRecyclerView.getVisibility());
        assertEquals(View.GONE, binding.floatingActionButton.getVisibility());
        // performClick returns true only when a click listener is set, and this click reaches the
        // handler as onRetryClicked.
        assertTrue(binding.errorState.getRoot().performClick());

        vm.getHasError().set(false);
        vm.onListUpdate(0);
        // Two updates without error: zero chats records the empty state and suggestions, then six
        // chats clear both and fill the list.
        vm.onListUpdate(6);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.errorState.getRoot().getVisibility());
        assertEquals(View.VISIBLE, binding.chatRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, binding.floatingActionButton.getVisibility());
        assertTrue(vm.getPendingRequestCarousalVM().getChatListFilled().get());
        // an empty list after a load without error is the empty state; suggestions only for up to five chats
        assertEquals(List.of("showHideEmptyStatefalse", "showSuggestedPeopletrue", "onRetryClicked",
                "showHideEmptyStatetrue", "showSuggestedPeopletrue",
                "showHideEmptyStatefalse", "showSuggestedPeoplefalse"), calls);
    }
}
