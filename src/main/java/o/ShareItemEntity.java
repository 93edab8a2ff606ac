/*
 * Immutable value for one share option: an int icon, a non-null title and a non-null share type of
 * class c, with equality and hashing over all three fields.
 */
package o;

import com.fentavio.storyly.storylypresenter.share.c;
import kotlin.jvm.internal.Intrinsics;

public final class ShareItemEntity {
    public final int icon;
    public final c storyShareType;
    public final String title;

    public ShareItemEntity(int icon, String title, c storyShareType) {
        // Because both references are checked here, hashCode and toString can use them without
        // null guards.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(storyShareType, "storyShareType");
        this.icon = icon;
        this.title = title;
        this.storyShareType = storyShareType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareItemEntity)) {
            return false;
        }
        ShareItemEntity shareItemEntity = (ShareItemEntity) obj;
        if (this.icon != shareItemEntity.icon) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.title, (Object) shareItemEntity.title)) {
            return false;
        }
        // The share type is compared by reference, so it matches only the same instance.
        return this.storyShareType == shareItemEntity.storyShareType;
    }

    public int hashCode() {
        // With icon 2, title hash h and type hash t this gives (2 * 31 + h) * 31 + t.
        return (((this.icon * 31) + this.title.hashCode()) * 31) + this.storyShareType.hashCode();
    }

    public String toString() {
        return "ShareItemEntity(icon=" + this.icon + ", title=" + this.title + ", storyShareType=" + this.storyShareType + ')';
    }
}
