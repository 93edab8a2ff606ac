/*
 * Holds one non-null String with value semantics. Kotlin's parameter check rejects null at
 * construction, two instances with the same category are equal and hash alike, and toString
 * prints, for example, ReportCategorySource(value=spam).
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The chosen report category, sent with a report analytics event.
 */
public final class ReportCategorySource {
    private final String value;

    public ReportCategorySource(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getReportCategory() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ReportCategorySource && this.value.equals(((ReportCategorySource) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ReportCategorySource(value=" + this.value + ')';
    }
}
