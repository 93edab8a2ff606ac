package o

/** The chat's sectioned message list: the Kotlin files name MessageSections so too. */
typealias ChatSectionList<K, V> = MessageSections<K, V>
