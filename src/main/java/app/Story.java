/*
 * Holds a story entry in final fields: identifying strings, a position index, a seen flag, a time
 * value and its media. The id, title and media are checked non-null at construction, while the
 * name may be null. Equality and hashing cover all seven fields, so two entries differing only in
 * seen or currentTime are distinct.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.StoryMedia;

public final class Story {
    private final int index;
    private final boolean seen;
    private final long currentTime;
    private final String title;
    private final String uniqueId;
    private final String name;
    private final StoryMedia media;

    /**
     * The id, title and media are checked up front because hashCode dereferences all three without
     * null checks, while name is guarded everywhere it is read.
     */
    public Story(String uniqueId, String title, String name, int index, boolean seen, long currentTime, StoryMedia media) {
        Intrinsics.checkNotNullParameter(uniqueId, "uniqueId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(media, "media");
        this.uniqueId = uniqueId;
        this.title = title;
        this.name = name;
        this.index = index;
        this.seen = seen;
        this.currentTime = currentTime;
        this.media = media;
    }

    public final StoryMedia getMedia() {
        return this.media;
    }

    public final int getIndex() {
        return this.index;
    }

    public final long getCurrentTime() {
        return this.currentTime;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    /**
     * May return null, as the constructor does not check name.
     */
    public final String getName() {
        return this.name;
    }

    public final boolean isSeen() {
        return this.seen;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Story)) {
            return false;
        }
        Story other = (Story) obj;
        if (!Intrinsics.areEqual((Object) this.uniqueId, (Object) other.uniqueId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.title, (Object) other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.name, (Object) other.name)) {
            return false;
        }
        // Primitives are compared directly, while the strings and media use areEqual, which also
        // treats two null names as equal.
        if (this.index != other.index) {
            return false;
        }
        if (this.seen != other.seen) {
            return false;
        }
        if (this.currentTime != other.currentTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.media, other.media)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((this.uniqueId.hashCode() * 31) + this.title.hashCode()) * 31;
        String str = this.name;
        int hashCode2 = ((str == null ? 0 : str.hashCode()) + hashCode) * 31;
        int i = this.index;
        boolean z = this.seen;
        if (z) {
            z = true;
        }
        // The seen flag adds 1 when true and 0 when false, and Long.hashCode folds the time as
        // (int)(t ^ (t >>> 32)), so currentTime 5 contributes 5; fields fold in constructor order
        // with multiplier 31, a null name counting as 0.
        return ((((((hashCode2 + i) * 31) + (z ? 1 : 0)) * 31) + Long.hashCode(this.currentTime)) * 31) + this.media.hashCode();
    }

    @Override
    public String toString() {
        return "Story(uniqueId=" + this.uniqueId + ", title=" + this.title + ", name=" + ((Object) this.name) + ", index=" + this.index + ", seen=" + this.seen + ", currentTime=" + this.currentTime + ", media=" + this.media + ')';
    }
}
