/*
 * Exposes a reaction-key-to-drawable map; the function is named chatReactionMapOf on the JVM
 * because the property's getter already takes getChatReactionMap.
 */
package com.app.dream11.chat

/**
 * The local drawable of each reaction key. No file of the project names the keys or their
 * drawables, so the map is empty until that data comes; rows then show the placeholder drawable.
 */
val chatReactionMap: Map<String, Int> = emptyMap()

@JvmName("chatReactionMapOf")
fun getChatReactionMap(): Map<String, Int> = chatReactionMap
