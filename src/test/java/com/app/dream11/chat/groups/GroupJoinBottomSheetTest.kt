package com.app.dream11.chat.groups

import android.os.Looper
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.dream11.BaseActivity
import common.ChatInjector
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.TestSocialFeature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class GroupJoinBottomSheetTest {

    @After
    fun resetRx() = RxJavaPlugins.reset()

    private fun member(name: String) = object : IGroupUser {
        override val teamName = name
        override fun setAdmin(isAdmin: Boolean) {}
        override fun isAdmin() = false
        override fun isMemberInvited() = false
        override fun getHasMemberJoined() = true
    }

    @Test
    fun joiningFromThePreviewOpensTheGroupChat() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        var joined = 0
        val channel = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IChatChannel::class.java)) { _, method, _ ->
            when (method.name) {
                "getChannelUrl" -> "g1"
                "getMemberCount" -> 5
                "getMembers" -> listOf(member("Asha"), member("Ravi"), member("Meera"))
                "hasUserJoinedThisGroup" -> false
                "joinChannel" -> Observable.just(true).also { joined++ }
                else -> null
            }
        } as IChatChannel
        val chatFeature = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IChatFeature::class.java)) { _, method, _ ->
            if (method.name == "getGroupById") Observable.just(channel) else null
        } as IChatFeature
        ChatInjector.init(chatFeature, TestSocialFeature())
        val opened = mutableListOf<GroupChatFlowState>()
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val sheet = GroupJoinBottomSheet(activity, GroupInviteFlowState("g1"), object : IGroupJoinListener {
            override fun onGroupJoin(flowState: GroupChatFlowState) { opened.add(flowState) }
        })
        sheet.show()
        shadowOf(Looper.getMainLooper()).idle()
        // three member pills and the "+2" pill for the members not listed
        assertEquals(4, sheet.viewBinding!!.memberList.adapter!!.itemCount)

        sheet.viewBinding!!.groupJoinButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, joined)
        assertEquals("g1", opened.single().chatUrl)
        assertFalse(sheet.isShowing)
    }
}
