/*
 * Static helpers that forward position, limit, clear and flip to the java.nio.Buffer method of the
 * same name.
 */
package o;

import java.nio.Buffer;

final class BufferOps {

    static void position(Buffer buffer, int position) {
        buffer.position(position);
    }

    static void limit(Buffer buffer, int limit) {
        buffer.limit(limit);
    }

    static void clear(Buffer buffer) {
        buffer.clear();
    }

    static void flip(Buffer buffer) {
        buffer.flip();
    }
}
