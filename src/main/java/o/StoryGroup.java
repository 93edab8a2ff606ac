/*
 * Immutable value object for a story group: identifiers, display URLs, ordering and state flags,
 * its stories, type, optional user and style, a name and a nudge flag. Equality, hashing and the
 * string form each use all fourteen fields, so two groups match only when every field matches.
 * name is read only by equals, hashCode and toString.
 */
package o;

import com.fentavio.storyly.StoryGroupType;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class StoryGroup {
    private final String uniqueId;
    private final String title;
    private final String iconUrl;
    /**
     * May be null, like coverUrl, momentsUser, style and name; the constructor checks only
     * uniqueId, title, iconUrl, stories and type.
     */
    private final Map<String, String> thematicIconUrls;
    private final String coverUrl;
    private final int index;
    private final boolean seen;
    /**
     * Stored as the reference passed in, so later changes to that list show through getStories and
     * also change equals and hashCode results.
     */
    private final List<Story> stories;
    private final boolean pinned;
    private final StoryGroupType type;
    private final MomentsUser momentsUser;
    private final StoryGroupStyle style;
    private final String name;
    private final boolean nudge;

    /**
     * Rejects a null uniqueId, title, iconUrl, stories or type with an exception naming the
     * parameter, before any field is assigned.
     */
    public StoryGroup(String uniqueId, String title, String iconUrl, Map<String, String> thematicIconUrls, String coverUrl, int index, boolean seen, List<Story> stories, boolean pinned, StoryGroupType type, MomentsUser momentsUser, StoryGroupStyle style, String name, boolean nudge) {
        Intrinsics.checkNotNullParameter(uniqueId, "uniqueId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(stories, "stories");
        Intrinsics.checkNotNullParameter(type, "type");
        this.uniqueId = uniqueId;
        this.title = title;
        this.iconUrl = iconUrl;
        this.thematicIconUrls = thematicIconUrls;
        this.coverUrl = coverUrl;
        this.index = index;
        this.seen = seen;
        this.stories = stories;
        this.pinned = pinned;
        this.type = type;
        this.momentsUser = momentsUser;
        this.style = style;
        this.name = name;
        this.nudge = nudge;
    }

    public final MomentsUser getMomentsUser() {
        return this.momentsUser;
    }

    public final List<Story> getStories() {
        return this.stories;
    }

    public final Map<String, String> getThematicIconUrls() {
        return this.thematicIconUrls;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getIndex() {
        return this.index;
    }

    public final boolean getNudge() {
        return this.nudge;
    }

    public final boolean isSeen() {
        return this.seen;
    }

    public final boolean isPinned() {
        return this.pinned;
    }

    public final StoryGroupStyle getStyle() {
        return this.style;
    }

    public final StoryGroupType getType() {
        return this.type;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance short-circuits to true; otherwise fields are compared in declaration
        // order and the first mismatch returns false.
        if (this != obj) {
            if (!(obj instanceof StoryGroup)) {
                return false;
            }
            StoryGroup storyGroup = (StoryGroup) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, which
            // covers the nullable fields.
            if (!Intrinsics.areEqual(this.uniqueId, storyGroup.uniqueId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, storyGroup.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.iconUrl, storyGroup.iconUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.thematicIconUrls, storyGroup.thematicIconUrls)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.coverUrl, storyGroup.coverUrl)) {
                return false;
            }
            if (this.index != storyGroup.index) {
                return false;
            }
            if (this.seen != storyGroup.seen) {
                return false;
            }
            if (!Intrinsics.areEqual(this.stories, storyGroup.stories)) {
                return false;
            }
            if (this.pinned != storyGroup.pinned) {
                return false;
            }
            // type is compared by reference rather than with equals.
            if (this.type != storyGroup.type) {
                return false;
            }
            if (!Intrinsics.areEqual(this.momentsUser, storyGroup.momentsUser)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.style, storyGroup.style)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, storyGroup.name) || this.nudge != storyGroup.nudge) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field in declaration order as result * 31 + fieldHash, letting int overflow
        // wrap; null fields contribute 0 and true/false contribute 1/0. Example: if uniqueId
        // hashed to 1 and title to 2, the value after two steps is 1 * 31 + 2 = 33.
        int result = this.uniqueId.hashCode();
        result = (result * 31) + this.title.hashCode();
        result = (result * 31) + this.iconUrl.hashCode();
        Map<String, String> urls = this.thematicIconUrls;
        result = (result * 31) + (urls == null ? 0 : urls.hashCode());
        String str = this.coverUrl;
        result = (result * 31) + (str == null ? 0 : str.hashCode());
        // index is added as its raw int value, so groups that differ only in index get hashes that
        // differ by exactly that amount in this step before later multiplications.
        result = (result * 31) + this.index;
        result = (result * 31) + (this.seen ? 1 : 0);
        result = (result * 31) + this.stories.hashCode();
        result = (result * 31) + (this.pinned ? 1 : 0);
        result = (result * 31) + this.type.hashCode();
        MomentsUser user = this.momentsUser;
        result = (result * 31) + (user == null ? 0 : user.hashCode());
        StoryGroupStyle groupStyle = this.style;
        result = (result * 31) + (groupStyle == null ? 0 : groupStyle.hashCode());
        String str2 = this.name;
        result = (result * 31) + (str2 == null ? 0 : str2.hashCode());
        return (result * 31) + (this.nudge ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Lists all fields, name included, in declaration order; nullable fields print as "null",
        // and stories prints through the list's own toString.
        return "StoryGroup(uniqueId=" + this.uniqueId + ", title=" + this.title + ", iconUrl=" + this.iconUrl + ", thematicIconUrls=" + this.thematicIconUrls + ", coverUrl=" + this.coverUrl + ", index=" + this.index + ", seen=" + this.seen + ", stories=" + this.stories + ", pinned=" + this.pinned + ", type=" + this.type + ", momentsUser=" + this.momentsUser + ", style=" + this.style + ", name=" + this.name + ", nudge=" + this.nudge + ')';
    }
}
