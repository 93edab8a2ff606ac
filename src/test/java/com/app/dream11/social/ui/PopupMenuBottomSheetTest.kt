/*
 * Checks that the popup menu bottom sheet turns the items it is given into rows of its
 * RecyclerView. The sheet is styled and given three strings with an ItemBinding before show. The
 * looper is drained so its view exists when the adapter's count is read.
 */
package com.app.dream11.social.ui

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11Pro.R
import me.tatarka.bindingcollectionadapter2.ItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PopupMenuBottomSheetTest {

    @Test
    fun sheetListsTheMessageActionsItWasGiven() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = PopupMenuBottomSheet<String>().apply {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.ModelFragmentTheme)
            // the rows need no variable here; the chat window binds its menu items to its own row layout
            setItems(listOf("Copy", "Reply", "Report"),
                ItemBinding.of<String>(ItemBinding.VAR_NONE, R.layout.adapter_chat_reaction_user_item))
        }
        sheet.show(activity.supportFragmentManager, "message_actions_dialog")
        shadowOf(Looper.getMainLooper()).idle()

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // One row per item: three items in, three in the adapter.
        assertEquals(3, list.adapter!!.itemCount)
    }
}
