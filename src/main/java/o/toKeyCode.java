/*
 * Reads an onSeekTo for the given controller from a Lottie JsonReader through
 * setExtraBinder.InstrumentAction.
 */
package o;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class toKeyCode {
    static onSeekTo parse(JsonReader jsonReader, MediaControllerCompat$MediaControllerImplBase controller) throws IOException {
        // Only peeks at the next token to set the flag, true when it begins an object, so the
        // reader is not advanced before the parse call.
        return new onSeekTo(controller, setExtraBinder.InstrumentAction(jsonReader, controller, setActiveQueueItemId.values(), getCurrentPosition.$values, jsonReader.peek() == JsonReader.Token.BEGIN_OBJECT, false));
    }
}
