/*
 * Checks the reaction strip model ChatReactionsVM, which setList feeds with reaction keys, the
 * users under each key and the current user's id. The tests check the total count, its label, the
 * badge's visibility and which reaction is marked as the user's own. Each test builds a fresh VM
 * with a do-nothing callback attached to countText and countVisibility, so both observable fields
 * have a listener before setList runs.
 */
package com.app.dream11.chat.reaction

import androidx.databinding.Observable
import com.app.dream11Pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** C7: a message row's reaction strip, from the reactions its message carries. */
class ChatReactionsVMTest {
    /**
     * Does nothing; it only gives the observable fields a listener to hold.
     */
    private val bound = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {}
    }

    private fun vm() = ChatReactionsVM(null).apply {
        countText.addOnPropertyChangedCallback(bound)
        countVisibility.addOnPropertyChangedCallback(bound)
    }

    @Test
    fun countsUsersOverAllKeysAndMarksOwnReaction() {
        val vm = vm()
        // Three users on "a" and two on "b" give 5. User "4" is only under "b", so only the second
        // reaction is marked as the user's own.
        vm.setList(ChatReactionData(listOf(ChatReactionModel("a", listOf("1", "2", "3")), ChatReactionModel("b", listOf("4", "5"))), "4"))
        assertEquals(5, vm.count.get())
        assertEquals("5", vm.countText.get())
        assertEquals(true, vm.countVisibility.get())
        assertFalse(vm.reactions[0].isSelfReaction.get())
        assertTrue(vm.reactions[1].isSelfReaction.get())
        assertEquals(R.drawable.drawable_reaction_place_holder_circle, vm.reactions[0].reaction.get()!!.drawable)
    }

    @Test
    fun capsLabelAbove99AndHidesBadgeForOne() {
        val vm = vm()
        // 150 users is more than 99, so the label is expected to be capped at "99+".
        vm.setList(ChatReactionData(listOf(ChatReactionModel("a", (1..150).map { "$it" })), null))
        assertEquals("99+", vm.countText.get())
        // A single reaction with one user is expected to hide the badge.
        vm.setList(ChatReactionData(listOf(ChatReactionModel("a", listOf("1"))), null))
        assertEquals(false, vm.countVisibility.get())
    }
}
