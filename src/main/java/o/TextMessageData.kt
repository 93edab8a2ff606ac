package o

/**
 * What a chat text message carries in its data besides a reply (read from the data's JSON). No
 * file shows its fields, so it has none of its own.
 */
class TextMessageData
