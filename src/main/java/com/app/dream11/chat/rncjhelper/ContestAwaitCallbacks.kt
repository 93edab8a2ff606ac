package com.app.dream11.chat.rncjhelper

/**
 * Holds the uuid of an await callback, [awaitCallbackUuid].
 */
data class ContestAwaitCallbacks(
    val awaitCallbackUuid: String
)
