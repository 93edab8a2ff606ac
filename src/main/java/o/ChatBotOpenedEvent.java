/*
 * Carries the fields of one chat-bot-opened analytics event as wrapper objects. getProperties,
 * which it overrides from DifferentialInterpolator, flattens them into a key-value map. Only
 * source is required; the other six fields are optional and drop out of the map when null. equals,
 * hashCode and toString follow data-class rules over all seven fields, so two events built from
 * equal values can stand in for each other as keys or in sets.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ChatBotOpenedEvent implements DifferentialInterpolator {

    /**
     * Each field is a wrapper, and getProperties stores only its value(), never the wrapper
     * itself.
     */
    private final AnalyticsContestId contestId;
    private final MiniTabInfo miniTab;
    private final AnalyticsRoundId roundId;
    private final AnalyticsSource source;
    private final TransactionStatus status;
    private final TransactionType transType;
    private final TransactionId transactionId;

    public ChatBotOpenedEvent(AnalyticsContestId contestId, MiniTabInfo miniTab, AnalyticsRoundId roundId, AnalyticsSource source, TransactionStatus status, TransactionType transType, TransactionId transactionId) {
        // source is the only argument passed to this check. getProperties and hashCode read it
        // without a null test, so it must not be null. Every other field may be null.
        Intrinsics.checkNotNullParameter(source, "_source");
        this.contestId = contestId;
        this.miniTab = miniTab;
        this.roundId = roundId;
        this.source = source;
        this.status = status;
        this.transType = transType;
        this.transactionId = transactionId;
    }

    /**
     * Builds the "ChatBotOpened" event map. A null optional field is left out as a key rather than
     * stored with a null value, so "eventName" and "source" are always present.
     */
    @Override
    public Map<String, Object> getProperties() {
        // A fresh HashMap is made on each call, so callers may change it without touching the
        // event. Its key order is not fixed.
        final Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("eventName", "ChatBotOpened");
        // Each field is read into a local once, so the null test and the value() call see the same
        // reference.
        final AnalyticsContestId contestId = this.contestId;
        if (contestId != null) {
            hashMap.put("contestId", contestId.value());
        }
        final MiniTabInfo miniTab = this.miniTab;
        if (miniTab != null) {
            hashMap.put("miniTab", miniTab.value());
        }
        final AnalyticsRoundId roundId = this.roundId;
        if (roundId != null) {
            hashMap.put("roundId", roundId.value());
        }
        // No null test is needed, because the constructor ensures source is set.
        hashMap.put("source", this.source.value());
        final TransactionStatus status = this.status;
        if (status != null) {
            hashMap.put("status", status.value());
        }
        final TransactionType transType = this.transType;
        if (transType != null) {
            hashMap.put("transType", transType.value());
        }
        final TransactionId transactionId = this.transactionId;
        if (transactionId != null) {
            hashMap.put("transactionId", transactionId.value());
        }
        return hashMap;
    }

    /**
     * Compares all seven fields pairwise. Keep this in step with hashCode whenever a field is
     * added or removed.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another ChatBotOpenedEvent can match, and instanceof also makes null return false.
        if (!(obj instanceof ChatBotOpenedEvent)) {
            return false;
        }
        final ChatBotOpenedEvent other = (ChatBotOpenedEvent) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so two events
        // that both lack a contestId still match on that field.
        return Intrinsics.areEqual(this.contestId, other.contestId) && Intrinsics.areEqual(this.miniTab, other.miniTab) && Intrinsics.areEqual(this.roundId, other.roundId) && Intrinsics.areEqual(this.source, other.source) && Intrinsics.areEqual(this.status, other.status) && Intrinsics.areEqual(this.transType, other.transType) && Intrinsics.areEqual(this.transactionId, other.transactionId);
    }

    /**
     * A null field counts as 0, and fields fold in declaration order with factor 31. For example,
     * if only source is set and its hash is 5, the result is 5 * 31^3 = 148955. Large values wrap
     * as int.
     */
    @Override
    public int hashCode() {
        final AnalyticsContestId contestId = this.contestId;
        // This variable doubles as the transactionId hash and stays 0 when that field is null.
        int hashCode = 0;
        final int n = (contestId == null) ? 0 : contestId.hashCode();
        final MiniTabInfo miniTab = this.miniTab;
        final int n2 = (miniTab == null) ? 0 : miniTab.hashCode();
        final AnalyticsRoundId roundId = this.roundId;
        final int n3 = (roundId == null) ? 0 : roundId.hashCode();
        // source is hashed without a null guard, which relies on the constructor's check.
        final int hashCode2 = this.source.hashCode();
        final TransactionStatus status = this.status;
        final int n4 = (status == null) ? 0 : status.hashCode();
        final TransactionType transType = this.transType;
        final int n5 = (transType == null) ? 0 : transType.hashCode();
        final TransactionId transactionId = this.transactionId;
        if (transactionId != null) {
            hashCode = transactionId.hashCode();
        }
        // With a contestId hash of 1, a source hash of 2 and the rest null, the steps give 1, 31,
        // 961, 29793, 923583, 28631073 and finally 887563263.
        return ((((((n * 31 + n2) * 31 + n3) * 31 + hashCode2) * 31 + n4) * 31 + n5) * 31) + hashCode;
    }

    /**
     * The underscore names appear only in this text. The map keys carry no underscore.
     */
    @Override
    public String toString() {
        // Prints each wrapper through its own toString, and a null field as the text null.
        return "ChatBotOpened(_contestId=" + this.contestId + ", _miniTab=" + this.miniTab + ", _roundId=" + this.roundId + ", _source=" + this.source + ", _status=" + this.status + ", _transType=" + this.transType + ", _transactionId=" + this.transactionId + ')';
    }
}
