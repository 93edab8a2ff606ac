/*
 * Maps each GPHSearchSuggestionType constant's ordinal to a case number from 1 to 6, the form a
 * switch over that enum can use. The array is sized by values().length, so any constant not
 * assigned here keeps the default 0.
 */
package o;

import com.giphy.sdk.ui.GPHSearchSuggestionType;

public final class SearchSuggestionTypeMappings {
    public static final int[] $SwitchMap$com$giphy$sdk$ui$GPHSearchSuggestionType = new int[GPHSearchSuggestionType.values().length];

    static {
        $SwitchMap$com$giphy$sdk$ui$GPHSearchSuggestionType[GPHSearchSuggestionType.Trending.ordinal()] = 1;
        $SwitchMap$com$giphy$sdk$ui$GPHSearchSuggestionType[GPHSearchSuggestionType.None.ordinal()] = 2;
        $SwitchMap$com$giphy$sdk$ui$GPHSearchSuggestionType[GPHSearchSuggestionType.Autocomplete.ordinal()] = 3;
        $SwitchMap$com$giphy$sdk$ui$GPHSearchSuggestionType[GPHSearchSuggestionType.Text.ordinal()] = 4;
        $SwitchMap$com$giphy$sdk$ui$GPHSearchSuggestionType[GPHSearchSuggestionType.Recents.ordinal()] = 5;
        $SwitchMap$com$giphy$sdk$ui$GPHSearchSuggestionType[GPHSearchSuggestionType.Channels.ordinal()] = 6;
    }
}
