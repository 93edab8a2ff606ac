/*
 * Builds the analytics property map for a message request interaction from five wrapped values,
 * each read through getValue. Channel URL and selection are checked non-null in the constructor
 * and always written; rank, source and state filled may be null and are added only when present.
 * equals, hashCode and toString cover the same five fields.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.AnalyticsEvent;
import o.ChannelUrl;
import o.Selection;
import java.util.HashMap;
import java.util.Map;

public final class MessageRequestInteracted implements AnalyticsEvent {

    private final ChannelUrl channelUrl;
    private final StateFilled stateFilled;
    private final Rank rank;
    private final Selection selection;
    private final Source source;

    /**
     * Parameters arrive in a different order from the field declarations; the map keys, equality
     * checks and hash all follow the parameter order: channelUrl, rank, selection, source,
     * stateFilled.
     */
    public MessageRequestInteracted(ChannelUrl _channelUrl, Rank _rank, Selection _selection, Source _source, StateFilled _stateFilled) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_selection, "_selection");
        this.channelUrl = _channelUrl;
        this.rank = _rank;
        this.selection = _selection;
        this.source = _source;
        this.stateFilled = _stateFilled;
    }

    @Override // app.AnalyticsEvent
    public Map<String, Object> getProperties() {
        // A fresh map is built per call; a null optional leaves its key out, so consumers must
        // treat a missing rank, source or state_filled key as unset.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "MessageRequestInteracted");
        map.put("channelUrl", this.channelUrl.getValue());
        Rank rank = this.rank;
        if (rank != null) {
            map.put("rank", rank.getValue());
        }
        map.put("selection", this.selection.getValue());
        Source source = this.source;
        if (source != null) {
            map.put("source", source.getValue());
        }
        StateFilled stateFilled = this.stateFilled;
        if (stateFilled != null) {
            map.put("state_filled", stateFilled.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageRequestInteracted)) {
            return false;
        }
        MessageRequestInteracted other = (MessageRequestInteracted) obj;
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rank, other.rank)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selection, other.selection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stateFilled, other.stateFilled)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines fields with multiplier 31 and 0 for each null optional; with rank, source and
        // stateFilled all null the result is cu·31^4 + sel·31^2 in wrapping int arithmetic, where
        // cu and sel are the URL and selection hashes.
        int hashCode = ((this.channelUrl.hashCode() * 31) + (this.rank == null ? 0 : this.rank.hashCode())) * 31;
        return ((((hashCode + this.selection.hashCode()) * 31) + (this.source == null ? 0 : this.source.hashCode())) * 31) + (this.stateFilled != null ? this.stateFilled.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MessageRequestInteracted(_channelUrl=" + this.channelUrl + ", _rank=" + this.rank + ", _selection=" + this.selection + ", _source=" + this.source + ", _state_filled=" + this.stateFilled + ')';
    }
}
