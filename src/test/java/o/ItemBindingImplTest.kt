/*
 * Checks that the action-mode menu row shows its item's title and that a tap on the row container
 * passes the same ActionMenuItemView to the item's ItemClickListener.
 */
package o

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import org.robolectric.RuntimeEnvironment
import com.app.dream11.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemBindingImplTest {

    @Test
    fun aMenuRowShowsItsItemAndHandsATapToItsListener() {
        val tapped = mutableListOf<ActionMenuItemView>()
        val item = ActionMenuItemView(13, "Copy link", R.drawable.app_green_button_background, null, ItemClickListener { tapped.add(it) })
        val context = RuntimeEnvironment.getApplication()
        val row = DataBindingUtil.inflate<ItemBinding>(LayoutInflater.from(context), R.layout.item_action_mode_icon, null, false)

        // The item is bound through a raw numeric variable id instead of a BR constant.
        row.setVariable(49, item)
        row.executePendingBindings()
        row.container.performClick()

        assertEquals("Copy link", row.title.text.toString())
        // single() fails unless exactly one tap was delivered, and assertSame requires that it is
        // the bound item itself.
        assertSame(item, tapped.single())
    }
}
