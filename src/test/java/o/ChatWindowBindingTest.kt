/*
 * Binds a BaseChatWindowVM to the chat window layout and checks that the typing text, the unread
 * count and the error state reach the views after executePendingBindings. The view model's handler
 * is a proxy that records the name of each method called on it. Clicking the error state's first
 * child must therefore record exactly one retry call.
 */
package o

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11Pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ChatWindowBindingTest {
    @Test
    fun theWindowShowsTypingAndUnreadCountAndItsErrorStateAsksForARetry() {
        // Wrapping the application context in the app's theme gives the layout the theme
        // attributes it is inflated with.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Start)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.layout_chat_window, null, false) as ChatWindowBinding
        val calls = mutableListOf<String>()
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IChatWindowHandler::class.java)) { _, method, _ -> calls.add(method.name); null } as IChatWindowHandler
        val vm = BaseChatWindowVM(handler)
        binding.setViewModel(vm)
        binding.executePendingBindings()
        // With no typing text set yet, the typing indicator starts hidden.
        assertEquals(View.GONE, binding.typingIndicatorText.visibility)

        // Two plain properties and one observable field change together, and a single
        // executePendingBindings call applies all three.
        vm.typingIndicatorText = "Asha"
        vm.unreadCountString = "3"
        vm.shouldShowErrorState.set(true)
        binding.executePendingBindings()

        assertEquals("Asha", binding.typingIndicatorText.text.toString())
        assertEquals(View.VISIBLE, binding.typingIndicatorText.visibility)
        assertEquals("3", binding.unreadCountView.text.toString())
        assertEquals(View.VISIBLE, binding.errorStateContainer.visibility)
        // performClick returns true only when a click listener ran, so this also proves that the
        // retry view has a listener.
        assertTrue(binding.errorStateContainer.getChildAt(0).performClick())
        assertEquals(listOf("onRetryClick"), calls)
    }
}
