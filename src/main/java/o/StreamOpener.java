/*
 * Abstract source of an InputStream, where open may fail with an IOException.
 */
package o;

import java.io.IOException;
import java.io.InputStream;

public abstract class StreamOpener {
   public abstract InputStream open() throws IOException;
}
