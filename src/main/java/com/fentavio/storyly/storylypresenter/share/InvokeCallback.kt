/*
 * Adapts an optional callback to a plain function that does nothing when it is null.
 */
package com.fentavio.storyly.storylypresenter.share

internal class InvokeCallback(
    private val callback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
