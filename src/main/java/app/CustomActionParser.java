/*
 * A stateless singleton that reads two numbers from a JSON stream and returns them as a ScalePair,
 * each divided by 100 and multiplied by the caller's scale.
 */
package app;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class CustomActionParser implements JsonValueParser {
    public static final CustomActionParser INSTANCE = new CustomActionParser();

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        return parseScalePair(reader, scale);
    }

    private CustomActionParser() {}

    // Reads two percentages, optionally wrapped in an array, and scales them
    public ScalePair parseScalePair(JsonReader reader, float scale) throws IOException {
        boolean isArray;
        // Only when the next token is BEGIN_ARRAY does it call $values before the reads and
        // valueOf after them, so a bare pair and a wrapped pair both parse.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            isArray = true;
        } else {
            isArray = false;
        }
        if (isArray)
            reader.$values();
        float f1 = (float)reader.HaptikSDK$a();
        float f2 = (float)reader.HaptikSDK$a();
        while (reader.ah$a())
            reader.HaptikSDK$c();
        if (isArray)
            reader.valueOf();
        // For inputs 50 and 20 with scale 2, the pair is 1.0 and 0.4.
        return new ScalePair(f1 / 100.0F * scale, f2 / 100.0F * scale);
    }
}
