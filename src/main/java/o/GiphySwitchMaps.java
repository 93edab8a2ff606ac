/*
 * Holds two lookup tables, filled once when the class is initialized, that turn the ordinal of a
 * Giphy RatingType or GPHRequestType constant into a case number from 1 upward, so switch
 * statements can branch on those enums.
 */
package o;

import com.giphy.sdk.core.models.enums.RatingType;
import com.giphy.sdk.ui.GPHRequestType;

/** Maps Giphy enum constants to switch case indexes. */
public final class GiphySwitchMaps {
    /**
     * Each table is sized by values().length, so every constant has a slot; a constant not
     * assigned below keeps the default 0.
     */
    public static final int[] $SwitchMap$com$giphy$sdk$core$models$enums$RatingType = new int[RatingType.values().length];
    public static final int[] $SwitchMap$com$giphy$sdk$ui$GPHRequestType;

    static {
        $SwitchMap$com$giphy$sdk$core$models$enums$RatingType[RatingType.r.ordinal()] = 1;
        $SwitchMap$com$giphy$sdk$core$models$enums$RatingType[RatingType.unrated.ordinal()] = 2;
        $SwitchMap$com$giphy$sdk$core$models$enums$RatingType[RatingType.nsfw.ordinal()] = 3;
        // The request-type table is created here rather than at its declaration, and must be
        // allocated before the index writes that follow.
        $SwitchMap$com$giphy$sdk$ui$GPHRequestType = new int[GPHRequestType.values().length];
        $SwitchMap$com$giphy$sdk$ui$GPHRequestType[GPHRequestType.trending.ordinal()] = 1;
        $SwitchMap$com$giphy$sdk$ui$GPHRequestType[GPHRequestType.search.ordinal()] = 2;
        $SwitchMap$com$giphy$sdk$ui$GPHRequestType[GPHRequestType.emoji.ordinal()] = 3;
        $SwitchMap$com$giphy$sdk$ui$GPHRequestType[GPHRequestType.recents.ordinal()] = 4;
        $SwitchMap$com$giphy$sdk$ui$GPHRequestType[GPHRequestType.animate.ordinal()] = 5;
    }
}
