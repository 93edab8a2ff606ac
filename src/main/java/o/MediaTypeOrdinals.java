/*
 * Maps five MediaType constants to fixed case numbers 1 to 5, indexed by each constant's ordinal,
 * so that switch statements over MediaType can branch on a plain int.
 */
package o;

import com.giphy.sdk.core.models.enums.MediaType;

public final class MediaTypeOrdinals {
    // Case labels for switches over MediaType, indexed by ordinal.
    public static final int[] $SwitchMap$com$giphy$sdk$core$models$enums$MediaType = new int[MediaType.values().length];

    static {
        // The array is sized from MediaType.values(), so any constant not assigned here keeps the
        // default 0, which matches no case number.
        $SwitchMap$com$giphy$sdk$core$models$enums$MediaType[MediaType.gif.ordinal()] = 1;
        $SwitchMap$com$giphy$sdk$core$models$enums$MediaType[MediaType.sticker.ordinal()] = 2;
        $SwitchMap$com$giphy$sdk$core$models$enums$MediaType[MediaType.text.ordinal()] = 3;
        $SwitchMap$com$giphy$sdk$core$models$enums$MediaType[MediaType.emoji.ordinal()] = 4;
        $SwitchMap$com$giphy$sdk$core$models$enums$MediaType[MediaType.video.ordinal()] = 5;
    }
}
