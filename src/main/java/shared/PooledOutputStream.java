/*
 * Abstract output stream that subclasses back with a PooledByteBuffer and a byte count. Its close
 * drops IOException from the signature by handing any such exception to ExceptionUtils.propagate.
 */
package shared;

import com.facebook.common.memory.PooledByteBuffer;

import java.io.IOException;
import java.io.OutputStream;

public abstract class PooledOutputStream extends OutputStream {
    public abstract PooledByteBuffer toByteBuffer();

    public abstract int size();

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            ExceptionUtils.propagate(e);
        }
    }
}
