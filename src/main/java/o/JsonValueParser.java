/*
 * Reads colors and points from a streaming JSON reader, accepting several layouts for the same
 * value and skipping extra trailing elements. parsePoints walks an array of arrays and hands each
 * inner array to parsePoint, which picks a layout from the next token. parseObjectPoint relies on
 * parseFloat for fields that may be a bare number or an array. Every point coordinate is
 * multiplied by the caller's scale.
 */
package o;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class JsonValueParser {
    /**
     * Option index 0 matches "x" and index 1 matches "y", and parseObjectPoint depends on that
     * order.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("x", "y");

    static int parseColor(JsonReader jsonReader) throws IOException {
        jsonReader.beginArray();
        // Components are expected in the 0 to 1 range; for example, 0.5 becomes (int) 127.5 = 127.
        int red = (int) (jsonReader.nextDouble() * 255.0);
        int green = (int) (jsonReader.nextDouble() * 255.0);
        int blue = (int) (jsonReader.nextDouble() * 255.0);
        // A fourth element such as an alpha value is skipped, so the result is always fully
        // opaque.
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        jsonReader.endArray();

        return Color.argb(255, red, green, blue);
    }

    static List<PointF> parsePoints(JsonReader jsonReader, float scale) throws IOException {
        ArrayList arrayList = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            jsonReader.beginArray();
            // The inner array is already open, so parsePoint sees a NUMBER token and takes the
            // parseNumberPoint path.
            arrayList.add(parsePoint(jsonReader, scale));
            jsonReader.endArray();
        }
        jsonReader.endArray();
        return arrayList;
    }

    static PointF parsePoint(JsonReader jsonReader, float scale) throws IOException {
        switch (jsonReader.peek()) {
            case NUMBER:
                return parseNumberPoint(jsonReader, scale);
            case BEGIN_ARRAY:
                return parseArrayPoint(jsonReader, scale);
            case BEGIN_OBJECT:
                return parseObjectPoint(jsonReader, scale);
            default:
                StringBuilder sb = new StringBuilder();
                sb.append("Unknown point starts with ");
                sb.append(jsonReader.peek());
                throw new IllegalArgumentException(sb.toString());
        }
    }

    /**
     * Expects the caller to have opened the enclosing array already; it reads two numbers,
     * discards the rest and leaves the array for the caller to close.
     */
    private static PointF parseNumberPoint(JsonReader jsonReader, float scale) throws IOException {
        float x = (float) jsonReader.nextDouble();
        float y = (float) jsonReader.nextDouble();
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        return new PointF(x * scale, y * scale);
    }

    private static PointF parseArrayPoint(JsonReader jsonReader, float scale) throws IOException {
        jsonReader.beginArray();
        float x = (float) jsonReader.nextDouble();
        float y = (float) jsonReader.nextDouble();
        // Any elements after the first two are skipped before the array is closed.
        while (jsonReader.peek() != JsonReader.Token.END_ARRAY) {
            jsonReader.skipValue();
        }
        jsonReader.endArray();
        return new PointF(x * scale, y * scale);
    }

    private static PointF parseObjectPoint(JsonReader jsonReader, float scale) throws IOException {
        jsonReader.beginObject();
        float x = 0.0f;
        float y = 0.0f;
        while (jsonReader.hasNext()) {
            // Unmatched keys give a negative index and are skipped together with their values, and
            // a missing x or y stays 0. Example: {"x":[3,9],"y":2} with scale 2 gives (6, 4).
            int index = jsonReader.selectName(NAMES);
            if (index == 0) {
                x = parseFloat(jsonReader);
            } else if (index != 1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else {
                y = parseFloat(jsonReader);
            }
        }

        jsonReader.endObject();
        return new PointF(x * scale, y * scale);
    }

    static float parseFloat(JsonReader jsonReader) throws IOException {
        JsonReader.Token token = jsonReader.peek();
        switch (token) {
            case NUMBER:
                return (float) jsonReader.nextDouble();
            case BEGIN_ARRAY:
                jsonReader.beginArray();
                float value = (float) jsonReader.nextDouble();
                while (jsonReader.hasNext()) {
                    jsonReader.skipValue();
                }
                jsonReader.endArray();
                return value;
            default:
                StringBuilder sb = new StringBuilder();
                sb.append("Unknown value for token of type ");
                sb.append(token);
                throw new IllegalArgumentException(sb.toString());
        }
    }
}
