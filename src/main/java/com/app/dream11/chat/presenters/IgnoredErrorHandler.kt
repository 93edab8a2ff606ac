/*
 * Error callback that discards any throwable passed to it.
 */
package com.app.dream11.chat.presenters

internal object IgnoredErrorHandler : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {}
}
