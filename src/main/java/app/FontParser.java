/*
 * Reads one glyph object from JSON into a FontGlyph. Keys are matched through FONT_NAMES by
 * position, and scalar keys fill local variables. The "data" object is searched for a "shapes"
 * array, whose entries ShapeContentParser turns into ShapeGroupModel items. A key that never
 * appears keeps its default: character 0, width 0.0, null style and family, and an empty list.
 */
package app;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class FontParser {
    /**
     * selectName returns the matched name's position here: 0 "ch", 1 "size", 2 "w", 3 "style", 4
     * "fFamily", 5 "data". Reordering these strings changes which branch each key takes.
     */
    private static final JsonReader.Options FONT_NAMES = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");
    /**
     * The only key looked for inside "data"; any other key gives a nonzero index and takes the
     * same two calls as unknown top-level keys.
     */
    private static final JsonReader.Options SHAPES_NAME = JsonReader.Options.of("shapes");

    static FontGlyph parse(JsonReader reader, AnimationComposition composition) throws IOException {
        List<ShapeGroupModel> list = new ArrayList<>();
        reader.InstrumentAction();
        char character = 0;
        String style = null;
        String fontFamily = null;
        double width = 0.0d;
        while (reader.ah$a()) {
            int index = reader.selectName(FONT_NAMES);
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            if (index != 4) {
                                if (index != 5) {
                                    reader.HaptikSDK$e();
                                    reader.HaptikSDK$c();
                                } else {
                                    reader.InstrumentAction();
                                    while (reader.ah$a()) {
                                        if (reader.selectName(SHAPES_NAME) != 0) {
                                            reader.HaptikSDK$e();
                                            reader.HaptikSDK$c();
                                        } else {
                                            reader.$values();
                                            while (reader.ah$a()) {
                                                // Each element is cast to ShapeGroupModel, so any
                                                // other shape type returned here throws
                                                // ClassCastException.
                                                list.add((ShapeGroupModel) ShapeContentParser.parse(reader, composition));
                                            }
                                            reader.valueOf();
                                        }
                                    }
                                    reader.Instrument();
                                }
                            } else {
                                fontFamily = reader.HaptikSDK$b();
                            }
                        } else {
                            style = reader.HaptikSDK$b();
                        }
                    } else {
                        width = reader.HaptikSDK$a();
                    }
                } else {
                    // "size" is read but not kept
                    reader.HaptikSDK$a();
                }
            } else {
                // Only the first char is kept; an empty "ch" string makes charAt throw
                // StringIndexOutOfBoundsException.
                character = reader.HaptikSDK$b().charAt(0);
            }
        }
        reader.Instrument();
        return new FontGlyph(list, character, width, style, fontFamily);
    }
}
