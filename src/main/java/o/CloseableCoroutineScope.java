package o;

import java.io.Closeable;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope that is cancelled when closed.
 */
public interface CloseableCoroutineScope extends CoroutineScope, Closeable {
}
