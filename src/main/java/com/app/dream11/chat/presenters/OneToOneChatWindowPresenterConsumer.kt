/*
 * Adapts a Kotlin function into an RxJava Consumer that forwards each emitted value unchanged.
 */
package com.app.dream11.chat.presenters

import io.reactivex.functions.Consumer

internal class OneToOneChatWindowPresenterConsumer(private val function: (Any?) -> Unit) :
  Consumer<Any> {
  override fun accept(t: Any?) {
    function(t)
  }
}
