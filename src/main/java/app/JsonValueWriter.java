/*
 * Serializes a T or a subtype as JSON into an Appendable, in a chosen style.
 */
package app;

import java.io.IOException;

public interface JsonValueWriter<T> {
  <E extends T> void writeJson(E value, Appendable out, JsonFormatStyle style) throws IOException;
}
