/*
 * Generic interface whose only member is an empty nested Values class.
 */
package o

interface QueueItem<F> {

  class Values
}
