/*
 * Describes one image quiz component. Only id is null-checked; title, options, rightAnswerIndex
 * and customPayload may be null, and equals, hashCode and toString each handle that. The class
 * keeps its own id beside the superclass's copy. values() is overridden to return it, while getId
 * is inherited and returns the base field, which holds the same string. Apart from values(), only
 * selectedOptionIndex has a getter.
 */
package o;

import com.fentavio.storyly.StoryComponentType;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value object for an image quiz component, registered with the superclass as
 * StoryComponentType.ImageQuiz. equals, hashCode and toString all cover the same six fields.
 */
public final class StoryImageQuizComponent extends StoryComponentBase {
    private final String title;
    private final String id;
    private final List<String> options;
    /**
     * Boxed, so null can stand for no right answer; a given index such as 200 is compared by value
     * in equals, not by Integer identity.
     */
    private final Integer rightAnswerIndex;
    private final int selectedOptionIndex;
    private final String customPayload;

    public StoryImageQuizComponent(String id, String title, List<String> options, Integer rightAnswerIndex, int selectedOptionIndex, String customPayload) {
        // Java requires the super call first, so the id is stored in the base before the null
        // check below runs.
        super(id, StoryComponentType.ImageQuiz);
        Intrinsics.checkNotNullParameter((Object) id, "id");
        this.id = id;
        this.title = title;
        // Kept by reference, so a later change to the caller's list changes equals, hashCode and
        // toString here.
        this.options = options;
        this.rightAnswerIndex = rightAnswerIndex;
        // Not checked against the size of options; any int is kept as given.
        this.selectedOptionIndex = selectedOptionIndex;
        this.customPayload = customPayload;
    }

    public final int getSelectedOptionIndex() {
        return this.selectedOptionIndex;
    }

    @Override
    public final String values() {
        return this.id;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoryImageQuizComponent)) {
            return false;
        }
        StoryImageQuizComponent that = (StoryImageQuizComponent) other;
        // Fields are compared through Intrinsics.areEqual, except
        // selectedOptionIndex, a primitive compared with ==. A new field belongs here and in
        // hashCode together.
        return Intrinsics.areEqual((Object) this.id, (Object) that.id) && Intrinsics.areEqual((Object) this.title, (Object) that.title) && Intrinsics.areEqual(this.options, that.options) && Intrinsics.areEqual(this.rightAnswerIndex, that.rightAnswerIndex) && this.selectedOptionIndex == that.selectedOptionIndex && Intrinsics.areEqual((Object) this.customPayload, (Object) that.customPayload);
    }

    public final int hashCode() {
        // id is dereferenced without a null check. The other references hash as 0 when null.
        int idHash = this.id.hashCode();
        String title = this.title;
        int titleHash = title == null ? 0 : title.hashCode();
        List<String> options = this.options;
        int optionsHash = options == null ? 0 : options.hashCode();
        Integer rightAnswerIndex = this.rightAnswerIndex;
        int rightAnswerIndexHash = rightAnswerIndex == null ? 0 : rightAnswerIndex.hashCode();
        int selectedOptionIndex = this.selectedOptionIndex;
        String customPayload = this.customPayload;
        // Uses the usual multiply-by-31 chain with int wraparound. With every nullable field null
        // and selectedOptionIndex 2, the result is idHash * 28629151 + 62, since 31^5 = 28629151.
        return (((((((((idHash * 31) + titleHash) * 31) + optionsHash) * 31) + rightAnswerIndexHash) * 31) + selectedOptionIndex) * 31) + (customPayload != null ? customPayload.hashCode() : 0);
    }

    public final String toString() {
        // Null fields print as the text null, e.g. title=null, options=null.
        return "StoryImageQuizComponent(id=" + this.id + ", title=" + this.title + ", options=" + this.options + ", rightAnswerIndex=" + this.rightAnswerIndex + ", selectedOptionIndex=" + this.selectedOptionIndex + ", customPayload=" + this.customPayload + ')';
    }
}
