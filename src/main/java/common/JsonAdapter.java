/*
 * Converts values of type T to and from JSON, with subclasses supplying read and write over token
 * streams. The convenience methods wrap a Reader, Writer, String or JsonNode tree in the matching
 * stream reader or writer and delegate to those two methods. nullSafe wraps an adapter so that
 * JSON null and Java null map to each other in both directions.
 */
package common;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

public abstract class JsonAdapter<T> {
    public abstract T read(JsonStreamReader reader) throws IOException;

    public abstract void write(JsonStreamWriter writer, T t) throws IOException;

    public final void toJson(Writer writer, T t) throws IOException {
        write(new JsonStreamWriter(writer), t);
    }

    public final T fromJson(Reader reader) throws IOException {
        return read(new JsonStreamReader(reader));
    }

    public final T fromJson(String str) throws IOException {
        return fromJson(new StringReader(str));
    }

    public final String toJson(T t) {
        StringWriter stringWriter = new StringWriter();
        try {
            toJson(stringWriter, t);
            return stringWriter.toString();
        } catch (IOException e) {
            // Rethrown as an unchecked AssertionError so this String overload declares no
            // IOException.
            throw new AssertionError(e);
        }
    }

    public final JsonNode toJsonTree(T t) {
        try {
            JsonNodeWriter treeWriter = new JsonNodeWriter();
            write(treeWriter, t);
            return treeWriter.getResult();
        } catch (IOException e) {
            // Tree writing and reading wrap IOException in Gson's unchecked JsonIOException.
            throw new JsonIOException(e);
        }
    }

    public final T fromJsonTree(JsonNode node) {
        try {
            return read(new JsonNodeReader(node));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public final JsonAdapter<T> nullSafe() {
        return new JsonAdapter<T>() {
            @Override
            public void write(JsonStreamWriter writer, T t) throws IOException {
                if (t == null) {
                    writer.nullValue();
                } else {
                    JsonAdapter.this.write(writer, t);
                }
            }

            @Override
            public T read(JsonStreamReader reader) throws IOException {
                // A JSON null is consumed here with nextNull, so the wrapped adapter only ever
                // sees non-null tokens.
                if (reader.peek() != JsonToken.NULL) {
                    return JsonAdapter.this.read(reader);
                }
                reader.nextNull();
                return null;
            }
        };
    }
}
