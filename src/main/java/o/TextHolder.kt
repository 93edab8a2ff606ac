/*
 * An empty class with no members and no constructor parameters.
 */
package o

class TextHolder
