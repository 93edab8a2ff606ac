/*
 * Nested objects group the texts, and unsupported() builds its message by string template from the
 * two names it is given.
 */
package com.alralin.commons.constants

/** The payments SDK's fixed texts. */
object Constants {
    object ErrorMessages {
        /** The FE005 message of an operation that a wallet does not offer, such as "Unlink is not supported for AMAZONPAY". */
        fun unsupported(operation: String, walletName: String) = "$operation is not supported for $walletName"
    }
}
