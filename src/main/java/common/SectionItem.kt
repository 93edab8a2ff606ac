package common

/** One section of the chat window's message list (a day and its messages); see o.MessageSection. */
typealias SectionItem<K, V> = o.MessageSection<K, V>
