/*
 * Zero-argument action that passes the held RollingTextLayer listener to type.update.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import shared.Type

class SpinnerRefreshAction(
    val type: Type,
    val listener: RollingTextLayer
) : () -> Unit {
    override fun invoke(): Unit = type.update(listener)
}
