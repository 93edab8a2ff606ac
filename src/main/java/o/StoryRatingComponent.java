/*
 * A rating story component that holds an id, an emoji code, a rating and an optional custom
 * payload. The constructor registers the id with the superclass as a Rating component. equals,
 * hashCode and toString all use the same four fields, with the id read through values().
 */
package o;

import com.fentavio.storyly.StoryComponentType;
import kotlin.jvm.internal.Intrinsics;

public final class StoryRatingComponent extends StoryComponentBase {
    /**
     * A copy of the id kept in this class, and the value that values() returns.
     */
    private final String id;

    public final String getCustomPayload() {
        return customPayload;
    }

    public final String getEmojiCode() {
        return emojiCode;
    }

    public final int getRating() {
        return rating;
    }

    private final String emojiCode;
    private final int rating;
    /**
     * Custom payload, the only field that may be null.
     */
    private final String customPayload;

    public StoryRatingComponent(String id, String emojiCode, int rating, String customPayload) {
        super(id, StoryComponentType.Rating);
        // The id reaches the superclass before these checks run.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(emojiCode, "emojiCode");
        this.id = id;
        this.emojiCode = emojiCode;
        this.rating = rating;
        this.customPayload = customPayload;
    }

    @Override
    public String values() {
        return this.id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoryRatingComponent)) {
            return false;
        }

        StoryRatingComponent other2 = (StoryRatingComponent) other;
        if (!Intrinsics.areEqual(this.values(), other2.values())) {
            return false;
        }

        if (!Intrinsics.areEqual(this.emojiCode, other2.emojiCode)) {
            return false;
        }

        return this.rating == other2.rating && Intrinsics.areEqual(this.customPayload, other2.customPayload);
    }

    @Override
    public int hashCode() {
        // Combines the four fields with the multiplier 31, matching the fields equals compares. A
        // null payload counts as 0. The emoji code needs no null check because the constructor
        // rejects null.
        return ((((this.values().hashCode() * 31) + this.emojiCode.hashCode()) * 31) + this
            .rating) * 31 + (this.customPayload == null ? 0 : this.customPayload.hashCode());
    }

    @Override
    public String toString() {
        return "StoryRatingComponent(id=" + this.values() + ", emojiCode=" +  this.emojiCode + ", rating=" + this.rating + ", customPayload=" + this.customPayload + ')';
    }
}
