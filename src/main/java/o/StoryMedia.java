/*
 * Holds one story item's type, component list, action URLs and preview URL, with value-style
 * equals, hashCode and toString over all five fields. Only previewUrl can change after
 * construction. Because previewUrl takes part in equals and hashCode, setting it changes both.
 */
package o;

import com.fentavio.storyly.StoryType;
import common.StoryComponent;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StoryMedia {
    private final String actionUrl;
    private final List<String> actionUrlList;
    private final List<StoryComponent> storyComponents;
    private String previewUrl;
    private final StoryType type;

    public StoryMedia(StoryType storyType, List<? extends StoryComponent> storyComponents, List<String> actionUrlList, String actionUrl, String previewUrl) {
        // The type must be non-null, as checked here and relied on by hashCode. The other four
        // arguments may be null, and both lists are stored as the same references the caller
        // passed.
        Intrinsics.checkNotNull((Object) storyType, "type");
        this.type = storyType;
        this.storyComponents = (List<StoryComponent>) storyComponents;
        this.actionUrlList = actionUrlList;
        this.actionUrl = actionUrl;
        this.previewUrl = previewUrl;
    }

    public final StoryType getType() {
        return this.type;
    }

    public final List<String> getActionUrlList() {
        return this.actionUrlList;
    }

    public final void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public final String getActionUrl() {
        return this.actionUrl;
    }

    public final List<StoryComponent> getStoryComponents() {
        return this.storyComponents;
    }

    public final String getPreviewUrl() {
        return this.previewUrl;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoryMedia)) {
            return false;
        }
        StoryMedia storyMedia = (StoryMedia) obj;
        // type is compared by identity and the other fields with null-aware equality, so two null
        // lists count as equal.
        if (this.type != storyMedia.type || !Intrinsics.areEqual(this.storyComponents, storyMedia.storyComponents) || !Intrinsics.areEqual(this.actionUrlList, storyMedia.actionUrlList) || !Intrinsics.areEqual((Object) this.actionUrl, (Object) storyMedia.actionUrl) || !Intrinsics.areEqual((Object) this.previewUrl, (Object) storyMedia.previewUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and a null field adds 0. For
        // example, with only type set the result is type.hashCode() * 31^4, that is
        // type.hashCode() * 923521, wrapping on int overflow.
        int hashCode = this.type.hashCode() * 31;
        List<StoryComponent> components = this.storyComponents;
        int i = 0;
        int hashCode2 = (hashCode + (components == null ? 0 : components.hashCode())) * 31;
        List<String> urls = this.actionUrlList;
        int hashCode3 = (hashCode2 + (urls == null ? 0 : urls.hashCode())) * 31;
        String url = this.actionUrl;
        int hashCode4 = (hashCode3 + (url == null ? 0 : url.hashCode())) * 31;
        String preview = this.previewUrl;
        if (preview != null) {
            i = preview.hashCode();
        }
        return hashCode4 + i;
    }

    public String toString() {
        return "StoryMedia(type=" + this.type + ", storyComponentList=" + this.storyComponents + ", actionUrlList=" + this.actionUrlList + ", actionUrl=" + this.actionUrl + ", previewUrl=" + this.previewUrl + ')';
    }
}
