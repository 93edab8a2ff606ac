/*
 * Adds no members of its own and only inherits the producer index operations.
 */
package o;

abstract class QueueBase<E> extends ProducerIndexedBase<E>
{
}
