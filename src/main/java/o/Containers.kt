/*
 * Small helpers that wrap a value in a thread local and create insertion-ordered sets and maps.
 */
@file:JvmName("Containers")

package o

fun <T> threadLocal(value: T): () -> T {
    val threadLocal = ThreadLocal<T>()
    threadLocal.set(value)
    return { threadLocal.get() }
}

fun <T> newLinkedSet(): MutableSet<T> {
    return mutableSetOf()
}

fun <T, R> newLinkedMap(): MutableMap<T, R> {
    return mutableMapOf()
}
