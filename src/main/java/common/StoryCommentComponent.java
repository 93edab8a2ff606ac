/*
 * Represents a comment component of a story: a value object holding a non-null id and text. It is
 * registered with its parent under the Comment type. Equality, hashing and the string form are all
 * based on the id and the text.
 */
package common;

import com.fentavio.storyly.StoryComponentType;
import kotlin.jvm.internal.Intrinsics;

public final class StoryCommentComponent extends StoryComponent {
    private final String id;
    private final String text;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoryCommentComponent)) {
            return false;
        }
        StoryCommentComponent component = (StoryCommentComponent) other;
        // Two components are equal only when both the id and the text match.
        if (!Intrinsics.areEqual(getId(), component.getId()) || !Intrinsics.areEqual(this.text, component.text)) {
            return false;
        }
        return true;
    }

    public final String getText() {
        return this.text;
    }

    public StoryCommentComponent(String id, String text) {
        super(id, StoryComponentType.Comment);
        // Passing a null id or text throws here, before the fields are set.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.text = text;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        // The hash combines both fields as id times 31 plus text, matching the fields that equals
        // compares.
        return (getId().hashCode() * 31) + this.text.hashCode();
    }

    @Override
    public String toString() {
        return "StoryCommentComponent(id=" + getId() + ", text=" + this.text + ')';
    }
}
