/*
 * An immutable value holding a badge's text, text and background colours, end time and template,
 * any of which may be null. Equality, hashing and the string form each cover all five fields, so
 * styles built from equal values compare equal and hash alike.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class StoryGroupBadgeStyle {
    private final Integer backgroundColor;
    private final Long endTime;
    private final String template;
    private final String text;
    private final Integer textColor;

    /**
     * The arguments map in order to text, textColor, backgroundColor, endTime and template, and
     * none is checked, so any may be null.
     */
    public StoryGroupBadgeStyle(String str, Integer num, Integer num2, Long l, String str2) {
        this.text = str;
        this.textColor = num;
        this.backgroundColor = num2;
        this.endTime = l;
        this.template = str2;
    }

    public final Integer textColor() {
        return this.textColor;
    }

    public final String template() {
        return this.template;
    }

    public final Long endTime() {
        return this.endTime;
    }

    public final String text() {
        return this.text;
    }

    public final Integer backgroundColor() {
        return this.backgroundColor;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StoryGroupBadgeStyle) {
            StoryGroupBadgeStyle storyGroupBadgeStyle = (StoryGroupBadgeStyle) obj;
            // Each field uses a null-tolerant comparison: two nulls match, while a null against a
            // value does not.
            return Intrinsics.areEqual((Object) this.text, (Object) storyGroupBadgeStyle.text) && Intrinsics.areEqual(this.textColor, storyGroupBadgeStyle.textColor) && Intrinsics.areEqual(this.backgroundColor, storyGroupBadgeStyle.backgroundColor) && Intrinsics.areEqual(this.endTime, storyGroupBadgeStyle.endTime) && Intrinsics.areEqual((Object) this.template, (Object) storyGroupBadgeStyle.template);
        }
        return false;
    }

    public int hashCode() {
        String str = this.text;
        int hashCode = str == null ? 0 : str.hashCode();
        Integer num = this.textColor;
        int hashCode2 = num == null ? 0 : num.hashCode();
        Integer num2 = this.backgroundColor;
        int hashCode3 = num2 == null ? 0 : num2.hashCode();
        Long l = this.endTime;
        int hashCode4 = l == null ? 0 : l.hashCode();
        String str2 = this.template;
        // Folds with a multiplier of 31 and uses 0 for a null field. Example: with only text set,
        // hashing to h, the result is h*31^4, wrapping on overflow.
        return (((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        // The casts to Object only pick concatenation of a possibly null String, which prints as
        // null.
        return "StoryGroupBadgeStyle(text=" + ((Object) this.text) + ", textColor=" + this.textColor + ", backgroundColor=" + this.backgroundColor + ", endTime=" + this.endTime + ", template=" + ((Object) this.template) + ')';
    }
}
