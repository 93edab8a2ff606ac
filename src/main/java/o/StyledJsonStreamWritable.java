/*
 * Extends JsonStreamWritable with a writer that takes a JsonFormatStyle and may throw IOException.
 */
package o;

import java.io.IOException;

public interface StyledJsonStreamWritable extends JsonStreamWritable {
    void writeJSONString(Appendable appendable, JsonFormatStyle style) throws IOException;
}
