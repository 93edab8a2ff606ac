/*
 * Holds one card number and recomputes the check on every call; the prefix test needs no instance.
 */
package com.alralin.nonui

/**
 * Checks a card number's digits (no separators) with the Luhn check that card numbers carry in
 * their last digit; tells American Express numbers (starting 34 or 37) apart.
 */
class CardValidator(private val cardNumber: String) {

    fun isValidCardNumber(): Boolean {
        // Empty input, or any non-digit character such as a space, gives false at once.
        if (cardNumber.isEmpty() || !cardNumber.all { it in '0'..'9' }) return false
        var sum = 0
        var double = false
        // Starting from the rightmost digit, every second digit is doubled, and 9 is taken off any
        // result above 9; e.g. "79": 9 + (14 − 9) = 14, which is not a multiple of 10, so the
        // result is false.
        for (index in cardNumber.length - 1 downTo 0) {
            var digit = cardNumber[index] - '0'
            if (double) {
                digit *= 2
                if (digit > 9) digit -= 9
            }
            sum += digit
            double = !double
        }
        return sum % 10 == 0
    }

    companion object {
        fun isAmexCard(cardNumber: String): Boolean =
            cardNumber.startsWith("34") || cardNumber.startsWith("37")
    }
}
