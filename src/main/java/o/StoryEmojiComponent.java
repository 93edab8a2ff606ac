/*
 * Describes one emoji component. The constructor passes the id and the Emoji type up to
 * StoryComponentBase, then keeps its own copy of the id, which the overriding getId returns and
 * the inherited values() therefore also returns. equals, hashCode and toString are written out by
 * hand over id, emojiCodes, selectedEmojiIndex and customPayload in that order, so a field added
 * later has to be added to all three to keep equal objects hashing alike.
 */
package o;

import com.fentavio.storyly.StoryComponentType;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Emoji story component. id and emojiCodes must be non-null; customPayload may be null.
 */
public final class StoryEmojiComponent extends StoryComponentBase {
    private final String customPayload;
    private final List<String> emojiCodes;
    /**
     * Shadows the superclass's id; both hold the same string, since both come from the
     * constructor's first argument.
     */
    private final String id;
    private final int selectedEmojiIndex;

    public final List<String> getEmojiCodes() {
        return this.emojiCodes;
    }

    public final String getCustomPayload() {
        return this.customPayload;
    }

    public final int getSelectedEmojiIndex() {
        return this.selectedEmojiIndex;
    }

    @Override // o.StoryComponentBase
    public String getId() {
        return this.id;
    }

    public StoryEmojiComponent(String str, List<String> list, int i, String str2) {
        // The id reaches the superclass before the null checks below run.
        super(str, StoryComponentType.Emoji);
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(list, "emojiCodes");
        this.id = str;
        // Stored by reference, so later changes to the caller's list change equals and hashCode
        // here.
        this.emojiCodes = list;
        // Stored as given; nothing here ties it to the size of emojiCodes.
        this.selectedEmojiIndex = i;
        this.customPayload = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoryEmojiComponent)) {
            return false;
        }
        StoryEmojiComponent other = (StoryEmojiComponent) obj;
        // Uses getId(), so equality follows whatever id the getter returns.
        if (!Intrinsics.areEqual((Object) getId(), (Object) other.getId())) {
            return false;
        }
        // List equality compares elements in order, so codes [a, b] and [b, a] make two components
        // unequal.
        if (!Intrinsics.areEqual(this.emojiCodes, other.emojiCodes)) {
            return false;
        }
        if (this.selectedEmojiIndex != other.selectedEmojiIndex) {
            return false;
        }
        // areEqual treats two null payloads as equal, and null against a string as unequal.
        if (!Intrinsics.areEqual((Object) this.customPayload, (Object) other.customPayload)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // getId never returns null here, because the constructor's check refuses a null id, so
        // this call needs no guard.
        int hashCode = getId().hashCode();
        int hashCode2 = this.emojiCodes.hashCode();
        int i = this.selectedEmojiIndex;
        String str = this.customPayload;
        // A null payload hashes as 0. For example, with all other hashes 0 and index 2, the result
        // is 2 × 31 = 62.
        return (((((hashCode * 31) + hashCode2) * 31) + i) * 31) + (str == null ? 0 : str.hashCode());
    }

    /**
     * Builds the text in field order; e.g. id e1, codes [x, y], index 1 and no payload print
     * StoryEmojiComponent(id=e1, emojiCodes=[x, y], selectedEmojiIndex=1, customPayload=null).
     */
    public final String toString() {
        String id = getId();
        List<String> list = this.emojiCodes;
        int i = this.selectedEmojiIndex;
        String str = this.customPayload;
        StringBuilder sb = new StringBuilder();
        sb.append("StoryEmojiComponent(id=");
        sb.append(id);
        sb.append(", emojiCodes=");
        sb.append(list);
        sb.append(", selectedEmojiIndex=");
        sb.append(i);
        sb.append(", customPayload=");
        sb.append(str);
        sb.append(')');
        return sb.toString();
    }
}
