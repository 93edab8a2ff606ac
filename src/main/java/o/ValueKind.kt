package o

/**
 * A kind of value whose values are of type [T]; [AnyValueKind] is the one for any value.
 */
interface ValueKind<T>
