/*
 * Subclass of getUninterruptibly that adds no members of its own.
 */
package o;

public class getFutureValue extends getUninterruptibly
{
}
