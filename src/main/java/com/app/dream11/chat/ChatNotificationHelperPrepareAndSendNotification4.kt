/*
 * Error handler for the notification chain: logs the throwable through ExceptionLogger and
 * rethrows nothing.
 */
package com.app.dream11.chat

import common.ExceptionLogger

internal object ChatNotificationHelperPrepareAndSendNotification4 : Function1<Throwable, Unit> {
   override fun invoke(error: Throwable) {
      ExceptionLogger.logException(error)
   }
}
