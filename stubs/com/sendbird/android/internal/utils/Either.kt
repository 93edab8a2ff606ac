// Stand-in for the Sendbird Chat SDK's Either (com.sendbird.android.internal.utils), which no registry
// here serves: one of two values, such as a change-log token or else a timestamp.
package com.sendbird.android.internal.utils

sealed class Either<out L, out R> {
    data class Left<out L>(val value: L) : Either<L, Nothing>()

    data class Right<out R>(val value: R) : Either<Nothing, R>()
}
