/*
 * Declares only parameterless int accessors for buffer-style positions and sizes. It holds no
 * state, and each subclass defines what the values mean.
 */
package common;

public abstract class BufferState {
    public abstract int position();

    public abstract int mark();

    public abstract int offset();

    public abstract int length();

    public abstract int start();

    public abstract int end();

    public abstract int count();

    public abstract int remaining();

    public abstract int limit();

    public abstract int capacity();

    public abstract int size();

    public abstract int index();

    public abstract int stride();
}
