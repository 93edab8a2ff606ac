/*
 * Abstract collection base for entries, adding nothing to BaseCollection itself.
 */
package app;

abstract class AbstractEntryList<E> extends BaseCollection<E> {}
