/*
 * Wraps another ByteDigest and forwards reset, update, finish, name and output length to it. It
 * also carries a reorder config, a transition set, a byte array and key arrays that package code
 * reads back. detachBytes finishes the wrapped digest and nulls the reference. It must therefore
 * be the last call, because every forwarding method dereferences the delegate.
 */
package o;

public class KeyedDigest implements ByteDigest {
    private final ReorderConfig reorderConfig;
    private final TransitionSet transitions;
    /**
     * Volatile, so the null written by detachBytes is visible to other threads that read the
     * delegate.
     */
    private volatile ByteDigest delegate;
    private final byte[] bytes;
    private final byte[][] keys;

    public KeyedDigest(ReorderConfig reorderConfig,
                       TransitionSet transitions, ByteDigest delegate, byte[] bytes,
                       byte[][] keys) {
        this.reorderConfig = reorderConfig;
        this.transitions = transitions;
        this.delegate = delegate;
        this.bytes = bytes;
        this.keys = keys;
    }

    @Override
    public void reset() {
        delegate.reset();
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        delegate.update(input, offset, length);
    }

    TransitionSet getTransitions() {
        return transitions;
    }

    @Override
    public String getName() {
        return delegate.getName();
    }

    @Override
    public void update(byte value) {
        delegate.update(value);
    }

    byte[][] getKeys() {
        return keys;
    }

    // Finishes the delegate into a new 34-byte buffer and releases it.
    byte[] detachBytes() {
        byte[] output = new byte[34];
        // Writes from offset 0. The returned count is not used, so the caller always gets the full
        // 34-byte array.
        delegate.finish(output, 0);
        delegate = null;
        return output;
    }

    ReorderConfig getReorderConfig() {
        return reorderConfig;
    }

    @Override
    public int getOutputLength() {
        return delegate.getOutputLength();
    }

    @Override
    public int finish(byte[] output, int offset) {
        return delegate.finish(output, offset);
    }

    byte[] getBytes() {
        return bytes;
    }
}
