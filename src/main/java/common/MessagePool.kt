/*
 * Type-keyed publish and subscribe: subscribe appends to the list for a NotifyType, and publish
 * calls that type's subscribers in that order.
 */
package common

import com.app.dream11.dream11.messagepool.NotifyType

/**
 * The app's message pool: a published message goes to the subscribers of its type, in the order
 * they subscribed (see DefaultMessagePool, which also invalidates features of a feature store that
 * is in no file, and stays listed).
 */
interface MessagePool<T : PoolMessage> {
    fun publish(message: T)

    fun subscribe(notifyType: NotifyType, subscriber: Subscriber<T>)

    fun interface Subscriber<T> {
        fun onMessage(message: T)
    }

    /** A pool kept in memory (the app makes one at its start). */
    class InMemory : MessagePool<PoolMessage> {
        private val subscribers = HashMap<NotifyType, MutableList<Subscriber<PoolMessage>>>()

        override fun publish(message: PoolMessage) {
            // The list is copied under the lock and called outside it, so a subscriber added
            // during delivery first hears the next message; a type with no subscribers drops the
            // message.
            synchronized(subscribers) { subscribers[message.notifyType]?.toList() }?.forEach { it.onMessage(message) }
        }

        override fun subscribe(notifyType: NotifyType, subscriber: Subscriber<PoolMessage>) {
            // The same subscriber added twice is called twice per message.
            synchronized(subscribers) { subscribers.getOrPut(notifyType) { ArrayList() }.add(subscriber) }
        }
    }
}

/** A message of the pool, of one type. */
interface PoolMessage {
    val notifyType: NotifyType
}
