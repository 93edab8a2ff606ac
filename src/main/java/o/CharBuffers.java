/*
 * Gives each thread its own reusable 1024-char scratch array, created on that thread's first
 * getBuffer call and returned on every later one.
 */
package o;

final class CharBuffers {
    private static final ThreadLocal<char[]> BUFFER = new ThreadLocal<char[]>() {
        @Override
        protected final char[] initialValue() {
            return createBuffer();
        }

        private static char[] createBuffer() {
            return new char[1024];
        }
    };

    CharBuffers() {
    }

    static char[] getBuffer() {
        return BUFFER.get();
    }
}
