package common

/** The adapter of a chat day's messages, of whatever item type; see common.ItemListAdapter. */
typealias ChatMessageListAdapter = ItemListAdapter<*>
