/*
 * Reads one JSON object into a ParsedItem by matching keys against a fixed name list: nm gives the
 * name, c and o two animated numbers, tr a transform and hd a boolean. Keys outside the list go to
 * reader.HaptikSDK$c(). Any field whose key never appears stays null, or false for the boolean.
 */
package o;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ItemParser {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

    static ParsedItem parse(JsonReader reader, AnimationComposition composition) throws IOException {
        String str = null;
        AnimatedNumber firstValue = null;
        AnimatedNumber secondValue = null;
        ItemTransform transform = null;
        boolean z = false;
        while (reader.ah$a()) {
            // The index is the key's position in NAMES, so reordering that list changes which
            // branch each key takes.
            int index = reader.InstrumentAction(NAMES);
            if (index == 0) {
                str = reader.HaptikSDK$b();
            } else if (index == 1) {
                firstValue = NumberValueParser.parse(reader, composition, false);
            } else if (index == 2) {
                secondValue = NumberValueParser.parse(reader, composition, false);
            } else if (index == 3) {
                transform = TransformParser.parse(reader, composition);
            } else if (index != 4) {
                reader.HaptikSDK$c();
            } else {
                z = reader.ah$b();
            }
        }
        return new ParsedItem(str, firstValue, secondValue, transform, z);
    }
}
