/*
 * Drives the image editor under Robolectric: a picked image path and a message go in through a
 * CropShareImageFlowState, the editor fragment shows the message, and pressing send finishes the
 * activity with a FlowStateResult. The chat feature is a dynamic proxy, so the result's image path
 * can only come from its compressImage answer. That proves the editor returns the compressed file,
 * not the picked one.
 */
package com.app.dream11.chat

import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import com.app.dream11.chat.chatflowstates.CropShareImageFlowState
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowStateResult
import common.ChatInjector
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.EditChatImageBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class EditImageActivityTest {

    /**
     * RxJavaPlugins handlers are process-wide, so the trampoline io scheduler set in the test is
     * cleared here to keep it out of later tests in the same runner.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun pickedImageIsShownInTheEditorAndSentBackCompressedWithTheMessage() {
        // Work the editor puts on Schedulers.io() then runs synchronously on the subscribing
        // thread, so one main-looper idle finishes the compression.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val compressed = File("/tmp/chat_image_compressed.jpg")
        // the chat feature: no connection events; compression answers with the compressed file
        val chatFeature = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IChatFeature::class.java)) { _, m, _ ->
            when (m.name) {
                "subscribeNetworkConnectionEventHandler" -> Observable.never<Any>()
                "compressImage" -> Observable.just(compressed)
                else -> null
            }
        } as IChatFeature
        // Any other method called on the proxy returns null.
        ChatInjector.init(chatFeature)

        val flowState = CropShareImageFlowState().apply {
            putExtra("image_path", "/sdcard/DCIM/picked.jpg")
            putExtra("message", "look at this")
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), EditImageActivity::class.java)
            .putExtra(BaseActivity.FLOW_STATE, flowState)
        // setup() takes the activity through create, start, resume and visible with the flow state
        // in its intent; the following idle flushes fragment transactions and posted work.
        val activity = Robolectric.buildActivity(EditImageActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // single throws unless exactly one EditChatImageFragment is attached.
        val fragment = activity.supportFragmentManager.fragments.single { it is EditChatImageFragment }
        val binding = DataBindingUtil.getBinding<EditChatImageBinding>(fragment.requireView())!!
        // The message extra must already fill the editor's text field before anything is sent.
        assertEquals("look at this", binding.messageEditText.text.toString())

        // The idle after the click runs the send path, including the compressImage call, on the
        // main looper.
        binding.sendButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Example: the picked "/sdcard/DCIM/picked.jpg" must come back as
        // "/tmp/chat_image_compressed.jpg", while "look at this" passes through unchanged.
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
            .getSerializableExtra(BaseActivity.FLOW_STATE_RESULT) as FlowStateResult
        assertTrue(result.success)
        assertEquals(compressed.absolutePath, result.getExtra("image_path"))
        assertEquals("look at this", result.getExtra("message"))
    }
}
