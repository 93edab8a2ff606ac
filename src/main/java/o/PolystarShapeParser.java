/*
 * Builds a polystar shape from one JSON object, keeping one field per recognised key and skipping
 * any other key. Each key is matched through a fixed name table, and the match's position picks
 * the switch case. Keys that never appear leave their field null, or false for the hidden flag.
 * The direction starts from the passed default and is replaced only if a "d" key is read.
 */
package o;

import android.graphics.PointF;

import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class PolystarShapeParser {
    /**
     * The position of each name in this table is the case number in parse, so reordering it
     * changes which field each key fills.
     */
    private static final JsonReader.Options NAMES;

    static {
        NAMES = JsonReader.Options.of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd", "d");
    }

    /**
     * The reader must be positioned inside the shape object, and the loop stops at the end of that
     * object. For example, {"nm":"star","d":3} gives the name "star", reverse direction true, and
     * null for every animated value.
     */
    static PolystarShape parse(final JsonReader jsonReader, final AnimationComposition lottieComposition, int isReverseDirection) throws IOException {
        int reversedByDefault = 0;
        String s = null;
        PolystarShape.Type type = null;
        AnimatedFloatValue animatableFloatValue = null;
        AnimatedValue<PointF, PointF> animatableValue = null;
        AnimatedFloatValue animatableFloatValue2 = null;
        AnimatedFloatValue animatableFloatValue3 = null;
        AnimatedFloatValue animatableFloatValue4 = null;
        AnimatedFloatValue animatableFloatValue5 = null;
        AnimatedFloatValue animatableFloatValue6 = null;
        boolean hidden = false;
        // A direction value of 3 means reversed, also when passed in as the default
        if (isReverseDirection == 3) {
            reversedByDefault = 1;
        }
        // This turns the default into 0 or 1, so a default of 3 gives 1 and any other value gives
        // 0.
        isReverseDirection = (reversedByDefault != 0) ? 1 : 0;
        while (jsonReader.hasNext()) {
            final int selected = jsonReader.selectName(PolystarShapeParser.NAMES);
            switch (selected) {
                // Unknown keys are skipped together with their value so the reader stays aligned
                // with the next key.
                default: {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    continue;
                }
                case 0: {
                    s = jsonReader.nextString();
                    continue;
                }
                case 1: {
                    type = PolystarShape.Type.forValue(jsonReader.nextInt());
                    continue;
                }
                case 2: {
                    animatableFloatValue = AnimatedValueParser.parseFloat(jsonReader, lottieComposition, false);
                    continue;
                }
                case 3: {
                    animatableValue = PathValueParser.parse(jsonReader, lottieComposition);
                    continue;
                }
                case 4: {
                    animatableFloatValue2 = AnimatedValueParser.parseFloat(jsonReader, lottieComposition, false);
                    continue;
                }
                case 5: {
                    // "or" and "ir" are parsed with the two-argument overload, while the other
                    // float keys pass false.
                    animatableFloatValue3 = AnimatedValueParser.parseFloat(jsonReader, lottieComposition);
                    continue;
                }
                case 6: {
                    animatableFloatValue4 = AnimatedValueParser.parseFloat(jsonReader, lottieComposition, false);
                    continue;
                }
                case 7: {
                    animatableFloatValue5 = AnimatedValueParser.parseFloat(jsonReader, lottieComposition);
                    continue;
                }
                case 8: {
                    animatableFloatValue6 = AnimatedValueParser.parseFloat(jsonReader, lottieComposition, false);
                    continue;
                }
                case 9: {
                    hidden = jsonReader.nextBoolean();
                    continue;
                }
                case 10: {
                    // Only the value 3 gives reversed; any other value clears a reversed default.
                    isReverseDirection = ((jsonReader.nextInt() == 3) ? 1 : 0);
                    continue;
                }
            }
        }
        // The constructor takes the values in the order "ir", "or", "is", "os", which is not the
        // order they are read.
        return new PolystarShape(s, type, animatableFloatValue, animatableValue, animatableFloatValue2, animatableFloatValue5, animatableFloatValue3, animatableFloatValue6, animatableFloatValue4, hidden, isReverseDirection != 0);
    }
}
