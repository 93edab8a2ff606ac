package com.app.dream11.chat.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM
import common.ChatInjector
import o.TestSocialFeature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ExitOrBlockUserBottomSheetTest {

    @Test
    fun exitAndBlockClosesTheSheetAndTellsTheListener() {
        val chatFeature = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IChatFeature::class.java)) { _, _, _ -> null } as IChatFeature
        ChatInjector.init(chatFeature, TestSocialFeature())
        val choices = mutableListOf<String>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = ExitOrBlockUserBottomSheet().apply {
            invitorName = "Rahul"
            actionListener = object : ExitOrBlockUserBottomSheet.ActionListener {
                override fun onCancelClicked() { choices.add("cancel") }
                override fun onExitClicked() { choices.add("exit") }
                override fun onExitAndBlockedClicked() { choices.add("exit and block") }
            }
        }
        sheet.show(activity.supportFragmentManager, "exit")
        shadowOf(Looper.getMainLooper()).idle()
        val vm = sheet.mPresenter.pageVM as ExitOrBlockUserVM
        // the invitor is not blocked, so the sheet offers to block them
        assertEquals("Rahul added you to this group. Exit the group, or exit and block Rahul?", vm.description)

        vm.exitAndBlockClicked()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("exit and block"), choices)
        assertFalse(sheet.isAdded)
    }
}
