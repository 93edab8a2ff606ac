/*
 * Narrows Pollable by redeclaring poll to return T.
 */
package o;

public interface PollableQueue<T>
extends Pollable<T> {
    @Override
    public T poll();
}
